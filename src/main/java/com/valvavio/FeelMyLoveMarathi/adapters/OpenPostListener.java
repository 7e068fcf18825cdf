/*
 * Tap handler for the text of a TextCardAdapter card that picks the screen to open from the
 * adapter's feedType, compared without regard to case. Trending opens InstaActivity with the
 * item's title as homeUrl. Popular opens InstaDpActivity with the whole item. Any other type opens
 * schatDpActivity with the title and the category. Each value goes into the target's static fields
 * before startActivity.
 */
package com.valvavio.FeelMyLoveMarathi.adapters;

import android.content.Intent;
import android.view.View;

import com.valvavio.FeelMyLoveMarathi.Activities.InstaActivity;
import com.valvavio.FeelMyLoveMarathi.Activities.InstaDpActivity;
import com.valvavio.FeelMyLoveMarathi.Activities.schatDpActivity;
import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;

class OpenPostListener implements View.OnClickListener {
    final TextCardAdapter outer;
    final TextCardAdapter.TextCardHolder holder;

    OpenPostListener(TextCardAdapter outer, TextCardAdapter.TextCardHolder holder) {
        this.outer = outer;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The TextCardAdapter constructor turns a null or empty type into Popular, and "trending"
        // in any case takes this branch.
        if (outer.feedType.equalsIgnoreCase("Trending")) {
            // getAdapterPosition() is used as the item's position in outer.items. If the list
            // changed after binding, this index can point at a different item or be out of range.
            QuoteItem config = outer.items.get(holder.getAdapterPosition());
            Intent i2 = new Intent(outer.context, InstaActivity.class);
            InstaActivity.homeUrl = config.getTitle();
            outer.context.startActivity(i2);
        } else if (outer.feedType.equalsIgnoreCase("Popular")) {
            QuoteItem config = outer.items.get(holder.getAdapterPosition());
            Intent i3 = new Intent(outer.context, InstaDpActivity.class);
            InstaDpActivity.config = config;
            outer.context.startActivity(i3);
        } else {
            // Any feedType other than Trending or Popular falls through to this branch.
            QuoteItem config = outer.items.get(holder.getAdapterPosition());
            Intent i4 = new Intent(outer.context, schatDpActivity.class);
            schatDpActivity.homeUrl = config.getTitle();
            schatDpActivity.savedUrl = config.getCategory();
            outer.context.startActivity(i4);
        }
    }
}

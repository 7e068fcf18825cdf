/*
 * Tap handler for an image card's picture that opens ImgActivity. It hands over the item's image
 * URL, its source as the file name and its author text as the quote through ImgActivity's static
 * fields. These are set before startActivity, so they hold this item's values when the activity
 * starts.
 */
package com.valvavio.FeelMyLoveMarathi.adapters;

import android.content.Intent;
import android.view.View;

import com.valvavio.FeelMyLoveMarathi.Activities.ImgActivity;
import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;

class OpenImageListener implements View.OnClickListener {
    final ImageCardAdapter outer;
    final ImageCardAdapter.ImageCardHolder holder;

    OpenImageListener(ImageCardAdapter outer, ImageCardAdapter.ImageCardHolder holder) {
        this.outer = outer;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // getAdapterPosition() serves as the adapter position of this card.
        QuoteItem config = outer.items.get(holder.getAdapterPosition());
        Intent i1 = new Intent(outer.context, ImgActivity.class);
        ImgActivity.imageUrl = config.getImageUrl();
        ImgActivity.fileName = config.getSource();
        ImgActivity.quoteText = config.getAuthor();
        outer.context.startActivity(i1);
    }
}

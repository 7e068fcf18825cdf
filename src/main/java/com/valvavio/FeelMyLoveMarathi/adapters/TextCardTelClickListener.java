/*
 * On a click, sends the quote at the holder's current position in TextCardAdapter2.items to the
 * app with package com.facebook.orca, via TextSender, which strips '#' and ignores a missing app.
 */
package com.valvavio.FeelMyLoveMarathi.adapters;

import android.view.View;

import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;

/**
 * Sends the card's quote to Messenger (the tel button).
 */
class TextCardTelClickListener implements View.OnClickListener {
    final TextCardAdapter2 adapter;
    final QuoteViewHolder holder;

    TextCardTelClickListener(TextCardAdapter2 adapter, QuoteViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is looked up on each click, so a holder that has been rebound sends the
        // quote it now shows.
        QuoteItem item = adapter.items.get(holder.getAdapterPosition());
        TextSender.send(adapter.context, item.getAuthor(), "com.facebook.orca");
    }
}

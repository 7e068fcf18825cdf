/*
 * On a click, sends the text of the clicked card's quote to the app with package com.bsb.hike
 * through TextSender, which strips '#' and ignores a missing app.
 */
package com.valvavio.FeelMyLoveMarathi.adapters;

import android.view.View;

import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;

/**
 * Sends the card's quote to Hike.
 */
class CommentClickListener implements View.OnClickListener {
    final QuoteAdapter adapter;
    final QuoteViewHolder holder;

    CommentClickListener(QuoteAdapter adapter, QuoteViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time, so a recycled holder sends the quote it shows now.
        QuoteItem item = adapter.quotes.get(holder.getAdapterPosition());
        TextSender.send(adapter.context, item.getAuthor(), "com.bsb.hike");
    }
}

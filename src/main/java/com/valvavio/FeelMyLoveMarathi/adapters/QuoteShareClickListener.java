/*
 * On a click, passes the text of the clicked card's quote to TextSender with no package, so the
 * user picks the target app from a chooser and the text keeps its '#' marks.
 */
package com.valvavio.FeelMyLoveMarathi.adapters;

import android.view.View;

import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;

/**
 * Shares the card's quote to the app the user picks.
 */
class QuoteShareClickListener implements View.OnClickListener {
    final QuoteAdapter adapter;
    final QuoteViewHolder holder;

    QuoteShareClickListener(QuoteAdapter adapter, QuoteViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is taken at click time, so a recycled holder shares the quote it currently
        // shows.
        QuoteItem item = adapter.quotes.get(holder.getAdapterPosition());
        TextSender.send(adapter.context, item.getAuthor(), null);
    }
}

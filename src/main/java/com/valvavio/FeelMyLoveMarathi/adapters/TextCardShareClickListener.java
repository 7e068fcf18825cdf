package com.valvavio.FeelMyLoveMarathi.adapters;

import android.view.View;

import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;

/**
 * Shares the card's quote to the app the user picks (the share button).
 */
class TextCardShareClickListener implements View.OnClickListener {
    final TextCardAdapter2 adapter;
    final QuoteViewHolder holder;

    TextCardShareClickListener(TextCardAdapter2 adapter, QuoteViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        QuoteItem item = adapter.items.get(holder.getAdapterPosition());
        // A null package sends through the chooser, which keeps the '#' characters that the direct
        // sends strip.
        TextSender.send(adapter.context, item.getAuthor(), null);
    }
}

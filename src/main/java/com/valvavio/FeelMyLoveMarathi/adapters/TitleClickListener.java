/*
 * Opens Main2Activity on the tapped quote. It copies the adapter's quotes into a new list and
 * passes it through a static setter. It then records the tapped position and an open-at-selected
 * flag in static fields on ApplicationContext. This static state is set before startActivity, so
 * the new activity can read it when it starts.
 */
package com.valvavio.FeelMyLoveMarathi.adapters;

import android.content.Intent;
import android.view.View;

import com.valvavio.FeelMyLoveMarathi.Activities.Main2Activity;
import com.valvavio.FeelMyLoveMarathi.ApplicationContext;

import java.util.ArrayList;
import java.util.List;

class TitleClickListener implements View.OnClickListener {
    final QuoteViewHolder holder;
    final QuoteAdapter adapter;

    TitleClickListener(QuoteAdapter adapter, QuoteViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.context, Main2Activity.class);
        // A separate list is passed, so later changes to the adapter's own list do not alter what
        // the activity receives.
        List items = new ArrayList<Object>();
        items.addAll(adapter.quotes);
        Main2Activity.setItems(items);
        // Holds the clicked position; it is -1 if the holder is no longer bound.
        ApplicationContext.selectedPosition = holder.getAdapterPosition();
        ApplicationContext.openAtSelected = true;
        adapter.context.startActivity(i);
    }
}

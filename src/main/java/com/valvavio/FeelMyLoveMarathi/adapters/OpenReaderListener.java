/*
 * Tap handler for a TextCardAdapter2 card that opens the reader on every tap. Unlike
 * OpenDetailListener, it does not first check for a text selection.
 */
package com.valvavio.FeelMyLoveMarathi.adapters;

import android.content.Intent;
import android.view.View;

import com.valvavio.FeelMyLoveMarathi.Activities.Main2Activity;
import com.valvavio.FeelMyLoveMarathi.ApplicationContext;

import java.util.ArrayList;

/**
 * Opens Main2Activity on the whole list. The tapped position is passed in
 * ApplicationContext.selectedPosition, with openAtSelected set to true.
 */
class OpenReaderListener implements View.OnClickListener {
    final TextCardAdapter2 outer;
    final QuoteViewHolder holder;

    OpenReaderListener(TextCardAdapter2 outer, QuoteViewHolder holder) {
        this.outer = outer;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Intent intent1 = new Intent(outer.context, Main2Activity.class);
        ArrayList<Object> itemList = new ArrayList<Object>();
        // The items are copied into a new list, so later changes to outer.items do not alter the
        // list handed to Main2Activity.
        itemList.addAll(outer.items);
        Main2Activity.setItems(itemList);
        ApplicationContext.selectedPosition = holder.getAdapterPosition();
        ApplicationContext.openAtSelected = true;
        outer.context.startActivity(intent1);
    }
}

/*
 * Tap handler for the text of a TextCardAdapter2 card that opens Main2Activity over a copy of the
 * adapter's whole item list. The list and the tapped position are passed through static fields,
 * which are set before startActivity.
 */
package com.valvavio.FeelMyLoveMarathi.adapters;

import android.content.Intent;
import android.view.View;

import com.valvavio.FeelMyLoveMarathi.Activities.Main2Activity;
import com.valvavio.FeelMyLoveMarathi.ApplicationContext;

import java.util.ArrayList;

class OpenDetailListener implements View.OnClickListener {
    final TextCardAdapter2 outer;
    final QuoteViewHolder holder;

    OpenDetailListener(TextCardAdapter2 outer, QuoteViewHolder holder) {
        this.outer = outer;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // TextView reports -1 for both ends when nothing is selected. A tap that finishes a text
        // selection therefore does not open the reader.
        if (holder.iconText.getSelectionStart() == -1 && holder.iconText.getSelectionEnd() == -1) {
            // no selection
            Intent intent1 = new Intent(outer.context, Main2Activity.class);
            ArrayList<Object> itemList = new ArrayList<Object>();
            itemList.addAll(outer.items);
            Main2Activity.setItems(itemList);
            // The position is passed through ApplicationContext.selectedPosition, with
            // openAtSelected set to true, for Main2Activity to read.
            ApplicationContext.selectedPosition = holder.getAdapterPosition();
            ApplicationContext.openAtSelected = true;
            outer.context.startActivity(intent1);
        }
    }
}

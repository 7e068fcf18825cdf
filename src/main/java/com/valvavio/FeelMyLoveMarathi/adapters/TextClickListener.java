/*
 * When a quote's text is tapped with no text selected, opens Main2Activity over a copy of the
 * whole quote list. Static fields on ApplicationContext tell it to start at the tapped row.
 */
package com.valvavio.FeelMyLoveMarathi.adapters;

import android.content.Intent;
import android.view.View;

import com.valvavio.FeelMyLoveMarathi.Activities.Main2Activity;
import com.valvavio.FeelMyLoveMarathi.ApplicationContext;

import java.util.ArrayList;
import java.util.List;

class TextClickListener implements View.OnClickListener {
	final QuoteAdapter adapter;
	final QuoteViewHolder holder;

	TextClickListener(QuoteAdapter adapter, QuoteViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	public void onClick(View v) {
		// TextView reports -1 for both ends when nothing is selected, so any active selection
		// blocks navigation.
		if (holder.iconText.getSelectionStart() == -1 && holder.iconText.getSelectionEnd() == -1) {
			Intent intent = new Intent(adapter.context, Main2Activity.class);
			List<Object> temp = new ArrayList<>();
			// A fresh list is filled, so later adds or removals on quotes do not change what
			// Main2Activity received.
			temp.addAll(adapter.quotes);
			Main2Activity.setItems(temp);
			ApplicationContext.selectedPosition = holder.getAdapterPosition();
			ApplicationContext.openAtSelected = true;
			adapter.context.startActivity(intent);
		}
	}
}

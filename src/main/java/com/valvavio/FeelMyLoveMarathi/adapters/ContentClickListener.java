/*
 * Opens a detail screen for the tapped TextCardAdapter row, with the screen chosen by the
 * adapter's feed type. The row's data is handed over by writing static fields on the target
 * activity before startActivity. Those fields therefore hold the last tapped item, and they must
 * be set before the activity starts.
 */
package com.valvavio.FeelMyLoveMarathi.adapters;

import android.content.Intent;
import android.view.View;

import com.valvavio.FeelMyLoveMarathi.Activities.InstaActivity;
import com.valvavio.FeelMyLoveMarathi.Activities.InstaDpActivity;
import com.valvavio.FeelMyLoveMarathi.Activities.schatDpActivity;
import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;

class ContentClickListener implements View.OnClickListener {
	final TextCardAdapter adapter;
	final TextCardAdapter.TextCardHolder holder;

	ContentClickListener(TextCardAdapter textCardAdapter, TextCardAdapter.TextCardHolder textCardHolder) {
		this.adapter = textCardAdapter;
		this.holder = textCardHolder;
	}

	public void onClick(View view) {
		Intent intent;
		QuoteItem adapter_model;
		// The comparison ignores case, so "trending" also matches. Any feed type other than
		// Trending or Popular falls to the last branch, and a null feedType throws here.
		if (this.adapter.feedType.equalsIgnoreCase("Trending")) {
			// getAdapterPosition returns -1 while the row is being removed or laid out, and get
			// then throws.
			adapter_model = this.adapter.items.get(this.holder.getAdapterPosition());
			intent = new Intent(this.adapter.context, InstaActivity.class);
			InstaActivity.homeUrl = adapter_model.getTitle();
		} else if (this.adapter.feedType.equalsIgnoreCase("Popular")) {
			adapter_model = this.adapter.items.get(this.holder.getAdapterPosition());
			intent = new Intent(this.adapter.context, InstaDpActivity.class);
			InstaDpActivity.config = adapter_model;
		} else {
			adapter_model = this.adapter.items.get(this.holder.getAdapterPosition());
			intent = new Intent(this.adapter.context, schatDpActivity.class);
			schatDpActivity.homeUrl = adapter_model.getTitle();
			schatDpActivity.savedUrl = adapter_model.getCategory();
		}
		this.adapter.context.startActivity(intent);
	}
}

/*
 * Share button handler for FeedAdapter rows. Text-only rows send the author text through a system
 * chooser. Rows with an image go to shareImage in chooser mode, which shares the saved JPEG along
 * with the app link.
 */
package com.valvavio.FeelMyLoveMarathi.adapters;

import android.content.Intent;
import android.view.View;

import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;
import com.valvavio.HeartWillGoOn.R;

class ShareListener implements View.OnClickListener {
	final FeedAdapter adapter;
	final FeedAdapter.FeedViewHolder holder;

	ShareListener(FeedAdapter feedAdapter, FeedAdapter.FeedViewHolder feedViewHolder) {
		this.adapter = feedAdapter;
		this.holder = feedViewHolder;
	}

	public void onClick(View view) {
		QuoteItem adapter_model = this.adapter.items.get(this.holder.getAdapterPosition());
		if (adapter_model.getImageUrl() == "" || adapter_model.getImageUrl() == null || adapter_model.getImageUrl().isEmpty() || adapter_model.getImageUrl().equalsIgnoreCase("")) {
			Intent sendIntent = new Intent("android.intent.action.SEND");
			sendIntent.setType("text/plain");
			sendIntent.putExtra("android.intent.extra.TEXT", adapter_model.getAuthor());
			this.adapter.context.startActivity(Intent.createChooser(sendIntent, this.adapter.context.getString(R.string.app_name)));
			// Returning here keeps text-only rows out of shareImage, which needs a bitmap in the
			// card.
			return;
		}
		this.adapter.shareImage(this.holder.feedImage, adapter_model.getSource(), adapter_model.getAuthor(), adapter_model.getTitle(), 2);
	}
}

/*
 * Save button handler. For a row with a non-empty image URL, it writes the displayed card image to
 * storage through shareImage in save-only mode, with source as the file name base. Rows without an
 * image do nothing.
 */
package com.valvavio.FeelMyLoveMarathi.adapters;

import android.view.View;

import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;

class SaveImageListener implements View.OnClickListener {
	final FeedAdapter adapter;
	final FeedAdapter.FeedViewHolder holder;

	SaveImageListener(FeedAdapter feedAdapter, FeedAdapter.FeedViewHolder feedViewHolder) {
		this.adapter = feedAdapter;
		this.holder = feedViewHolder;
	}

	public void onClick(View v) {
		QuoteItem adapter_model = this.adapter.items.get(this.holder.getAdapterPosition());
		if (!(adapter_model.getImageUrl() == "" || adapter_model.getImageUrl() == null || adapter_model.getImageUrl().isEmpty() || adapter_model.getImageUrl().equalsIgnoreCase(""))) {
			this.adapter.shareImage(this.holder.feedImage, adapter_model.getSource(), adapter_model.getAuthor(), adapter_model.getTitle(), 3);
		}
	}
}

/*
 * Opens the full-image screen for the tapped FeedAdapter row. It passes the image URL, the source
 * as the file name and the author text through static fields on ImgActivity, which must be set
 * before startActivity.
 */
package com.valvavio.FeelMyLoveMarathi.adapters;

import android.content.Intent;
import android.view.View;

import com.valvavio.FeelMyLoveMarathi.Activities.ImgActivity;
import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;

class ImageClickListener implements View.OnClickListener {
	final FeedAdapter adapter;
	final FeedAdapter.FeedViewHolder holder;

	ImageClickListener(FeedAdapter feedAdapter, FeedAdapter.FeedViewHolder feedViewHolder) {
		this.adapter = feedAdapter;
		this.holder = feedViewHolder;
	}

	public void onClick(View view) {
		QuoteItem adapter_model = this.adapter.items.get(this.holder.getAdapterPosition());
		Intent intent = new Intent(this.adapter.context, ImgActivity.class);
		ImgActivity.imageUrl = adapter_model.getImageUrl();
		ImgActivity.fileName = adapter_model.getSource();
		ImgActivity.quoteText = adapter_model.getAuthor();
		this.adapter.context.startActivity(intent);
	}
}

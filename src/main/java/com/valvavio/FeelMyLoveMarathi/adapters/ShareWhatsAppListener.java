/*
 * Sends a FeedAdapter row straight to the app with package com.whatsapp. Text-only rows go as
 * plain text; rows with an image go through shareImage in its first mode.
 */
package com.valvavio.FeelMyLoveMarathi.adapters;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;

class ShareWhatsAppListener implements View.OnClickListener {
	final FeedAdapter adapter;
	final FeedAdapter.FeedViewHolder holder;

	ShareWhatsAppListener(FeedAdapter feedAdapter, FeedAdapter.FeedViewHolder feedViewHolder) {
		this.adapter = feedAdapter;
		this.holder = feedViewHolder;
	}

	public void onClick(View view) {
		QuoteItem adapter_model = this.adapter.items.get(this.holder.getAdapterPosition());
		if (adapter_model.getImageUrl() == "" || adapter_model.getImageUrl() == null || adapter_model.getImageUrl().isEmpty() || adapter_model.getImageUrl().equalsIgnoreCase("")) {
			Intent whatsappIntent = new Intent("android.intent.action.SEND");
			whatsappIntent.setType("text/plain");
			whatsappIntent.setPackage("com.whatsapp");
			// Every "#" is removed, so "#love you" is sent as "love you".
			whatsappIntent.putExtra("android.intent.extra.TEXT", adapter_model.getAuthor().replace("#", ""));
			try {
				this.adapter.context.startActivity(whatsappIntent);
				return;
			} catch (ActivityNotFoundException e) {
				// If that app is not installed, the tap does nothing and shows no message.
				return;
			}
		}
		this.adapter.shareImage(this.holder.feedImage, adapter_model.getSource(), adapter_model.getAuthor(), adapter_model.getTitle(), 1);
	}
}

/*
 * Sends the clicked feed card to the one app package set with setPackage, with no chooser for
 * text. Text-only items, with a null or empty image URL, send the author text with every '#'
 * removed, so "#love you" goes out as "love you". If that app is missing, the
 * ActivityNotFoundException is caught and nothing happens. Items with an image call the feed
 * adapter's shareImage with type 1.
 */
package com.valvavio.FeelMyLoveMarathi.adapters;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;

class ImageFeedWhatsAppListener implements View.OnClickListener {
    final ImageFeedAdapter adapter;
    final ImageFeedAdapter.ImageViewHolder holder;

    ImageFeedWhatsAppListener(ImageFeedAdapter imageFeedAdapter, ImageFeedAdapter.ImageViewHolder imageViewHolder) {
        this.adapter = imageFeedAdapter;
        this.holder = imageViewHolder;
    }

    @Override
    public void onClick(View v) {
        QuoteItem item = this.adapter.items.get(this.holder.getAdapterPosition());
        if (item.getImageUrl() == "" || item.getImageUrl() == null || item.getImageUrl().isEmpty() || item.getImageUrl().equalsIgnoreCase("")) {
            Intent share = new Intent("android.intent.action.SEND");
            share.setType("text/plain");
            share.setPackage("com.whatsapp");
            share.putExtra("android.intent.extra.TEXT", item.getAuthor().replace("#", ""));
            try {
                this.adapter.context.startActivity(share);
                return;
            } catch (ActivityNotFoundException e) {
                return;
            }
        }
        this.adapter.shareImage(this.holder.feedImage, item.getSource(), item.getAuthor(), item.getTitle(), 1);
    }
}

/*
 * Saves the clicked feed card's image by calling the feed adapter's shareImage with share type 3,
 * passing the item's source, author and title. Items whose image URL is null or empty are skipped,
 * so the button does nothing for them.
 */
package com.valvavio.FeelMyLoveMarathi.adapters;

import android.view.View;

import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;

class ImageFeedSaveListener implements View.OnClickListener {
    final ImageFeedAdapter adapter;
    final ImageFeedAdapter.ImageViewHolder holder;

    ImageFeedSaveListener(ImageFeedAdapter imageFeedAdapter, ImageFeedAdapter.ImageViewHolder imageViewHolder) {
        this.adapter = imageFeedAdapter;
        this.holder = imageViewHolder;
    }

    @Override
    public void onClick(View v) {
        QuoteItem item = this.adapter.items.get(this.holder.getAdapterPosition());
        if (item.getImageUrl() != "" && item.getImageUrl() != null && !item.getImageUrl().isEmpty() && !item.getImageUrl().equalsIgnoreCase("")) {
            this.adapter.shareImage(this.holder.feedImage, item.getSource(), item.getAuthor(), item.getTitle(), 3);
        }
    }
}

/*
 * Shares the clicked feed card through a chooser. For an item with a null or empty image URL, the
 * author text goes out as plain text in a chooser titled with appNameEnglish, and the method
 * returns. Otherwise the item goes to the feed adapter's shareImage with share type 2. The item is
 * read by position at click time.
 */
package com.valvavio.FeelMyLoveMarathi.adapters;

import android.content.Intent;
import android.view.View;

import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;
import com.valvavio.HeartWillGoOn.R;

class ImageFeedShareListener implements View.OnClickListener {
    final ImageFeedAdapter adapter;
    final ImageFeedAdapter.ImageViewHolder holder;

    ImageFeedShareListener(ImageFeedAdapter imageFeedAdapter, ImageFeedAdapter.ImageViewHolder imageViewHolder) {
        this.adapter = imageFeedAdapter;
        this.holder = imageViewHolder;
    }

    @Override
    public void onClick(View v) {
        QuoteItem item = this.adapter.items.get(this.holder.getAdapterPosition());
        if (item.getImageUrl() == "" || item.getImageUrl() == null || item.getImageUrl().isEmpty() || item.getImageUrl().equalsIgnoreCase("")) {
            Intent share = new Intent("android.intent.action.SEND");
            share.setType("text/plain");
            share.putExtra("android.intent.extra.TEXT", item.getAuthor());
            this.adapter.context.startActivity(Intent.createChooser(share, this.adapter.context.getString(R.string.appNameEnglish)));
            return;
        }
        this.adapter.shareImage(this.holder.feedImage, item.getSource(), item.getAuthor(), item.getTitle(), 2);
    }
}

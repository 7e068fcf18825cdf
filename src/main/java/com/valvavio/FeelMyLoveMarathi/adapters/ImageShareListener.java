/*
 * Shares the clicked card through a chooser. A card with a null or empty image URL sends its
 * author text as plain text, with the chooser titled from appNameEnglish. A card with an image
 * goes to shareImage with type 2, which needs storage permission and a BitmapDrawable in the image
 * view. The item is looked up by position when clicked.
 */
package com.valvavio.FeelMyLoveMarathi.adapters;

import android.content.Intent;
import android.view.View;

import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;
import com.valvavio.HeartWillGoOn.R;

class ImageShareListener implements View.OnClickListener {
    final ImageCardAdapter2 adapter;
    final ImageCardAdapter2.ImageCardHolder holder;

    ImageShareListener(ImageCardAdapter2 imageCardAdapter2, ImageCardAdapter2.ImageCardHolder imageCardHolder) {
        this.adapter = imageCardAdapter2;
        this.holder = imageCardHolder;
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

/*
 * Saves the clicked card's image. When the item has a non-empty image URL it calls shareImage with
 * type 3, which writes the JPEG, announces it to the media scanner and shows a saved toast without
 * sharing. Other items do nothing.
 */
package com.valvavio.FeelMyLoveMarathi.adapters;

import android.view.View;

import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;

class ImageSaveListener implements View.OnClickListener {
    final ImageCardAdapter2 adapter;
    final ImageCardAdapter2.ImageCardHolder holder;

    ImageSaveListener(ImageCardAdapter2 imageCardAdapter2, ImageCardAdapter2.ImageCardHolder imageCardHolder) {
        this.adapter = imageCardAdapter2;
        this.holder = imageCardHolder;
    }

    @Override
    public void onClick(View v) {
        QuoteItem item = this.adapter.items.get(this.holder.getAdapterPosition());
        if (item.getImageUrl() != "" && item.getImageUrl() != null && !item.getImageUrl().isEmpty() && !item.getImageUrl().equalsIgnoreCase("")) {
            this.adapter.shareImage(this.holder.feedImage, item.getSource(), item.getAuthor(), item.getTitle(), 3);
        }
    }
}

/*
 * Sends the clicked card to the one app package set with setPackage. A text-only card sends its
 * author text directly, with every '#' stripped, so "#love you" becomes "love you"; a missing app
 * is caught and ignored. A card with an image calls shareImage with type 1, which writes the JPEG
 * and sends its FileProvider URI to that package through a chooser.
 */
package com.valvavio.FeelMyLoveMarathi.adapters;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;

class ImageWhatsAppListener implements View.OnClickListener {
    final ImageCardAdapter2 adapter;
    final ImageCardAdapter2.ImageCardHolder holder;

    ImageWhatsAppListener(ImageCardAdapter2 imageCardAdapter2, ImageCardAdapter2.ImageCardHolder imageCardHolder) {
        this.adapter = imageCardAdapter2;
        this.holder = imageCardHolder;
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

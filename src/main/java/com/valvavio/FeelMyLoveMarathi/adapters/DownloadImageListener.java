/*
 * Save-button handler for an image card. When the item has a non-empty image URL, it calls
 * saveAndShare with flag 3, which writes the shown bitmap to storage and shows a toast without
 * sharing.
 */
package com.valvavio.FeelMyLoveMarathi.adapters;

import android.view.View;

import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;

class DownloadImageListener implements View.OnClickListener {
    final ImageCardAdapter outer;
    final ImageCardAdapter.ImageCardHolder holder;

    DownloadImageListener(ImageCardAdapter outer, ImageCardAdapter.ImageCardHolder holder) {
        this.outer = outer;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        QuoteItem config = outer.items.get(holder.getAdapterPosition());
        // A null URL passes the first test but fails the second, so isEmpty is never reached on
        // null; with no URL the tap does nothing.
        if ((config.getImageUrl() != "") && (config.getImageUrl() != null) && (!config.getImageUrl().isEmpty()) && (!config.getImageUrl().equalsIgnoreCase(""))) {
            outer.saveAndShare(holder.feedImage, config.getSource(), config.getAuthor(),
                    config.getTitle(), 3);
        }

    }
}

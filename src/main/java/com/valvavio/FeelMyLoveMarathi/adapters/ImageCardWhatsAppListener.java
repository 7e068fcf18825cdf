/*
 * Like-button handler for an image card that sends the item to WhatsApp. With an image URL it
 * calls saveAndShare with flag 1, which saves the shown bitmap and offers it to WhatsApp through a
 * chooser. Without one it sends the author text as plain text straight to the WhatsApp package.
 */
package com.valvavio.FeelMyLoveMarathi.adapters;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;

class ImageCardWhatsAppListener implements View.OnClickListener {
    final ImageCardAdapter outer;
    final ImageCardAdapter.ImageCardHolder holder;

    ImageCardWhatsAppListener(ImageCardAdapter outer, ImageCardAdapter.ImageCardHolder holder) {
        this.outer = outer;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        QuoteItem config = outer.items.get(holder.getAdapterPosition());
        if ((config.getImageUrl() != "") && (config.getImageUrl() != null) && (!config.getImageUrl().isEmpty()) && (!config.getImageUrl().equalsIgnoreCase(""))) {
            outer.saveAndShare(holder.feedImage, config.getSource(), config.getAuthor(),
                    config.getTitle(), 1);
        } else {
            String test = config.getAuthor();
            // Every '#' is removed but the tag words stay, so "Rain #love" is sent as "Rain love".
            String textWithoutBreaks = test.replace("#", "");
            Intent share = new Intent(
                    android.content.Intent.ACTION_SEND);
            share.setType("text/plain");

            // Add data to the intent, the receiving app will decide
            // what to do with it.
            share.setPackage("com.whatsapp");
            share.putExtra(Intent.EXTRA_TEXT, textWithoutBreaks);
            try {
                // When WhatsApp is not installed, startActivity throws ActivityNotFoundException,
                // which is caught and ignored, so the tap does nothing.
                outer.context.startActivity(share);
            } catch (ActivityNotFoundException ex) {
            }
        }

    }
}

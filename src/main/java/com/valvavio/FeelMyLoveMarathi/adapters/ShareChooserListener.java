/*
 * Share-button handler for an image card. With an image URL it calls saveAndShare with flag 2,
 * which saves the shown bitmap and offers it in a chooser. Without one it sends the author text as
 * plain text through a chooser titled with the app's English name.
 */
package com.valvavio.FeelMyLoveMarathi.adapters;

import android.content.Intent;
import android.view.View;

import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;
import com.valvavio.HeartWillGoOn.R;

class ShareChooserListener implements View.OnClickListener {
    final ImageCardAdapter outer;
    final ImageCardAdapter.ImageCardHolder holder;

    ShareChooserListener(ImageCardAdapter outer, ImageCardAdapter.ImageCardHolder holder) {
        this.outer = outer;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        QuoteItem config = outer.items.get(holder.getAdapterPosition());
        if ((config.getImageUrl() != "") && (config.getImageUrl() != null) && (!config.getImageUrl().isEmpty()) && (!config.getImageUrl().equalsIgnoreCase(""))) {
            outer.saveAndShare(holder.feedImage, config.getSource(), config.getAuthor(),
                    config.getTitle(), 2);
        } else {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            // Unlike the WhatsApp path, the text is sent unchanged, hashtags included.
            String textWithoutBreaks = config.getAuthor();
            sendIntent.putExtra(Intent.EXTRA_TEXT, textWithoutBreaks);
            outer.context.startActivity(Intent.createChooser(sendIntent, outer.context.getString(R.string.appNameEnglish)));
        }

    }
}

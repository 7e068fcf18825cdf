/*
 * Copies the clicked feed card's text, its author field, to the clipboard, reading the feed
 * adapter's items and context. The item is picked by the holder's position at click time. Releases
 * before Honeycomb use the older text clipboard, later ones a plain-text ClipData. A toast
 * confirms success, and any exception is printed with no toast.
 */
package com.valvavio.FeelMyLoveMarathi.adapters;

import android.content.ClipData;
import android.os.Build;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

class ImageFeedCopyListener implements View.OnClickListener {
    final ImageFeedAdapter adapter;
    final ImageFeedAdapter.ImageViewHolder holder;

    ImageFeedCopyListener(ImageFeedAdapter imageFeedAdapter, ImageFeedAdapter.ImageViewHolder imageViewHolder) {
        this.adapter = imageFeedAdapter;
        this.holder = imageViewHolder;
    }

    @Override
    public void onClick(View v) {
        String copyText = this.adapter.items.get(this.holder.getAdapterPosition()).getAuthor();
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                ((ClipboardManager) this.adapter.context.getSystemService("clipboard")).setText(copyText);
            } else {
                ((android.content.ClipboardManager) this.adapter.context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("label", copyText));
            }
            Toast.makeText(this.adapter.context, "Text copied", Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}

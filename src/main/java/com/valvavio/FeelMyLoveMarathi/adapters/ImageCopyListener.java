/*
 * Copies the clicked card's text, the item's author field, to the clipboard and shows a "Text
 * copied" toast. The item is fetched by the holder's adapter position at click time. Before
 * Honeycomb the older text clipboard service is used, and later the ClipData one with label
 * "label". Any exception while copying is printed and skips the toast.
 */
package com.valvavio.FeelMyLoveMarathi.adapters;

import android.content.ClipData;
import android.os.Build;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

class ImageCopyListener implements View.OnClickListener {
    final ImageCardAdapter2 adapter;
    final ImageCardAdapter2.ImageCardHolder holder;

    ImageCopyListener(ImageCardAdapter2 imageCardAdapter2, ImageCardAdapter2.ImageCardHolder imageCardHolder) {
        this.adapter = imageCardAdapter2;
        this.holder = imageCardHolder;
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

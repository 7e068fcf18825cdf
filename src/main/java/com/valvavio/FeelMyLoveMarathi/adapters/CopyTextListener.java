/*
 * Click handler for a TextCardAdapter2 card that copies the item's author text to the clipboard,
 * then shows a short toast. Below Honeycomb it uses the older text-only ClipboardManager;
 * otherwise it uses a ClipData.
 */
package com.valvavio.FeelMyLoveMarathi.adapters;

import android.content.ClipData;
import android.os.Build;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;

class CopyTextListener implements View.OnClickListener {
    final TextCardAdapter2 outer;
    final QuoteViewHolder holder;

    CopyTextListener(TextCardAdapter2 outer, QuoteViewHolder holder) {
        this.outer = outer;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The lookup sits outside the try, so an out-of-range position from getAdapterPosition is
        // not caught here.
        QuoteItem config = outer.items.get(holder.getAdapterPosition());
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                ClipboardManager clipboard = (ClipboardManager) outer.context.getSystemService(outer.context.CLIPBOARD_SERVICE);
                clipboard.setText(config.getAuthor());
            } else {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) outer.context.getSystemService(outer.context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", config.getAuthor());
                clipboard.setPrimaryClip(clip);
            }
            // The toast appears only when copying did not throw; on a failure the stack trace is
            // printed and the user sees nothing.
            Toast.makeText(outer.context, "Text copied", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

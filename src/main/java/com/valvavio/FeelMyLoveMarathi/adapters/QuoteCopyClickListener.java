/*
 * Copies the author text of a quote row to the clipboard when its button is tapped. It finds the
 * QuoteItem through the holder's current adapter position and uses the legacy clipboard service
 * below Honeycomb or ClipData above it. A short toast confirms the copy.
 */
package com.valvavio.FeelMyLoveMarathi.adapters;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;

class QuoteCopyClickListener implements View.OnClickListener {
    final QuoteViewHolder holder;
    final QuoteAdapter adapter;

    QuoteCopyClickListener(QuoteAdapter adapter, QuoteViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The holder must still be bound: an unbound holder reports position -1, and this lookup
        // runs outside the try.
        QuoteItem item = adapter.quotes.get(holder.getAdapterPosition());
        try {
            int sdk = android.os.Build.VERSION.SDK_INT;
            if (sdk < android.os.Build.VERSION_CODES.HONEYCOMB) {
                android.text.ClipboardManager clipboard = (android.text.ClipboardManager) adapter.context
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(item.getAuthor());
            } else {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) adapter.context
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                android.content.ClipData clip = android.content.ClipData.newPlainText("label", item.getAuthor());
                clipboard.setPrimaryClip(clip);
            }
            Toast.makeText(adapter.context, "Text copied", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

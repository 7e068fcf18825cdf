/*
 * Copies the tapped FeedAdapter row's author text to the system clipboard and confirms with a
 * toast.
 */
package com.valvavio.FeelMyLoveMarathi.adapters;

import android.content.ClipData;
import android.os.Build;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

class CopyClickListener implements View.OnClickListener {
	final FeedAdapter adapter;
	final FeedAdapter.FeedViewHolder holder;

	CopyClickListener(FeedAdapter feedAdapter, FeedAdapter.FeedViewHolder feedViewHolder) {
		this.adapter = feedAdapter;
		this.holder = feedViewHolder;
	}

	public void onClick(View view) {
		final String text = this.adapter.items.get(this.holder.getAdapterPosition()).getAuthor();
		try {
			// Before Honeycomb only the older text-based ClipboardManager exists. Later versions
			// take a ClipData with a plain-text label.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				((ClipboardManager) this.adapter.context.getSystemService("clipboard")).setText(text);
			} else {
				((android.content.ClipboardManager) this.adapter.context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("label", text));
			}
			Toast.makeText(this.adapter.context, "Text copied", Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			// Any failure here skips the toast and only prints the stack trace.
			e.printStackTrace();
		}
	}
}

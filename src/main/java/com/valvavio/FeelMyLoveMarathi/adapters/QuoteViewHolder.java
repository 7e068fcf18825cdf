/*
 * Caches the views of one layout_card row so QuoteAdapter and its listeners reach them without
 * repeated lookups. QuoteAdapter sets text or listeners on every field except dateText. A field is
 * null if its id is missing from the inflated layout.
 */
package com.valvavio.FeelMyLoveMarathi.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.valvavio.FeelMyLoveMarathi.widgets.WPTextView;
import com.valvavio.HeartWillGoOn.R;

public class QuoteViewHolder extends RecyclerView.ViewHolder {
    public WPTextView dateText;
    public ImageView copyButton;
    public WPTextView iconText;
    public ImageView likeButton;
    public WPTextView titleText;
    public ImageView telButton;
    public ImageView commentButton;
    public ImageView shareButton;

    public QuoteViewHolder(View itemView) {
        super(itemView);
        this.dateText = itemView.findViewById(R.id.textdate);
        this.iconText = itemView.findViewById(R.id.icon);
        this.titleText = itemView.findViewById(R.id.titleText);
        this.copyButton = itemView.findViewById(R.id.copy);
        this.likeButton = itemView.findViewById(R.id.like);
        this.telButton = itemView.findViewById(R.id.tel);
        this.commentButton = itemView.findViewById(R.id.comment);
        this.shareButton = itemView.findViewById(R.id.share);
    }
}

package com.valvavio.FeelMyLoveMarathi.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.valvavio.FeelMyLoveMarathi.widgets.WPTextView;
import com.valvavio.HeartWillGoOn.R;

/**
 * Caches row views from layout_card; every id listed must exist in that layout or the field stays
 * null and the listeners fail.
 */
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
        this.dateText = (WPTextView) itemView.findViewById(R.id.textdate);
        this.iconText = (WPTextView) itemView.findViewById(R.id.icon);
        this.titleText = (WPTextView) itemView.findViewById(R.id.titleText);
        this.copyButton = (ImageView) itemView.findViewById(R.id.copy);
        this.likeButton = (ImageView) itemView.findViewById(R.id.like);
        this.telButton = (ImageView) itemView.findViewById(R.id.tel);
        this.commentButton = (ImageView) itemView.findViewById(R.id.comment);
        this.shareButton = (ImageView) itemView.findViewById(R.id.share);
    }
}

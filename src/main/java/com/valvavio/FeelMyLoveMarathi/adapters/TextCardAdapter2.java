/*
 * Binds text cards into QuoteViewHolder views. onBindViewHolder replaces an older short link in
 * the item's text with the current one, hides the current link from what is shown, and makes each
 * hashtag a clickable AdapterHashtagSpan. It also shows the title with a relative time parsed from
 * the item's source. onCreateViewHolder attaches one listener per control, each given this adapter
 * and the holder.
 */
package com.valvavio.FeelMyLoveMarathi.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;
import com.valvavio.HeartWillGoOn.R;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextCardAdapter2 extends RecyclerView.Adapter<QuoteViewHolder> {
    final Context context;
    public List<QuoteItem> items;

    public TextCardAdapter2(Context context, List<QuoteItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public void onBindViewHolder(QuoteViewHolder customViewHolder, int position) {
        QuoteItem item = this.items.get(position);
        // Example: with prevShortLink "a" and appShortLink "b", the text "hi a" becomes "hi b"
        // here and shows as "hi " on screen.
        String feedSource = item.getAuthor().replace(this.context.getString(R.string.prevShortLink), this.context.getString(R.string.appShortLink));
        String displayText = feedSource.replace(this.context.getString(R.string.appShortLink), "");
        try {
            SpannableString ss = new SpannableString(displayText);
            // Matches '#', optional whitespace, then word characters, so "#love" and "# love" both
            // match. Java's \w is ASCII by default, so a tag must begin with a Latin letter, digit
            // or underscore.
            Pattern pattern = Pattern.compile("#\\s*(\\w+)");
            // Matching runs on the display text that spans are set on, so offsets stay right once
            // the link is removed.
            Matcher matcher = pattern.matcher(displayText);
            while (matcher.find()) {
                AdapterHashtagSpan hashtagSpan = new AdapterHashtagSpan(this);
                // A span ending past the display length is skipped, which keeps setSpan from
                // throwing on offsets beyond the stripped text.
                if (matcher.end() <= ss.length()) {
                    ss.setSpan(hashtagSpan, matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
            customViewHolder.iconText.setText(ss, TextView.BufferType.SPANNABLE);
            // The link-swapped text is written back to the item, so listeners and later binds see
            // the current link.
            item.setAuthor(feedSource);
            customViewHolder.iconText.setMovementMethod(LinkMovementMethod.getInstance());
            // The source must be an epoch-millisecond string; a value 120000 less than now shows
            // as two minutes ago. A non-numeric one throws into the catch after the text is
            // already set, so the title and date keep the recycled holder's old values.
            CharSequence dateString = DateUtils.getRelativeTimeSpanString(Long.parseLong(item.getSource()), System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS);
            customViewHolder.titleText.setText(item.getTitle());
            customViewHolder.dateText.setText(dateString);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    @Override
    public QuoteViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        QuoteViewHolder txtCard_Holder = new QuoteViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_card, viewGroup, false));
        txtCard_Holder.titleText.setOnClickListener(new OpenReaderListener(this, txtCard_Holder));
        txtCard_Holder.telButton.setOnClickListener(new TextCardTelClickListener(this, txtCard_Holder));
        txtCard_Holder.copyButton.setOnClickListener(new CopyTextListener(this, txtCard_Holder));
        txtCard_Holder.iconText.setOnClickListener(new OpenDetailListener(this, txtCard_Holder));
        txtCard_Holder.likeButton.setOnClickListener(new TextCardLikeClickListener(this, txtCard_Holder));
        txtCard_Holder.commentButton.setOnClickListener(new TextCardCommentClickListener(this, txtCard_Holder));
        txtCard_Holder.shareButton.setOnClickListener(new TextCardShareClickListener(this, txtCard_Holder));
        return txtCard_Holder;
    }
}

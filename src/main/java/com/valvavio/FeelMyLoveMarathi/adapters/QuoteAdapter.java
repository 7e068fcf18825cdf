/*
 * Binds QuoteItem rows into text cards, turns every hashtag in the author text into a clickable
 * HashtagSpan, and wires each card's controls to listener classes. Binding swaps the old short
 * link for the current one and strips that link from the text shown. It then writes the updated
 * text back to the item, so later taps and rebinds see the current link.
 */
package com.valvavio.FeelMyLoveMarathi.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvavio.FeelMyLoveMarathi.ApplicationContext;
import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;
import com.valvavio.HeartWillGoOn.R;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QuoteAdapter extends RecyclerView.Adapter<QuoteViewHolder> {
    final Context context;
    /**
     * Public and shared with the listeners; TextClickListener copies the whole list from here.
     */
    public List<QuoteItem> quotes;

    public QuoteAdapter(Context context, List<QuoteItem> list) {
        this.context = context;
        // Only touches the application singleton; the result is not kept.
        ApplicationContext.getInstance();
        this.quotes = list;
    }

    @Override
    public int getItemCount() {
        return this.quotes != null ? this.quotes.size() : 0;
    }

    @Override
    public void onBindViewHolder(QuoteViewHolder holder, int position) {
        QuoteItem adapter_model = this.quotes.get(position);
        // Text ending in the old link now ends in the app link, and displayText then drops that
        // link entirely. A null author throws here, outside the try, and nothing catches it.
        String linkedText = adapter_model.getAuthor().replace(this.context.getString(R.string.prevShortLink), this.context.getString(R.string.appShortLink));
        String displayText = linkedText.replace(this.context.getString(R.string.appShortLink), "");
        try {
            Spannable wordtoSpan = new SpannableString(displayText);
            // Matches run on the stripped text that the span offsets are applied to, so spans
            // line up even when a link came before the tag.
            Matcher matcher = Pattern.compile("#\\s*(\\w+)").matcher(displayText);
            while (matcher.find()) {
                HashtagSpan span = new HashtagSpan(this);
                // Guards setSpan against a match that runs past the spannable's length.
                if (matcher.end() <= wordtoSpan.length()) {
                    // With inclusive flags, the span grows if text is inserted at either edge.
                    wordtoSpan.setSpan(span, matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
            holder.iconText.setText(wordtoSpan, TextView.BufferType.SPANNABLE);
            // Stores the link-updated text, so the item keeps the current link even though the
            // view hides it.
            adapter_model.setAuthor(linkedText);
            // This movement method routes taps to the spans; without it HashtagSpan.onClick would
            // not fire.
            holder.iconText.setMovementMethod(LinkMovementMethod.getInstance());
            holder.titleText.setText(adapter_model.getTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public QuoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each listener keeps the holder and finds its row at click time.
        QuoteViewHolder mVh = new QuoteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_card, parent, false));
        mVh.titleText.setOnClickListener(new TitleClickListener(this, mVh));
        mVh.telButton.setOnClickListener(new TelClickListener(this, mVh));
        mVh.copyButton.setOnClickListener(new QuoteCopyClickListener(this, mVh));
        mVh.iconText.setOnClickListener(new TextClickListener(this, mVh));
        mVh.likeButton.setOnClickListener(new QuoteLikeClickListener(this, mVh));
        mVh.commentButton.setOnClickListener(new CommentClickListener(this, mVh));
        mVh.shareButton.setOnClickListener(new QuoteShareClickListener(this, mVh));
        return mVh;
    }
}

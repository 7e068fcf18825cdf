package com.valvavio.FeelMyLoveMarathi.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvavio.FeelMyLoveMarathi.ApplicationContext;
import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;
import com.valvavio.FeelMyLoveMarathi.widgets.WPTextView;
import com.valvavio.HeartWillGoOn.R;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * RecyclerView adapter for text cards. The rows show the item's author text with hashtags made
 * clickable.
 */
public class TextCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	List<QuoteItem> items;
    /**
     * bindCount goes up on every bind but is not read in this class.
     */
    int bindCount = 1;
    public String feedType;
    com.android.volley.toolbox.ImageLoader imageLoader = com.valvavio.FeelMyLoveMarathi.ApplicationContext
            .getInstance().getImageLoader();
    final Context context;


    public TextCardAdapter(Context context, List<QuoteItem> feedItemList, String feedType) {
        this.context = context;
        this.items = feedItemList;
        ApplicationContext.getInstance();
        this.feedType = feedType;
        // A null or empty feed type defaults to "Popular", so later equalsIgnoreCase calls never
        // see null.
        if(this.feedType==null || this.feedType.isEmpty()){
            this.feedType = "Popular";
        }
	}
    
    @Override
    public int getItemCount() {
        return (null != items ? items.size() : 0);
    }

    public class TextCardHolder extends RecyclerView.ViewHolder {
        public WPTextView text;
        public LinearLayout container;
        public ViewGroup cardView;


        public TextCardHolder(View v) {
            super(v);
            text =  v.findViewById(R.id.icon);
            container = v.findViewById(R.id.linearLayY);
            cardView = v.findViewById(R.id.card_view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.name_layout_card, viewGroup, false);
        final TextCardHolder textCardHolder = new TextCardHolder(itemView);
        textCardHolder.container.setOnClickListener(new ContentClickListener(this, textCardHolder));
        textCardHolder.text.setOnClickListener(new OpenPostListener(this, textCardHolder));
        return textCardHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCount++;
        final TextCardHolder mHolder = (TextCardHolder) holder;
        // The item at this position must exist. A null items list reports a count of 0, so binding
        // never happens in that case.
        QuoteItem config = items.get(position);

        try {
            // The image loader taken at construction may be null, so it is fetched again at bind
            // time. A failure here is only logged.
            if (imageLoader == null) {
                imageLoader = com.valvavio.FeelMyLoveMarathi.ApplicationContext
                        .getInstance().getImageLoader();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
            // This replaces the old short link with the current one; displayText is that text
            // with the current link stripped out for display.
            final String linkedText = config.getAuthor().replace(context.getString(R.string.prevShortLink), context.getString(R.string.appShortLink));
            final String displayText = linkedText.replace(context.getString(R.string.appShortLink), "");
        try{
            Spannable span = new SpannableString(displayText);
            Pattern pat=Pattern.compile("#\\s*(\\w+)"); //Syntax to recognize hashtags. "#"symbol followed by any number of whitespace characters(\s*) followed by any number of "word" characters (\w+)

            // The matcher runs over displayText, the text the spans go onto, so a removed link does
            // not shift the offsets.
            Matcher mat=pat.matcher(displayText);
            while (mat.find())
            {
                SearchHashtagSpan searchHashtagSpan = new SearchHashtagSpan(this);
                // Only matches that end within the span's length are made clickable, so a
                // hashtag at the very end of the text is kept.
                if (mat.end() <= span.length()) {
                    span.setSpan(searchHashtagSpan,mat.start(),mat.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);   //make the matched part in the string clickable
                }
            }

            mHolder.text.setText(span, TextView.BufferType.SPANNABLE);
            // Without LinkMovementMethod, ClickableSpan taps are not delivered.
            mHolder.text.setMovementMethod(LinkMovementMethod.getInstance());
            // The item keeps the text with the link rewritten (linkedText). A second bind then
            // finds no old link to replace.
            config.setAuthor(linkedText);
        }catch (Exception e){
            e.printStackTrace();
        }
	}

}

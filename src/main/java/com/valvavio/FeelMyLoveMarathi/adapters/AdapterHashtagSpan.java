/*
 * Clickable hashtag span for text in TextCardAdapter2 cards. A tap reads the span's own range back
 * from the TextView's text, drops its first character and sets the rest as the search term. The
 * term goes into the static searchTerm fields of SearchSubsActivity, SearchingFragment and
 * ImageSubsFragment, and only then is SearchSubsActivity started. updateDrawState draws the tag
 * bold and black with no underline.
 */
package com.valvavio.FeelMyLoveMarathi.adapters;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.valvavio.FeelMyLoveMarathi.Fragments.ImageSubsFragment;
import com.valvavio.FeelMyLoveMarathi.Fragments.SearchingFragment;
import com.valvavio.FeelMyLoveMarathi.SearchSubsActivity;

class AdapterHashtagSpan extends ClickableSpan {
    final TextCardAdapter2 outer;

    AdapterHashtagSpan(TextCardAdapter2 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View textView) {
        try {
            Spanned spanned = (Spanned) ((TextView) textView).getText();
            // getSpanStart returns -1 for a span that is not in this text; subSequence then
            // throws, and the empty catch leaves the tap with no effect.
            int start = spanned.getSpanStart(this);
            int end = spanned.getSpanEnd(this);
            // start + 1 skips the leading '#', so a span over "#rain" yields "rain".
            String tag = String.valueOf(spanned.subSequence(start + 1, end));
            Intent intent = new Intent(outer.context, SearchSubsActivity.class);
            SearchSubsActivity.searchTerm = tag;
            SearchingFragment.searchTerm = tag;
            ImageSubsFragment.searchTerm = tag;
            outer.context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {// override updateDrawState
        // super applies the paint's link color and an underline; the calls below then override
        // both.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);      // set to false to remove underline
        ds.setColor(Color.BLACK);
        ds.setFakeBoldText(true);
    }
}

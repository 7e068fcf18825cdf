/*
 * Clickable span for words inside a quote's text. A tap takes the spanned word without its first
 * character, stores it as the shared static searchTerm of the search activity and both search
 * fragments, then opens SearchSubsActivity. updateDrawState draws the span in bold black.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.valvavio.FeelMyLoveMarathi.Fragments.SearchingFragment;
import com.valvavio.FeelMyLoveMarathi.Fragments.ImageSubsFragment;
import com.valvavio.FeelMyLoveMarathi.SearchSubsActivity;

class SearchSpan extends ClickableSpan {
    final Main2Activity.PlaceholderFragment fragment;

    SearchSpan(Main2Activity.PlaceholderFragment placeholderFragment) {
        this.fragment = placeholderFragment;
    }

    @Override
    public void onClick(View w){
        try {  
            TextView tv=(TextView)w;
            Spanned s = (Spanned) tv.getText();
            int start = s.getSpanStart(this);
            int end = s.getSpanEnd(this);
            // The first character of the span is skipped; for a span over "#love" at offsets 10 to
            // 15, subSequence(11, 15) yields "love".
            String theWord = String.valueOf(s.subSequence(start+1, end));
            Intent searchIntent = new Intent(fragment.getActivity(), SearchSubsActivity.class);
            SearchSubsActivity.searchTerm = theWord;
            SearchingFragment.searchTerm = theWord;
            ImageSubsFragment.searchTerm = theWord;
            // The static terms are set before the activity starts, so the new screen and its
            // fragments can read them. Any exception, such as a view that is not a TextView, is
            // swallowed.
            this.fragment.startActivity(searchIntent);
        }catch(Exception e){
            
        }
    }
    @Override
    public void updateDrawState(TextPaint ds) {// override updateDrawState
        super.updateDrawState(ds);
        ds.setUnderlineText(false); // set to false to remove underline
        ds.setColor(Color.BLACK);
        ds.setFakeBoldText(true);
    }
}

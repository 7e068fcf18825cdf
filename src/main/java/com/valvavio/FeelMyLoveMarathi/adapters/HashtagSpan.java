/*
 * Clickable hashtag span that QuoteAdapter places over each matched tag; a tap opens the search
 * screen for that tag. The term is passed by setting the same static field on the activity and
 * both fragments before startActivity.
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

class HashtagSpan extends ClickableSpan {
	final QuoteAdapter adapter;

	HashtagSpan(QuoteAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * Any failure is swallowed silently, for example a widget that is not a TextView or a span no
	 * longer attached.
	 */
	public void onClick(View widget) {
		try {
			Spanned s = (Spanned) ((TextView) widget).getText();
			// Starting one past the span skips the "#", so "#love" gives "love". A span over "#
			// love" gives " love", with the space kept.
			String tag = String.valueOf(s.subSequence(s.getSpanStart(this) + 1, s.getSpanEnd(this)));
			Intent intent = new Intent(adapter.context, SearchSubsActivity.class);
			SearchSubsActivity.searchTerm = tag;
			SearchingFragment.searchTerm = tag;
			ImageSubsFragment.searchTerm = tag;
			adapter.context.startActivity(intent);
		} catch (Exception e) {
		}
	}

	/**
	 * Tags are drawn bold and black, without the default link underline or link color.
	 */
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		ds.setUnderlineText(false);
		ds.setColor(Color.BLACK);
		ds.setFakeBoldText(true);
	}
}

/*
 * Looks up the page's QuoteItem in Main2Activity.items and hands its author field to TextSender
 * with no target package, unlike the Hike and WhatsApp listeners.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

import android.view.View;

import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;
import com.valvavio.FeelMyLoveMarathi.adapters.TextSender;

/**
 * Shares the page's quote to the app the user picks.
 */
class ShareClickListener implements View.OnClickListener {
    final Main2Activity.PlaceholderFragment fragment;

    ShareClickListener(Main2Activity.PlaceholderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The 1-based section_number becomes a 0-based list index, so page 3 reads entry 2.
        QuoteItem item = (QuoteItem) Main2Activity.items.get(fragment.getArguments().getInt("section_number") - 1);
        TextSender.send(fragment.getActivity(), item.getAuthor(), null);
    }
}

/*
 * Sends the text of the quote on this fragment's page through a plain-text SEND intent bound with
 * setPackage to a single app. The quote index is the fragment's section_number argument minus one.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;

class MessengerShareListener implements View.OnClickListener {
    final Main2Activity.PlaceholderFragment fragment;

    MessengerShareListener(Main2Activity.PlaceholderFragment placeholderFragment) {
        this.fragment = placeholderFragment;
    }

    @Override
    public void onClick(View v) {
        QuoteItem item = (QuoteItem) Main2Activity.items.get(this.fragment.getArguments().getInt("section_number") - 1);
        Intent sendIntent = new Intent("android.intent.action.SEND");
        sendIntent.setType("text/plain");
        sendIntent.setPackage("com.facebook.orca");
        // Every "#" is removed before sending; for example, "#miss #you" becomes "miss you".
        sendIntent.putExtra("android.intent.extra.TEXT", item.getAuthor().replace("#", ""));
        // If that package is not installed or cannot handle SEND, ActivityNotFoundException is
        // caught and the tap has no visible effect.
        try {
            this.fragment.startActivity(sendIntent);
        }catch(ActivityNotFoundException e){
            
        }
    }
}

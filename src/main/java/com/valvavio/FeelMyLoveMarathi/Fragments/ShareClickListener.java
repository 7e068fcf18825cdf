package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.content.Intent;
import android.view.View;

import com.valvavio.HeartWillGoOn.R;

/**
 * Shares the app: its name and store link, to any app the user picks.
 */
class ShareClickListener implements View.OnClickListener {
	final MySiteFragment host;

	ShareClickListener(MySiteFragment host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// The app name and the store link go on separate lines of one text extra.
		intent.putExtra(Intent.EXTRA_TEXT, host.getString(R.string.app_name) + "\n" + host.getString(R.string.playStoreLink));
		// The chooser offers every app that accepts plain text, with the app name as its title.
		host.startActivity(Intent.createChooser(intent, host.getString(R.string.app_name)));
	}
}

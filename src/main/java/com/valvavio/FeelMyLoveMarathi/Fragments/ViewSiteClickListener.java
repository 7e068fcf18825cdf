/*
 * On a tap, parses the appShortLink string resource as a URI and starts an ACTION_VIEW intent from
 * the host fragment, so the system picks the app that opens the link.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valvavio.HeartWillGoOn.R;

/**
 * Opens the app's web page in a browser.
 */
class ViewSiteClickListener implements View.OnClickListener {
	final MySiteFragment host;

	ViewSiteClickListener(MySiteFragment host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(host.getString(R.string.appShortLink))));
	}
}

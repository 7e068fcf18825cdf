/*
 * Builds a market search intent from a string resource and asks the package manager which
 * activities can handle it. If one of them belongs to com.android.vending, that activity is
 * started explicitly. If none matches, it starts a plain web link to the app's store page built
 * from the package name.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.valvavio.HeartWillGoOn.R;

import java.util.List;

/**
 * Opens the publisher search in the market app. If no market app is found, opens the app's
 * Play Store page instead.
 */
class RateAppClickListener implements View.OnClickListener {
	final MySiteFragment host;

	RateAppClickListener(MySiteFragment host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:"
				+ host.getString(R.string.subtitle)));
		PackageManager pm = host.getActivity().getPackageManager();
		// With flags 0 every matching activity is listed. An empty list just leaves foundMarketApp
		// false, which leads to the web fallback.
		List<ResolveInfo> resInfos = pm.queryIntentActivities(intent, 0);
		boolean foundMarketApp = false;
		for (ResolveInfo res : resInfos) {
			if(res.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
				ActivityInfo activityInfo = res.activityInfo;
				ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);

				// The explicit component below sends the intent straight to the store app with no
				// chooser. The flags start it in a new task, clear activities above it, and reset
				// that task if needed.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				intent.setComponent(componentName);
				host.startActivity(intent);
				foundMarketApp = true;
				break;
			}
		}
		if(foundMarketApp) {
		} else {
			Intent intentRate = new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id="
							+ host.getActivity().getPackageName()));
			host.startActivity(intentRate);
		}
	}
}

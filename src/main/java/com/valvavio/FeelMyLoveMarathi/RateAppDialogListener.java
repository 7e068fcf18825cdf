/*
 * On a dialog button press, stores a marker int under yesclicked in the private your_prefs
 * preferences, dismisses the dialog and opens R.string.playStoreLink with a VIEW intent.
 */
package com.valvavio.FeelMyLoveMarathi;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.valvavio.HeartWillGoOn.R;

class RateAppDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    RateAppDialogListener(MainActivity host) {
        activity = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = this.activity.getSharedPreferences("your_prefs", Context.MODE_PRIVATE).edit();
        editor.putInt("yesclicked", 13486);
        // commit writes synchronously, so the marker is saved before the link is opened.
        editor.commit();
        dialog.dismiss();
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.activity.getString(R.string.playStoreLink)));
        this.activity.startActivity(intent);
    }
}

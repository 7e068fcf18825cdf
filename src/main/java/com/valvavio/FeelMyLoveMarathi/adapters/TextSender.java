package com.valvavio.FeelMyLoveMarathi.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

/**
 * Sends a quote's text as plain text: to the named app, with '#' removed so tags arrive as plain
 * words, or, with no app named, to the app the user picks. A missing app does nothing.
 */
public class TextSender {

    public static void send(Context context, String text, String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        if (packageName != null) {
            intent.setPackage(packageName);
            // Only a direct send strips '#'; the chooser branch keeps the text unchanged.
            intent.putExtra(Intent.EXTRA_TEXT, text.replace("#", ""));
        } else {
            intent.putExtra(Intent.EXTRA_TEXT, text);
            // The chooser replaces the intent, so the picker starts and the send sits inside it.
            intent = Intent.createChooser(intent, "Share via");
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }
}

/*
 * Runs on the UI thread after text recognition. It puts the recognized text held by the activity
 * on the system clipboard, choosing the older or newer clipboard API by platform level. It then
 * shows a toast if toasts are enabled. For text of four or more characters, it also hands the text
 * and the source image URL to the activity for a background upload. Any exception is only printed.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.text.ClipboardManager;
import android.widget.Toast;

class ClipboardCopyTask implements Runnable {
    final ImageTextRecognizer imageTextRecognizer;

    ClipboardCopyTask(ImageTextRecognizer recognizer) {
        imageTextRecognizer = recognizer;
    }

    @Override
    public void run() {
        try {
            // Before Honeycomb only the android.text ClipboardManager with setText exists; later
            // levels wrap the text in a plain-text ClipData.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                ((ClipboardManager) imageTextRecognizer.activity.getSystemService(Context.CLIPBOARD_SERVICE)).setText(imageTextRecognizer.activity.recognizedText);
            } else {
                ((android.content.ClipboardManager) imageTextRecognizer.activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("label", imageTextRecognizer.activity.recognizedText));
            }
            // Null text or text under four characters, e.g. "ab\n" of length 3, counts as no
            // usable text: no upload starts, only the warning toast.
            if (imageTextRecognizer.activity.recognizedText == null || imageTextRecognizer.activity.recognizedText.length() < 4) {
                if (imageTextRecognizer.showToasts) {
                    Toast.makeText(imageTextRecognizer.activity.getApplicationContext(), "Copy works only for English word Images. This Image not having More English text.", Toast.LENGTH_SHORT).show();
                }
            } else {
                if (imageTextRecognizer.showToasts) {
                    Toast.makeText(imageTextRecognizer.activity.getApplicationContext(), "Text Copied\n" + imageTextRecognizer.activity.recognizedText, Toast.LENGTH_SHORT).show();
                }
                // The upload starts whether or not toasts are enabled.
                imageTextRecognizer.activity.uploadDraftInBackground(imageTextRecognizer.activity.recognizedText, imageTextRecognizer.imageUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Runs off the UI thread to fetch an image from a URL, decode it to a bitmap and run the Play
 * services text recognizer on it. The found blocks are ordered top to bottom, then left to right,
 * by TextBlockPositionComparator. They are joined with a newline after each and stored in the
 * activity's recognizedText field. A ClipboardCopyTask is then posted to the UI thread to copy and
 * upload that text. Once built, the recognizer is released on every path, and any failure is
 * printed and ends the run quietly.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.SparseArray;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class ImageTextRecognizer implements Runnable {
    /**
     * Read by ClipboardCopyTask to decide whether its toasts appear.
     */
    final boolean showToasts;
    final InstaDpActivity activity;
    final String imageUrl;

    ImageTextRecognizer(InstaDpActivity instaDpActivity, String imageUrl, boolean showToasts) {
        activity = instaDpActivity;
        this.imageUrl = imageUrl;
        this.showToasts = showToasts;
    }

    @Override
    public void run() {
        try {
            URLConnection ucon = new URL(imageUrl).openConnection();
            // Read timeout 5 s, connect timeout 30 s; a timeout throws and ends in the outer
            // catch.
            ucon.setReadTimeout(5000);
            ucon.setConnectTimeout(30000);
            InputStream is = ucon.getInputStream();
            BufferedInputStream inStream = new BufferedInputStream(is, 1024 * 5);
            Bitmap bitmap = BitmapFactory.decodeStream(new BufferedInputStream(inStream));
            com.google.android.gms.vision.text.TextRecognizer textHighRecognizer = new com.google.android.gms.vision.text.TextRecognizer.Builder(activity.getApplicationContext()).build();
            try {
                // When the recognizer is not usable a dialog is shown on the UI thread but
                // processing still continues.
                if (!textHighRecognizer.isOperational()) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A screen closed meanwhile has no window left to show it in.
                            if (!activity.isFinishing()) {
                                new AlertDialog.Builder(activity).setMessage("Text recognizer could not be set up on your device").show();
                            }
                        }
                    });
                }
                com.google.android.gms.vision.Frame.Builder frameBuild = new com.google.android.gms.vision.Frame.Builder();
                frameBuild.setBitmap(bitmap);
                // detect returns blocks keyed by id, so the values are copied into a list that can
                // be sorted by position.
                SparseArray<com.google.android.gms.vision.text.TextBlock> items = textHighRecognizer.detect(frameBuild.build());
                List<com.google.android.gms.vision.text.TextBlock> blocks = new ArrayList<>();
                for (int index = 0; index < items.size(); index++) {
                    blocks.add(items.valueAt(index));
                }
                // Sorting gives reading order, e.g. a block with top 10 comes before one with top
                // 40, and blocks with equal tops are ordered by left edge.
                Collections.sort(blocks, new TextBlockPositionComparator(this));
                StringBuilder builder = new StringBuilder();
                for (com.google.android.gms.vision.text.TextBlock textBlock : blocks) {
                    // Null blocks or values are skipped; each kept block adds its text plus a
                    // newline, so blocks "A" and "B" give "A\nB\n", and no blocks give an empty
                    // string.
                    if (!(textBlock == null || textBlock.getValue() == null)) {
                        builder.append(textBlock.getValue());
                        builder.append("\n");
                    }
                }
                // Written on this worker thread, then read by ClipboardCopyTask once it runs on
                // the UI thread.
                activity.recognizedText = builder.toString();
                activity.runOnUiThread(new ClipboardCopyTask(this));
            } finally {
                // Frees the recognizer even when detection throws.
                textHighRecognizer.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

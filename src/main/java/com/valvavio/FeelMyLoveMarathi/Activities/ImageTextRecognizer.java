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

/**
 * Downloads an image on a worker thread, runs text recognition on it, and hands the joined text to
 * ClipboardCopyTask on the UI thread.
 */
class ImageTextRecognizer implements Runnable {
    final boolean showToasts;
    final InstaDpActivity activity;
    final String imageUrl;

    ImageTextRecognizer(InstaDpActivity instaDpActivity, String param, boolean z) {
        activity = instaDpActivity;
        imageUrl = param;
        showToasts = z;
    }

    @Override
    public void run() {
        try {
            URLConnection ucon = new URL(imageUrl).openConnection();
            ucon.setReadTimeout(5000);
            ucon.setConnectTimeout(30000);
            InputStream is = ucon.getInputStream();
            BufferedInputStream inStream = new BufferedInputStream(is, 1024 * 5);
            // decodeStream returns null for data it cannot decode; the frame builder below then
            // receives null.
            Bitmap bitmap = BitmapFactory.decodeStream(new BufferedInputStream(inStream));
            b.b.b.b.e.a.c textHighRecognizer = new b.b.b.b.e.a.c.a_2(activity.getApplicationContext()).a();
            try {
                // When the recognizer is not usable a dialog is requested but processing still
                // continues.
                if (!textHighRecognizer.b()) {
                    new AlertDialog.Builder(activity.getApplicationContext()).setMessage("Text recognizer could not be set up on your device").show();
                }
                b.b.b.b.e.b_2.a_2 frameBuild = new b.b.b.b.e.b_2.a_2();
                frameBuild.a(bitmap);
                SparseArray<b.b.b.b.e.a.b_2> items = textHighRecognizer.a(frameBuild.a());
                List<b.b.b.b.e.a.b_2> questionPool = new ArrayList<>();
                for (int index = 0; index < items.size(); index++) {
                    questionPool.add(items.valueAt(index));
                }
                // The SparseArray keeps key order, not position, so blocks are re-sorted into
                // reading order before joining.
                Collections.sort(questionPool, new TextBlockPositionComparator(this));
                StringBuilder builder = new StringBuilder();
                for (b.b.b.b.e.a.b_2 textBlock : questionPool) {
                    // Skips null blocks and blocks without text; each kept block ends with a
                    // newline.
                    if (!(textBlock == null || textBlock.c() == null)) {
                        builder.append(textBlock.c());
                        builder.append("\n");
                    }
                }
                activity.pendingFileName = builder.toString();
                activity.runOnUiThread(new ClipboardCopyTask(this));
            } finally {
                // The recognizer is released even when recognition throws.
                textHighRecognizer.a();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

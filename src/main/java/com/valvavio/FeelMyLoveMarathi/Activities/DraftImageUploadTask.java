/*
 * Posts a draft image record, made of a title and an image URL, as a URL-encoded form to a fixed
 * HTTPS endpoint and reads the reply. The caller builds it with the activity, title and URL and
 * then runs it. run does the whole request synchronously on the calling thread. Exceptions of any
 * kind are caught and printed, so run returns nothing and does not pass network or HTTP failures
 * to its caller.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class DraftImageUploadTask implements Runnable {
    final InstaDpActivity activity;
    final String title;
    final String imageUrl;

    DraftImageUploadTask(InstaDpActivity activity, String title, String imageUrl) {
        this.activity = activity;
        this.title = title;
        this.imageUrl = imageUrl;
    }

    @Override
    public void run() {
        StringBuilder responseBuilder;
        InputStream inputStream = null;
        HttpURLConnection conn = null;
        try {
            // Values are URL encoded, so an '&' or '=' inside title or imageUrl stays in its field.
            // The server receives exactly the two fields.
            String baseBody = "Title=" + Uri.encode(this.title) + "&imgUrl=" + Uri.encode(this.imageUrl);
            Uri.Builder builder = new Uri.Builder();
            builder.scheme("https")
                    .authority("uploads.example")
                    .appendPath("draftImg.php");

            String myUrl = builder.build().toString();
            URL url = new URL(myUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.connect();

            OutputStream out = conn.getOutputStream();
            out.write(baseBody.getBytes());
            // getInputStream sends the body and waits for the reply; an HTTP error status makes it
            // throw IOException, which goes to the catch.
            inputStream = conn.getInputStream();

            responseBuilder = new StringBuilder();

            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            while (true) {
                // Lines are appended without their line breaks, so a multi-line reply becomes one
                // string.
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                responseBuilder.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignore) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

}

/*
 * Background Runnable for InstaActivity that posts one form-encoded record to an HTTPS endpoint:
 * fixed title, message and category fields plus the URL-encoded image and profile URLs. The
 * endpoint path joins several string resources with the activity's videoTag. The response body is
 * read line by line into a string and then dropped, and every exception is caught and printed, so
 * the caller never learns whether the post worked. It does network I/O, so Android requires it to
 * run off the main thread.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

import android.net.Uri;

import com.valvavio.HeartWillGoOn.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

class SubmitImageTask implements Runnable {
    final InstaActivity activity;
    final String imageUrl;
    final String profileUrl;

    SubmitImageTask(InstaActivity activity, String imageUrl, String profileUrl) {
        this.activity = activity;
        this.imageUrl = imageUrl;
        this.profileUrl = profileUrl;
    }

    @Override
    public void run() {
        try {
            // String.valueOf turns a null URL into the text "null" rather than throwing, so
            // URLEncoder always receives a string.
            String postData = "Title=तू जाने ना&msg=तू जाने ना&Category=himg"
                    + "&imgUrl=" + URLEncoder.encode(String.valueOf(this.imageUrl), "UTF-8")
                    + "&profile=" + URLEncoder.encode(String.valueOf(this.profileUrl), "UTF-8")
                    + "&langs[]=english";
            Uri.Builder builder = new Uri.Builder();
            // the endpoint path is assembled from string resource fragments
            builder.scheme("https").authority("submit.example").appendPath(this.activity.getString(R.string.TAG_diilk) + "a" + this.activity.getString(R.string.button_revrt) + "english" + this.activity.getString(R.string.button_rvrt) + "a" + this.activity.videoTag + this.activity.getString(R.string.TAG_veeop) + this.activity.getString(R.string.TAG_ieeop) + this.activity.getString(R.string.rs));
            // appendPath percent-encodes its argument as one path segment, so any '/' inside the
            // joined text becomes %2F.
            String url = builder.build().toString();
            InputStream inputStream = null;
            HttpURLConnection urlConnection = null;
            try {
                urlConnection = (HttpURLConnection) new URL(url).openConnection();
                urlConnection.setRequestMethod("POST");
                // The declared UTF-8 charset matches the bytes written below, since getBytes uses
                // the platform default charset, which is UTF-8 on Android.
                urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
                urlConnection.setDoOutput(true);
                urlConnection.setDoInput(true);
                urlConnection.connect();
                OutputStream outputStream = urlConnection.getOutputStream();
                outputStream.write(postData.getBytes());
                // Asking for the input stream sends the body and waits for the reply; an HTTP
                // error status makes this call throw, which lands in the catch below.
                inputStream = urlConnection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                String response = "";
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    response = response + line;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The input stream and the connection are released whether the exchange succeeded
                // or threw.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
        } catch (Exception e4) {
            e4.printStackTrace();
        }
    }
}

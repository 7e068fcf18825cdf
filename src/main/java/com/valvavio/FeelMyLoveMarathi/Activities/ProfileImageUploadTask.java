/*
 * Posts an image record together with a profile URL to an endpoint whose path is assembled at run
 * time from string resources and InstaDpActivity.videoSuffix. The form holds fixed Title and msg
 * text, the category from the static InstaDpActivity.config, the image and profile URLs and a
 * langs[] entry of english. run does the request synchronously on the calling thread, and catches
 * and prints every exception, so it neither returns a result nor throws.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

import android.net.Uri;
import android.util.Log;

import com.valvavio.HeartWillGoOn.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class ProfileImageUploadTask implements Runnable {
    final InstaDpActivity activity;
    final String imageUrl;
    final String profileUrl;

    ProfileImageUploadTask(InstaDpActivity activity, String imageUrl, String profileUrl) {
        this.activity = activity;
        this.imageUrl = imageUrl;
        this.profileUrl = profileUrl;
    }

    @Override
    public void run() {
        InputStream inputStream = null;
        HttpURLConnection conn = null;
        StringBuilder responseBuilder;
        try {
            // Fields are URL encoded, so reserved characters in imageUrl or profileUrl stay in
            // their own fields.
            String baseBody = "Title=" + "तू जाने ना" + "&msg=" + "तू जाने ना" + "&Category=" + Uri.encode(InstaDpActivity.config.getCategory()) + "&imgUrl=" + Uri.encode(this.imageUrl) + "&profile=" + Uri.encode(this.profileUrl) + "&langs[]=english";
            Uri.Builder builder = new Uri.Builder();
            Uri.Builder pathBuilder = builder.scheme("https").authority("uploads.example");
            // The endpoint name is assembled from string resources and activity state
            StringBuilder sb = new StringBuilder();
            sb.append(this.activity.getString(R.string.TAG_diilk));
            sb.append("a");
            sb.append(this.activity.getString(R.string.button_revrt));
            sb.append("english");
            sb.append(this.activity.getString(R.string.button_rvrt));
            sb.append("a");
            // A null videoSuffix is appended as the text null, which gives a different path rather
            // than an error.
            sb.append(this.activity.videoSuffix);
            sb.append(this.activity.getString(R.string.TAG_veeop));
            sb.append(this.activity.getString(R.string.TAG_ieeop));
            sb.append(this.activity.getString(R.string.rs));
            // appendPath percent-encodes the name, so it forms one path segment even if a resource
            // holds a slash.
            pathBuilder.appendPath(sb.toString());

            String myUrl = builder.build().toString();
            // The full built URL is written to the log at error level under the tag myUrl=.
            Log.e("myUrl=", myUrl);

            URL url = new URL(myUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.connect();

            OutputStream out = conn.getOutputStream();

            out.write(baseBody.getBytes());
            // getInputStream sends the body and blocks for the reply; an HTTP error status throws
            // IOException into the catch.
            inputStream = conn.getInputStream();

            responseBuilder = new StringBuilder("");

            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                responseBuilder.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on both paths; the null checks handle a failure that happens before the stream
            // or connection was created.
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

/*
 * Posts an image record to an endpoint whose path is built at run time from string resources and
 * activity state. The form carries fixed Title and msg text, the category from the static
 * InstaDpActivity.config, the image URL and a langs[] entry of english. run performs the request
 * synchronously on the calling thread, reads the reply, and catches and prints every exception, so
 * nothing is returned or thrown to the caller. InstaDpActivity.config must be non-null when run
 * starts; otherwise the NullPointerException is caught like any other failure.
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

class ImageUploadTask implements Runnable {
    final InstaDpActivity activity;
    final String imageUrl;

    ImageUploadTask(InstaDpActivity activity, String imageUrl) {
        this.activity = activity;
        this.imageUrl = imageUrl;
    }

    @Override
    public void run() {
        InputStream inputStream = null;
        HttpURLConnection conn = null;
        StringBuilder responseBuilder;
        try {
            // The config values and imageUrl are URL encoded, so reserved characters in them
            // stay in their own fields.
            String baseBody = "Title=" + "तू जाने ना" + "&msg=" + "तू जाने ना" + "&Category=" + Uri.encode(InstaDpActivity.config.getCategory()) + "&imgUrl=" + Uri.encode(this.imageUrl) + "&URL=" + Uri.encode(InstaDpActivity.config.getCategory()) + "&langs[]=english";
            Uri.Builder builder = new Uri.Builder();
            Uri.Builder pathBuilder = builder.scheme("https").authority("uploads.example");
            // The endpoint name is assembled from string resources and activity state
            StringBuilder sb = new StringBuilder();

            // Pieces are appended in a fixed order with literal letters between the resource
            // strings; changing the order or any resource changes the endpoint path.
            sb.append(this.activity.getString(R.string.TAG_diilk));
            sb.append("a");
            sb.append(this.activity.getString(R.string.button_revrt));
            sb.append("english");
            sb.append(this.activity.getString(R.string.button_rvrt));
            sb.append("a");
            sb.append(this.activity.getString(R.string.SCat));
            sb.append("h");
            // A null mediaTag is appended as the text null, which yields a different path rather
            // than an error.
            sb.append(this.activity.mediaTag);
            sb.append(this.activity.getString(R.string.TAG_ieeop));
            sb.append(this.activity.getString(R.string.rs));
            // appendPath percent-encodes the assembled name, so it stays a single path segment
            // even if a piece holds a slash.
            pathBuilder.appendPath(sb.toString());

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
            // getInputStream sends the body and waits for the reply; an HTTP error status throws
            // IOException into the catch.
            inputStream = conn.getInputStream();

            responseBuilder = new StringBuilder("");

            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            // Reply lines are joined without their line breaks.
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

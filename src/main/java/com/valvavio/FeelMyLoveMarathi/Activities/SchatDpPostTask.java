/*
 * Sends one HTTP POST whose form body is built from the given image URL, the activity's static
 * savedUrl and fixed title, message, category and language fields. The endpoint path is put
 * together from string resources and a field of the activity, under a fixed https host. The task
 * blocks on the network, so it has to run off the UI thread. The response is read line by line,
 * and all errors are only printed.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

import android.net.Uri;

import com.valvavio.HeartWillGoOn.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

class SchatDpPostTask implements Runnable {
   final schatDpActivity activity;
   final String imageUrl;

   SchatDpPostTask(schatDpActivity activity, String imageUrl) {
      this.activity = activity;
      this.imageUrl = imageUrl;
   }

   public void run() {
      try {
         // Only imageUrl and savedUrl are percent-encoded as UTF-8; String.valueOf turns a null
         // into the text "null" instead of failing.
         String postData = "Title=तू जाने ना&msg=तू जाने ना&Category=himg&imgUrl="
               + URLEncoder.encode(String.valueOf(this.imageUrl), "UTF-8")
               + "&URL=" + URLEncoder.encode(String.valueOf(schatDpActivity.savedUrl), "UTF-8")
               + "&langs[]=hindi";
         Uri.Builder builder = new Uri.Builder();
         // appendPath encodes the whole concatenation as a single path segment.
         builder.scheme("https").authority("quotes-api.example")
               .appendPath("ec" + this.activity.getString(R.string.TAG_diilk) + "a" + this.activity.getString(R.string.button_revrt)
               + "hindi" + this.activity.getString(R.string.button_rvrt) + "a" + this.activity.getString(R.string.SCat) + "h" + this.activity.pathLetterF
               + this.activity.getString(R.string.TAG_ieeop) + this.activity.getString(R.string.rs));
         String requestUrl = builder.build().toString();
         HttpURLConnection connection = null;
         InputStream stream = null;

         try {
            connection = (HttpURLConnection)(new URL(requestUrl)).openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.connect();
            connection.getOutputStream().write(postData.getBytes());
            stream = connection.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            StringBuffer response = new StringBuffer();

            while(true) {
               String line = reader.readLine();
               if(line == null) {
                  break;
               }
               response.append(line);
            }
         } catch (Exception e) {
            e.printStackTrace();
         } finally {
            // The stream and the connection are released whether the request worked or not; a
            // failed close is ignored.
            if(stream != null) {
               try {
                  stream.close();
               } catch (IOException ignored) {
               }
            }

            if(connection != null) {
               connection.disconnect();
            }
         }

      } catch (Exception e) {
         // Reached by failures outside the request itself, such as in URLEncoder or while building
         // the URL.
         e.printStackTrace();
      }
   }
}

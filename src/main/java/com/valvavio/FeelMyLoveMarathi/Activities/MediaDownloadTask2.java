/*
 * Downloads one file from a URL into an app-named folder under external storage, registers it with
 * the media store and the media scanner, then may open a share chooser. It is a Runnable that
 * blocks on the network until the stream ends, so the caller picks the thread. Whether the name
 * ends in .mp4 decides throughout if it is treated as video or as a JPEG image. Every failure is
 * printed and swallowed, so the caller gets no sign of success.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.valvavio.HeartWillGoOn.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

class MediaDownloadTask2 implements Runnable {
   final InstaActivity activity;
   final String url;
   final String fileName;
   final int shareMode;

   MediaDownloadTask2(InstaActivity activity, String url, String fileName, int shareMode) {
      this.activity = activity;
      this.url = url;
      this.fileName = fileName;
      this.shareMode = shareMode;
   }

   public void run() {
      try {
         URLConnection connection = (new URL(this.url)).openConnection();
         // The read timeout is 5 s for each blocking read and the connect timeout is 30 s; either
         // one throws and ends the task through the outer catch.
         connection.setReadTimeout(5000);
         connection.setConnectTimeout(30000);
         // If this folder does not exist, it is made under external storage with the same app name
         // before the file is written.
         File file = new File(Environment.getExternalStorageDirectory() + "/" + this.activity.getString(R.string.appNameEnglish));
         if(!file.exists()) {
            file = new File(Environment.getExternalStorageDirectory() + "/" + this.activity.getString(R.string.appNameEnglish) + "/");
            file.mkdirs();
         }

         // This builds <storage>/<app name>/<fileName>; any existing file of that name is deleted
         // first, so the download replaces it.
         file = new File(file + "/");
         file = new File(file, this.fileName);
         if(file.exists()) {
            file.delete();
         }

         InputStream inputStream = connection.getInputStream();
         BufferedInputStream input = new BufferedInputStream(inputStream, 5120);
         FileOutputStream output = new FileOutputStream(file);
         byte[] buffer = new byte[5120];

         // Copies in 5120-byte chunks; the read == -1 branch finishes the file and leaves the loop
         // through return or break, never through the loop condition.
         while(true) {
            int read = input.read(buffer);
            if(read == -1) {
               output.flush();
               output.close();
               input.close();
               ContentValues values = new ContentValues();
               // Only a title and a mime type are inserted, with no file path, into the video or
               // image collection that the .mp4 check picks.
               values.put("title", "title");
               values.put("mime_type", this.fileName.endsWith(".mp4") ? "video/mp4" : "image/jpeg");
               this.activity.getContentResolver().insert(this.fileName.endsWith(".mp4") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
               Intent scanIntent;
               // From KitKat on, a scan request is sent for this one file; older releases get a
               // MEDIA_MOUNTED broadcast for the whole external storage root.
               if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                  scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                  scanIntent.setData(Uri.fromFile(file));
                  this.activity.sendBroadcast(scanIntent);
               } else {
                  scanIntent = new Intent("android.intent.action.MEDIA_MOUNTED", Uri.parse("file://" + Environment.getExternalStorageDirectory()));
                  this.activity.sendBroadcast(scanIntent);
               }

               // 1 shares to WhatsApp, 2 opens the general chooser; anything else only saves
               if(this.shareMode != 1 && this.shareMode != 2) {
                  return;
               }

               try {
                  Intent shareIntent = new Intent("android.intent.action.SEND");
                  shareIntent.setType(this.fileName.endsWith(".mp4") ? "video/*" : "image/*");
                  shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                  // The authority is the package name plus a fixed suffix and must match a
                  // declared FileProvider, or getUriForFile throws and the catch below only prints
                  // it.
                  Uri fileUri = android.support.v4.content.FileProvider.getUriForFile(this.activity, this.activity.getApplicationContext().getPackageName() + ".com.valvavio.FeelMyLoveMarathi.Model.GenericFileProvider", file);
                  shareIntent.putExtra("android.intent.extra.TEXT", "\n" + this.activity.getString(R.string.appShortLink));
                  if(this.shareMode == 1) {
                     // Mode 1 pins the intent to the WhatsApp package, so the chooser can offer
                     // only that app.
                     shareIntent.setPackage("com.whatsapp");
                     shareIntent.putExtra("android.intent.extra.STREAM", fileUri);
                     this.activity.startActivity(Intent.createChooser(shareIntent, this.activity.getString(R.string.app_name)));
                  }

                  if(this.shareMode == 2) {
                     shareIntent.putExtra("android.intent.extra.STREAM", fileUri);
                     this.activity.startActivity(Intent.createChooser(shareIntent, this.activity.getString(R.string.app_name)));
                  }
                  // break leaves the copy loop and run then ends; the streams were already closed
                  // above.
                  break;
               } catch (Exception e) {
                  e.printStackTrace();
                  break;
               }
            }

            output.write(buffer, 0, read);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}

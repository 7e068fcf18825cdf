/*
 * Runs off the UI thread to download a URL into a folder named after the app under external
 * storage, register the file with the media store and media scanner, and then optionally share it.
 * shareTarget picks the end step: 3 stops after saving, 1 opens a chooser limited to the WhatsApp
 * package, 2 opens a general chooser, and other values do nothing more. Shared files are exposed
 * through the app's FileProvider URI with read permission granted. Errors are printed, and a
 * failure in the share step also tries a short toast.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.valvavio.HeartWillGoOn.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

class MediaDownloadTask implements Runnable {
    final String url;
    final InstaDpActivity activity;
    final int shareTarget;
    final String mimeType;
    final String fileName;

    MediaDownloadTask(InstaDpActivity instaDpActivity, String url, String fileName, int shareTarget, String mimeType) {
        activity = instaDpActivity;

        this.url = url;
        this.fileName = fileName;
        this.shareTarget = shareTarget;
        this.mimeType = mimeType;
    }

    @Override
    public void run() {
        try {
            URL url1 = new URL(url);
            long startTime = System.currentTimeMillis();
            URLConnection ucon = url1.openConnection();
            ucon.setReadTimeout(5000);
            ucon.setConnectTimeout(30000);
            File createFolder = new File(Environment.getExternalStorageDirectory() + "/" + activity.getString(R.string.appNameEnglish));
            // The app folder under external storage is created only when it does not exist; the file
            // is then written there.
            if (!createFolder.exists()) {
                createFolder = new File(Environment.getExternalStorageDirectory() + "/" + activity.getString(R.string.appNameEnglish) + "/");
                createFolder.mkdirs();
            }
            // Appending "/" still names the same folder; the output file lives directly inside it
            // under the given name.
            File file = new File(createFolder + "/");
            File outputFile = new File(file, fileName);
            // An earlier file with the same name is deleted first, so the new download replaces
            // it.
            if (outputFile.exists()) {
                outputFile.delete();
            }
            InputStream is = ucon.getInputStream();
            BufferedInputStream inStream = new BufferedInputStream(is, 1024 * 5);
            FileOutputStream outStream = new FileOutputStream(outputFile);
            byte[] buff = new byte[5 * 1024];
            //read bytes in the buffer until there is nothing more to read(-1)
            int len;
            // Copies in 5 KB chunks; read returns how many bytes it actually filled, and only that
            // many are written, so a short last chunk adds no padding.
            while ((len = inStream.read(buff)) != -1) {
                outStream.write(buff, 0, len);
            }
            outStream.flush();
            outStream.close();
            inStream.close();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, "title");
            // The type follows the extension alone: names ending in ".mp4" go to the video
            // collection as video/mp4, anything else to images as image/jpeg; the row carries only
            // a title and MIME type.
            values.put(MediaStore.Images.Media.MIME_TYPE, fileName.endsWith(".mp4") ? "video/mp4" : "image/jpeg");
            activity.getContentResolver().insert(fileName.endsWith(".mp4") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // From KitKat a scan broadcast names the single file; older levels get a media-mounted
            // broadcast for the whole storage root.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(outputFile);
                mediaScanIntent.setData(contentUri);
                activity.sendBroadcast(mediaScanIntent);

            } else {

                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
            }

            // Target 3 means save only: the file is already on disk and registered, so no share
            // intent is built.
            if (shareTarget == 3) {
                return;
            }


            try {
                // The authority is the package name plus a fixed suffix and must match the
                // provider declared for the app; a mismatch, or a file outside that provider's
                // configured paths, throws and ends in the catch below.
                Uri contentUri = android.support.v4.content.FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".com.valvavio.FeelMyLoveMarathi.Model.GenericFileProvider", outputFile);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType(mimeType);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The text extra carries the app link, so it accompanies every shared file.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "\n" + activity.getString(R.string.appShortLink));
                if (shareTarget == 1) {
                    shareIntent.setPackage("com.whatsapp");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                    activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.app_name)));
                }


                if (shareTarget == 2) {
                    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                    activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.app_name)));
                }
            } catch (Exception e) {
                // a failing toast is only printed
                try {
                    Toast.makeText(activity, " Downloading...", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                } catch (Exception toastError) {
                    toastError.printStackTrace();
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return;
    }
}

/*
 * Displays the single image named by the static imageUrl and lets the user save it to a folder on
 * external storage or share it. onCreate binds a FeedImageView through the shared Volley image
 * loader and gives three buttons listeners that hold that view. Those listeners reach
 * saveAndShareImage, which writes the view's current bitmap as a JPEG and announces it to the
 * media store and scanner. For any mode other than 3 it then opens a share chooser that carries
 * the file through a FileProvider URI.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.valvavio.FeelMyLoveMarathi.ApplicationContext;
import com.valvavio.FeelMyLoveMarathi.widgets.FeedImageView;
import com.valvavio.HeartWillGoOn.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImgActivity extends AppCompatActivity {


    /**
     * Static inputs set before launch; they persist between launches in the same process.
     */
    public static String imageUrl = null;
    public static String fileName = null;

    public static String quoteText = null;

    /**
     * This initializer runs when the activity object is constructed, before onCreate.
     */
    com.android.volley.toolbox.ImageLoader imageLoader = ApplicationContext.getInstance().getImageLoader();

    /**
     * Num picks the action: 3 only saves, 1 and 2 pin the share to one fixed app package, and any
     * other value shares through an open chooser. The method returns false only when writing the
     * file throws FileNotFoundException or IOException; any other exception, including one during
     * sharing, still returns true.
     */
    public boolean saveAndShareImage( ImageView imageView, String title, int Num)  {

        try {

            Drawable mDrawable = imageView.getDrawable();
            // If the view holds no drawable, or one that is not a BitmapDrawable, this line
            // throws; the outer catch logs the exception and the method returns true without
            // saving.
            Bitmap mBitmap = ((BitmapDrawable)mDrawable).getBitmap();

            File file = null;
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                if (mBitmap != null) {
                    mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    File sd = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.appNameEnglish));
                    if (!sd.exists())
                        new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.appNameEnglish)+"/").mkdirs();

                    // The title is repeated, so title "rose" gives "roserose.jpg" in the app-named
                    // folder. An existing file with that name is deleted first, so each save
                    // writes a fresh file.
                    String fname = title + title + ".jpg";
                    File dir = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.appNameEnglish)+"/");
                    file = new File(dir, fname);

                    if (file.exists())
                        file.delete();

                    try {
                        FileOutputStream outputStream = new FileOutputStream(file);

                        mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

                        outputStream.flush();

                        outputStream.close();

                        ContentValues values = new ContentValues();

                        values.put(MediaStore.Images.Media.TITLE, "title");
                        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                        // The row carries only a title and a MIME type. The broadcast below is
                        // what points the media scanner at the written file.
                        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                        Intent localIntent;
                        // On KitKat and newer, a scan request for just this file is broadcast;
                        // older versions get a media-mounted broadcast for the whole storage root.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri contentUri = Uri.fromFile(file);
                            mediaScanIntent.setData(contentUri);
                            localIntent = mediaScanIntent;
                        }
                        else {
                            localIntent = new Intent("android.intent.action.MEDIA_MOUNTED", Uri.parse("file://" + Environment.getExternalStorageDirectory()));
                        }

                        sendBroadcast(localIntent);

                        if (Num == 3)
                            Toast.makeText(ImgActivity.this, "Image Saved to " + getString(R.string.appNameEnglish), Toast.LENGTH_SHORT).show();
                        Log.i("TextNS", "img saved");
                    } catch (FileNotFoundException fnfe) {
                        Log.i("TextNS", "img error");
                        return false;
                    } catch (IOException ioe) {
                        Log.i("TextNS", "img error");
                        return false;
                    }
                }


            try {
                // Sharing runs after the save block. For Num 3 the method does nothing more and
                // returns true.
                if (Num != 3) {
                    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                    shareIntent.setType("image/jpeg");
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // When the bitmap was null, file is still null here. getUriForFile then throws,
                    // and the catch below shows the "downloading" toast instead of sharing.
                    Uri uri = android.support.v4.content.FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".com.valvavio.FeelMyLoveMarathi.Model.GenericFileProvider", file);
                    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                            "\n" + getString(R.string.appShortLink));
                    // Num 1 and Num 2 each restrict the intent to a single package; other values
                    // leave the chooser open to any app that accepts image/jpeg.
                    if (Num == 1) {
                        shareIntent.setPackage("com.whatsapp");
                    }
                    if (Num == 2) {
                        shareIntent.setPackage("com.twitter.android");
                    }
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    Intent TheChooser = Intent.createChooser(shareIntent, getString(R.string.app_name));
                    startActivity(TheChooser);
                }
            }
            catch (Exception e){
                Toast.makeText(ImgActivity.this, "Image Downloading...", Toast.LENGTH_SHORT).show();
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        return true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img);
        
        
        final FeedImageView feedImageView = findViewById(R.id.feedImage);
        final ImageView save = findViewById(R.id.save);
        final ImageView like = findViewById(R.id.like);
        final ImageView comment = findViewById(R.id.comment);
        final ImageView share = findViewById(R.id.share);

        try {

            // The field initializer may have found no image loader; this tries again once the
            // activity exists.
            if(imageLoader == null)
                imageLoader = ApplicationContext.getInstance().getImageLoader();

            // The null test must come first; the later tests reject only an empty string. A null
            // or empty URL hides the image view.
            if (imageUrl != null && imageUrl != "" && !imageUrl.isEmpty()&& !imageUrl.equalsIgnoreCase("")) {
                feedImageView.setImageUrl(imageUrl, imageLoader);
                feedImageView.setVisibility(View.VISIBLE);

            } else {
                feedImageView.setVisibility(View.GONE);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }


        // Each listener gets the image view so that it can read the drawable shown at the moment
        // of the click.
        like.setOnClickListener(new ImgWhatsAppClickListener(this,feedImageView));


        share.setOnClickListener(new ImgTwitterShareClickListener(this,feedImageView));

        save.setOnClickListener(new ImgSaveClickListener(this,feedImageView));

    }
}

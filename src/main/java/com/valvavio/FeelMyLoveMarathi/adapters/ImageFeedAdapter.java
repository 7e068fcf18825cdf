/*
 * Binds a list of QuoteItem objects to image cards in a RecyclerView and saves or shares a card's
 * image. onCreateViewHolder inflates each card, gives it a grey placeholder and attaches four
 * click listeners that hold this adapter and the holder. onBindViewHolder then chooses which image
 * and buttons a row shows, based on the item's image URL and text length. shareImage first checks
 * storage permission through requestStoragePermission. If the permission is held, it writes the
 * shown bitmap as a JPEG on external storage, announces it to the media store and, depending on
 * shareMode, only confirms the save or opens a share chooser.
 */
package com.valvavio.FeelMyLoveMarathi.adapters;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valvavio.FeelMyLoveMarathi.ApplicationContext;
import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;
import com.valvavio.FeelMyLoveMarathi.permissions.DeniedCallback;
import com.valvavio.FeelMyLoveMarathi.permissions.PermissionCallback;
import com.valvavio.FeelMyLoveMarathi.permissions.PermissionManager;
import com.valvavio.FeelMyLoveMarathi.permissions.PermissionManager.PermissionRequest;
import com.valvavio.FeelMyLoveMarathi.widgets.FeedImageView;
import com.valvavio.FeelMyLoveMarathi.widgets.WPTextView;
import com.valvavio.HeartWillGoOn.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import com.android.volley.toolbox.ImageLoader;

public class ImageFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for inflating, resources, preferences and intents; requestStoragePermission casts it to
     * AppCompatActivity.
     */
    final Context context;
    List<QuoteItem> items;
    int bindCount = 1;
    /**
     * Taken from the application singleton when the adapter is built; onBindViewHolder fetches it
     * again if it is still null.
     */
    ImageLoader imageLoader = ApplicationContext.getInstance().getImageLoader();
    /**
     * Holds the most recent request built by requestStoragePermission, replaced on every call.
     */
    private PermissionRequest permissionRequest;

    public ImageFeedAdapter(Context context, List<QuoteItem> items) {
        this.context = context;
        this.items = items;
        ApplicationContext.getInstance();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
               .inflate(R.layout.img_layout_card, viewGroup, false);
       ImageViewHolder viewHolder = new ImageViewHolder(v);
       // The grey drawable stays visible until the network image replaces it, so rows with no
       // loaded image show a neutral block.
       viewHolder.feedImage.setImageDrawable(new ColorDrawable(getColor(R.color.grey_lighten_30)));
      viewHolder.copyButton.setOnClickListener(new ImageFeedCopyListener(this, viewHolder));
       viewHolder.likeButton.setOnClickListener(new ImageFeedWhatsAppListener(this, viewHolder));
       viewHolder.shareButton.setOnClickListener(new ImageFeedShareListener(this, viewHolder));
       viewHolder.saveButton.setOnClickListener(new ImageFeedSaveListener(this, viewHolder));
       return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindCount++;
        ImageViewHolder holder = (ImageViewHolder) viewHolder;
        QuoteItem item = items.get(position);
        try {
            if (imageLoader == null) {
                imageLoader = ApplicationContext.getInstance().getImageLoader();
            }
            String imageUrl = item.getImageUrl();
            // A null or empty URL marks a text-only item: the image and save button are hidden and
            // copying is always offered.
            if (imageUrl == null || imageUrl == "" || imageUrl.isEmpty() || imageUrl.equalsIgnoreCase("")) {
                holder.feedImage.setVisibility(View.GONE);
                holder.saveButton.setVisibility(View.GONE);
                holder.copyButton.setVisibility(View.VISIBLE);
            } else {
                holder.saveButton.setVisibility(View.VISIBLE);
                holder.feedImage.setImageUrl(imageUrl, imageLoader);
                holder.feedImage.setVisibility(View.VISIBLE);
                // Text of up to 50 characters hides the copy button, so 50 characters hides it and
                // 51 shows it; getText must not be null here.
                if(item.getText().length() <=50) {
                    holder.copyButton.setVisibility(View.GONE);
                } else {holder.copyButton.setVisibility(View.VISIBLE);}

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns whether the permission is held now, so shareImage waits for the permission result; the
     * request is kept in permissionRequest and started here.
     */
    private boolean requestStoragePermission(){
       // The context must be an AppCompatActivity or this cast throws ClassCastException.
       PermissionRequest mpermissionRequest = PermissionManager.with((AppCompatActivity) context).
                permission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
       mpermissionRequest.callback(new PermissionCallback() {
                    @Override
                    protected void onPermissionResult(int requestCode, String[] permissions, int[] results) {
                   // Only the first entry is checked, since the request asks for a single
                   // permission; the request code passed in is not read.
                   if (PackageManager.PERMISSION_GRANTED != results[0]) {
                       return;
                   } else {
                       // A grant is written to preferences; a denial simply returns.
                       savePermissionGrant(permissions[0]);
                   }

               }
           });
       mpermissionRequest.denied(new DeniedCallback() {
                    @Override
                    protected void onDenied(String permission) {
                        onPermissionDenied(permission);
                    }
                });
       // The callback above receives this code but does not compare it.
       mpermissionRequest.requestCode(2);

        permissionRequest = mpermissionRequest;

        return mpermissionRequest.granted();
    }

    /**
     * Stores a fixed marker value under "PermiGrant" in the private "permission_prefs" file; the
     * permission name argument is not used.
     */
    void savePermissionGrant(String writeExternalStorage) {
        SharedPreferences sharedpreferences = context.getSharedPreferences("permission_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt("PermiGrant", 99);
        editor.commit();

    }

    /**
     * Target of the denied callback; its body is empty, so a denial has no effect beyond
     * shareImage having already returned false.
     */
    void onPermissionDenied(String writeExternalStorage) {
    }



    private int getColor(int colorId) {
        // ContextCompat resolves the color in the same way on every API level.
        return android.support.v4.content.ContextCompat.getColor(context, colorId);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return  (null != items ? items.size() : 0);
    }

    public boolean shareImage(ImageView imageView ,String Heading,String toShare,String SharableUrl, int shareMode) {
        // When the permission is not held at call time, this returns false at once, and the user
        // must trigger the share again after granting.
        if(requestStoragePermission()== true ){
            File outFile = null;
            try {
                Drawable drawable = imageView.getDrawable();
                // If the view still holds a non-bitmap drawable, such as the grey placeholder,
                // this cast throws; the outer catch logs it and the method still returns true.
                Bitmap mbitmap = ((BitmapDrawable) drawable).getBitmap();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
              // With a null bitmap nothing is written and outFile stays null, so a later share
              // attempt fails into the catch that shows the downloading toast.
              if(mbitmap != null) {
                        mbitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        File filepath = new File(Environment.getExternalStorageDirectory() + "/" + this.context.getString(R.string.appNameEnglish));
                        // Create the storage directory if it does not exist
                        if (!filepath.exists()) {
                            filepath = new File(Environment.getExternalStorageDirectory() + "/" + this.context.getString(R.string.appNameEnglish) + "/");
                            filepath.mkdirs();
                        }
                        // The heading is used twice, so a heading "Love" gives "LoveLove.jpg" in
                        // the app folder; an existing file of that name is deleted first so the
                        // new image replaces it.
                        String shareImageName = Heading + Heading + ".jpg";
                        outFile = new File(new File(filepath + "/"), shareImageName);
                        if (outFile.exists()) {
                            outFile.delete();
                        }

                    try {
                        FileOutputStream outStream = new FileOutputStream(outFile);
                        outStream.write(out.toByteArray());
                        outStream.flush();
                        outStream.close();
                        ContentValues content = new ContentValues(4);
                        content.put(MediaStore.Images.ImageColumns.TITLE, "title");
                        content.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                        ContentResolver resolver = this.context.getContentResolver();
                        // Adds a MediaStore image row with a fixed title and JPEG type; the file
                        // path is not part of these values.
                        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, content);
                        Intent intent2;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            intent2 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri contentUri = Uri.fromFile(outFile);
                            intent2.setData(contentUri);
                            this.context.sendBroadcast(intent2);
                        } else {
                            intent2 = new Intent(Intent.ACTION_MEDIA_MOUNTED,
                                    Uri.parse("file://" + outFile));
                            this.context.sendBroadcast(intent2);
                        }
                            // Mode 3 means save only, so the user is told where the image went and
                            // no share intent is built.
                            if (shareMode == 3) {
                                Toast.makeText(this.context, "Image Saved to " + this.context.getString(R.string.appNameEnglish), Toast.LENGTH_SHORT).show();
                            }
                        Log.i("TextNS", "img saved");
                    } catch (FileNotFoundException exception) {
                        Log.i("TextNS", "img error"); //no i18n
                        return false;
                    } catch (IOException exception) {
                        Log.i("TextNS", "img error"); //no i18n
                        return false;
                    }
                }

                // Modes 1 and 2 start a chooser; any other value except 3 builds the intent and
                // starts nothing, yet the method still returns true.
                if (shareMode != 3) {

                    try {
                        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                        whatsappIntent.setType("image/*");
                        // Lets the receiving app read the content URI that FileProvider hands out
                        // in place of a file path.
                        whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // getUriForFile throws IllegalArgumentException when no FileProvider is
                        // registered under this authority string, which the catch below turns into
                        // a toast.
                        Uri uri = android.support.v4.content.FileProvider.getUriForFile(this.context, this.context.getApplicationContext().getPackageName() + ".com.valvavio.FeelMyLoveMarathi.Model.GenericFileProvider", outFile);
                        whatsappIntent.putExtra(Intent.EXTRA_TEXT, "\n" + this.context.getString(R.string.appShortLink));
                        try {
                             if(shareMode == 1) {
                                // Mode 1 limits the chooser to one fixed target package; mode 2
                                // leaves the target open.
                                whatsappIntent.setPackage("com.whatsapp");
                                whatsappIntent.putExtra(Intent.EXTRA_STREAM, uri);
                                this.context.startActivity(Intent.createChooser(whatsappIntent, this.context.getString(R.string.app_name)));
                            }
                            if(shareMode == 2) {

                                whatsappIntent.putExtra(Intent.EXTRA_STREAM, uri);
                                this.context.startActivity(Intent.createChooser(whatsappIntent, this.context.getString(R.string.app_name)));
                            }
                        } catch (Exception ex) {
                            Toast.makeText(this.context, "Image Downloading...", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(this.context, "Image Downloading...", Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {return false;}

        // Reached whenever the permission was held and the write did not fail, including after the
        // outer catch has logged an error.
        return true;
    }


    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public WPTextView icon;
        public TextView dateText;
        public TextView titleText;

        public ImageView shareButton;
        public ImageView copyButton;
        public ImageView mailButton;
        public FeedImageView feedImage;
        public ImageView likeButton;
        public ImageView saveButton;
        public ViewGroup cardView;

        /**
         * Looks up every child view once per card; a view id absent from the inflated layout
         * leaves its field null.
         */
        public ImageViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            titleText = (WPTextView) itemView.findViewById(R.id.titleText);
            dateText = (WPTextView) itemView.findViewById(R.id.textdate);

            saveButton = itemView.findViewById(R.id.save);
            mailButton = itemView.findViewById(R.id.mail);
            copyButton = itemView.findViewById(R.id.copy);
            likeButton = itemView.findViewById(R.id.like);
            shareButton = itemView.findViewById(R.id.share);

            feedImage = itemView.findViewById(R.id.feedImage);



            cardView = itemView.findViewById(R.id.card_view);
        }
    }
}

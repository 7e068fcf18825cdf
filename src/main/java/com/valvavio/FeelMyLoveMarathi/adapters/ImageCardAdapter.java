/*
 * RecyclerView adapter for image cards. onCreateViewHolder inflates a card, shows a grey
 * ColorDrawable and wires the picture, like, share and save buttons to listeners that read the
 * item at the holder's position when clicked. onBindViewHolder loads the item's image URL through
 * the shared Volley ImageLoader, or hides the image when there is none. saveAndShare is the common
 * path for those listeners: it requests storage permission, writes the view's bitmap as a JPEG in
 * a folder named after the app, notifies the media scanner and then shares by flag (1 WhatsApp, 2
 * chooser, 3 save only).
 */
package com.valvavio.FeelMyLoveMarathi.adapters;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.valvavio.FeelMyLoveMarathi.ApplicationContext;
import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;
import com.valvavio.FeelMyLoveMarathi.permissions.PermissionManager;
import com.valvavio.FeelMyLoveMarathi.widgets.FeedImageView;
import com.valvavio.HeartWillGoOn.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class ImageCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Keeps the most recent storage permission request referenced by the adapter after
     * requestStoragePermission returns.
     */
    private PermissionManager.PermissionRequest permissionRequest;
    final Context context;
    /**
     * The listeners index this list with holder.getAdapterPosition, so its order must match what
     * the RecyclerView shows.
     */
    List<QuoteItem> items;
    int bindCount = 1;
    /**
     * Taken from the application singleton at construction; onBindViewHolder fetches it again if
     * it is null.
     */
    com.android.volley.toolbox.ImageLoader imageLoader = com.valvavio.FeelMyLoveMarathi.ApplicationContext
            .getInstance().getImageLoader();

    public ImageCardAdapter(Context context, List<QuoteItem> feedItemList) {
        this.context = context;
        this.items = feedItemList;
        ApplicationContext.getInstance();
    }

    public class ImageCardHolder extends RecyclerView.ViewHolder {
        public ImageView saveButton;
        public ImageView mailButton;
        public ImageView likeButton;
        public ImageView commentButton;
        public ImageView shareButton;
        public FeedImageView feedImage;
        public ViewGroup cardView;

        public ImageCardHolder(View v) {
            super(v);

            saveButton = v.findViewById(R.id.save);
            mailButton = v.findViewById(R.id.mail);
            likeButton = v.findViewById(R.id.like);
            commentButton = v.findViewById(R.id.comment);
            shareButton = v.findViewById(R.id.share);
            feedImage = v.findViewById(R.id.feedImage);
            cardView = v.findViewById(R.id.card_view);
        }
    }

    /**
     * Called from StoragePermissionGrantedCallback. It stores the int 99 under PermiGrant in the
     * private permission_prefs file, and commit writes it synchronously.
     */
    void onPermissionGranted(String permissionName) {
        SharedPreferences preferences = context.getSharedPreferences("permission_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("PermiGrant", 99);
        editor.commit();
    }

    /**
     * Called from StoragePermissionDeniedCallback; it takes no action.
     */
    void onPermissionDenied(String permissionName) {
    }

    private int getColor(int colorResource) {
        return ContextCompat.getColor(context, colorResource);
    }

    /**
     * This asks with request code 2 and returns whether the permission is held now, so callers
     * write only once it is granted.
     */
    private boolean requestStoragePermission() {
        // The cast requires the adapter's context to be an AppCompatActivity. Any other context
        // throws here, which is before saveAndShare's try blocks.
        PermissionManager.PermissionRequest request = PermissionManager.from((android.support.v7.app.AppCompatActivity) context)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        request.onGranted(new StoragePermissionGrantedCallback(this));
        request.onDenied(new StoragePermissionDeniedCallback(this));
        request.setRequestCode(2);
        permissionRequest = request;
        return request.granted();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (null != items ? items.size() : 0);
    }

    /**
     * Returns false when permission is not held or the file write throws an I/O error. For
     * example, DownloadImageListener passes flag 3: the image is saved, a toast names the folder
     * and the share block is skipped.
     */
    public boolean saveAndShare(ImageView imageView1, String fileName, String url, String contentType, int flag) {
        boolean canSave = requestStoragePermission();
        if (canSave) {
            try {
                // The view must hold a BitmapDrawable. While the grey ColorDrawable from
                // onCreateViewHolder is still showing, this cast throws and the outer catch only
                // prints it.
                Bitmap bitmap1 = ((BitmapDrawable) imageView1.getDrawable()).getBitmap();
                File fileLocation = null;
                if (bitmap1 != null) {
                    // Save this bitmap to a file.
                    ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                    // The bitmap is encoded at full JPEG quality into memory first; the bytes go
                    // to the file afterwards in a single write.
                    bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                    // create a folder named after the app
                    File dir = new File(Environment
                            .getExternalStorageDirectory()
                            + "/" + context.getString(R.string.appNameEnglish));
                    // The folder is created on first use. The mkdirs result is not checked, so a
                    // failure surfaces later as FileNotFoundException and a false return.
                    if (!dir.exists()) {
                        final File myDirectory = new File(
                                Environment.getExternalStorageDirectory() + "/" + context.getString(R.string.appNameEnglish) + "/");
                        myDirectory.mkdirs();
                    }
                    fileName = fileName + fileName + ".jpg";

                    fileLocation = new File(new File(
                            Environment.getExternalStorageDirectory() + "/" + context.getString(R.string.appNameEnglish) + "/"), fileName);
                    // An existing file with the same name is deleted first, so each save replaces
                    // the earlier image for that name.
                    if (fileLocation.exists()) {
                        fileLocation.delete();
                    }
                    try {
                        FileOutputStream fos = new FileOutputStream(fileLocation);
                        fos.write(outStream.toByteArray());
                        fos.flush();
                        fos.close();
                        ContentValues values = new ContentValues();

                        values.put(MediaStore.Images.Media.TITLE, "title");
                        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

                        // This inserts a MediaStore row that holds only a title and a MIME type;
                        // the broadcasts below point the system at the written file.
                        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        Intent intent;
                        // From KitKat on, the single file is sent to the media scanner; older
                        // versions get a media-mounted broadcast that carries the file's path as a
                        // file URI.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri contentUri = Uri.fromFile(fileLocation);
                            intent.setData(contentUri);
                            context.sendBroadcast(intent);
                        } else {
                            intent = new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + fileLocation));
                            context.sendBroadcast(intent);
                        }
                        // Only the save-only flag shows this toast; the sharing flags go straight
                        // on to the share.
                        if (flag == 3) {
                            Toast.makeText(context, "Image Saved to " + context.getString(R.string.appNameEnglish), Toast.LENGTH_SHORT).show();
                        }
                        Log.i("TextNS", "img saved");
                    } catch (FileNotFoundException e) {
                        Log.i("TextNS", "img error");
                        // A failed write returns false before any share is tried.
                        return false;
                    } catch (IOException e) {
                        Log.i("TextNS", "img error");
                        return false;
                    }
                }
                // Only flags 1 and 2 start an activity below. If no bitmap was written,
                // fileLocation is still null, getUriForFile throws and the catch shows the
                // downloading toast instead.
                if (flag != 3) {
                    try {
                        Intent share = new Intent(Intent.ACTION_SEND);

                        share.setType("image/*");
                        // The read grant lets the receiving app open the content URI handed out by
                        // FileProvider.
                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // This authority must match the FileProvider declared for the app;
                        // otherwise getUriForFile throws and the catch below shows a toast instead
                        // of sharing.
                        Uri uri = FileProvider.getUriForFile(
                                context,
                                context.getApplicationContext().getPackageName() + ".com.valvavio.FeelMyLoveMarathi.Model.GenericFileProvider",
                                fileLocation);
                        // Every share also carries the app's short link as text.
                        share.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.appShortLink));
                        if (flag == 1) {
                            // Flag 1 limits the intent to the WhatsApp package before it is
                            // wrapped in a chooser.
                            share.setPackage("com.whatsapp");
                            share.putExtra(Intent.EXTRA_STREAM, uri);
                            context.startActivity(Intent.createChooser(share, context.getString(R.string.app_name)));
                        }

                        if (flag == 2) {
                            share.putExtra(Intent.EXTRA_STREAM, uri);
                            context.startActivity(Intent.createChooser(share, context.getString(R.string.app_name)));
                        }

                    } catch (Exception e) {
                        Toast.makeText(context, "Image Downloading...", Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Exceptions other than the write's I/O errors also end here, so true only means
            // permission was held and no I/O error stopped the write.
            return true;
        }
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tripple_layout_card, viewGroup, false);

        final ImageCardHolder imageCardHolder = new ImageCardHolder(itemView);

        // set the default image (will be used until download is complete)
        imageCardHolder.feedImage.setImageDrawable(new ColorDrawable(getColor(
                R.color.grey_lighten_30)));
       /*
         * adding a click listener to our ImageView that opens the picture
		 */
        imageCardHolder.feedImage.setOnClickListener(new OpenImageListener(this, imageCardHolder));
        // Like sends to WhatsApp (flag 1), share opens a chooser (flag 2) and save only stores
        // (flag 3). Each listener looks up the item when clicked, not when the holder is created.
        imageCardHolder.likeButton.setOnClickListener(new ImageCardWhatsAppListener(this, imageCardHolder));
        imageCardHolder.shareButton.setOnClickListener(new ShareChooserListener(this, imageCardHolder));
        imageCardHolder.saveButton.setOnClickListener(new DownloadImageListener(this, imageCardHolder));

        return imageCardHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCount++;
        final ImageCardHolder mHolder = (ImageCardHolder) holder;
        QuoteItem config = items.get(position);

        try {
            // The loader taken at construction may have been null; it is fetched again on each
            // bind until one is obtained.
            if (imageLoader == null)
                imageLoader = com.valvavio.FeelMyLoveMarathi.ApplicationContext
                        .getInstance().getImageLoader();


            // Items without an image URL collapse the image with GONE. A recycled holder switches
            // back to VISIBLE when it is bound to an item that has a URL.
            if ((config.getImageUrl() != null) && (config.getImageUrl() != "") && (!config.getImageUrl().isEmpty()) && (!config.getImageUrl().equalsIgnoreCase(""))) {
                mHolder.feedImage.setImageUrl(config.getImageUrl(), imageLoader);
                mHolder.feedImage.setVisibility(View.VISIBLE);
            } else {
                mHolder.feedImage.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

}

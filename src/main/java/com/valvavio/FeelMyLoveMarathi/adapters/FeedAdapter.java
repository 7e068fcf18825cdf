/*
 * Binds QuoteItem rows into image cards in a RecyclerView and wires each card's buttons to
 * listener classes that view, copy, share or save the row. Sharing and saving go through
 * shareImage. It first checks storage write permission, then writes the card's shown bitmap as a
 * JPEG into an app-named folder in external storage. Next it registers the file with the media
 * store and scanner, and finally hands a FileProvider URI to a send intent. The listeners read
 * items and context directly, so they must stay in this package.
 */
package com.valvavio.FeelMyLoveMarathi.adapters;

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
import android.support.v7.app.AppCompatActivity;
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
import com.valvavio.FeelMyLoveMarathi.widgets.WPTextView;
import com.valvavio.HeartWillGoOn.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the request built by the latest requestStoragePermission call; each call replaces it.
     */
    private PermissionManager.PermissionRequest permissionRequest;
    /**
     * Starts at 1 and grows by one on every bind.
     */
    int bindCount = 1;
    /**
     * Volley image loader taken from the application singleton. onBindViewHolder fetches it again
     * if it is null here.
     */
    com.android.volley.toolbox.ImageLoader imageLoader = ApplicationContext.getInstance().getImageLoader();
    /**
     * Must be an AppCompatActivity, because requestStoragePermission casts it and the listeners
     * start activities and show toasts from it.
     */
    final Context context;
    /**
     * Shared with the listeners, which index it by adapter position. A null list counts as empty
     * in getItemCount.
     */
    List<QuoteItem> items;

    /**
     * View references for one double_layout_card row, looked up once per holder. mailButton and
     * commentButton get no listener in this adapter.
     */
    public class FeedViewHolder extends RecyclerView.ViewHolder {
        public WPTextView iconText;
        public ImageView saveButton;
        public ImageView mailButton;
        public ImageView copyButton;
        public ImageView likeButton;
        public ImageView commentButton;
        public ImageView shareButton;
        public FeedImageView feedImage;
        public ViewGroup cardView;

        public FeedViewHolder(View itemView) {
            super(itemView);
            this.iconText = itemView.findViewById(R.id.icon);
            this.saveButton = itemView.findViewById(R.id.save);
            this.mailButton = itemView.findViewById(R.id.mail);
            this.copyButton = itemView.findViewById(R.id.copy);
            this.likeButton = itemView.findViewById(R.id.like);
            this.commentButton = itemView.findViewById(R.id.comment);
            this.shareButton = itemView.findViewById(R.id.share);
            this.feedImage = itemView.findViewById(R.id.feedImage);
            this.cardView = itemView.findViewById(R.id.card_view);
        }
    }

    public FeedAdapter(Context context, List<QuoteItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Called by StorageDeniedCallback with "Storage"; it takes no action.
     */
    void onStorageDenied(String permission) {
    }

    /**
     * Called by StorageGrantedCallback. It records the grant as PermiGrant = 99 in the private
     * permission_prefs file, written at once with commit, and ignores the permission argument.
     */
    void saveStorageGrant(String permission) {
        SharedPreferences.Editor sp_editor = this.context.getSharedPreferences("permission_prefs", Context.MODE_PRIVATE).edit();
        sp_editor.putInt("PermiGrant", 99);
        sp_editor.commit();
    }

    /**
     * Goes through ContextCompat so color lookup also works before the theme-aware getColor
     * existed.
     */
    private int getColor(int id) {
        return ContextCompat.getColor(this.context, id);
    }

    /**
     * Builds a WRITE_EXTERNAL_STORAGE request on the activity, tagged with request code 2, with
     * callbacks for grant and denial. It runs on every share or save tap, so each tap builds a
     * fresh request.
     */
    private boolean requestStoragePermission() {
        PermissionManager.PermissionRequest request = PermissionManager.from((AppCompatActivity) this.context).permission("android.permission.WRITE_EXTERNAL_STORAGE");
        request.onGranted(new StorageGrantedCallback(this));
        request.onDenied(new StorageDeniedCallback(this));
        request.setRequestCode(2);
        this.permissionRequest = request;
        // Returns whether the permission is held now, so shareImage waits while the answer is
        // pending.
        return request.granted();
    }

    @Override
    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    // picshare: 1 = share to WhatsApp, 2 = share via chooser, 3 = save only
    public boolean shareImage(ImageView imageView, String path, String tempText, String postFix, int picshare) {
        // Returns false only when the permission is not yet held or writing the file fails. Every
        // other path returns true, including a missing bitmap or a failed share. The permission
        // check comes first, so nothing is written without access. tempText and postFix are never
        // read.
        if (requestStoragePermission()) {
            try {
                Bitmap bmp = null;
                // If the view still shows the grey ColorDrawable placeholder from
                // onCreateViewHolder, this cast throws. The outer catch then logs it and the
                // method returns true.
                bmp = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                File path_img = null;
                if (bmp != null) {
                    // Quality 100 keeps full detail. The whole JPEG is held in memory before it is
                    // written.
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    File dir = new File(Environment.getExternalStorageDirectory() + "/" + this.context.getString(R.string.appNameEnglish));
                    // The result of mkdirs is not checked, so a folder that cannot be created
                    // surfaces as FileNotFoundException when the stream opens.
                    if (!dir.exists()) {
                        new File(Environment.getExternalStorageDirectory() + "/" + this.context.getString(R.string.appNameEnglish) + "/").mkdirs();
                    }
                    // The name repeats path twice: a source of "q12" gives "q12q12.jpg", and a
                    // null source gives "nullnull.jpg".
                    String imgName = path + path + ".jpg";
                    path_img = new File(new File(Environment.getExternalStorageDirectory() + "/" + this.context.getString(R.string.appNameEnglish) + "/"), imgName);
                    // Removes any earlier file with this name, so saving the same item again
                    // replaces it.
                    if (path_img.exists()) {
                        path_img.delete();
                    }
                    try {
                        FileOutputStream imageOutStream = new FileOutputStream(path_img);
                        imageOutStream.write(bytes.toByteArray());
                        imageOutStream.flush();
                        imageOutStream.close();
                        // The inserted media row carries only a title and a MIME type, with no
                        // file path.
                        ContentValues values = new ContentValues();
                        values.put("title", "title");
                        values.put("mime_type", "image/jpeg");
                        this.context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        // From KitKat on, a scan broadcast is sent for the single file. Older
                        // versions get a media-mounted broadcast naming the file instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                            mediaScanIntent.setData(Uri.fromFile(path_img));
                            this.context.sendBroadcast(mediaScanIntent);
                        } else {
                            this.context.sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", Uri.parse("file://" + path_img)));
                        }
                        // Only save-only mode confirms with a toast; the share modes say nothing
                        // at this point.
                        if (picshare == 3) {
                            Toast.makeText(this.context, "Image Saved to " + this.context.getString(R.string.appNameEnglish), Toast.LENGTH_SHORT).show();
                        }
                    } catch (FileNotFoundException e) {
                        // A write failure ends the call with false before any share is attempted.
                        Log.i("TextNS", "img error");
                        return false;
                    } catch (IOException e2) {
                        Log.i("TextNS", "img error");
                        return false;
                    }
                }
                // Save-only mode stops here, before any share intent is built.
                if (picshare == 3) {
                    return true;
                }
                try {
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("image/*");
                    // The read grant lets the receiving app read the content URI.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The authority is the package name plus the provider class name. If it
                    // matches no declared provider, getUriForFile throws into the catch below. A
                    // null path_img, which happens when there is no bitmap, ends up there too.
                    Uri uri = FileProvider.getUriForFile(this.context, this.context.getApplicationContext().getPackageName() + ".com.valvavio.FeelMyLoveMarathi.Model.GenericFileProvider", path_img);
                    // The app link text goes along as the caption in both share modes.
                    shareIntent.putExtra("android.intent.extra.TEXT", this.context.getString(R.string.appShortLink));
                    if (picshare == 1) {
                        // With the package restricted, the chooser lists only that one app.
                        shareIntent.setPackage("com.whatsapp");
                        shareIntent.putExtra("android.intent.extra.STREAM", uri);
                        this.context.startActivity(Intent.createChooser(shareIntent, this.context.getString(R.string.app_name)));
                    }
                    if (picshare == 2) {
                        shareIntent.putExtra("android.intent.extra.STREAM", uri);
                        this.context.startActivity(Intent.createChooser(shareIntent, this.context.getString(R.string.app_name)));
                    }
                } catch (Exception e3) {
                    // Any failure while building or starting the share only shows a download
                    // toast, and the method still returns true.
                    try {
                        Toast.makeText(this.context, "Image Downloading...", Toast.LENGTH_SHORT).show();
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                }
            } catch (Exception e42) {
                e42.printStackTrace();
            }
            return true;
        }
        // Reached when the permission is not held yet. The granted callback only stores a
        // preference, so the user must tap again after granting.
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Listeners are attached once per holder and look up their row by adapter position on each
        // click, so recycled holders need no rewiring. The grey placeholder stays until
        // FeedImageView loads a URL. Note that the like button starts the WhatsApp share.
        FeedViewHolder mVh = new FeedViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.double_layout_card, parent, false));
        mVh.feedImage.setImageDrawable(new ColorDrawable(getColor(R.color.grey_lighten_30)));
        mVh.feedImage.setOnClickListener(new ImageClickListener(this, mVh));
        mVh.copyButton.setOnClickListener(new CopyClickListener(this, mVh));
        mVh.likeButton.setOnClickListener(new ShareWhatsAppListener(this, mVh));
        mVh.shareButton.setOnClickListener(new ShareListener(this, mVh));
        mVh.saveButton.setOnClickListener(new SaveImageListener(this, mVh));
        return mVh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindCount++;
        FeedViewHolder feedHolder = (FeedViewHolder) holder;
        QuoteItem adapter_model = this.items.get(position);
        ImageView imageView;
        try {
            // Fetches the loader again in case the field initializer got null from the singleton.
            if (this.imageLoader == null) {
                this.imageLoader = ApplicationContext.getInstance().getImageLoader();
            }
            // The null test runs first, so the later checks never dereference null. A missing or
            // empty URL hides the image and save button and always shows copy.
            if (adapter_model.getImageUrl() == null || adapter_model.getImageUrl() == "" || adapter_model.getImageUrl().isEmpty() || adapter_model.getImageUrl().equalsIgnoreCase("")) {
                feedHolder.feedImage.setVisibility(View.GONE);
                feedHolder.saveButton.setVisibility(View.GONE);
                imageView = feedHolder.copyButton;
            } else {
                feedHolder.saveButton.setVisibility(View.VISIBLE);
                feedHolder.feedImage.setImageUrl(adapter_model.getImageUrl(), this.imageLoader);
                feedHolder.feedImage.setVisibility(View.VISIBLE);
                // For image rows, copy is shown only when the author text is longer than 50
                // characters: 50 characters hides it and 51 shows it. A null author throws and is
                // caught, which leaves copy in its recycled state.
                if (adapter_model.getAuthor().length() <= 50) {
                    feedHolder.copyButton.setVisibility(View.GONE);
                    // Returning early skips the shared setVisibility call below.
                    return;
                }
                imageView = feedHolder.copyButton;
            }
            imageView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

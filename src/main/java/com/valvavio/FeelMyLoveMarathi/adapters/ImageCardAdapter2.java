/*
 * Shows QuoteItem cards that may carry a remote image, and saves or shares that image.
 * onCreateViewHolder gives each holder four click listeners. Each listener looks up the item at
 * the holder's current position and calls shareImage with a share type. shareImage first asks for
 * write storage permission, then compresses the shown bitmap to JPEG and writes it into an app
 * folder on external storage. It then tells the media scanner, and either stops there or sends the
 * file through a FileProvider URI. onBindViewHolder shows or hides the image, save and copy
 * buttons for each item.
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

public class ImageCardAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private PermissionManager.PermissionRequest permissionRequest;
    int bindCount = 1;
    /**
     * The shared image loader is fetched eagerly and fetched again at bind time if still null.
     */
    com.android.volley.toolbox.ImageLoader imageLoader = ApplicationContext.getInstance().getImageLoader();
    /**
     * requestStoragePermission casts this to AppCompatActivity, so the adapter must be built with
     * such an activity, not an application context.
     */
    final Context context;
    /**
     * Held by reference, not copied; the four listeners set in onCreateViewHolder read it by
     * position at click time.
     */
    List<QuoteItem> items;

    /**
     * Looks up child views once at creation; titleText and dateText are cast to WPTextView, so the
     * layout must use that type for those ids.
     */
    public class ImageCardHolder extends RecyclerView.ViewHolder {
        public WPTextView iconText;
        public TextView titleText;
        public TextView dateText;
        public ImageView saveButton;
        public ImageView mailButton;
        public ImageView copyButton;
        public ImageView likeButton;
        public ImageView commentButton;
        public ImageView shareButton;
        public FeedImageView feedImage;
        public ViewGroup cardView;

        public ImageCardHolder(View v) {
            super(v);
            this.iconText = v.findViewById(R.id.icon);
            this.titleText = (WPTextView) v.findViewById(R.id.titleText);
            this.dateText = (WPTextView) v.findViewById(R.id.textdate);
            this.saveButton = v.findViewById(R.id.save);
            this.mailButton = v.findViewById(R.id.mail);
            this.copyButton = v.findViewById(R.id.copy);
            this.likeButton = v.findViewById(R.id.like);
            this.commentButton = v.findViewById(R.id.comment);
            this.shareButton = v.findViewById(R.id.share);
            this.feedImage = v.findViewById(R.id.feedImage);
            this.cardView = v.findViewById(R.id.card_view);
        }
    }

    public ImageCardAdapter2(Context context, List<QuoteItem> items) {
        this.context = context;
        this.items = items;
        ApplicationContext.getInstance();
    }

    void onStorageEvent(String eventInfo) {
    }

    /**
     * Reached from ImageStorageGrantedCallback. It stores 99 under "PermiGrant" in the private
     * "permission_prefs" file whatever the argument, and commit writes it synchronously.
     */
    void saveStorageGranted(String permission) {
        SharedPreferences.Editor preferencePermission = this.context.getSharedPreferences("permission_prefs", Context.MODE_PRIVATE).edit();
        preferencePermission.putInt("PermiGrant", 99);
        preferencePermission.commit();
    }

    private int getColor(int id) {
        return android.support.v4.content.ContextCompat.getColor(this.context, id);
    }

    /**
     * Registers the grant and denial callbacks before asking, so either answer reaches this
     * adapter, and keeps the request in permissionRequest.
     */
    private boolean requestStoragePermission() {
        PermissionManager.PermissionRequest request = PermissionManager.with((android.support.v7.app.AppCompatActivity) this.context).request("android.permission.WRITE_EXTERNAL_STORAGE");
        request.onGranted(new ImageStorageGrantedCallback(this));
        request.onDenied(new ImageStorageDeniedCallback(this));
        // The request is asked and the method returns whether the permission is held now, so saving
        // waits for the user's answer.
        request.ask(2);
        this.permissionRequest = request;
        return request.granted();
    }

    @Override
    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    // shareType: 1 = WhatsApp, 2 = any app via chooser, 3 = save to storage only
    public boolean shareImage(ImageView feedImage, String time, String feedSource, String title, int shareType) {
        // Returns false only when permission is not held at this point or writing the file throws.
        // Every other path, including a caught exception, returns true, and the listeners in this
        // package ignore the result.
        if (!requestStoragePermission()) {
            return false;
        }
        File imageFileToShare = null;
        try {
            Uri bmpUri;
            // The cast needs a BitmapDrawable. If the view still holds the grey ColorDrawable
            // placeholder from onCreateViewHolder, the ClassCastException goes to the outer catch,
            // which prints it, and the method returns true.
            Bitmap bmp = ((BitmapDrawable) feedImage.getDrawable()).getBitmap();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (bmp != null) {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                // The folder is named after the appNameEnglish string, so changing that resource
                // moves where images are saved.
                File file = new File(Environment.getExternalStorageDirectory() + "/" + this.context.getString(R.string.appNameEnglish));
                // When the app folder is missing it is created under external storage, the same
                // place the file is then written.
                if (!file.exists()) {
                    file = new File(Environment.getExternalStorageDirectory() + "/" + this.context.getString(R.string.appNameEnglish) + "/");
                    file.mkdirs();
                }
                // The name is the time value written twice: time "1700" gives "17001700.jpg".
                // Listeners pass the item's source as time, so each item maps to one file name.
                String fn = time + time + ".jpg";
                imageFileToShare = new File(new File(file + "/"), fn);
                // Deleting any old file first means saving the same item again replaces its
                // earlier copy.
                if (imageFileToShare.exists()) {
                    imageFileToShare.delete();
                }
                try {
                    FileOutputStream fo = new FileOutputStream(imageFileToShare);
                    fo.write(bytes.toByteArray());
                    fo.flush();
                    fo.close();
                    ContentValues values = new ContentValues();
                    values.put("title", "title");
                    values.put("mime_type", "image/jpeg");
                    this.context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    // From KitKat on, the scanner is asked for this one file; older releases get a
                    // media-mounted broadcast carrying the file URI.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        Intent scanFileIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        scanFileIntent.setData(Uri.fromFile(imageFileToShare));
                        this.context.sendBroadcast(scanFileIntent);
                    } else {
                        this.context.sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", Uri.parse("file://" + imageFileToShare)));
                    }
                    if (shareType == 3) {
                        Toast.makeText(this.context, "Image Saved to " + this.context.getString(R.string.appNameEnglish), Toast.LENGTH_SHORT).show();
                    }
                    Log.i("TextNS", "img saved");
                } catch (FileNotFoundException e) {
                    Log.i("TextNS", "img error");
                    return false;
                } catch (IOException e2) {
                    Log.i("TextNS", "img error");
                    return false;
                }
            }
            // Saving stops here. With a null bitmap nothing was written, so imageFileToShare is
            // still null when a share goes on below.
            if (shareType == 3) {
                return true;
            }
            try {
                Intent share = new Intent("android.intent.action.SEND");
                share.setType("image/*");
                // The read grant lets the receiver read the provider URI.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The authority must match a FileProvider declared for the package name plus this
                // suffix. getUriForFile throws IllegalArgumentException for a file outside that
                // provider's paths, and the catch below turns that into a toast.
                bmpUri = android.support.v4.content.FileProvider.getUriForFile(this.context, this.context.getApplicationContext().getPackageName() + ".com.valvavio.FeelMyLoveMarathi.Model.GenericFileProvider", imageFileToShare);
                share.putExtra("android.intent.extra.TEXT", "\n" + this.context.getString(R.string.appShortLink));
                // Type 1 limits the intent to the package set here but still routes it through a
                // chooser. A type other than 1 or 2 starts nothing and returns true.
                if (shareType == 1) {
                    share.setPackage("com.whatsapp");
                    share.putExtra("android.intent.extra.STREAM", bmpUri);
                    this.context.startActivity(Intent.createChooser(share, this.context.getString(R.string.app_name)));
                }
                if (shareType == 2) {
                    share.putExtra("android.intent.extra.STREAM", bmpUri);
                    this.context.startActivity(Intent.createChooser(share, this.context.getString(R.string.app_name)));
                    return true;
                }
                return true;
            } catch (Exception e3) {
                Toast.makeText(this.context, "Image Downloading...", Toast.LENGTH_SHORT).show();
                e3.printStackTrace();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Listeners are built once per holder, not per bind. Each reads getAdapterPosition when
        // clicked, so a recycled holder acts on the item it shows now.
        ImageCardHolder cardHolder = new ImageCardHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.img_layout_card, viewGroup, false));
        cardHolder.feedImage.setImageDrawable(new ColorDrawable(getColor(R.color.grey_lighten_30)));
        cardHolder.copyButton.setOnClickListener(new ImageCopyListener(this, cardHolder));
        // The like button gets the single-app send listener, share type 1, not a like action.
        cardHolder.likeButton.setOnClickListener(new ImageWhatsAppListener(this, cardHolder));
        cardHolder.shareButton.setOnClickListener(new ImageShareListener(this, cardHolder));
        cardHolder.saveButton.setOnClickListener(new ImageSaveListener(this, cardHolder));
        return cardHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder quoteViewHolder, int i) {
        this.bindCount++;
        ImageCardHolder holder = (ImageCardHolder) quoteViewHolder;
        QuoteItem item = this.items.get(i);
        try {
            if (this.imageLoader == null) {
                this.imageLoader = ApplicationContext.getInstance().getImageLoader();
            }
            // A missing or empty URL means a text-only card: the image and save button are hidden
            // and copy is made visible. The null test runs first so the later calls never see
            // null.
            if (item.getImageUrl() == null || item.getImageUrl() == "" || item.getImageUrl().isEmpty() || item.getImageUrl().equalsIgnoreCase("")) {
                holder.feedImage.setVisibility(View.GONE);
                holder.saveButton.setVisibility(View.GONE);
                holder.copyButton.setVisibility(View.VISIBLE);
            } else {
                holder.saveButton.setVisibility(View.VISIBLE);
                holder.feedImage.setImageUrl(item.getImageUrl(), this.imageLoader);
                holder.feedImage.setVisibility(View.VISIBLE);
                // Image cards offer copy only for text longer than 50 characters: 50 hides it, 51
                // shows it. If getAuthor returns null, the exception is caught below and copy
                // keeps the state the recycled holder had.
                if (item.getAuthor().length() <= 50) {
                    holder.copyButton.setVisibility(View.GONE);
                    return;
                }
                holder.copyButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }
}

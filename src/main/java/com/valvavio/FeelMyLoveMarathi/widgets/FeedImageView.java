package com.valvavio.FeelMyLoveMarathi.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

/**
 * An image view that loads its picture from a URL through the image loader; the loaded picture
 * is set as a bitmap, so the share and save code can read it back as a BitmapDrawable.
 */
public class FeedImageView extends ImageView {
    /**
     * Latest URL asked for; responses for earlier URLs are dropped, so a reused view shows no
     * stale picture.
     */
    private String url;

    public FeedImageView(Context context) {
        super(context);
    }

    public FeedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUrl(String url, ImageLoader imageLoader) {
        this.url = url;
        imageLoader.get(url, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                // A picture not yet cached first answers with a null bitmap, which leaves the
                // current image in place.
                if (response.getBitmap() != null && response.getRequestUrl().equals(FeedImageView.this.url)) {
                    setImageBitmap(response.getBitmap());
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }
}

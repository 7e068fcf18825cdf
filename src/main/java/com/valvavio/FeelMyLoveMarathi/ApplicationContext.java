package com.valvavio.FeelMyLoveMarathi;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.valvavio.FeelMyLoveMarathi.permissions.BitmapLruCache;

/**
 * The application: one Volley request queue for every feed, one image loader over it, and the
 * values that the screens hand to each other.
 */
public class ApplicationContext extends Application {

    /** Position of the tapped quote, read by Main2Activity. */
    public static int selectedPosition;
    /** Set when Main2Activity is opened from a list. */
    public static boolean openAtSelected;
    public static boolean loaded;
    /** Counters that space out the interstitial ads. */
    public static int readerPageCount;
    public static int dpBackCount;
    public static int videoBackCount;
    /** Label of the jokes category. */
    public static String jokesTag = "Jokes";

    /**
     * This is assigned in onCreate, so getInstance returns null before then.
     */
    private static ApplicationContext instance;
    private RequestQueue requestQueue;
    private ImageLoader imageLoader;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static synchronized ApplicationContext getInstance() {
        return instance;
    }

    /**
     * The queue is created on first use and then reused, so every request shares one queue.
     */
    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * The image loader, caching bitmaps in memory.
     */
    public ImageLoader getImageLoader() {
        if (imageLoader == null) {
            // The loader is built over the shared queue, so image fetches go through the same
            // queue as feed requests.
            imageLoader = new ImageLoader(getRequestQueue(), new BitmapLruCache());
        }
        return imageLoader;
    }

    /**
     * The tag is set before the request is queued, so Volley can later cancel by that same tag.
     */
    public <T> void addToRequestQueue(Request<T> request, String tag) {
        request.setTag(tag);
        getRequestQueue().add(request);
    }
}

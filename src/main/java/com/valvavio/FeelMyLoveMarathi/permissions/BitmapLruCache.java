/*
 * Serves as Volley's ImageCache by keying bitmaps by string in an LruCache measured in kilobytes.
 * The least recently used entries are evicted once the total passes the limit.
 */
package com.valvavio.FeelMyLoveMarathi.permissions;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

public class BitmapLruCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

    public BitmapLruCache() {
      this(defaultCacheSize());
  }

    public BitmapLruCache(int sizeInKiloBytes) {
      super(sizeInKiloBytes);
    }

    public static int defaultCacheSize() {
       // One eighth of the heap limit in kilobytes: a 256 MB limit gives 262144 KB, so the cache
       // holds 32768 KB.
       final int MAX_MEMORY = (int) (Runtime.getRuntime().maxMemory() / 1024);

       return MAX_MEMORY / 8;
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        // Integer division, so a 100x100 bitmap with 400-byte rows counts as 40000/1024 = 39 KB,
        // and one under 1 KB counts as 0.
        return value.getRowBytes()* value.getHeight() / 1024;
    }

    @Override
    public Bitmap getBitmap(String s) {
        return get(s);
    }

    @Override
    public void putBitmap(String s, Bitmap bitmap) {
        put(s, bitmap);
    }
}

package finance.adfallback;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads bitmaps from assets by path on one background thread and delivers them through handler.
 */
public class ImageLoader {
    final Handler        handler   = new Handler();
    private final ImageLoaderThread     worker = new ImageLoaderThread(this, (byte)0);
    final BitmapCache    cache;
    final List           requestQueue;
    WeakReference   contextRef = null;
    private Thread               thread    = new Thread(worker);
    
    private ImageLoader(final BitmapCache cache, Context context) {
        this.cache = cache;
        this.requestQueue = Collections.synchronizedList(new ArrayList());
        
        // store context
        contextRef = new WeakReference(context);
    }
    
    /**
     * Creates a new ImageLoader instance.
     * @return the image loader
     */
    public static ImageLoader create(Context context) {
        // Uses MemoryBitmapCache, so cached bitmaps can be reclaimed under memory pressure.
        return new ImageLoader(new MemoryBitmapCache(), context);
    }
    
    /**
     * On a cache hit the drawable is returned at once. Otherwise this returns null and the
     * callback receives the drawable later.
     */
    public final BitmapDrawable loadBitmap(final String path, final BitmapCallback callback) {
        if (this.cache.contains(path)) {
            final Bitmap b = this.cache.get(path);
            if (b != null) {
                return new BitmapDrawable(b);
            }
        }
        final ImageRequest request = new ImageRequest(this, path, callback);
        this.requestQueue.add(request);
        // A Thread can be started only once, so each later request starts a new Thread with the
        // same worker. Runs of the worker take turns on its lock, so a thread that has just found
        // the queue empty can't leave this request behind.
        if (this.thread.getState() == Thread.State.NEW) {
            this.thread.start();
        }
        else {
            this.thread = new Thread(this.worker);
            this.thread.start();
        }
        return null;
    }
}

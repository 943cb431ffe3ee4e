/*
 * Handler task for a cache hit. It reads the bitmap again at delivery time and wraps it in a new
 * BitmapDrawable. If the soft entry was reclaimed between the worker's check and this run, get
 * returns null and the callback is never called.
 */
package finance.adfallback;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class CachedBitmapDelivery implements Runnable
{
    final ImageLoaderThread worker;
    final ImageRequest     request;
    
    CachedBitmapDelivery(final ImageLoaderThread worker, final ImageRequest request) {
        this.worker = worker;
        this.request = request;
    }
    
    @Override
    public final void run() {
        if (this.request.callback != null) {
            final Bitmap bmp = worker.loader.cache.get(this.request.path);
            if (bmp != null) {
                this.request.callback.onBitmapLoaded(new BitmapDrawable(bmp));
            }
        }
    }
}

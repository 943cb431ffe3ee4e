/*
 * Handler task for an icon cache hit that reads the drawable from the DrawableCache by iconId at
 * delivery time. If the entry is gone by then, or the callback is null, nothing is delivered.
 */
package finance.adfallback;

import android.graphics.drawable.Drawable;

final class CachedIconDelivery implements Runnable
{
    final IconWorker		worker;
    final IconRequest     request;
    
    CachedIconDelivery(final IconWorker worker, final IconRequest request) {
        this.worker = worker;
        this.request = request;
    }
    
    @Override
    public final void run() {
        if (this.request.callback != null) {
            final Drawable drawable = worker.loader.cache.get(this.request.iconId);
            if (drawable != null) {
                this.request.callback.onDrawableLoaded(drawable);
            }
        }
    }
}

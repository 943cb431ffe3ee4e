/*
 * Handler task that hands a freshly decoded drawable to the request's callback. ImageLoaderThread
 * posts it so the callback runs on the loader's Handler thread rather than the worker thread, and
 * a null callback drops the result.
 */
package finance.adfallback;

import android.graphics.drawable.BitmapDrawable;

final class BitmapDrawableDelivery implements Runnable
{
    final ImageLoaderThread		worker;
    final ImageRequest              request;
    final BitmapDrawable			drawable;
    
    BitmapDrawableDelivery(final ImageLoaderThread worker, final ImageRequest request, final BitmapDrawable drawable) {
        this.worker = worker;
        this.request = request;
        this.drawable = drawable;
    }
    
    @Override
    public final void run() {
        if (this.request.callback != null) {
            this.request.callback.onBitmapLoaded(this.drawable);
        }
    }
}

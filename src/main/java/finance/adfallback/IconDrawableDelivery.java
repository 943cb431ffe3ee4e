/*
 * Handler task that hands a freshly loaded icon drawable to the request's callback, so the
 * callback runs on the loader's Handler thread. A null callback drops the result.
 */
package finance.adfallback;

import android.graphics.drawable.Drawable;

final class IconDrawableDelivery implements Runnable
{
    final IconWorker          worker;
    final IconRequest         request;
    final Drawable                drawable;
    
    IconDrawableDelivery(final IconWorker worker, final IconRequest request, final Drawable drawable) {
        this.worker = worker;
        this.request = request;
        this.drawable = drawable;
    }
    
    @Override
    public final void run() {
        if (this.request.callback != null) {
            this.request.callback.onDrawableLoaded(this.drawable);
        }
    }
}

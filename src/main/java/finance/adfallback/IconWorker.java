/*
 * Drains IconLoader's request queue. A cached icon is answered with CachedIconDelivery. Otherwise
 * the icon is read from the loader's TypedArray, cached and posted with IconDrawableDelivery
 * through the loader's Handler. The array is reloaded from the context's resources when its weak
 * reference is empty.
 */
package finance.adfallback;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

final class IconWorker implements Runnable {
    final IconLoader		loader;

    private IconWorker(IconLoader parent) {
        this.loader = parent;
    }

    IconWorker(IconLoader parent, byte b) {
        this(parent);
    }

    public final void run() {
        // Runs of this worker take turns on its lock, so two threads never drain the queue at
        // once.
        synchronized (this) {
            while (loader.requestQueue.size() > 0) {
                IconRequest request = (IconRequest)loader.requestQueue.remove(0);
                if (request != null) {
                    if (loader.cache.contains(request.iconId) && loader.cache.get(request.iconId) != null) {
                        loader.handler.post(new CachedIconDelivery(this, request));
                    }
                    else {
                    	Context context = null;
                        if (loader.contextRef != null) {
                        	context = (Context)loader.contextRef.get();
                        }
                        
                        TypedArray icons = null;
                        if (loader.iconsRef != null) {
                        	icons = (TypedArray)loader.iconsRef.get();
                        }
                        // reloadIcons recycles any array still referenced before obtaining a new
                        // one.
                        if (icons == null && context != null) {
                        	loader.reloadIcons(context.getResources());
	                        if (loader.iconsRef != null) {
	                        	icons = (TypedArray)loader.iconsRef.get();
	                        }
                        }

                        // Out-of-range ids are dropped without a callback: with a 16-entry array,
                        // ids 0 to 15 load, while 16 and -1 are skipped. A collected context also
                        // drops the request.
                        if (context != null && icons != null && request != null && request.iconId >= 0 && request.iconId < 16777215 && request.iconId < icons.length()) {
                            try {
                                final Drawable drawable = icons.getDrawable(request.iconId);
                                if (drawable != null) {
                                    // Caching before the post lets later requests for the same id
                                    // take the cached branch.
                                    loader.cache.put(request.iconId, drawable);
                                    loader.handler.post(new IconDrawableDelivery(this, request, drawable));
                                }
                            }
                            catch (Resources.NotFoundException ex) {}
                        }
                    }
                }
            }
        }
    }
}

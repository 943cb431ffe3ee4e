/*
 * Worker run by ImageLoader's threads. It takes requests from the shared queue in order and
 * answers a cached path with CachedBitmapDelivery. Otherwise it opens the path as an asset,
 * decodes it with ImageUtils.decodeSampledBitmap, caches the bitmap and posts
 * BitmapDrawableDelivery. Callbacks run on the loader's Handler thread, never on the worker
 * thread.
 */
package finance.adfallback;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

final class ImageLoaderThread implements Runnable
{
    final ImageLoader		loader;

    private ImageLoaderThread(final ImageLoader loader) {
        this.loader = loader;
    }

    ImageLoaderThread(final ImageLoader loader, final byte b) {
        this(loader);
    }
    
    public final void run() {
        synchronized (this) {
            while (this.loader.requestQueue.size() > 0) {
                final ImageRequest request = (ImageRequest)this.loader.requestQueue.remove(0);
                if (request != null) {
                    // Checking both conditions avoids calling get on a missing key and catches
                    // reclaimed soft references.
                    if (this.loader.cache.contains(request.path) && this.loader.cache.get(request.path) != null) {
                        this.loader.handler.post(new CachedBitmapDelivery(this, request));
                    }
                    else {
                    	Context context = null;
                        if (loader.contextRef != null) {
                        	context = (Context)loader.contextRef.get();
                        }
                        // If the context has been collected, the request is dropped and its
                        // callback is never called.
                        if (context != null) {
                            try {
                                final InputStream inputStream = context.getResources().getAssets().open(request.path);
                                try {
                                    final Bitmap bmp = ImageUtils.decodeSampledBitmap(inputStream);
                                    if (bmp != null) {
                                        // Caching before the post lets a later request for the
                                        // same path take the cached branch.
                                        this.loader.cache.put(request.path, bmp);
                                        final BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bmp);
                                        this.loader.handler.post(new BitmapDrawableDelivery(this, request, drawable));
                                    }
                                }
                                finally {
                                    // The stream is closed even if decoding throws.
                                    inputStream.close();
                                }
                            }
                            catch (IOException ex) {}
                        }
                    }
                }
                else {
                    // A null entry ends this run early; entries still queued wait for the thread
                    // that the next loadBitmap call starts.
                    return;
                }
            }
        }
    }
}

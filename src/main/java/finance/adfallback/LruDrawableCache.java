/*
 * DrawableCache backed by Picasso's LruCache. Drawables are stored as bitmaps under the decimal
 * string of their id and returned as new BitmapDrawables built with the context's resources. The
 * context is held weakly, so once it is collected get returns null even though contains still
 * finds the bitmap.
 */
package finance.adfallback;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

public final class LruDrawableCache implements DrawableCache
{
    private final LruCache lruCache;
    private WeakReference contextRef;
    
    public LruDrawableCache(final Context context) {
        this.lruCache = new LruCache(context);
        this.contextRef = new WeakReference(context);
    }
    
    @Override
    public final Drawable get(final int id) {
        // For example, id 42 is stored and looked up under the key "42".
        final Bitmap bitmap = this.lruCache.get(Integer.toString(id));
        Resources res = null;
        if (this.contextRef != null) {
            final Context context = (Context)this.contextRef.get();
            if (context != null) {
                res = context.getResources();
            }
        }
        return (bitmap != null && res != null) ? new BitmapDrawable(res, bitmap) : null;
    }
    
    @Override
    public final void put(final int id, final Drawable drawable) {
        Bitmap bitmap = null;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable)drawable).getBitmap();
        }
        else {
            // Other drawables are drawn into a new ARGB_8888 bitmap at their intrinsic size. A
            // size of 0 or -1, as a ColorDrawable reports, becomes 1, giving at least a 1x1
            // bitmap.
            final int w = drawable.getIntrinsicWidth();
            final int h = drawable.getIntrinsicHeight();
            bitmap = Bitmap.createBitmap((w <= 0) ? 1 : w, (h <= 0) ? 1 : h, Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(bitmap);
            // Default bounds are empty, so without this the drawable would draw nothing into the
            // bitmap.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        if (bitmap != null) {
            this.lruCache.set(Integer.toString(id), bitmap);
        }
    }
    
    @Override
    public final boolean contains(final int id) {
        return this.lruCache.get(Integer.toString(id)) != null;
    }
}

package finance.adfallback;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * Bitmaps are held softly. contains stays true after one is reclaimed, and get then returns null.
 */
public final class MemoryBitmapCache implements BitmapCache
{
    private final HashMap bitmaps = new HashMap();
    
    @Override
    public final Bitmap get(final String path) {
        // A missing path gives a null ref here, so callers check contains first.
        final SoftReference ref = (SoftReference)this.bitmaps.get(path);
        return (Bitmap)ref.get();
    }
    
    @Override
    public final void put(final String path, final Bitmap bitmap) {
        this.bitmaps.put(path, new SoftReference(bitmap));
    }
    
    @Override
    public final boolean contains(final String path) {
        return this.bitmaps.containsKey(path);
    }
}

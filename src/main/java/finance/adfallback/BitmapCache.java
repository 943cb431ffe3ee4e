package finance.adfallback;

import android.graphics.Bitmap;

/**
 * Keyed by asset path. get2 can return null for an entry that has been reclaimed.
 */
public interface BitmapCache
{
    Bitmap get2(String p0);
    
    void put(String p0, Bitmap p1);
    
    boolean contains(String p0);
}

package finance.adfallback;

import android.graphics.Bitmap;

/**
 * Keyed by asset path. get can return null for an entry that has been reclaimed.
 */
public interface BitmapCache
{
    Bitmap get(String path);
    
    void put(String path, Bitmap bitmap);
    
    boolean contains(String path);
}

/*
 * Icon cache keyed by integer index, which IconWorker checks before loading from resources.
 */
package finance.adfallback;

import android.graphics.drawable.Drawable;

public interface DrawableCache
{
    Drawable get(int id);
    
    void put(int id, Drawable drawable);
    
    boolean contains(int id);
}

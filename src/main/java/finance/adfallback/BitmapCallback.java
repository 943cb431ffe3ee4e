/*
 * Receives the drawable that ImageLoader deliveries post through the loader's Handler.
 */
package finance.adfallback;

import android.graphics.drawable.BitmapDrawable;

public interface BitmapCallback
{
    void onBitmapLoaded(BitmapDrawable drawable);
}

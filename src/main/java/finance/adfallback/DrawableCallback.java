/*
 * Receives an icon drawable that IconWorker's deliveries post through the loader's Handler.
 */
package finance.adfallback;

import android.graphics.drawable.Drawable;

public interface DrawableCallback
{
    void onDrawableLoaded(Drawable drawable);
}

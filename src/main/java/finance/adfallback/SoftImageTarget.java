/*
 * Sets a delivered drawable on an ImageView only while the view's tag equals the Integer given
 * here. The view is held softly, so a collected view ignores delivery.
 */
package finance.adfallback;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class SoftImageTarget implements DrawableCallback
{
    private final SoftReference viewRef;
    private final int requiredTag;
    
    public SoftImageTarget(final ImageView view, final int tag) {
        this.viewRef = new SoftReference(view);
        this.requiredTag = tag;
    }
    
    @Override
    public final void onDrawableLoaded(final Drawable image) {
        final ImageView view = (ImageView)this.viewRef.get();
        if (view != null) {
            final Object tag = view.getTag();
            if (tag != null && tag instanceof Integer && ((Integer)tag).intValue() == this.requiredTag) {
                // Clearing the tag means only the first matching delivery is applied; later ones
                // for the same tag are ignored.
                view.setTag(null);
                view.setImageDrawable(image);
            }
        }
    }
}

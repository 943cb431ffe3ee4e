package finance.adfallback;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

/**
 *  Callback that sets a loaded drawable on an ImageView only while the view's tag
 *  still names the requested image, since the view may have been reused meanwhile.
 */
public final class TagCheckingCallback implements BitmapCallback {
    /**
     * A soft reference, so a pending load does not keep the view alive.
     */
    private final SoftReference viewRef;
    private final String expectedTag;
    
    public TagCheckingCallback( ImageView view, String tag ) {
        viewRef = new SoftReference( view );
        expectedTag = tag;
    }
    
    @Override
    public void onBitmapLoaded( BitmapDrawable bd ) {
        ImageView view = (ImageView) viewRef.get();
        if ( view != null ) {
            // Check to see if the tag matches
            Object tag = view.getTag();
            // A null or non-String tag means the view was filled directly or reused, so the result
            // is dropped.
            if ( tag != null && tag instanceof String ) {
                // What's in the tag is still what the view is expecting
                String t = (String) tag;
                // The path match ignores case.
                if ( ( ( t != null ) && ( t.equalsIgnoreCase( expectedTag ) ) )
                        || ( t == null ) ) {
                    // Set the new drawable, and clear the tag
                    view.setImageDrawable( bd );
                    // Clearing the tag makes any later callback for this view skip it.
                    view.setTag( null );
                }
            }
        }
    }

}

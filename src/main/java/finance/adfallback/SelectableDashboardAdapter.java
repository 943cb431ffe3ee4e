package finance.adfallback;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Extends the DashboardAdapter but allows customizable sized selectors.
 */
public final class SelectableDashboardAdapter extends DashboardAdapter {

    /**
     * The set selector size. 0 indicates the selector is not resized.
     */
    private int selectorSize = 0;
    /**
     * Constructor
     */
    public SelectableDashboardAdapter(Context context) {
        super( context );
    }

    /**
     * Reads selectorSize when a row is created. Rows created earlier keep their original size.
     */
    @Override
    public final View createView( ViewGroup parent ) {
        // Inflate the view based on the row layout id (not a convert view)
        View view = inflater.inflate(rowLayoutId, parent, false);
        if( view != null ) {
            // Minimal holder
            ViewHolder holder = new ViewHolder();
            // Find the views to fill in information
            holder.titleView = (TextView) view.findViewById(titleId);
            holder.subtitleView = (TextView) view.findViewById(subtitleId);
            holder.thumbnailView = (ImageView) view.findViewById( thumbnailId );
            // Need to resize the views based on the selector size
            if ( selectorSize != 0 ) {
                if ( holder.thumbnailView != null ) {
                    // These layout params assume the thumbnail sits in a FrameLayout.
                    holder.thumbnailView.setLayoutParams( new FrameLayout.LayoutParams( 
                            selectorSize, 
                            selectorSize, 
                            Gravity.CENTER ) );
                    // When a thumbnail exists, the selector view must be an ImageView or the cast
                    // throws.
                    ImageView selector = (ImageView) view.findViewById( R.id.dashboard_selector );
                    if ( selector != null ) {
                        selector.setLayoutParams( new FrameLayout.LayoutParams( 
                                selectorSize, 
                                selectorSize, 
                                Gravity.CENTER ) );
                    }
                }
                else {
                    // Without a thumbnail, the selector view must be a LinearLayout or the cast
                    // throws.
                    LinearLayout selector = (LinearLayout) view.findViewById( R.id.dashboard_selector );
                    if ( selector != null ) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( 
                                selectorSize, 
                                selectorSize );
                        params.gravity = Gravity.CENTER;
                        selector.setLayoutParams( params );
                    }
                }
            }
            // set the tag
            view.setTag(holder);
         }

        return view;
    }
    

    /**
     * Sets the selector size. 0 leaves the selector unchanged.
     */
    public final void setSelectorSize( int s ) {
        // Takes effect only for rows created after this call.
        selectorSize = s;
    }

}

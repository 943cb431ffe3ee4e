package finance.adfallback;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder for the views of a dashboard row. Views that a layout lacks stay null.
 */
final class ViewHolder {
    /** The title text view. */
    TextView titleView = null;
    /** The subtitle text view. */
    TextView subtitleView = null;
    /** The thumbnail image view. */
    ImageView thumbnailView = null;
    /** The position of the row. */
    int position = 0;
}

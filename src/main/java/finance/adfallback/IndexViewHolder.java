package finance.adfallback;

import android.widget.ImageView;

/**
 * The thumbnail stays null if the entry layout lacks it.
 */
final class IndexViewHolder {
    /** The thumbnail image view of a grid entry. */
    ImageView thumbnailView = null;
}

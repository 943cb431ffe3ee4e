package finance.adfallback;

import android.view.View;

final class AdViews {
    /**
     * Returns the view with the given id under v, or null if there is none.
     */
    static View findContainer(final View v, final int id) {
        return v.findViewById(id);
    }
}

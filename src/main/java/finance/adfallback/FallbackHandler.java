package finance.adfallback;

import android.app.Activity;
import android.view.View;

/**
 * Picks the next ad network when the current one fails to show its ad.
 */
public interface FallbackHandler {
    void reset();

    void showNextFallback(Activity a, View v);
}

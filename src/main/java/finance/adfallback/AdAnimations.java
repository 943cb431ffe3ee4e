package finance.adfallback;

import android.app.Activity;
import android.provider.Settings;

final class AdAnimations {
    /**
     * True unless the device's animator duration scale is set to 0 (animations off).
     */
    static boolean isEnabled(final Activity a) {
        return Settings.Global.getFloat(a.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f) != 0.0f;
    }
}

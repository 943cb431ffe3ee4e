/*
 * Robolectric tests of the dashboard's ad banner. A single child is added to ad_container; it is
 * visible after 19 seconds and GONE by 21. It stays visible when the animator duration scale is 0.
 * show returns false and adds nothing for DisabledAdNetwork or for a null container.
 */
package finance.adfallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdNetworkTest {

    /**
     * Builds a dashboard and checks the banner straight after setup. It then advances the main
     * looper's clock by the given time, so tasks posted to run within that span are run.
     */
    static View bannerAfter(Duration time) {
        Dashboard_000 dashboard = Robolectric.buildActivity(Dashboard_000.class).setup().get();
        ViewGroup container = (ViewGroup) dashboard.findViewById(R.id.ad_container);
        assertEquals(1, container.getChildCount());
        View banner = container.getChildAt(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(time);
        return banner;
    }

    @Test
    public void theDashboardsBannerSlidesOutTwentySecondsLater() {
        // Idling 19 seconds and then 2 more brackets the hide between 19 and 21 seconds after
        // setup, around the twenty seconds the test name states.
        View banner = bannerAfter(Duration.ofSeconds(19));
        assertEquals(View.VISIBLE, banner.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void theBannerStaysWhenAnimationsAreOff() {
        // A scale of 0 makes AdAnimations.isEnabled return false for the dashboard built next.
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        assertEquals(View.VISIBLE, bannerAfter(Duration.ofSeconds(30)).getVisibility());
    }

    @Test
    public void showAddsNothingForADisabledNetworkOrAMissingContainer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        assertFalse(new DisabledAdNetwork().show(activity, container, Direction.DOWN));
        assertEquals(0, container.getChildCount());
        // A null container has to be handled by returning false, not by throwing.
        assertFalse(new LeadBoltAdNetwork().show(activity, null, Direction.DOWN));
    }
}

/*
 * Robolectric tests of the single-photo screen Gallery35228_Content, opened with the same
 * index_position extra the grid sends. They check that the pager starts at the requested photo
 * with its title, caption and overlay. They check that a tap hides the overlay on the current
 * page, on pages already built and on pages built later. They check that a long press leads to a
 * wallpaper set with one toast. page reads a fragment from PhotoPagerAdapter's cache, so a
 * position works only once the pager has created that page.
 */
package finance.adfallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhotoScreenTest {

    static Gallery35228_Content open(int position) {
        Intent intent = new Intent().putExtra("index_position", position);
        return Robolectric.buildActivity(Gallery35228_Content.class, intent).setup().get();
    }

    static View page(Gallery35228_Content content, int position) {
        ViewPager pager = (ViewPager) content.findViewById(R.id.pager);
        // Valid only for pages the pager holds, here the current item, its neighbours, or a page
        // reached with setCurrentItem followed by idle.
        return ((PhotoPagerAdapter) pager.getAdapter()).getCachedFragment(position).getView();
    }

    /** Presses the view for the time given, then lets go, as a finger would. */
    static void press(View view, long millis) {
        // Both events sit at (100, 100) and share one down time. The looper clock advances by
        // millis between them, so 50 ms acts as a tap and 1000 ms passes the platform's long-press
        // timeout.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 100, 100, 0));
        // Advances a second so any delayed reaction to the release runs before the caller's
        // assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void opensAtTheTappedPhotoWithItsTitleAndCaption() throws Exception {
        Gallery35228_Content content = open(1);
        assertEquals(1, ((ViewPager) content.findViewById(R.id.pager)).getCurrentItem());
        View page = page(content, 1);
        GalleryTest.awaitImages((ImageView) page.findViewById(R.id.photo));
        assertNotNull(((ImageView) page.findViewById(R.id.photo)).getDrawable());
        assertEquals(content.getResources().getStringArray(R.array.Gallery35228_photo_titles)[1],
                ((TextView) page.findViewById(R.id.photo_title)).getText().toString());
        assertEquals(content.getResources().getStringArray(R.array.Gallery35228_photo_captions)[1],
                ((TextView) page.findViewById(R.id.photo_caption)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.photo_overlay).getVisibility());
    }

    @Test
    public void aTapOnThePhotoHidesTheOverlayAndLaterPagesStartHidden() {
        Gallery35228_Content content = open(1);
        press(page(content, 1).findViewById(R.id.photo), 50);
        assertEquals(View.GONE, page(content, 1).findViewById(R.id.photo_overlay).getVisibility());
        // Page 2 already exists next to the current page, so the tap must also update it.
        assertEquals(View.GONE, page(content, 2).findViewById(R.id.photo_overlay).getVisibility());

        ((ViewPager) content.findViewById(R.id.pager)).setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, page(content, 3).findViewById(R.id.photo_overlay).getVisibility());
    }

    @Test
    public void aLongPressOnThePhotoSetsItAsWallpaperAndToastsOnce() {
        Gallery35228_Content content = open(1);
        press(page(content, 1).findViewById(R.id.photo), 1000);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertNotNull(shadowOf(WallpaperManager.getInstance(content)).getBitmap(WallpaperManager.FLAG_SYSTEM));

        // Unlike GalleryTest, both broadcasts are queued before a single idle, and they must still
        // yield one toast.
        content.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        content.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(content.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Drives ImageViewTouch with synthetic touch events to check pinch zoom, double-tap zoom, drag
 * panning and fling. photoView gives a 300 x 200 view holding a 300 x 200 bitmap, so at scale 1
 * the photo fills the view exactly. photoRect maps the bitmap bounds through the image matrix to
 * find where the photo stands. touch keeps one gesture start time in downTime, so each gesture
 * must begin with ACTION_DOWN.
 */
package finance.adfallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageViewTouchTest {
    /**
     * Set on each ACTION_DOWN. Every later event of the gesture gets eventTime downTime + at.
     */
    private long downTime;

    /** A 300 x 200 view showing a 300 x 200 photo, which was set before the view had its size. */
    static ImageViewTouch photoView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageViewTouch view = new ImageViewTouch(activity, null);
        view.setImageDrawable(new BitmapDrawable(activity.getResources(),
                Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)));
        assertNull(view.getDrawable());
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 200);
        assertNotNull(view.getDrawable());
        return view;
    }

    /** Where the photo stands in the view. */
    static RectF photoRect(ImageViewTouch view) {
        // The bitmap's own bounds. At scale 2 about (80, 60) they map to (-80, -60, 520, 340).
        RectF rect = new RectF(0, 0, 300, 200);
        view.getImageMatrix().mapRect(rect);
        return rect;
    }

    static void assertPhotoAt(ImageViewTouch view, float left, float top, float right, float bottom) {
        RectF rect = photoRect(view);
        assertEquals(left, rect.left, 0.01f);
        assertEquals(top, rect.top, 0.01f);
        assertEquals(right, rect.right, 0.01f);
        assertEquals(bottom, rect.bottom, 0.01f);
    }

    /** Sends a touch event of one pointer, or of two with x2 and y2, at the given time after the gesture's start. */
    private void touch(View view, long at, int action, float... xy) {
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = SystemClock.uptimeMillis();
        }
        // xy holds x,y pairs, so a trailing odd coordinate is ignored. Pointer ids follow the pair
        // order.
        int pointers = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pointers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
        for (int i = 0; i < pointers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // The trailing arguments are metaState, buttonState, xPrecision, yPrecision, deviceId,
        // edgeFlags, source and flags, in that order.
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + at, action, pointers, properties, coords,
                0, 0, 1, 1, 0, 0, 0, 0));
    }

    /**
     * Two taps at the centre, 100 ms apart. Advancing the looper clock a second lets delayed work,
     * such as a zoom animation, finish before the caller asserts.
     */
    private void doubleTap(View view) {
        touch(view, 0, MotionEvent.ACTION_DOWN, 150, 100);
        touch(view, 50, MotionEvent.ACTION_UP, 150, 100);
        touch(view, 150, MotionEvent.ACTION_DOWN, 150, 100);
        touch(view, 200, MotionEvent.ACTION_UP, 150, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Moves the finger 40 px left and 20 px up.
     */
    private void drag(View view) {
        touch(view, 0, MotionEvent.ACTION_DOWN, 150, 100);
        // the finger rests before it lifts, so that the drag ends without a fling
        for (int at = 100; at <= 300; at += 100) {
            touch(view, at, MotionEvent.ACTION_MOVE, 110, 80);
        }
        touch(view, 310, MotionEvent.ACTION_UP, 110, 80);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void zoomsByPinchAndDoubleTapAndPansOnlyWhenZoomed() {
        ImageViewTouch view = photoView();
        // At scale 1 the drag must leave the photo in place.
        drag(view);
        assertPhotoAt(view, 0, 0, 300, 200);

        // the span grows from 40 to 80 about (80, 60)
        touch(view, 0, MotionEvent.ACTION_DOWN, 60, 60);
        // The pointer index shifted into the action marks pointer 1 as the one going down.
        touch(view, 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 60, 60, 100, 60);
        for (int at = 100; at <= 300; at += 100) {
            touch(view, at, MotionEvent.ACTION_MOVE, 40, 60, 120, 60);
        }
        touch(view, 310, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 40, 60, 120, 60);
        touch(view, 320, MotionEvent.ACTION_UP, 40, 60);
        assertEquals(2f, view.getScale(), 0.001f);
        // Scaling by 2 about (80, 60) gives left = 80 - 2 * 80 = -80 and right = -80 + 600 = 520.
        // Top and bottom follow the same way.
        assertPhotoAt(view, -80, -60, 520, 340);

        drag(view);
        // The (-40, -20) drag shifts every edge by that amount. The photo still covers the view,
        // with left -120 <= 0 and right 480 >= 300.
        assertPhotoAt(view, -120, -80, 480, 320);

        // From scale 2 the first double tap goes to the maximum zoom. The second returns to scale
        // 1 with the photo filling the view again.
        doubleTap(view);
        assertEquals(view.getMaxZoom(), view.getScale(), 0.001f);
        doubleTap(view);
        assertEquals(1f, view.getScale(), 0.001f);
        assertPhotoAt(view, 0, 0, 300, 200);
    }

    @Test
    public void aFlingGlidesAndSettlesWithinTheView() {
        ImageViewTouch view = photoView();
        // About the centre, scale 2 puts the photo at (-150, -100, 450, 300). The events then move
        // it 100 px left within 20 ms.
        view.zoomTo(2f, 150, 100);
        touch(view, 0, MotionEvent.ACTION_DOWN, 200, 100);
        touch(view, 10, MotionEvent.ACTION_MOVE, 150, 100);
        touch(view, 20, MotionEvent.ACTION_MOVE, 100, 100);
        touch(view, 30, MotionEvent.ACTION_UP, 100, 100);
        shadowOf(Looper.getMainLooper()).idle();
        RectF rect = photoRect(view);
        // The fling must stop with the photo's right edge exactly on the view's right edge, while
        // the photo still covers the view.
        assertEquals(300f, rect.right, 0.001f);
        assertTrue(rect.left <= 0 && rect.top <= 0 && rect.bottom >= 200);
        assertEquals(0f, view.getCenter().left, 0.001f);
    }
}

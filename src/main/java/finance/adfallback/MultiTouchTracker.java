/*
 * Tracks a two-pointer gesture that starts when a second pointer goes down and ends when any
 * pointer lifts or the gesture is cancelled. Each move computes span, focus, elapsed time and
 * pressure against a start event, then hands the tracker to the listener. The tracker owns copies
 * of the start and previous events and recycles them on reset or when it replaces them. Span
 * lengths are computed lazily from vectors set in update, with -1 marking a length not yet
 * computed.
 */
package finance.adfallback;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class MultiTouchTracker {

    boolean active;
    MultiTouchListener listener;
    Context context;
    float focusX;
    float focusY;
    float prevAngle;
    MotionEvent startEvent;
    long timeDelta;
    float totalPressure;
    float startPressure;
    float edgeSlop;
    float lastX;
    float lastY;
    boolean inGesture;
    private MotionEvent previousEvent;
    private float spanDeltaX;
    private float spanDeltaY;
    private float spanVectorX;
    private float spanVectorY;
    private float spanLength;
    private float prevSpanLength;
    
    public MultiTouchTracker(Context context, MultiTouchListener listener) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.context = context;
        this.listener = listener;
        this.edgeSlop = configuration.getScaledEdgeSlop();
    }
    
    /** The second pointer's position on the screen: its position in the view plus the view's offset. */
    static float getSpanX(MotionEvent event) {
        // For example, a raw X of 300, a local X of 100 and a second-pointer local X of 250 give
        // 450.
        return event.getRawX() - event.getX() + event.getX(1);
    }
    
    static float getSpanY(MotionEvent event) {
        return event.getRawY() - event.getY() + event.getY(1);
    }
    
    /**
     * Nulling after recycling keeps a second reset from recycling the same event twice.
     */
    final void reset() {
        if (this.startEvent != null) {
            this.startEvent.recycle();
            this.startEvent = null;
        }
        if (this.previousEvent != null) {
            this.previousEvent.recycle();
            this.previousEvent = null;
        }
        this.inGesture = false;
        this.active = false;
    }
    
    public final boolean isInProgress() {
        return this.inGesture;
    }

    /**
     * Starts a gesture when a second pointer goes down, hands each move to the listener and ends
     * the gesture when a pointer goes up. An update the listener consumes becomes the start of the
     * next one.
     */
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (!this.inGesture) {
            // A gesture starts only when the pointer count reaches exactly two; a third pointer
            // going down does not restart it.
            if (action == MotionEvent.ACTION_POINTER_DOWN && event.getPointerCount() == 2) {
                this.startEvent = MotionEvent.obtain(event);
                this.inGesture = true;
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            // update runs first, so the listener reads values for this event.
            update(event);
            if (this.listener.onMultiTouch(this)) {
                // After a consumed update, later values measure from this event. An unconsumed
                // update keeps the old start, so values keep growing from the gesture's origin.
                this.startEvent.recycle();
                this.startEvent = MotionEvent.obtain(event);
            }
        } else if (action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_CANCEL) {
            // Any pointer lifting ends the gesture, even if more than two were down.
            reset();
        }
        // The event is reported as handled in every branch.
        return true;
    }

    public final float getSpan() {
        // For a vector of (3, 4), the first call computes 5 and later calls return the cached 5
        // until the next update.
        if (this.spanLength == -1.0F)
            this.spanLength = ((float)Math.sqrt(this.spanVectorX * this.spanVectorX + this.spanVectorY * this.spanVectorY));
        return this.spanLength;
    }
    
    public final float getPrevSpan() {
        // Length of the start event's pointer-to-pointer vector, cached the same way as getSpan.
        if (this.prevSpanLength == -1.0F)
            this.prevSpanLength = ((float)Math.sqrt(this.spanDeltaX * this.spanDeltaX + this.spanDeltaY * this.spanDeltaY));
        return this.prevSpanLength;
    }
    
    final void update(MotionEvent event) {
        if (this.previousEvent != null)
            this.previousEvent.recycle();
        // A copy is kept because the system may reuse the event object passed in.
        this.previousEvent = MotionEvent.obtain(event);
        this.spanLength = -1.0F;
        this.prevSpanLength = -1.0F;
        this.prevAngle = -1.0F;
        MotionEvent start = this.startEvent;
        // Pointer indices 0 and 1 are read from both events, so each needs at least two pointers.
        float startX0 = start.getX(0);
        float startY0 = start.getY(0);
        float startX1 = start.getX(1);
        float startY1 = start.getY(1);
        float x0 = event.getX(0);
        float y0 = event.getY(0);
        float x1 = event.getX(1);
        float y1 = event.getY(1);
        float dx = x1 - x0;
        float dy = y1 - y0;
        this.spanDeltaX = (startX1 - startX0);
        this.spanDeltaY = (startY1 - startY0);
        this.spanVectorX = dx;
        this.spanVectorY = dy;
        // The focus is the midpoint: pointers at (100, 200) and (300, 400) give (200, 300).
        this.focusX = (x0 + 0.5F * dx);
        this.focusY = (y0 + 0.5F * dy);
        this.timeDelta = (event.getEventTime() - start.getEventTime());
        this.totalPressure = (event.getPressure(0) + event.getPressure(1));
        this.startPressure = (start.getPressure(0) + start.getPressure(1));
    }
}

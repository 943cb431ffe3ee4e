package finance.adfallback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * The zoomable photo: double tap, pinch, drag and fling, through ImageGestureListener and the
 * pinch detector.
 */
public class ImageViewTouch extends ImageViewTouchBase {
    /** The step a double tap zooms in by. */
    private static final float DOUBLE_TAP_STEP = 1.0f;
    /** The scale the gestures last asked for. */
    float currentScale = 1.0f;
    /** Set by a pinch, cleared when a new touch starts. */
    boolean scaleStarted;
    /** The way the next double tap zooms: 1 in, -1 back to fitted. */
    int scaleState = 1;
    final MultiTouchTracker scaleDetector;
    private final GestureDetector gestureDetector;

    public ImageViewTouch( Context context, AttributeSet attrs ) {
        super( context, attrs );
        final ZoomScaleListener scaleListener = new ZoomScaleListener( this, (byte) 0 );
        scaleDetector = new MultiTouchTracker( context, new MultiTouchListener() {
            @Override
            public boolean onMultiTouch( MultiTouchTracker tracker ) {
                return scaleListener.onScale( tracker.getSpan() / tracker.getPrevSpan(), tracker.focusX, tracker.focusY );
            }
        } );
        gestureDetector = new GestureDetector( context, new ImageGestureListener( this ) );
    }

    @Override
    public boolean onTouchEvent( MotionEvent event ) {
        if ( event.getActionMasked() == MotionEvent.ACTION_DOWN ) {
            scaleStarted = false;
        }
        scaleDetector.onTouchEvent( event );
        gestureDetector.onTouchEvent( event );
        return true;
    }

    /**
     * Steps in toward the maximum zoom and, once there, back to 1.
     */
    float computeDoubleTapScale( float scale, float maxZoom ) {
        if ( scaleState == 1 && scale < maxZoom ) {
            float next = Math.min( maxZoom, scale + DOUBLE_TAP_STEP );
            if ( next == maxZoom ) {
                scaleState = -1;
            }
            return next;
        }
        scaleState = 1;
        return 1.0f;
    }

    /**
     * Called after a long press has been handed to the view's long click; nothing more is done.
     */
    static void afterLongPress() {
    }
}

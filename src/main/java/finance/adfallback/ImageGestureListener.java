/*
 * Turns gestures on the touch image view into zoom and pan calls. A double tap animates to a
 * computed zoom, and a fling or a one-finger scroll moves the image. A long press outside a pinch
 * fires the view's long click, and a confirmed single tap fires its click. Zoom targets are
 * clamped between 0.9 and the view's maximum zoom.
 */
package finance.adfallback;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ImageGestureListener extends GestureDetector.SimpleOnGestureListener {
    final ImageViewTouch view;

    ImageGestureListener( ImageViewTouch view ) {
        this.view = view;
    }
    
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        float scale = view.getScale();
        float target = view.computeDoubleTapScale( scale, view.getMaxZoom() );
        // With a maximum zoom of 3, a computed 4 becomes 3 and 0.5 becomes 0.9.
        target = Math.min( view.getMaxZoom(), Math.max( target, 0.9F ) );

        // The target is stored before animating, so a pinch that follows multiplies from it.
        view.currentScale = target;
        view.animateZoomTo( target, e.getX(), e.getY(), 200.0F );
        view.invalidate();
        return super.onDoubleTap(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) {

        // With several pointers, or a pinch in progress, the scale handling takes the gesture
        // instead.
        if ( e1.getPointerCount() > 1 || e2.getPointerCount() > 1 ) return false;
        if ( view.scaleDetector.isInProgress() ) return false;

        // Dividing the velocity by three damps the fling.
        view.flingBy( velocityX / 3, velocityY / 3 );
        view.invalidate();

        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
        // scaleStarted is set by the scale listener once a pinch scales the view; while it is set,
        // a long press fires no long click.
        if (!view.scaleStarted) {
            view.performLongClick();
            ImageViewTouch.afterLongPress();
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if ( e1 != null && e2 != null ) {
            if ( e1.getPointerCount() > 1 || e2.getPointerCount() > 1 ) return false; 
            if ( view.scaleDetector.isInProgress() ) return false;
            
            // At a scale of exactly 1 the scroll is not consumed for panning.
            if ( view.getScale() == 1f ) return false;
    
            // GestureDetector reports distances as the previous position minus the current one, so
            // negating them moves the image with the finger.
            view.panBy( -distanceX, -distanceY );
            view.invalidate();
            
            return super.onScroll(e1, e2, distanceX, distanceY);
        } else {
            return false;
        } 
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return view.performClick() ? true : super.onSingleTapConfirmed( e );
    }
}

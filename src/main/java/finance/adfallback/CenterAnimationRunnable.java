/*
 * Pans the view by a fixed distance over 500 ms with a cubic ease-out, reposting itself on the
 * view's handler until time is up. Each run translates by this frame's eased offset minus the last
 * one, so the steps add up to the full distance. At the end it pans once more by any offset
 * getCenter still reports.
 */
package finance.adfallback;

import android.graphics.RectF;

final class CenterAnimationRunnable implements Runnable {
    final ImageViewTouchBase view;
    final float duration;
    final long startTime;
    final float distanceX;
    final float distanceY;
    float lastEasedX;
    float lastEasedY;
    
    CenterAnimationRunnable( ImageViewTouchBase view, long startTime, float distanceX, float distanceY ) {
        this.view = view;
        this.duration = 500.0f;
        this.startTime = startTime;
        this.distanceX = distanceX;
        this.distanceY = distanceY;
        this.lastEasedX = 0.0f;
        this.lastEasedY = 0.0f;
    }
    
    @Override
    public void run() {
        long now = System.currentTimeMillis();
        // Clamping to the duration makes the last frame land on the full distance: at 600 ms
        // elapsed, currentMs is 500, t is 0 in the ease and the result is distanceX; at 250 ms, t
        // is -0.5 and the result is 0.875 of it.
        float currentMs = Math.min( this.duration, now - startTime );
        float easedX = Easing.cubicEaseOut( currentMs, distanceX, 
                this.duration );
        float easedY = Easing.cubicEaseOut( currentMs, distanceY, 
                this.duration );
        this.view.translateBy( easedX - lastEasedX, easedY - 
                this.lastEasedY );
        this.lastEasedX = easedX;
        this.lastEasedY = easedY;

        if ( currentMs < this.duration ) {
            this.view.handler.post( this );
        }
        else {
            RectF center = this.view.getCenter();
            if ( center.left != 0 || center.top != 0 ) {
                this.view.panBy( center.left, center.top );
            }
        }

    }
}

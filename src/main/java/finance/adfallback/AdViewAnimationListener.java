/*
 * An animation listener that acts only when the animation ends: it sets the view it was built with
 * to GONE, so the view no longer takes space in its layout.
 */
package finance.adfallback;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the ad view once it has slid out of sight.
 */
final class AdViewAnimationListener implements Animation.AnimationListener {
    private final View view;

    AdViewAnimationListener(final View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(final Animation animation) {
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        view.setVisibility(View.GONE);
    }
}

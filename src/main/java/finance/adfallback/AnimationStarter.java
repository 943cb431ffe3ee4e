/*
 * Runnable that AdNetwork.show posts to start the slide-out on the ad view after the delay. It
 * holds the view weakly and does nothing if the view was reclaimed or has been set to GONE.
 */
package finance.adfallback;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class AnimationStarter implements Runnable
{
    private final WeakReference view;
    private final Animation animation;
    
    public AnimationStarter(final View view, final Animation animation) {
        this.view = new WeakReference(view);
        this.animation = animation;
    }
    
    @Override
    public final void run() {
        final View ad = (View) view.get();
        if (ad != null && animation != null && ad.getVisibility() != View.GONE) {
            ad.startAnimation(animation);
        }
    }
}

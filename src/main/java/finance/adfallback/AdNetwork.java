/*
 * Base for ad networks. show gates on canShow, inflates the layout from getLayoutId, fills it with
 * populateView and adds it to the container. When AdAnimations.isEnabled allows, it also schedules
 * a slide-out for UP or DOWN. FallbackManager sets manager and attached when it picks a network,
 * and the lifecycle hooks are empty unless a subclass overrides them.
 */
package finance.adfallback;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Base class of the ad networks that inflate and populate an ad view.
 */
public abstract class AdNetwork {
    /**
     * Set true by FallbackManager.showNextFallback when this network is picked as a fallback.
     */
    boolean     attached      = false;
    private boolean     initialized   = false;
    /**
     * The handler that picked this network; it is assigned together with attached.
     */
    FallbackHandler manager;
    
    protected abstract boolean canShow();
    
    protected void onActivityCreated(Activity a) {
    }
    
    protected void onActivityResumed(Activity a) {
    }
    
    protected void onActivityPaused(Activity a) {
    }
    
    protected abstract int getLayoutId();
    
    protected abstract boolean populateView(Activity a, View v);
    
    /**
     * Returns true exactly when an inflated view was added to the container. It returns false for
     * a null activity or container, a refused canShow, a missing inflater or a null inflation
     * result.
     */
    public boolean show(Activity a, final ViewGroup container, Direction adDelivery) {
    	boolean adWasDisplayed = false;
    	
    	if (a == null || container == null) {
    		return adWasDisplayed;
    	}
    	
		final LayoutInflater inflater = a.getLayoutInflater();
		final int layoutId = this.getLayoutId();
		
		View parent = null;
        if (canShow() && inflater != null) {
        	// A null root leaves the layout's own layout_ attributes unapplied, so the container's
        	// default layout params take over at addView.
        	parent = inflater.inflate(layoutId, null);
        	if (parent != null) {
        		populateView(a, parent);
        	}
        }

        if (parent != null) {
        	container.addView(parent);

        	// slide the ad out of view after a delay
        	switch (adDelivery) {
            case DOWN:
            	if (AdAnimations.isEnabled(a)) {
            		// The no-argument Handler binds to the calling thread's Looper, so show must
            		// run on a thread that has one, normally the UI thread.
            		final Handler handler = new Handler();
            		// The view slides down by its own full height.
            		final TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
            		anim.setDuration(500L);
            		anim.setInterpolator(new AccelerateInterpolator(1.0f));
            		anim.setAnimationListener(new AdViewAnimationListener(parent));
            		// The ad stays for 20000 ms (20 s), then slides for 500 ms.
            		handler.postDelayed(new AnimationStarter(parent, anim), 20000L);
            		return true;
            	}
            	break;
            case UP:
            	if (AdAnimations.isEnabled(a)) {
            		final Handler handler = new Handler();
            		// Mirrors DOWN: -1.0 of its own height moves the view up until it sits fully
            		// above where it started.
            		final TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
            		anim.setDuration(500L);
            		anim.setInterpolator(new AccelerateInterpolator(1.0f));
            		anim.setAnimationListener(new AdViewAnimationListener(parent));
            		handler.postDelayed(new AnimationStarter(parent, anim), 20000L);
            	}
            	break;
            default:
            	break;
        	}
        	adWasDisplayed = true;
        }
        
        return adWasDisplayed;
    }
}

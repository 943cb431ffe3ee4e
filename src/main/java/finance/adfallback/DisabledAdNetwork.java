/*
 * Ad network that refuses everything: show returns false without touching the container, and
 * canShow and populateView return false. Because show is overridden, the inherited inflate path
 * never runs.
 */
package finance.adfallback;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Ad network that never shows anything.
 */
public class DisabledAdNetwork extends AdNetwork {

    @Override
	protected final int getLayoutId() {
        return 0;
    }
    
    @Override
    public final boolean show(Activity a, ViewGroup container, Direction adDelivery) {
    	return false;
    }
    
    @Override
	protected final boolean canShow() {
        return false;
    }

    @Override
	protected final boolean populateView(Activity a, View v) {
        return false;
    }
}

package finance.adfallback;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Queues icon requests for a worker thread and posts the results through handler.
 */
public final class IconLoader {
    /**
     * new Handler() binds to the Looper of the constructing thread, so deliveries run on that
     * thread.
     */
    final Handler        handler   = new Handler();
    final IconWorker     worker    = new IconWorker(this, (byte)0);
    final DrawableCache  cache;
    final List           requestQueue;

    WeakReference        contextRef = null;
    WeakReference        iconsRef = null;
    
    // configs
    private int          iconsResId = 0;
    
    /**
     * Created here but not started.
     */
    Thread               thread    = new Thread(worker);
    
    IconLoader(DrawableCache cache, Context context) {
        this.cache = cache;
        this.requestQueue = Collections.synchronizedList(new ArrayList());
        
        // setup configs
        iconsResId = R.array.activity_000_icons;
        
        // store context
        contextRef = new WeakReference(context);
        Resources res = context.getResources();
        if (res != null) {
            // The typed array is held weakly, so IconWorker reloads it once it has been collected.
            iconsRef = new WeakReference(res.obtainTypedArray(R.array.activity_000_icons));
        }
    }

    /**
     * A recycled TypedArray must not be read again, so it is let go of: a later recycleIcons finds
     * nothing to recycle, and IconWorker or reloadIcons loads a new one.
     */
    public final void recycleIcons() {
        if (iconsRef != null) {
            TypedArray array = (TypedArray)iconsRef.get();
            if(array != null) {
                array.recycle();
            }
            iconsRef = null;
        }
    }

    public final void reloadIcons(Resources res) {
        recycleIcons();
	    if (res != null) {
	    	iconsRef = new WeakReference(res.obtainTypedArray(iconsResId));
	    }
    }
}

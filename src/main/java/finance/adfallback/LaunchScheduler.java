package finance.adfallback;

import android.app.Activity;

final class LaunchScheduler {
    /**
     * Called before each schedule. Nothing needs to be set up first.
     */
    static void prepare() {
    }

    /**
     * Runs the task on the activity's UI thread.
     */
    static void schedule(final Activity activity, final Runnable task) {
        activity.runOnUiThread(task);
    }
}

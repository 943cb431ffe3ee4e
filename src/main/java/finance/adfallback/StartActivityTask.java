/*
 * Wraps an activity and an intent in a Runnable, so that starting the activity can be handed to a
 * scheduler and run later.
 */
package finance.adfallback;

import android.app.Activity;
import android.content.Intent;

final class StartActivityTask implements Runnable {
    final Activity activity;
    final Intent intent;

    StartActivityTask(final Activity activity, final Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void run() {
        activity.startActivity(intent);
    }
}

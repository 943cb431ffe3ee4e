/*
 * Starts screens by intent or by class name. launchIntent and the Activity branch of
 * launchActivityByName hand a StartActivityTask to LaunchScheduler after calling prepare. A named
 * class that is not an Activity is instead instantiated, and each of its declared runIntent
 * methods is invoked with the calling activity.
 */
package finance.adfallback;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class IntentLauncher {
    
    public static void launchIntent(final Activity context, final Intent widgetIntent) {
        LaunchScheduler.prepare();
        LaunchScheduler.schedule(context, new StartActivityTask(context, widgetIntent));
    }
    
    public static void launchActivityByName(final Activity context, final String widgetClass, final String widgetDescription) {
        // Names are relative to the app package: package a.b with widgetClass Settings loads
        // a.b.Settings.
        final String launchClass = context.getPackageName() + "." + widgetClass;
        try {
            final Class<?> activityClass = Class.forName(launchClass);
            if (Activity.class.isAssignableFrom(activityClass)) {
                final Intent widgetIntent = new Intent(context, activityClass);
                // If the target already runs in the task, CLEAR_TOP finishes the activities above
                // it.
                widgetIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                
                LaunchScheduler.prepare();
                LaunchScheduler.schedule(context, new StartActivityTask(context, widgetIntent));
            }
            else {
                // Needs an accessible no-argument constructor; a failure is swallowed below and
                // launches nothing.
                final Object instance = activityClass.newInstance();
                for (final Method meth : activityClass.getDeclaredMethods()) {
                    if (meth.getName().equals("runIntent")) {
                        try {
                            meth.invoke(instance, context);
                        }
                        catch (InvocationTargetException ex) {}
                    }
                }
            }
        }
        catch (ClassNotFoundException ex) {
            Log.e("IntentLauncher", "Unknown class '" + launchClass + "' for '" + widgetDescription + "' activity.");
        }
        catch (InstantiationException ex) {}
        catch (IllegalAccessException ex) {}
    }
}

package finance.adfallback;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Starts activities through LaunchScheduler, either from a given Intent or from a class name under
 * the app package.
 */
public final class IntentLauncher {
    
    public static void launchIntent(final Activity context, final Intent widgetIntent) {
        // prepare always runs before schedule, on both launch paths.
        LaunchScheduler.prepare();
        final Runnable r = new StartActivityTask(context, widgetIntent);
        LaunchScheduler.schedule(context, r);
    }
    
    public static void launchActivityByName(final Activity context, final String widgetClass, final String widgetDescription) {
        // widgetClass is relative to the package. For example, "Foo" in package "a.b" becomes
        // "a.b.Foo".
        final String launchClass = context.getPackageName() + "." + widgetClass;
        try {
            final Class<Activity> c = Activity.class;
            final Class<?> activityClass = Class.forName(launchClass);
            if (c.isAssignableFrom(activityClass)) {
                final Intent widgetIntent = new Intent(context, activityClass);
                widgetIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                
                LaunchScheduler.prepare();
                final Runnable r = new StartActivityTask(context, widgetIntent);
                LaunchScheduler.schedule(context, r);
            }
            else {
                // A class that is not an Activity needs a no-argument constructor.
                final Object instance = activityClass.newInstance();
                final Method[] m = activityClass.getDeclaredMethods();
                for (int length = m.length, i = 0; i < length; ++i) {
                    final Method meth = m[i];
                    if (meth.getName().equals("runIntent")) {
                        try {
                            // Every declared method named runIntent gets the activity as its only
                            // argument. Exceptions thrown inside it are swallowed.
                            meth.invoke(instance, context);
                        }
                        catch (InvocationTargetException ex2) {}
                    }
                }
            }
        }
        catch (ClassNotFoundException ex3) {
            String message = "Unknown class '" + launchClass + "' for '" + widgetDescription + "' activity.";
            Log.e("IntentLauncher", message);
        }
        catch (InstantiationException ex) {}
        catch (IllegalAccessException ex4) {}
    }
}

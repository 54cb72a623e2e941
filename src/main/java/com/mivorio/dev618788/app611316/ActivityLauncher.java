package com.mivorio.dev618788.app611316;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ActivityLauncher {
    static final String TAG = ActivityLauncher.class.getName();

    /**
     * Runs the navigation helper's onNavigate first, then hands the launch over as a
     * PendingActivityLaunch instead of starting it here.
     */
    public static void launch(Activity activity, Intent intent) {
        AdNavigationHelper.onNavigate();
        AdNavigationHelper.navigate(activity, new PendingActivityLaunch(activity, intent));
    }

    /**
     * activityClass is resolved against the app package: package a.b and "Main" give "a.b.Main".
     */
    public static void launch(Activity activity, String activityClass, String activityTitle) {
        String className = activity.getPackageName() + "." + activityClass;
        try {
            Class<?> cls = Class.forName(className);
            if (Activity.class.isAssignableFrom(cls)) {
                Intent intent = new Intent(activity, cls);
                // An existing instance of the target is brought forward and activities above it
                // are closed.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                launch(activity, intent);
                return;
            }
            // Non-activity targets are started through their runIntent methods.
            Object newInstance = cls.newInstance();
            for (Method method : cls.getDeclaredMethods()) {
                // Every declared method named runIntent is invoked with the activity; an exception
                // thrown inside one is logged and the loop continues.
                if (method.getName().equals("runIntent")) {
                    try {
                        method.invoke(newInstance, activity);
                    } catch (InvocationTargetException e) {
                        Log.e(TAG, "runIntent of " + className + " failed", e.getCause());
                    }
                }
            }
        } catch (ClassNotFoundException e) {
            // An unknown class is logged with this message; no exception leaves launch.
            Log.e(TAG, "Unknown class '" + className + "' for '" + activityTitle + "' activity.");
        } catch (InstantiationException e) {
            Log.e(TAG, "Cannot create " + className, e);
        } catch (IllegalAccessException e) {
            Log.e(TAG, "Cannot create " + className, e);
        }
    }
}

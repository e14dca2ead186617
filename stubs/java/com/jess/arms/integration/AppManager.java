// Stand-in for MVPArms' AppManager: only the members this app calls.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the live activities (fed by the Application's ActivityLifecycleCallbacks, see init) so
 * that any of them can be closed from anywhere.
 */
public final class AppManager {
    private static volatile AppManager sAppManager;

    private final List<Activity> mActivityList = new ArrayList<>();

    private final Application.ActivityLifecycleCallbacks mCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            addActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            removeActivity(activity);
        }
    };

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (sAppManager == null) {
            synchronized (AppManager.class) {
                if (sAppManager == null) {
                    sAppManager = new AppManager();
                }
            }
        }
        return sAppManager;
    }

    /**
     * Called once by each Application in its onCreate: starts an empty list and follows that
     * Application's activities.
     */
    public void init(Application application) {
        synchronized (mActivityList) {
            mActivityList.clear();
        }
        application.registerActivityLifecycleCallbacks(mCallbacks);
    }

    public void addActivity(Activity activity) {
        synchronized (mActivityList) {
            if (!mActivityList.contains(activity)) {
                mActivityList.add(activity);
            }
        }
    }

    public void removeActivity(Activity activity) {
        synchronized (mActivityList) {
            mActivityList.remove(activity);
        }
    }

    /**
     * A copy of the live activities, oldest first.
     */
    public List<Activity> getActivityList() {
        synchronized (mActivityList) {
            return new ArrayList<>(mActivityList);
        }
    }

    /**
     * Finishes every live activity except those of the given classes.
     */
    public void killAll(Class<?>... excludeActivityClasses) {
        List<Class<?>> excluded = Arrays.asList(excludeActivityClasses);
        for (Activity activity : getActivityList()) {
            if (excluded.contains(activity.getClass())) {
                continue;
            }
            removeActivity(activity);
            activity.finish();
        }
    }
}

package cn.com.norronix.library.tools;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Stack of the app's open activities. BaseActivity pushes itself when it is created; an activity
 * leaves the stack when it is finished through here or destroyed.
 */
public class ActivitiesManager {
    private static final ActivitiesManager INSTANCE = new ActivitiesManager();

    private final Stack<Activity> activityStack = new Stack<>();
    private Application registered;

    private ActivitiesManager() {
    }

    public static ActivitiesManager getInstance() {
        return INSTANCE;
    }

    public Stack<Activity> getActivityStack() {
        return activityStack;
    }

    public void pushActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        watchDestroy(activity.getApplication());
        activityStack.remove(activity);
        activityStack.push(activity);
    }

    /**
     * The activity on top of the stack, or null when none is open.
     */
    public Activity currentActivity() {
        return activityStack.empty() ? null : activityStack.peek();
    }

    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        activityStack.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    public void finishActivity(Stack<Activity> activities) {
        if (activities == null) {
            return;
        }
        for (Activity activity : new ArrayList<>(activities)) {
            finishActivity(activity);
        }
    }

    /**
     * Finishes every open activity except those of the given class.
     */
    public void finishAllActivityExceptOne(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * Leaves the app by finishing all of its activities.
     */
    public void appExit(Context context) {
        finishActivity(activityStack);
    }

    /**
     * Drops destroyed activities from the stack, also those that close by other ways than this
     * class (e.g. the system).
     */
    private void watchDestroy(Application application) {
        if (application == null || application == registered) {
            return;
        }
        registered = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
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
                activityStack.remove(activity);
            }
        });
    }
}

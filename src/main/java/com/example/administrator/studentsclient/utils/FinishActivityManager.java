/*
 * Keeps one shared list of activities that add and remove themselves, so code elsewhere can finish
 * every registered instance of a given activity class.
 */
package com.example.administrator.studentsclient.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 记下打开的页面，别处可按类关闭它们
 */
public class FinishActivityManager {
    private static final FinishActivityManager manager = new FinishActivityManager();
    private final List<Activity> activities = new ArrayList<>();

    public static FinishActivityManager getManager() {
        return manager;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishActivity(Class<? extends Activity> cls) {
        Iterator<Activity> it = activities.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            // Only an exact class match counts, so subclasses of cls stay open. Removing through
            // the iterator keeps the loop valid while entries are dropped.
            if (activity.getClass() == cls) {
                it.remove();
                activity.finish();
            }
        }
    }
}

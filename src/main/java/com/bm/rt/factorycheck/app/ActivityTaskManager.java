package com.bm.rt.factorycheck.app;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The open screens by their simple class names. BaseActivity puts each one in when it is created
 * and takes it out when it is destroyed, so a screen can close another by name and the app can
 * close them all.
 */
public class ActivityTaskManager {
    private static final ActivityTaskManager INSTANCE = new ActivityTaskManager();
    private final Map<String, Activity> activities = new LinkedHashMap<>();

    public static ActivityTaskManager getInstance() {
        return INSTANCE;
    }

    public void putActivity(String name, Activity activity) {
        activities.put(name, activity);
    }

    /**
     * Closes the named screen, if it is open.
     */
    public void removeActivity(String name) {
        Activity activity = activities.remove(name);
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Forgets the screen once it is destroyed, unless a newer one of its class took its place.
     */
    public void removeActivity(String name, Activity activity) {
        if (activities.get(name) == activity) {
            activities.remove(name);
        }
    }

    /**
     * Closes every open screen. The process is left to the system when isBackground is true;
     * otherwise it ends too.
     */
    public void AppExit(Context context, boolean isBackground) {
        for (Activity activity : new ArrayList<>(activities.values())) {
            activity.finish();
        }
        activities.clear();
        if (!isBackground) {
            System.exit(0);
        }
    }
}

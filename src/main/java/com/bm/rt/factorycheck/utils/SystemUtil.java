/*
 * Reports whether the device has a connected active network, looked up through the application
 * instance, and gives the installed app's version name.
 */
package com.bm.rt.factorycheck.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bm.rt.factorycheck.app.MyApp;

/**
 * Network state and the app's version.
 */
public class SystemUtil {

    public static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) MyApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the info is null, which counts as disconnected.
        return info != null && info.isConnected();
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package name cannot be found, the version is an empty string instead of an
            // exception.
            return "";
        }
    }
}

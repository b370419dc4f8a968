package com.bm.rt.factorycheck.utils;

import android.widget.Toast;

import com.bm.rt.factorycheck.app.MyApp;

/**
 * Short toasts on the application context.
 */
public class ToastUtils {

    public static void showToast(String text) {
        Toast.makeText(MyApp.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Makes an activity draw its content under the status bar. It can also push one view down by the
 * bar's height so the bar does not cover it.
 */
package com.bm.rt.factorycheck.utils.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏。
 */
public class StatusBarUtils {

    /**
     * API 19+: lets the content draw under the status bar (on 21+ the bar is black with the given
     * alpha, 0 = fully transparent) and moves needOffsetView, if any, down by the bar's height.
     */
    public static void setTranslucentImageHeader(Activity activity, int alpha, View needOffsetView) {
        // Below API 19 nothing changes, including the offset view.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On 21+ the translucent flag is cleared so the colour set below is what shows, and
            // layout-fullscreen lets the content extend beneath the bar.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.argb(alpha, 0, 0, 0));
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (needOffsetView != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            // Adds to the existing margin, so each call offsets the view again; the view's layout
            // params must be margin params.
            params.topMargin += getStatusBarHeight(activity);
            needOffsetView.setLayoutParams(params);
        }
    }

    private static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // If the resource id cannot be resolved, the height is 0 and the margin stays unchanged.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}

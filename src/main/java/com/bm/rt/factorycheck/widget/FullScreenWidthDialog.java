/*
 * Dialog whose window is widened to the default display's full width when the dialog is created.
 * Each constructor casts the context to Activity, so passing any other context fails with
 * ClassCastException. onCreate later uses that Activity's window manager to measure the display.
 */
package com.bm.rt.factorycheck.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.WindowManager;

public class FullScreenWidthDialog extends Dialog {

    private LayoutInflater inflater;
    private Activity activity;
    private Context context;

    public FullScreenWidthDialog(Context context) {
        super(context);
        this.context = context;
        this.activity = (Activity) context;
        inflater = getLayoutInflater();
    }

    public FullScreenWidthDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.activity = (Activity) context;
        inflater = getLayoutInflater();
    }

    protected FullScreenWidthDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        this.activity = (Activity) context;
        inflater = getLayoutInflater();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs on first creation during show(), so a false value set by a caller before
        // show() is overwritten with true here.
        setCanceledOnTouchOutside(true);
        // 获取Dialog的window, 改window的属性, 就可以改变Dialog的外观
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = display.getWidth();
        // Only the width changes; writing the params back makes the window apply it, and the
        // height stays as the theme set it.
        getWindow().setAttributes(lp);
    }
}

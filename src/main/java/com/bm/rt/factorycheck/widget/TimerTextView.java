/*
 * A text view that runs a 60-second countdown. start() saves the current text, disables the view
 * and posts a one-second tick on the main thread. Each tick counts down and posts itself again
 * until zero, then restores the saved text and enables the view.
 */
package com.bm.rt.factorycheck.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 获取验证码的倒计时按钮：start() 后显示 "60s" 逐秒递减并禁用，结束后恢复原来的文字。
 */
public class TimerTextView extends TextView {
    private static final int SECONDS = 60;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CharSequence originalText;
    private int remaining;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Starting from 60, the first tick shows 59s, and the 60th tick brings the count to 0
            // and puts back the label.
            remaining--;
            if (remaining > 0) {
                setText(remaining + "s");
                handler.postDelayed(this, 1000);
            } else {
                setText(originalText);
                setEnabled(true);
            }
        }
    };

    public TimerTextView(Context context) {
        super(context);
    }

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
        // While a countdown is running, further starts are ignored, so the saved text stays the
        // original label.
        if (remaining > 0) {
            return;
        }
        originalText = getText();
        remaining = SECONDS;
        setText(remaining + "s");
        setEnabled(false);
        handler.postDelayed(tick, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}

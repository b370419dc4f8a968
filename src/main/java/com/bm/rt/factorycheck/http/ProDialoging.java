package com.bm.rt.factorycheck.http;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bm.rt.factorycheck.R;

/**
 * Full-width loading dialog, centred and styled by DialogLoading. Touching outside does not close
 * it. The back key only hides it.
 */
public class ProDialoging extends Dialog {
    private Context context;

    public ProDialoging(Context context) {
        super(context, R.style.DialogLoading);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(
                Window.FEATURE_NO_TITLE);//除去dialog的标题
        requestWindowFeature(-1);
        super.onCreate(savedInstanceState);

        View v = LayoutInflater.from(context).inflate(R.layout.simple_pro_dialog, null);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        addContentView(v, lp);
        // A touch outside the dialog must not close it while a request is still running.
        setCanceledOnTouchOutside(false);

    }

    /**
     * This overrides Dialog's own back handling. Back calls hide() rather than dismiss(), so the
     * dialog stays attached and can be shown again.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {    //拦截返回按钮事件
            //隐藏Dialog
            this.hide();
            // Returning true consumes Back, so the activity underneath does not also react to it.
            // Other keys return false.
            result = true;
        }
        return result;
    }


}

/*
 * Wraps every screen's own layout inside activity_base, which holds the title bar and a loading
 * spinner. The screen's bound layout is kept in bindingView. onCreate records the screen in
 * ActivityTaskManager under its simple class name, and onDestroy removes that entry only if it
 * still points to this instance. showContentView, showLoading and the title-bar helpers use
 * mBaseBinding, so they work only after setContentView. A single ProDialoging is created on first
 * use and reused after that.
 */
package com.bm.rt.factorycheck.base;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.app.ActivityTaskManager;
import com.bm.rt.factorycheck.databinding.ActivityBaseBinding;
import com.bm.rt.factorycheck.http.ProDialoging;

/**
 * Every screen's base: the layout given to setContentView is bound into bindingView and shown
 * under the title bar of activity_base (back arrow, title, a right text button or image). The
 * back arrow has its own listener, so it finishes even where a subclass's onClick does not call
 * super.
 */
public class BaseActivity<SV extends ViewDataBinding> extends AppCompatActivity implements View.OnClickListener {
    protected SV bindingView;
    private ActivityBaseBinding mBaseBinding;
    private ProDialoging mProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The simple class name is the key, so a second open instance of the same class replaces
        // the first in the map.
        ActivityTaskManager.getInstance().putActivity(getClass().getSimpleName(), this);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        mBaseBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_base, null, false);
        bindingView = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, null, false);
        // The content root was inflated without a parent, so its layout params from XML were not
        // applied. Match-parent FrameLayout params are set here instead.
        bindingView.getRoot().setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mBaseBinding.container.addView(bindingView.getRoot());
        // The wrapper, not the subclass's layout, becomes the window's content.
        getWindow().setContentView(mBaseBinding.getRoot());
        // Copies a title set earlier, from the manifest or from setTitle before this call. Later
        // setTitle calls update tvTitle through the override below.
        mBaseBinding.tvTitle.setText(getTitle());
        mBaseBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (mBaseBinding != null) {
            mBaseBinding.tvTitle.setText(title);
        }
    }

    public void showContentView() {
        // Throws if called before setContentView, because both bindings are still null then.
        mBaseBinding.pbLoading.setVisibility(View.GONE);
        bindingView.getRoot().setVisibility(View.VISIBLE);
    }

    public void showLoading() {
        mBaseBinding.pbLoading.setVisibility(View.VISIBLE);
        bindingView.getRoot().setVisibility(View.GONE);
    }

    public void hideToolBar() {
        mBaseBinding.rlTitle.setVisibility(View.GONE);
    }

    public void hideBack() {
        mBaseBinding.ivBack.setVisibility(View.GONE);
    }

    /**
     * Shows the right text button, handled by this screen's onClick.
     */
    public void setRightBtn() {
        mBaseBinding.tvRight.setVisibility(View.VISIBLE);
        // Clicks on the right button go to this activity's onClick, which subclasses override.
        mBaseBinding.tvRight.setOnClickListener(this);
    }

    public TextView getRightBtn() {
        return mBaseBinding.tvRight;
    }

    public ImageView getRightImageView() {
        return mBaseBinding.ivRight;
    }

    public TextView getTitleView() {
        return mBaseBinding.tvTitle;
    }

    public EditText getTitleEdittext() {
        return mBaseBinding.etTitle;
    }

    public void showProgress() {
        if (mProgress == null) {
            mProgress = new ProDialoging(this);
        }
        // Skips showing the dialog on a finishing activity and avoids showing it twice when calls
        // overlap.
        if (!isFinishing() && !mProgress.isShowing()) {
            mProgress.show();
        }
    }

    public void dismissProgress() {
        if (mProgress != null && mProgress.isShowing()) {
            mProgress.dismiss();
        }
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed here so it does not outlive the activity's window.
        dismissProgress();
        ActivityTaskManager.getInstance().removeActivity(getClass().getSimpleName(), this);
        super.onDestroy();
    }
}

/*
 * Gives each tab a fragment_base wrapper with a loading spinner, and places the layout returned by
 * setContent inside it as bindingView. Both bindings are created in onCreateView, so showLoading
 * and showContentView work only after that point. The progress dialog is created on first use from
 * the host activity and reused after that. Unlike BaseActivity, showProgress does not check
 * whether the host is finishing.
 */
package com.bm.rt.factorycheck.base;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bm.rt.factorycheck.databinding.FragmentBaseBinding;
import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.http.ProDialoging;

/**
 * A tab's base: the layout that setContent names is bound into bindingView inside fragment_base,
 * which also holds a loading spinner.
 */
public abstract class BaseFragment<SV extends ViewDataBinding> extends Fragment {
    protected SV bindingView;
    private FragmentBaseBinding mBaseBinding;
    private ProDialoging mProgress;

    public abstract int setContent();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The wrapper is inflated against container so its XML layout params apply. It is not
        // attached, because the fragment manager attaches the returned view itself.
        mBaseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_base, container, false);
        // Inflated with a null parent, so its XML layout params are not applied; match-parent
        // params are set on the next line.
        bindingView = DataBindingUtil.inflate(inflater, setContent(), null, false);
        bindingView.getRoot().setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mBaseBinding.container.addView(bindingView.getRoot());
        return mBaseBinding.getRoot();
    }

    public void showLoading() {
        mBaseBinding.pbLoading.setVisibility(View.VISIBLE);
        bindingView.getRoot().setVisibility(View.GONE);
    }

    public void showContentView() {
        mBaseBinding.pbLoading.setVisibility(View.GONE);
        bindingView.getRoot().setVisibility(View.VISIBLE);
    }

    public void showProgress() {
        if (mProgress == null) {
            // getActivity() is null when the fragment is detached, so this should be called only
            // while it is attached.
            mProgress = new ProDialoging(getActivity());
        }
        if (!mProgress.isShowing()) {
            mProgress.show();
        }
    }

    public void dismissProgress() {
        if (mProgress != null && mProgress.isShowing()) {
            mProgress.dismiss();
        }
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }
}

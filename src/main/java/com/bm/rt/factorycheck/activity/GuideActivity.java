/*
 * Shows a full-screen guide made of boot pictures fetched from the server and then moves the user
 * on to LoginActivity. It records in preferences that the guide has been shown, starts the picture
 * request, and fills the ViewPager when the list arrives. pageCount is written by the request's
 * onNext and read by the page listener, which shows the enter button only on the last page. An
 * empty or null list skips the guide and opens login at once, while a failed request closes the
 * screen.
 */
package com.bm.rt.factorycheck.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.adapter.GuidePagerAdapter;
import com.bm.rt.factorycheck.app.Constants;
import com.bm.rt.factorycheck.base.BaseActivity;
import com.bm.rt.factorycheck.bean.BootPicData;
import com.bm.rt.factorycheck.databinding.ActivityGuideBinding;
import com.bm.rt.factorycheck.http.RetrofitHelper;
import com.bm.rt.factorycheck.http.RxHelper;
import com.bm.rt.factorycheck.utils.SharePreferenceUtil;
import com.bm.rt.factorycheck.utils.ToastUtils;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @ 文件描述: 体验页面
 */

public class GuideActivity extends BaseActivity<ActivityGuideBinding> {
    private int pageCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //取消状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guide);
        showContentView();
        hideToolBar();
        // The flag is written before the pictures load, so it is already true even when the
        // request fails and the screen closes.
        SharePreferenceUtil.put(this, Constants.SP_GUIDE_PAGE, true);
        bindingView.btnEnter.setOnClickListener(this);
        showProgress();
        // The request runs on the io scheduler and its callbacks come back on the main thread, so
        // they can touch the views directly.
        RetrofitHelper.getInstance().getHttpClient()
                .bootPage()
                .compose(RxHelper.<List<BootPicData>>handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<BootPicData>>() {
                    @Override
                    public void onCompleted() {
                        dismissProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            e.printStackTrace();
                            dismissProgress();
                            // A failed request only shows a toast and closes the screen; the
                            // second toast appears only if this block itself throws.
                            ToastUtils.showToast("网络异常!");
                            finish();
                        } catch (Exception e1) {
                            Toast.makeText(GuideActivity.this, "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(List<BootPicData> bootPicDatas) {
                        // With no pictures there is nothing to page through, so the guide is
                        // skipped and login opens.
                        if (bootPicDatas == null || bootPicDatas.size() == 0) {
                            openActivity(LoginActivity.class);
                            finish();
                        } else {
                            // The size is kept so the page listener can tell which page is the
                            // last one.
                            pageCount = bootPicDatas.size();
                            bindingView.viewPager.setAdapter(new GuidePagerAdapter(GuideActivity.this, bootPicDatas));
                            // ViewPager does not call onPageSelected for the first page when an
                            // adapter is set, so a single-page guide must show the button here.
                            if (pageCount == 1) {
                                bindingView.btnEnter.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
        bindingView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With 3 pictures pageCount is 3, so the button is visible only at position 2 and
                // is hidden again when the user swipes back.
                if (position == pageCount - 1) {
                    bindingView.btnEnter.setVisibility(View.VISIBLE);
                } else {
                    bindingView.btnEnter.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_enter:
                // Closing the guide after opening login keeps it out of the back stack.
                openActivity(LoginActivity.class);
                finish();
                break;
        }
    }
}

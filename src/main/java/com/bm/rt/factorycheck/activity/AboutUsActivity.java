/*
 * Shows about-us text, fetched from the server, in a WebView. onCreate sets up the page, shows a
 * progress indicator and starts the aboutUs request. The returned string is passed through
 * Util.getHtmlData and loaded into the WebView. An error ends the progress indicator and shows a
 * toast.
 */
package com.bm.rt.factorycheck.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.base.BaseActivity;
import com.bm.rt.factorycheck.databinding.ActivityAboutUsBinding;
import com.bm.rt.factorycheck.http.ApiException;
import com.bm.rt.factorycheck.http.RetrofitHelper;
import com.bm.rt.factorycheck.http.RxHelper;
import com.bm.rt.factorycheck.utils.ToastUtils;
import com.bm.rt.factorycheck.utils.Util;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        showContentView();

        setTitle("关于我们");

        //设置WebViewClient
        bindingView.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //返回true，拦截链接，不在WebView中加载

                return true;
            }
        });

        // The indicator shown here is hidden in onCompleted on success, or in onError on failure.
        showProgress();

        // handleResult is composed first so that the subscriber receives a String. The request
        // runs on the io scheduler and the callbacks run on the main thread, which is where the
        // WebView and toasts may be touched.
        RetrofitHelper.getInstance().getHttpClient().aboutUs()
                .compose(RxHelper.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                        dismissProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            dismissProgress();
                            e.printStackTrace();
                            // The cast assumes the error is an ApiException. Any other Throwable
                            // makes the cast throw ClassCastException, and the catch below then
                            // shows the generic network toast.
                            ApiException exception = (ApiException) e;
                            ToastUtils.showToast(exception.getMessage());
                        } catch (Exception ex) {
                            Toast.makeText(AboutUsActivity.this, "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        // The base URL is null, so the page has no origin for relative paths.
                        // Because shouldOverrideUrlLoading returns true, taps on links leave this
                        // fetched content in place.
                        bindingView.webView.loadDataWithBaseURL(null, Util.getHtmlData(s), "text/html", "utf-8", null);
                    }
                });
    }
}

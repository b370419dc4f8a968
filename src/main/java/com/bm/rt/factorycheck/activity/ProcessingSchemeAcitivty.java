/*
 * Shows a handling plan whose HTML the server returns for the info source passed in the "source"
 * extra. onCreate sets up the WebView first, then requests the plan with obtainData, and the
 * response is rendered as HTML and kept in mProcessScheme. The check button then uses that kept
 * plan's feedbackId to open the handling procedures screen.
 */
package com.bm.rt.factorycheck.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.base.BaseActivity;
import com.bm.rt.factorycheck.bean.ProcessScheme;
import com.bm.rt.factorycheck.databinding.ActivityProcessingSchemeAcitivtyBinding;
import com.bm.rt.factorycheck.http.ApiException;
import com.bm.rt.factorycheck.http.RetrofitHelper;
import com.bm.rt.factorycheck.http.RxHelper;
import com.bm.rt.factorycheck.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProcessingSchemeAcitivty extends BaseActivity<ActivityProcessingSchemeAcitivtyBinding> {


    private ProcessScheme mProcessScheme;
    /**
     * Value of the "source" extra, sent as the "infoSource" request parameter; it is null if the
     * extra is missing.
     */
    private String source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_processing_scheme_acitivty);
        showContentView();
        setTitle("处理方案");
        source = getIntent().getStringExtra("source");
        initWebView();
        obtainData();
        bindingView.btnCheck.setOnClickListener(this);
    }

    /**
     * Configures the WebView for the returned HTML: JavaScript and DOM storage on, zoom controls,
     * wide viewport and single-column layout.
     */
    private void initWebView() {

        WebSettings settings = bindingView.webView.getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setBuiltInZoomControls(true);//是否使用缩放
        settings.setSupportZoom(true);//是否支持缩放
        settings.setUseWideViewPort(true);//是否使用宽视图
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setAppCacheEnabled(true);
        bindingView.webView.setWebViewClient(new WebViewClient() {
            // Loads every followed link in this same WebView and returns true, so links stay
            // inside the screen instead of going to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {//跳转时通过代码控制
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    /**
     * Fetches the plan for the current source and shows its feedbackHandle HTML in the WebView.
     */
    private void obtainData() {
        showProgress();

        Map<String, String> params = new HashMap<>();
        params.put("infoSource", source);
        RetrofitHelper.getInstance().getHttpClient().outBackLiuchen(params)
                .compose(RxHelper.<ProcessScheme>handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProcessScheme>() {

                    @Override
                    public void onCompleted() {
                        dismissProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            dismissProgress();
                            e.printStackTrace();
                            ApiException exception = (ApiException) e;
                            ToastUtils.showToast(exception.getMessage());
                        } catch (Exception e1) {
                            Toast.makeText(ProcessingSchemeAcitivty.this, "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onNext(ProcessScheme processScheme) {
                        // Kept for btn_check, which reads feedbackId from it. Before the first
                        // successful response it is null, and btn_check does nothing.
                        mProcessScheme = processScheme;
                        // With no base URL, the HTML string is rendered as given, and relative
                        // links in it have no base to resolve against.
                        bindingView.webView.loadDataWithBaseURL(null, processScheme.feedbackHandle, "text/html", "utf-8", null);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_check:
                if (mProcessScheme == null) {
                    break;
                }
                Intent intent = new Intent(this, HandlingProceduresActivity.class);
                // The id is sent as a String extra, not a number.
                intent.putExtra("feedbackId", "" + mProcessScheme.feedbackId);
                startActivity(intent);
                break;
        }
    }
}

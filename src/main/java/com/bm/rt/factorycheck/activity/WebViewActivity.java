/*
 * Hosts a WebView whose content is chosen by the "title_name" extra. The registration-terms title
 * fetches clause text over HTTP and renders it as inline HTML. The questionnaire and
 * certification-course titles build a URL to an H5 page on the service host from serialized beans
 * in the extras. Any other title loads the "url" extra as given. initWebView runs before any load
 * so the settings, in-view navigation and alert dialog apply to every page, and the view is
 * destroyed in onDestroy.
 */
package com.bm.rt.factorycheck.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.app.Constants;
import com.bm.rt.factorycheck.app.MyApp;
import com.bm.rt.factorycheck.base.BaseActivity;
import com.bm.rt.factorycheck.bean.CertificationClass;
import com.bm.rt.factorycheck.bean.Satisfaction;
import com.bm.rt.factorycheck.databinding.ActivityWebViewBinding;
import com.bm.rt.factorycheck.http.ApiException;
import com.bm.rt.factorycheck.http.RetrofitHelper;
import com.bm.rt.factorycheck.http.RxHelper;
import com.bm.rt.factorycheck.utils.ToastUtils;
import com.bm.rt.factorycheck.utils.Util;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * WebView组件
 */
public class WebViewActivity extends BaseActivity<ActivityWebViewBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        showContentView();

        final String title_name=getIntent().getStringExtra("title_name");
        final String url=getIntent().getStringExtra("url");

        // The title comes from the extra first; the questionnaire branch later replaces it with
        // the survey's own title.
        setTitle(title_name);

        initWebView();

        // Branches match the exact title text, so any other title falls through to the plain url
        // load.
        if ("注册条款".equals(title_name)){
            obtainRegisterClause();//获取注册条款
        }else if ("问卷调查".equals(title_name)){
            final Satisfaction satisfaction = (Satisfaction) getIntent().getSerializableExtra("satisfaction");
            setTitle(satisfaction.SATISFACTION_TITLE);
            // Values are appended without URL encoding, e.g. userId 5, satisfactionId 9 and type 1
            // give index.html?userId=5&satisfactionId=9&satisfactionType=1.
            bindingView.webView.loadUrl(Constants.SERVICE_PATH + Constants.H5_PATH + "index.html?userId="+ MyApp.getInstance().getCurrentUser().casuser.userId+"&satisfactionId="+satisfaction.SATISFACTION_ID+"&satisfactionType="+satisfaction.SATISFACTION_TYPE);
        }else if ("认证课程".equals(title_name)){
            final CertificationClass certificationClass = (CertificationClass) getIntent().getSerializableExtra("class");
            // The course time, summary, video link and title from the "class" extra become query
            // parameters of p3.html.
            bindingView.webView.loadUrl(Constants.SERVICE_PATH + Constants.H5_PATH + "p3.html?mtime="+certificationClass.mtime+"&authSumm="+certificationClass.authSumm+"&videoUrl="+certificationClass.videoUrl+"&authTitle="+certificationClass.authTitle);
        }else{
            bindingView.webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView when the activity is torn down so it stops work and frees its
        // resources.
        bindingView.webView.destroy();
    }


    private void obtainRegisterClause() {
        // The progress indicator is dismissed in both onCompleted and onError, so it closes on
        // success and on failure.
        showProgress();

        // The request runs on the io scheduler and the observer runs on the main thread, where the
        // WebView may be touched.
        RetrofitHelper.getInstance().getHttpClient()
                .tiaokuan()
                .compose(RxHelper.<String>handleResult())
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
                            // A failure that is not an ApiException makes this cast throw, which
                            // lands in the catch and shows the generic network-unavailable toast
                            // instead.
                            ApiException apiException = (ApiException) (e);
                            ToastUtils.showToast(apiException.getMessage());
                        } catch (Exception e1) {
                            Toast.makeText(WebViewActivity.this, "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(String clause) {

                        // The clause is wrapped by Util.getHtmlData and loaded as inline HTML with
                        // no base URL, so relative links in it have nothing to resolve against.
                        bindingView.webView.loadDataWithBaseURL(null, Util.getHtmlData(clause), "text/html", "utf-8", null);

                    }
                });
    }


    private void initWebView() {

        WebSettings setting = bindingView.webView.getSettings();

        setting.setDefaultTextEncodingName("utf-8");//设置默认显示编码
        setting.setJavaScriptEnabled(true);//设置允许使用js
        setting.setJavaScriptCanOpenWindowsAutomatically(true);//设置javaScript允许弹出窗口
        setting.setDomStorageEnabled(true);// 设置是否开启DOM存储功能
        setting.setBuiltInZoomControls(true);//设置WebView是否使用其内置的变焦机制
        setting.setSupportZoom(true);//设置是否支持变焦
        setting.setUseWideViewPort(true);      //设定是否支持viewport
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//设置布局算法
        setting.setAppCacheEnabled(true);//设置是否启用应用程序内的缓存API

        bindingView.webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is loaded back into this same WebView and true is returned, so
                // links never leave the app for a browser.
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


        bindingView.webView.setWebChromeClient(new WebChromeClient() {

            // Page alerts become a non-cancelable native dialog; confirming both answers the
            // page's alert and finishes the activity, so any alert ends this screen.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(WebViewActivity.this);
                builder.setTitle("提示");
                builder.setMessage(message);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                        finish();
                    }
                });
                builder.setCancelable(false);
                final AlertDialog alertDialog = builder.create();
                alertDialog.show();
                // The dialog's button exists only after show(), which is why its colour is set
                // here.
                Button btn = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                btn.setTextColor(getResources().getColor(R.color.black));
                // Returning true tells the WebView the alert was handled, so its own default
                // dialog is not shown.
                return true;
            }
        });
    }

}

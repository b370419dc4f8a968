/*
 * Loads one satisfaction survey for the current user, shows its title and preface, and on the
 * begin button passes the loaded Satisfaction to a next screen chosen by its type. onCreate reads
 * the survey id from the intent and starts the request. The response is stored in mSatisfaction on
 * the main thread, and onClick does nothing until it is set.
 */
package com.bm.rt.factorycheck.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.app.MyApp;
import com.bm.rt.factorycheck.base.BaseActivity;
import com.bm.rt.factorycheck.bean.Satisfaction;
import com.bm.rt.factorycheck.databinding.ActivitySatisfactionSurveyBinding;
import com.bm.rt.factorycheck.http.ApiException;
import com.bm.rt.factorycheck.http.RetrofitHelper;
import com.bm.rt.factorycheck.http.RxHelper;
import com.bm.rt.factorycheck.utils.MImageGetter;
import com.bm.rt.factorycheck.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**满意度调查
 */

public class SatisfactionSurveyActivity extends BaseActivity<ActivitySatisfactionSurveyBinding> {

    /**
     * Set only by a successful response. It stays null while loading or after an error, so the
     * begin button does nothing until then.
     */
    private Satisfaction mSatisfaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_satisfaction_survey);
        showContentView();
        String satisfactionId = getIntent().getStringExtra("satisfactionId");
        obtainSatisfactionData(satisfactionId);
        bindingView.btnBegin.setOnClickListener(this);

    }

    /**
     * Sends userId and the intent's survey id to the survey start call. RxHelper.handleResult
     * unwraps the response; the request runs on an io thread and the callbacks run on the main
     * thread, so they can touch views.
     */
    private void obtainSatisfactionData(String satisfactionId) {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("userId",MyApp.getInstance().getCurrentUser().casuser.userId+"");
        map.put("satisfactionId",satisfactionId);
        RetrofitHelper.getInstance().getHttpClient().satisfactionStart(map)
                .compose(RxHelper.<Satisfaction>handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Satisfaction>() {
                    @Override
                    public void onCompleted() {
                        dismissProgress();
                    }
                    @Override
                    public void onError(Throwable e) {
                        // dismissProgress is called here because onCompleted does not run after an
                        // error. An error that is not an ApiException fails the cast and falls
                        // into the catch, which shows the generic network-unavailable toast
                        // instead.
                        try {
                            dismissProgress();
                            e.printStackTrace();
                            ApiException exception = (ApiException) e;
                            ToastUtils.showToast(exception.getMessage());
                        } catch (Exception e1) {
                            Toast.makeText(SatisfactionSurveyActivity.this, "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                        }
                    }
                    @Override
                    public void onNext(Satisfaction satisfaction) {
                        mSatisfaction = satisfaction;
                        setTitle(satisfaction.SATISFACTION_TITLE);
                        // isHave 0 shows a placeholder and hides the begin button. 1 renders the
                        // preface as HTML, with MImageGetter loading its images into tvContent.
                        // Any other value leaves the text unchanged.
                        if (satisfaction.isHave==0){
                            bindingView.tvContent.setText("暂时没有相关的调查问卷");
                            bindingView.btnBegin.setVisibility(View.GONE);
                        }else if(satisfaction.isHave==1){
                            bindingView.tvContent.setText(Html.fromHtml(satisfaction.SATISFACTION_PREFACE,new MImageGetter(bindingView.tvContent, SatisfactionSurveyActivity.this),null));
                        }
                    }
                });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_begin:
                // survey data not loaded yet
                if (mSatisfaction == null){
                    return;
                }
                // Type 0 opens the question list and type 1 opens a web view; each gets the whole
                // Satisfaction as the "satisfaction" extra. Any other type opens nothing, yet the
                // finish call below still closes this screen.
                if (mSatisfaction.SATISFACTION_TYPE==0){
                    Intent intent = new Intent(this,SatisfactionSurveyTwoActivity.class);
                    intent.putExtra("satisfaction",mSatisfaction);
                    startActivity(intent);
                    finish();
                }else if(mSatisfaction.SATISFACTION_TYPE==1){
                    Intent intent = new Intent(this,WebViewActivity.class);
                    intent.putExtra("title_name","问卷调查");
                    intent.putExtra("satisfaction",mSatisfaction);
                    startActivity(intent);
                    finish();
                }

                finish();
                break;
        }
    }
}

/*
 * One text form serves two kinds of submission, chosen by the "title_name" extra. With no title it
 * is a general feedback form posted through feedback(); with a title it is a complaint posted
 * through complain(), and the title selects the complaint type code. Both requests send the
 * current user's id, name and phone from MyApp together with the typed text, run on the io
 * scheduler and report on the main thread. On success the screen shows a toast and closes. On
 * failure it stays open with the text still in place, so the user can send again.
 */
package com.bm.rt.factorycheck.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.app.MyApp;
import com.bm.rt.factorycheck.base.BaseActivity;
import com.bm.rt.factorycheck.databinding.ActivityComplaintDetailBinding;
import com.bm.rt.factorycheck.http.ApiException;
import com.bm.rt.factorycheck.http.RetrofitHelper;
import com.bm.rt.factorycheck.http.RxHelper;
import com.bm.rt.factorycheck.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ComplaintDetailActivity extends BaseActivity<ActivityComplaintDetailBinding> {
    /**
     * Null or empty means feedback mode; otherwise it holds one of the topic strings set by
     * ComplaintActivity.
     */
    private String title_name;
    /**
     * Captured on submit and read by whichever request method runs.
     */
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_detail);
        showContentView();
        title_name=getIntent().getStringExtra("title_name");
        if (TextUtils.isEmpty(title_name)){
            setTitle("意见反馈");
        }else{
            setTitle(title_name);
        }
        bindingView.btnSubmit.setOnClickListener(this);
        bindingView.etEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter only reports the length, so 15 typed characters show "15/200"; this
                // listener sets no limit on input.
                bindingView.tvCount.setText(s.length()+"/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_submit:
                content=bindingView.etEdittext.getText().toString();
                // Empty text is rejected with a toast and no request is sent. Text made only of
                // spaces is not empty by this test, so it is sent.
                if (TextUtils.isEmpty(content)){
                    ToastUtils.showToast("内容不能为空");
                }else{
                    // This is the same test as in onCreate, so the submission mode always follows
                    // the title shown.
                    if (TextUtils.isEmpty(title_name)){
                        submitFeedback();
                    }else{
                        submit();
                    }
                }
                break;
        }
    }
    private void submitFeedback(){
        final Map<String,String> params=new HashMap<>();
        // Concatenating with "" turns a null field into the text "null" rather than omitting it.
        // getCurrentUser() must not return null here.
        params.put("userId",MyApp.getInstance().getCurrentUser().casuser.userId+"");
        params.put("realname",MyApp.getInstance().getCurrentUser().casuser.realname+"");
        params.put("phone",MyApp.getInstance().getCurrentUser().casuser.phone+"");

        params.put("feedbackText",content);
        showProgress();
        RetrofitHelper.getInstance().getHttpClient().feedback(params).compose(RxHelper.handleResult())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onCompleted() {
                dismissProgress();
            }

            @Override
            public void onError(Throwable e) {
                // dismissProgress runs first. Any error that is not an ApiException fails the cast
                // and falls through to the generic network toast.
                try{
                    dismissProgress();
                    e.printStackTrace();
                    ApiException exception=(ApiException)e;
                    ToastUtils.showToast(exception.getMessage());
                }catch (Exception e1){
                    Toast.makeText(ComplaintDetailActivity.this,"网络不可用，请重试!",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onNext(String s) {
                ToastUtils.showToast("提交成功");
                finish();
            }
        });
    }
    /**
     * Sends the same user fields as submitFeedback, but posts to complain() with complainText
     * instead of feedbackText.
     */
    private void submit(){
        final Map<String,String> params=new HashMap<>();
        params.put("userId",MyApp.getInstance().getCurrentUser().casuser.userId+"");
        params.put("realname",MyApp.getInstance().getCurrentUser().casuser.realname+"");
        params.put("phone",MyApp.getInstance().getCurrentUser().casuser.phone+"");
        // Exact string comparison against the five titles from ComplaintActivity. A title that
        // matches none of them leaves complainType out of the request entirely.
        if ("关于检查员服务态度".equals(title_name)){
            params.put("complainType","taidu");
        }else if("关于检查员行为规范".equals(title_name)){
            params.put("complainType","guifan");
        }else if("关于检查员专业能力".equals(title_name)){
            params.put("complainType","nengli");
        }else if("关于检查员职业道德素质".equals(title_name)){
            params.put("complainType","suzhi");
        }else if("其他".equals(title_name)){
            params.put("complainType","qita");
        }
        params.put("complainText",content);
        showProgress();
        RetrofitHelper.getInstance().getHttpClient().complain(params).compose(RxHelper.handleResult())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onCompleted() {
                dismissProgress();
            }

            @Override
            public void onError(Throwable e) {
                try{
                    dismissProgress();
                    e.printStackTrace();
                    ApiException exception=(ApiException)e;
                    ToastUtils.showToast(exception.getMessage());
                }catch (Exception e1){
                    Toast.makeText(ComplaintDetailActivity.this,"网络不可用，请重试!",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onNext(String s) {
                ToastUtils.showToast("提交成功");
                finish();
            }
        });
    }
}

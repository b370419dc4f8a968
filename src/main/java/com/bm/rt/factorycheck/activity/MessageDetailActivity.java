/*
 * Shows one notification message passed in by the caller and lets the user jump to the screen it
 * concerns. onCreate fills in the time, a title chosen by moduleType and the text, and may report
 * the message as read. The button handler routes by moduleType, either to another activity or,
 * through a broadcast, to a tab of MainActivity.
 */
package com.bm.rt.factorycheck.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.app.ActivityTaskManager;
import com.bm.rt.factorycheck.base.BaseActivity;
import com.bm.rt.factorycheck.bean.Message;
import com.bm.rt.factorycheck.databinding.ActivityMessageDetailBinding;
import com.bm.rt.factorycheck.http.ApiException;
import com.bm.rt.factorycheck.http.RetrofitHelper;
import com.bm.rt.factorycheck.http.RxHelper;
import com.bm.rt.factorycheck.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 消息详情
 */
public class MessageDetailActivity extends BaseActivity<ActivityMessageDetailBinding> {
    /**
     * Read from the "message" serializable extra in onCreate. The caller must supply it, since
     * every later step reads its fields without a null check.
     */
    private Message   message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        showContentView();
        setTitle("消息详情");
        message = (Message) getIntent().getSerializableExtra("message");
        bindingView.tvTime.setText(message.usedTime);
        // moduleType values 1 to 5 each pick a fixed title; any other value leaves tvTitle as the
        // layout set it.
        if (message.moduleType == 1){
            bindingView.tvTitle.setText("关于企业分类等级变化提醒");
        }else if (message.moduleType == 2){
            bindingView.tvTitle.setText("关于检查人员变更提醒");
        }else if (message.moduleType == 3){
            bindingView.tvTitle.setText("关于企业证书状态变化提醒");
        }else if (message.moduleType == 4){
            bindingView.tvTitle.setText("关于检查任务阶段变化提醒");
        }else if (message.moduleType == 5){
            bindingView.tvTitle.setText("关于检查计划时间变化提醒");
        }
        // The read call is made only when isRead equals 1; other values skip it.
        if (message.isRead==1) {
            signRead();
        }
        bindingView.tvDesc.setText(message.moduleText);

        bindingView.tvGotoCheck.setOnClickListener(this);
    }

    /**
     * Sends moduleId to the server and ignores the response body. Only errors surface, as a toast
     * with the server message or, when the error is not an ApiException, a generic network toast.
     */
    private void signRead() {
        Map<String,String> params = new HashMap<String,String>();
        params.put("moduleId", message.moduleId+"");
        RetrofitHelper.getInstance().getHttpClient().systemInfoToRead(
                params)
                .compose(RxHelper.<String>handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            e.printStackTrace();
                            ApiException  exception = (ApiException) e;
                            ToastUtils.showToast(exception.getMessage());
                        }catch (Exception e2){
                            Toast.makeText(MessageDetailActivity.this, "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(String nothing ) {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            // Types 1, 4 and 5 close MessageNotificationActivity through ActivityTaskManager and
            // finish this screen. They then broadcast goto_companyinfo or goto_taskprogress, which
            // MainActivity's receiver turns into checking the matching tab. Type 3 opens
            // CertificateInfoActivity instead, and type 2 and other values do nothing.
            case R.id.tv_goto_check:
                if (message.moduleType==1){
                    ActivityTaskManager.getInstance().removeActivity(MessageNotificationActivity.class.getSimpleName());
                    Intent intent = new Intent();
                    finish();
                    intent.setAction("goto_companyinfo");
                    sendBroadcast(intent);
                }else if (message.moduleType==2){
                }else if (message.moduleType==3){
                    Intent intent = new Intent(this,CertificateInfoActivity.class);
                    startActivity(intent);
                    finish();
                }else if (message.moduleType==4||message.moduleType==5){
                    ActivityTaskManager.getInstance().removeActivity(MessageNotificationActivity.class.getSimpleName());
                    Intent intent = new Intent();
                    finish();
                    intent.setAction("goto_taskprogress");
                    sendBroadcast(intent);
                }
                break;
        }
    }
}

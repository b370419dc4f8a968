/*
 * Loads and lists the handling steps of one feedback item, whose id arrives as the "feedbackId"
 * intent extra. The request result is stored in mList and handed to the RecyclerView adapter, with
 * this activity as the item click listener. Tapping a row reads the same list by position and
 * opens a dialog with that step's handler name, phone and email. The dialog's tv_goto_login view
 * is handled by onClick, which dismisses it.
 */
package com.bm.rt.factorycheck.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.adapter.HandingProceduresAdapter;
import com.bm.rt.factorycheck.base.BaseActivity;
import com.bm.rt.factorycheck.bean.HandingProcess;
import com.bm.rt.factorycheck.databinding.ActivityHandlingProceduresBinding;
import com.bm.rt.factorycheck.http.ApiException;
import com.bm.rt.factorycheck.http.RetrofitHelper;
import com.bm.rt.factorycheck.http.RxHelper;
import com.bm.rt.factorycheck.interfaces.RecycleOnClickListener;
import com.bm.rt.factorycheck.utils.ToastUtils;
import com.bm.rt.factorycheck.widget.DialogManger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @ 文件描述:办理流程
 */
public class HandlingProceduresActivity extends BaseActivity<ActivityHandlingProceduresBinding> implements RecycleOnClickListener {

    /**
     * 存放办理流程数据的集合
     */
    private List<HandingProcess> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handling_procedures);
        showContentView();
        setTitle("办理流程");
        String feedbackId = getIntent().getStringExtra("feedbackId");
        obtainData(feedbackId);
        // The adapter is attached later, in onNext on the main thread; until then the list stays
        // empty.
        bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * 获取数据
     */
    private void obtainData(String feedbackId) {
        showProgress();
        Map<String, String> params = new HashMap<>();
        // A missing extra gives a null feedbackId, which is put into the map as it is.
        params.put("feedbackId", feedbackId);
        RetrofitHelper.getInstance().getHttpClient().outBackLiuchenxi(params)
                .compose(RxHelper.<List<HandingProcess>>handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<HandingProcess>>() {
                    @Override
                    public void onCompleted() {
                        dismissProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            dismissProgress();
                            e.printStackTrace();
                            // If the error is not an ApiException the cast throws, and the catch
                            // block shows the generic network message instead.
                            ApiException exception = (ApiException) e;
                            ToastUtils.showToast(exception.getMessage());
                        } catch (Exception e1) {
                            Toast.makeText(HandlingProceduresActivity.this, "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(List<HandingProcess> handingProcesses) {
                        // mList is the same list given to the adapter, so the positions reported
                        // on click index straight into it.
                        mList = handingProcesses;
                        bindingView.recyclerView.setAdapter(new HandingProceduresAdapter(HandlingProceduresActivity.this, handingProcesses, HandlingProceduresActivity.this));
                    }
                });
    }

    @Override
    public void onclick(View view, int position) {
        // This runs only after onNext has set mList, since rows exist only once the adapter is
        // attached.
        HandingProcess data = mList.get(position);
        //弹窗显示经办人信息的弹窗
        DialogManger.getInstance().showTransactorInfoDialog(this, this, data.transactName, data.transactTel, data.transactEmail);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This view belongs to the dialog opened above; the shared DialogManger instance is
            // dismissed.
            case R.id.tv_goto_login:
                DialogManger.getInstance().dismiss();
                break;
        }
    }
}

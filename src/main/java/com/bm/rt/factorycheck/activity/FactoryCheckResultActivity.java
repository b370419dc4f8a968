/*
 * Acts as a hub that keeps the supervise id from its intent and offers two clickable rows, each
 * opening a detail screen. Both rows are wired to this activity's onClick, which tells them apart
 * by view id. Each click starts the chosen detail activity with the same id under the key
 * superviseId.
 */
package com.bm.rt.factorycheck.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.base.BaseActivity;
import com.bm.rt.factorycheck.bean.CheckResult;
import com.bm.rt.factorycheck.databinding.ActivityFactoryCheckResultBinding;
import com.bm.rt.factorycheck.http.ApiException;
import com.bm.rt.factorycheck.http.RetrofitHelper;
import com.bm.rt.factorycheck.http.RxHelper;
import com.bm.rt.factorycheck.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FactoryCheckResultActivity extends BaseActivity<ActivityFactoryCheckResultBinding> {
    /**
     * Taken from the intent in onCreate and forwarded unchanged to whichever detail screen is
     * opened.
     */
    private String superviseId;
    private boolean isShowContent, isShowItem;
    private CheckResult mCheckResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_factory_check_result);
        showContentView();
        setTitle("工厂检查结论信息");
        superviseId = getIntent().getStringExtra("superviseId");
        // Both rows share this activity as their listener, so onClick must switch on the view id.
        bindingView.rlFactoryResult.setOnClickListener(this);
        bindingView.rlSimpleResult.setOnClickListener(this);
    }

    private void obtainCheckResult(String superviseId) {
        Map<String, String> params = new HashMap<>();
        params.put("superviseId", superviseId);
        showProgress();
        RetrofitHelper.getInstance().getHttpClient()
                .factAssiVerdictInfo(params)
                .compose(RxHelper.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckResult>() {
                    @Override
                    public void onCompleted() {
                        dismissProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            dismissProgress();
                            e.printStackTrace();
                            ApiException apiException = (ApiException) e;
                            ToastUtils.showToast(apiException.getMessage());
                        } catch (Exception e1) {
                            Toast.makeText(FactoryCheckResultActivity.this, "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(CheckResult checkResult) {
                        mCheckResult = checkResult;
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Each case forwards the same superviseId, so the detail screen loads data for the item
        // this screen was opened with. The intent for FactoryCheckDetailResultActivity carries no
        // isFormCheck extra, so that screen takes its verdict request path.
        switch (v.getId()) {
            case R.id.rl_factory_result:
                Intent first = new Intent(this, FactoryCheckDetailResultActivity.class);
                first.putExtra("superviseId", superviseId);
                startActivity(first);
                break;
            case R.id.rl_simple_result:
                Intent second = new Intent(this, SimpleCheckDetailResultActivity.class);
                second.putExtra("superviseId", superviseId);
                startActivity(second);
                break;
            default:
                break;
        }
    }

}

/*
 * Shows a factory check result screen for the supervise id passed in the launching intent, filling
 * it from one of two server requests. The boolean extra isFormCheck picks the request: true calls
 * getReport with the id under the key assId, and false calls factAssiVerdictInfo with it under
 * superviseId. Both requests run on an io thread and deliver on the main thread. On success each
 * hands the CheckResult to initLayout for the verdict label and to a FactoryCheckResultAdapter for
 * the list.
 */
package com.bm.rt.factorycheck.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.adapter.FactoryCheckResultAdapter;
import com.bm.rt.factorycheck.base.BaseActivity;
import com.bm.rt.factorycheck.bean.CheckResult;
import com.bm.rt.factorycheck.databinding.ActivityFactoryCheckDetailResultBinding;
import com.bm.rt.factorycheck.http.ApiException;
import com.bm.rt.factorycheck.http.RetrofitHelper;
import com.bm.rt.factorycheck.http.RxHelper;
import com.bm.rt.factorycheck.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FactoryCheckDetailResultActivity extends BaseActivity<ActivityFactoryCheckDetailResultBinding> {
    /**
     * Read once from the intent in onCreate and sent as the request parameter by whichever request
     * runs; it is null if the extra is missing.
     */
    private String superviseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_factory_check_detail_result);
        showContentView();
        superviseId = getIntent().getStringExtra("superviseId");
        // The layout manager must be in place before a request's onNext sets the adapter, so this
        // runs before either request starts.
        initRecyclerView();
        // Defaults to false when the extra is absent, which selects the verdict request in the
        // else branch.
        boolean isFormCheck = getIntent().getBooleanExtra("isFormCheck", false);
        if (isFormCheck) {
            setTitle("工厂检查结果信息");
            /*刷新表单结果*/
            checkResult();
        } else {
            setTitle("工厂检查结论信息");
            obtainCheckResult(superviseId);
        }
    }

    /**
     * Requests the report for the form path, sending the id under the key assId rather than
     * superviseId as obtainCheckResult does.
     */
    private void checkResult() {
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("assId", superviseId);
        RetrofitHelper.getInstance().getHttpClient()
                .getReport(params)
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
                        // dismissProgress runs first, so the progress indicator closes on any
                        // error. If e is not an ApiException the cast throws, and the catch shows
                        // the generic network toast instead of a server message.
                        try {
                            dismissProgress();
                            e.printStackTrace();
                            ApiException apiException = (ApiException) e;
                            ToastUtils.showToast(apiException.getMessage());
                        } catch (Exception e1) {
                            Toast.makeText(FactoryCheckDetailResultActivity.this, "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(CheckResult checkResult) {
                        // On this path the title row is hidden for every delivered result, whether
                        // or not it has items.
                        bindingView.rlTitle.setVisibility(View.GONE);
                        // With an empty supFact list the RecyclerView is hidden and the
                        // description row is shown instead. initLayout is also skipped, so
                        // tvCheckDesc keeps whatever text the layout gave it.
                        if (checkResult.supFact.size() > 0) {
                            initLayout(checkResult);
                            FactoryCheckResultAdapter adapter = new FactoryCheckResultAdapter(FactoryCheckDetailResultActivity.this, checkResult.supFact);
                            bindingView.recyclerView.setAdapter(adapter);
                        } else {
                            bindingView.recyclerView.setVisibility(View.GONE);
                            bindingView.rlDesc.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void obtainCheckResult(String superviseId) {
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("superviseId", superviseId);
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
                            Toast.makeText(FactoryCheckDetailResultActivity.this, "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(CheckResult checkResult) {
                        // Unlike checkResult, this path neither hides the title row nor checks
                        // supFact for emptiness; it always sets the label and attaches the
                        // adapter.
                        initLayout(checkResult);
                        FactoryCheckResultAdapter adapter = new FactoryCheckResultAdapter(FactoryCheckDetailResultActivity.this, checkResult.supFact);
                        bindingView.recyclerView.setAdapter(adapter);
                    }
                });
    }


    private void initRecyclerView() {
        bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Compares sup_fact_verdict with six fixed codes and writes the matching label into
     * tvCheckDesc; for example "161003" selects the third label. TextUtils.equals accepts null, so
     * a null or unmatched verdict leaves the text unchanged.
     */
    private void initLayout(CheckResult checkResult) {
        if (TextUtils.equals("161001", checkResult.sup_fact_verdict)) {
            bindingView.tvCheckDesc.setText("通过");
        } else if (TextUtils.equals("161002", checkResult.sup_fact_verdict)) {
            bindingView.tvCheckDesc.setText("不通过");
        } else if (TextUtils.equals("161003", checkResult.sup_fact_verdict)) {
            bindingView.tvCheckDesc.setText("书面整改通过");
        } else if (TextUtils.equals("161004", checkResult.sup_fact_verdict)) {
            bindingView.tvCheckDesc.setText("现场验证通过");
        } else if (TextUtils.equals("161005", checkResult.sup_fact_verdict)) {
            bindingView.tvCheckDesc.setText("书面整改");
        } else if (TextUtils.equals("161006", checkResult.sup_fact_verdict)) {
            bindingView.tvCheckDesc.setText("现场验证");
        }
    }
}

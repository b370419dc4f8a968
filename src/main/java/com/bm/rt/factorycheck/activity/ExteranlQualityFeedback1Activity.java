/*
 * Lists five fixed external-quality sources, each a label with a code from 164001 to 164005, and
 * flags the ones the server reports for the current factory. onCreate builds the fixed entries and
 * starts the request. The reply is handled on the main thread: it sets isShow on matching entries,
 * copies the list into the adapter and attaches the adapter. Tapping an entry opens the
 * certificate list for that source, passing its code as the source extra. The request starts
 * before the adapter and entries exist; this works because the main-thread callback cannot run
 * until onCreate returns.
 */
package com.bm.rt.factorycheck.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.adapter.ExternalQualityFeedback1Adapter;
import com.bm.rt.factorycheck.app.MyApp;
import com.bm.rt.factorycheck.base.BaseActivity;
import com.bm.rt.factorycheck.bean.ExternalQuality1;
import com.bm.rt.factorycheck.databinding.ActivityExteranlQualityFeedback1Binding;
import com.bm.rt.factorycheck.http.ApiException;
import com.bm.rt.factorycheck.http.RetrofitHelper;
import com.bm.rt.factorycheck.http.RxHelper;
import com.bm.rt.factorycheck.interfaces.OnItemClickListener;
import com.bm.rt.factorycheck.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExteranlQualityFeedback1Activity extends BaseActivity<ActivityExteranlQualityFeedback1Binding> implements OnItemClickListener<ExternalQuality1> {
    /**
     * Created in onCreate but attached to the RecyclerView only when the source codes arrive.
     * Until then, and after an error, the list stays empty.
     */
    private ExternalQualityFeedback1Adapter adapter;
    /**
     * The five fixed entries in display order. Their number fields are the codes matched against
     * the server reply.
     */
    private List<ExternalQuality1> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exteranl_quality_feedback1);
        showContentView();
        setTitle("外部质量反馈信息");

        mList = new ArrayList<>();

        bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        obtainData();
        adapter = new ExternalQualityFeedback1Adapter();

        // These labels and codes match those in ExteranlQualityFeedbackActivity, which maps the
        // same codes back to the same labels for display.
        ExternalQuality1 quality1 = new ExternalQuality1();
        quality1.name = "国抽";
        quality1.number = "164001";

        ExternalQuality1 quality2 = new ExternalQuality1();
        quality2.name = "省抽";
        quality2.number = "164002";

        ExternalQuality1 quality3 = new ExternalQuality1();
        quality3.name = "地抽";
        quality3.number = "164003";

        ExternalQuality1 quality4 = new ExternalQuality1();
        quality4.name = "CNCA专项检查";
        quality4.number = "164004";

        ExternalQuality1 quality5 = new ExternalQuality1();
        quality5.name = "其他";
        quality5.number = "164005";

        mList.add(quality1);
        mList.add(quality2);
        mList.add(quality3);
        mList.add(quality4);
        mList.add(quality5);
        // Registered in onCreate, before any data arrives, so taps work as soon as the list
        // appears.
        adapter.setOnItemClickListener(this);
    }

    private void obtainData() {
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("factId", MyApp.getInstance().getCurrentUser().currentFactory.FACT_ID);
        RetrofitHelper.getInstance().getHttpClient()
                .outBackSource(params)
                .compose(RxHelper.<List<String>>handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<String>>() {
                    @Override
                    public void onCompleted() {
                        dismissProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            dismissProgress();
                            e.printStackTrace();
                            // A non-ApiException fails this cast and falls through to the generic
                            // network toast. The progress is already dismissed either way.
                            ApiException exception = (ApiException) e;
                            ToastUtils.showToast(exception.getMessage());
                        } catch (Exception e1) {
                            Toast.makeText(ExteranlQualityFeedback1Activity.this, "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(List<String> sourceCodes) {
                        // Flags are applied to mList before addAll, so the adapter receives
                        // entries that are already marked.
                        operationData(sourceCodes);
                        adapter.addAll(mList);
                        bindingView.recyclerView.setAdapter(adapter);
                    }
                });
    }

    /**
     * Marks each fixed entry whose code appears in sourceCodes. Unknown codes are ignored, duplicates
     * are harmless, and an empty list leaves every entry unflagged. Example: ["164002", "164005"]
     * flags 省抽 and 其他. Flags are only ever set, never cleared.
     */
    private void operationData(List<String> sourceCodes) {
        for (int i = 0; i < mList.size(); i++) {
            ExternalQuality1 quality = mList.get(i);
            for (int j = 0; j < sourceCodes.size(); j++) {
                if (quality.number.equals(sourceCodes.get(j))) {
                    quality.isShow = true;
                }
            }
        }
    }

    @Override
    public void onClick(ExternalQuality1 externalQuality1, int position) {
        // Only the entry's code is forwarded; position is not used.
        Intent intent = new Intent(this, ExteranlQualityFeedback2Activity.class);
        intent.putExtra("source", externalQuality1.number);
        startActivity(intent);
    }
}

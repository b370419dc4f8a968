/*
 * Shows the external-quality feedback details for one factory, source code and certificate code.
 * The factory comes from the current user; the source and certificate codes come from the Intent
 * extras. The reply object is bound to the layout, and its infoSource code is turned into a label
 * for tvSource. The check button opens the processing-scheme screen and forwards only the source
 * code.
 */
package com.bm.rt.factorycheck.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.app.MyApp;
import com.bm.rt.factorycheck.base.BaseActivity;
import com.bm.rt.factorycheck.bean.ExternalQuality;
import com.bm.rt.factorycheck.databinding.ActivityExteranlQualityFeedbackBinding;
import com.bm.rt.factorycheck.http.ApiException;
import com.bm.rt.factorycheck.http.RetrofitHelper;
import com.bm.rt.factorycheck.http.RxHelper;
import com.bm.rt.factorycheck.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExteranlQualityFeedbackActivity extends BaseActivity<ActivityExteranlQualityFeedbackBinding> {
    /**
     * Kept from the Intent so the check button can forward it.
     */
    private String source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exteranl_quality_feedback);
        showContentView();
        setTitle("外部质量反馈信息");

        source = getIntent().getStringExtra("source");
        // Used only for the request, so it is not stored.
        String credCode = getIntent().getStringExtra("credCode");

        obtainData(source, credCode);

        // Routed to onClick(View), which acts only on btn_check.
        bindingView.btnCheck.setOnClickListener(this);
    }

    private void obtainData(String source, String credCode) {
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("factId", MyApp.getInstance().getCurrentUser().currentFactory.FACT_ID);
        params.put("infoSource", source);
        params.put("credCode", credCode);
        RetrofitHelper.getInstance().getHttpClient()
                .outBack(params)
                .compose(RxHelper.<ExternalQuality>handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExternalQuality>() {
                    @Override
                    public void onCompleted() {
                        dismissProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            dismissProgress();
                            e.printStackTrace();
                            // A non-ApiException fails this cast and shows the generic network
                            // toast instead. The progress is dismissed before the cast in both
                            // cases.
                            ApiException exception = (ApiException) e;
                            ToastUtils.showToast(exception.getMessage());
                        } catch (Exception e1) {
                            Toast.makeText(ExteranlQualityFeedbackActivity.this, "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(ExternalQuality externalQuality) {
                        // The whole object is handed to the layout binding first. The label chosen
                        // below then writes tvSource.
                        bindingView.setQuality(externalQuality);
                        // The codes map to the same labels as the fixed list in
                        // ExteranlQualityFeedback1Activity; for example, 164003 shows 地抽. An
                        // unmatched or null infoSource leaves tvSource untouched by this block.
                        if (TextUtils.equals(externalQuality.infoSource,"164001")) {
                            bindingView.tvSource.setText("国抽");
                        } else if (TextUtils.equals(externalQuality.infoSource,"164002")) {
                            bindingView.tvSource.setText("省抽");
                        } else if (TextUtils.equals(externalQuality.infoSource,"164003")) {
                            bindingView.tvSource.setText("地抽");
                        } else if (TextUtils.equals(externalQuality.infoSource,"164004")) {
                            bindingView.tvSource.setText("CNCA专项检查");
                        } else if (TextUtils.equals(externalQuality.infoSource,"164005")) {
                            bindingView.tvSource.setText("其他");
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_check:
                // Only the source code is passed on; the certificate code is not.
                Intent intent = new Intent(this, ProcessingSchemeAcitivty.class);
                intent.putExtra("source", source);
                startActivity(intent);
                break;
        }
    }
}

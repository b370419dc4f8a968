/*
 * Shows the rating screen for one supervision task. onCreate reads the TaskProgress and type
 * extras, highlights one of two header labels and requests the people to rate. The reply arrives
 * on the main thread and fills a new EvaluateAdapter, with this activity as its submit listener.
 * On submit, the rating text and the logged-in user's details are posted with the task's
 * superviseId and assiCode, and a successful reply closes the screen. taskProgress and type are
 * read once in onCreate and reused by both requests; type only picks the highlight and the
 * appraiseType value.
 */
package com.bm.rt.factorycheck.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.adapter.EvaluateAdapter;
import com.bm.rt.factorycheck.app.MyApp;
import com.bm.rt.factorycheck.base.BaseActivity;
import com.bm.rt.factorycheck.bean.Personnels;
import com.bm.rt.factorycheck.bean.TaskProgress;
import com.bm.rt.factorycheck.databinding.ActivityEvaluate1Binding;
import com.bm.rt.factorycheck.http.ApiException;
import com.bm.rt.factorycheck.http.RetrofitHelper;
import com.bm.rt.factorycheck.http.RxHelper;
import com.bm.rt.factorycheck.interfaces.OnEvaluateSubmitClickListener;
import com.bm.rt.factorycheck.utils.ToastUtils;
import com.bm.rt.factorycheck.utils.statusbar.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EvaluateActivity extends BaseActivity<ActivityEvaluate1Binding> implements OnEvaluateSubmitClickListener {
    /**
     * Task supplied by the caller. Its superviseId keys both requests, and its assiCode is shown
     * in the header and sent on submit.
     */
    private TaskProgress taskProgress;
    /**
     * INSPECT and TRACE each select a header highlight and an appraiseType value. Any other value,
     * including null, keeps the layout's own backgrounds and sends no appraiseType.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_1);
        StatusBarUtils.setTranslucentImageHeader(this, 0, null);
        hideToolBar();

        // The caller must supply this extra, because taskProgress is dereferenced a few lines
        // below and again in both requests.
        taskProgress = (TaskProgress) getIntent().getSerializableExtra("taskProgress");
        type = getIntent().getStringExtra("type");
        if (TextUtils.equals("INSPECT", type)) {
            bindingView.tvInit.setBackgroundResource(R.drawable.blue_circle_bg);
            bindingView.tvSupervision.setBackgroundDrawable(null);
        } else if (TextUtils.equals("TRACE", type)) {
            bindingView.tvSupervision.setBackgroundResource(R.drawable.blue_circle_bg);
            bindingView.tvInit.setBackgroundDrawable(null);
        }
        bindingView.tvNumber.setText("任务编号：" + taskProgress.assiCode);

        // The reply is delivered on the main thread, which cannot happen until onCreate returns.
        // By then the layout manager set below is in place, before the adapter is attached.
        obtainPersonnels();

        bindingView.ivBack.setOnClickListener(this);

        bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Loads the people to rate for this task and the current factory. The showProgress call here
     * is undone by onCompleted on success or by onError on failure.
     */
    private void obtainPersonnels() {
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("superviseId", taskProgress.superviseId);
        params.put("factId", MyApp.getInstance().getCurrentUser().currentFactory.FACT_ID);
        RetrofitHelper.getInstance().getHttpClient().factAppraiseinitialise(params)
                .compose(RxHelper.<Personnels>handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Personnels>() {
                    @Override
                    public void onCompleted() {
                        dismissProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // dismissProgress runs first, so the spinner closes even when the cast
                        // below fails. A Throwable that is not an ApiException throws
                        // ClassCastException, and the generic network toast is shown instead.
                        try {
                            dismissProgress();
                            e.printStackTrace();
                            ApiException exception = (ApiException) e;
                            ToastUtils.showToast(exception.getMessage());
                        } catch (Exception e1) {
                            Toast.makeText(EvaluateActivity.this, "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(Personnels personnels) {
                        // Every returned entry has again_visit set to 1 before the adapter sees
                        // it, replacing whatever value it arrived with.
                        for (int i = 0; i < personnels.personnels.size(); i++) {
                            personnels.personnels.get(i).again_visit = 1;
                        }
                        // A fresh adapter is built for each reply and given this activity, so its
                        // submit calls land in onClick(String, String, int).
                        EvaluateAdapter adapter = new EvaluateAdapter(EvaluateActivity.this, personnels.personnels);
                        bindingView.recyclerView.setAdapter(adapter);
                        adapter.setOnItemClickListener(EvaluateActivity.this);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is wired to this handler, and it closes the screen.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Called by the adapter on submit. text is sent as otherText and ratings as appraiseInfo;
     * position is not used. Concatenating userId with "" turns it into a String, so a null becomes
     * the text "null".
     */
    @Override
    public void onClick(String text, String ratings,int position) {
        // userId, realname and phone all come from the current logged-in user. The task fields
        // come from the taskProgress read in onCreate.
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApp.getInstance().getCurrentUser().casuser.userId + "");
        params.put("superviseId", taskProgress.superviseId);
        params.put("otherText", text);
        params.put("supervisenum", taskProgress.assiCode);
        params.put("appraiseName", MyApp.getInstance().getCurrentUser().casuser.realname);
        params.put("appraisePhone", MyApp.getInstance().getCurrentUser().casuser.phone);
        params.put("appraiseInfo", ratings);
        // When type matches neither value, the map has no appraiseType key at all.
        if (TextUtils.equals("INSPECT", type)) {
            params.put("appraiseType", "1");
        } else if (TextUtils.equals("TRACE", type)) {
            params.put("appraiseType", "2");
        }
        RetrofitHelper.getInstance().getHttpClient().factAppraiseList(params)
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
                            ApiException exception = (ApiException) e;
                            ToastUtils.showToast(exception.getMessage());
                        } catch (Exception e1) {
                            Toast.makeText(EvaluateActivity.this, "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        // On success the screen closes. onCompleted then dismisses the progress
                        // shown at the start of the submit.
                        ToastUtils.showToast("评价完成!");
                        finish();
                    }
                });
    }
}

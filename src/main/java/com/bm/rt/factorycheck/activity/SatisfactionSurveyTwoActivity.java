/*
 * Shows the question list for the survey passed in as the "satisfaction" extra and submits the
 * user's answers. onCreate needs that extra, sets the title and fetches the questions by survey id
 * and type. onNext keeps the list in mQuestions and feeds it to a QuestionAdapter. The submit
 * button runs submit, which reads each question's answer field, refuses to send while any answer
 * is empty, and packs all answers into one string for the submit call. A successful submit shows a
 * toast and closes the screen.
 */
package com.bm.rt.factorycheck.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.adapter.QuestionAdapter;
import com.bm.rt.factorycheck.app.MyApp;
import com.bm.rt.factorycheck.base.BaseActivity;
import com.bm.rt.factorycheck.bean.Question;
import com.bm.rt.factorycheck.bean.Satisfaction;
import com.bm.rt.factorycheck.databinding.ActivitySatisfactionSurveyTwoBinding;
import com.bm.rt.factorycheck.http.ApiException;
import com.bm.rt.factorycheck.http.RetrofitHelper;
import com.bm.rt.factorycheck.http.RxHelper;
import com.bm.rt.factorycheck.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**满意度调查
 */

public class SatisfactionSurveyTwoActivity extends BaseActivity<ActivitySatisfactionSurveyTwoBinding> {


    /**
     * Read from the intent in onCreate and used again by obtianData and submit, so it must be
     * non-null before setTitle runs.
     */
    private Satisfaction mSatisfaction;
    /**
     * Null until the list request succeeds. submit returns early while it is null or empty.
     */
    private List<Question> mQuestions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_satisfaction_survey_two);
        showContentView();
        mSatisfaction = (Satisfaction) getIntent().getSerializableExtra("satisfaction");
        setTitle(mSatisfaction.SATISFACTION_TITLE);
        obtianData();
        bindingView.btnSubmit.setOnClickListener(this);
    }

    private void obtianData() {
        showProgress();
        Map<String, String> params = new HashMap<>();
        // The id and type are turned into strings by concatenating them with an empty string.
        params.put("satisfactionId",mSatisfaction.SATISFACTION_ID+"");
        params.put("satisfactionType",mSatisfaction.SATISFACTION_TYPE+"");
        RetrofitHelper.getInstance().getHttpClient().satisfactionList(params)
                .compose(RxHelper.<List<Question>>handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Question>>() {
                    @Override
                    public void onCompleted() {
                        dismissProgress();
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Hides progress first, because onCompleted is skipped after an error. A
                        // non-ApiException fails the cast and gets the generic network toast.
                        try {
                            dismissProgress();
                            e.printStackTrace();
                            ApiException exception = (ApiException) e;
                            ToastUtils.showToast(exception.getMessage());
                        } catch (Exception e1) {
                            Toast.makeText(SatisfactionSurveyTwoActivity.this, "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                        }
                    }
                    @Override
                    public void onNext(List<Question> questions) {
                        mQuestions = questions;
                        // A fresh layout manager and adapter are built on each successful load, so
                        // a repeated load replaces the list rather than appending to it.
                        bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(SatisfactionSurveyTwoActivity.this));
                        QuestionAdapter adapter = new QuestionAdapter();
                        adapter.addAll(questions);
                        bindingView.recyclerView.setAdapter(adapter);
                    }
                });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // questions not loaded yet, or none to answer
        if (mQuestions == null || mQuestions.isEmpty()){
            return;
        }
        // Builds one "QUESTION_ID,answer;" entry per question in list order. For example, question
        // 3 answered A and question 5 answered B give "3,A;5,B;".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i <mQuestions.size() ; i++) {
            Question question = mQuestions.get(i);
            // TextUtils.isEmpty treats both null and "" as unanswered. The first such question
            // stops the whole submit with a toast, before any request is made or progress is
            // shown.
            if (TextUtils.isEmpty(question.answer)){
                ToastUtils.showToast("您有未完成的问题");
                return;
            }
            sb.append(question.QUESTION_ID+","+ question.answer+";");
        }

        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApp.getInstance().getCurrentUser().casuser.userId+"");
        params.put("satisfactionId", mSatisfaction.SATISFACTION_ID+"");
        // Drops the trailing semicolon, turning "3,A;5,B;" into "3,A;5,B". The checks above ensure
        // at least one entry, so the length here is never zero.
        params.put("answerList", sb.toString().substring(0,sb.length()-1));
        params.put("satisfactionType", mSatisfaction.SATISFACTION_TYPE+"");

        showProgress();
        RetrofitHelper.getInstance().getHttpClient().satisfactionSubmit(params)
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
                            Toast.makeText(SatisfactionSurveyTwoActivity.this, "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        // Only a successful response closes the screen. On error the user stays on
                        // it with the answers still in place and can retry.
                        ToastUtils.showToast("提交成功！");
                        finish();
                    }
                });
    }
}

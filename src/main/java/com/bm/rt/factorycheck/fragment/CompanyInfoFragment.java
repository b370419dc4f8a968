/*
 * Shows details of the user's current factory and links to four related screens. On each onStart
 * it requests the detail for the FACT_ID of the current factory in MyApp, which HomeFragment sets.
 * It shows progress until the request completes or fails, and hands the result to the data
 * binding. The subscription is kept so that onDestroyView can cancel a request that outlives the
 * view. onActivityCreated wires the four clickable rows to onClick.
 */
package com.bm.rt.factorycheck.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.activity.CertificateInfoActivity;
import com.bm.rt.factorycheck.activity.ExteranlQualityFeedback1Activity;
import com.bm.rt.factorycheck.activity.FactoryContactsActivity;
import com.bm.rt.factorycheck.activity.HistoryCheckTaskActivity;
import com.bm.rt.factorycheck.app.MyApp;
import com.bm.rt.factorycheck.base.BaseFragment;
import com.bm.rt.factorycheck.bean.FactoryDetail;
import com.bm.rt.factorycheck.databinding.FragmentCompanyInfoBinding;
import com.bm.rt.factorycheck.http.ApiException;
import com.bm.rt.factorycheck.http.RetrofitHelper;
import com.bm.rt.factorycheck.http.RxHelper;
import com.bm.rt.factorycheck.utils.ToastUtils;
import com.bm.rt.factorycheck.utils.statusbar.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CompanyInfoFragment extends BaseFragment<FragmentCompanyInfoBinding> implements View.OnClickListener {
    /**
     * Holds only the latest factory request; each onStart overwrites it.
     */
    private Subscription mSubscription;

    @Override
    public int setContent() {
        return R.layout.fragment_company_info;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StatusBarUtils.setTranslucentImageHeader(getActivity(), 0, null);
        showLoading();
        // The content is shown right away instead of after the request; showProgress in
        // obtainFactoryDetail marks the wait.
        showContentView();
        bindingView.rlOne.setOnClickListener(this);
        bindingView.rlTwo.setOnClickListener(this);
        bindingView.rlThree.setOnClickListener(this);
        bindingView.rlFour.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Requesting on every start refreshes the details whenever the user returns, including
        // after the current factory changed on the home screen.
        obtainFactoryDetail();
    }

    @Override
    public void onDestroyView() {
        // the progress stays no longer than the call that would have closed it
        dismissProgress();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    public void obtainFactoryDetail() {
        Log.e("CompanyInfoFragment", "onStart");
        showProgress();
        Map<String, String> params = new HashMap<>();
        // A null current factory makes this line throw; HomeFragment sets it to the first factory
        // when its view is created.
        params.put("factId", MyApp.getInstance().getCurrentUser().currentFactory.FACT_ID);

        mSubscription = RetrofitHelper.getInstance().getHttpClient()
                .factInfo(params)
                .compose(RxHelper.<FactoryDetail>handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FactoryDetail>() {
                    @Override
                    public void onCompleted() {
                        dismissProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // dismissProgress runs before the cast, so the progress closes whether or
                        // not e is an ApiException.
                        try {
                            dismissProgress();
                            e.printStackTrace();
                            // Any other throwable fails this cast; the ClassCastException lands in
                            // the catch, which shows a fixed network-error toast instead of the
                            // server message.
                            ApiException exception = (ApiException) e;
                            ToastUtils.showToast(exception.getMessage());
                        } catch (Exception e1) {
                            Toast.makeText(getActivity(), "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onNext(FactoryDetail factoryDetail) {
                        // Setting the factory on the binding updates the bound views; onCompleted
                        // follows and closes the progress.
                        bindingView.setFactory(factoryDetail);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_two:
                openActivity(HistoryCheckTaskActivity.class);
                break;
            case R.id.rl_three:
                openActivity(ExteranlQualityFeedback1Activity.class);
                break;
            case R.id.rl_four:
                openActivity(CertificateInfoActivity.class);
                break;
            case R.id.rl_one:
                // Only the contacts row passes an extra, a fixed title; the other rows use
                // openActivity with just the class.
                Intent intent = new Intent(getActivity(), FactoryContactsActivity.class);
                intent.putExtra("title", "生产厂联系人");
                startActivity(intent);
                break;
        }
    }
}

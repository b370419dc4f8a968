/*
 * Fetches the list of certification classes once, when the screen is created, and shows it in a
 * list. Each tapped class opens in WebViewActivity.
 */
package com.bm.rt.factorycheck.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.adapter.CertificationClassAdapter;
import com.bm.rt.factorycheck.base.BaseActivity;
import com.bm.rt.factorycheck.bean.CertificationClass;
import com.bm.rt.factorycheck.databinding.ActivityCertificationClassBinding;
import com.bm.rt.factorycheck.http.ApiException;
import com.bm.rt.factorycheck.http.RetrofitHelper;
import com.bm.rt.factorycheck.http.RxHelper;
import com.bm.rt.factorycheck.interfaces.OnItemClickListener;
import com.bm.rt.factorycheck.utils.ToastUtils;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 认证课堂
 */
public class CertificationClassActivity extends BaseActivity<ActivityCertificationClassBinding> implements OnItemClickListener<CertificationClass> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_class);
        showContentView();

        setTitle("认证课堂");
        obtainClassData();
    }

    private void obtainClassData() {
        // The request runs on the io scheduler and its callbacks run on the main thread.
        // handleResult is composed first so that the subscriber receives a List of
        // CertificationClass.
        RetrofitHelper.getInstance().getHttpClient().authClassList()
                .compose(RxHelper.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CertificationClass>>() {
                    @Override
                    public void onCompleted() {
                        dismissProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            dismissProgress();
                            e.printStackTrace();
                            // A Throwable that is not an ApiException fails this cast, and the
                            // catch shows the generic network toast instead.
                            ApiException exception = (ApiException) e;
                            ToastUtils.showToast(exception.getMessage());
                        } catch (Exception ex) {
                            Toast.makeText(CertificationClassActivity.this, "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(List<CertificationClass> list) {
                        // The adapter is created only once data arrives. It is filled before it is
                        // attached, and it sends taps to onClick(CertificationClass, int).
                        CertificationClassAdapter adapter = new CertificationClassAdapter(CertificationClassActivity.this);
                        adapter.addAll(list);
                        adapter.setOnItemClickListener(CertificationClassActivity.this);
                        bindingView.recyclerView.setAdapter(adapter);
                    }
                });
    }

    @Override
    public void onClick(CertificationClass certificationClass, int pos) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title_name", "认证课程");
        // The whole item is passed under the key "class". For putExtra to accept it,
        // CertificationClass must be Serializable or Parcelable.
        intent.putExtra("class", certificationClass);
        startActivity(intent);
    }
}

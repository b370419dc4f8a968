/*
 * Lists the branch centres' WeChat QR codes fetched from the server and opens a detail screen for
 * the tapped entry. onCreate sets the list layout, builds the adapter with this activity as click
 * listener, then starts the request. onNext adds the results to the adapter and only then attaches
 * it to the RecyclerView. Tapping an item passes its url and id to QRCodeDetailActivity.
 */
package com.bm.rt.factorycheck.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.adapter.WechatOfficialAccountAdapter;
import com.bm.rt.factorycheck.base.BaseActivity;
import com.bm.rt.factorycheck.bean.QRcode;
import com.bm.rt.factorycheck.databinding.ActivityWechatOfficialAccountsBinding;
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
 * 分中心微信号一览表
 */
public class WechatOfficialAccountsActivity extends BaseActivity<ActivityWechatOfficialAccountsBinding> implements OnItemClickListener<QRcode> {

    /**
     * Created in onCreate before the request starts, so onNext always has an adapter to fill.
     */
    private WechatOfficialAccountAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wechat_official_accounts);

        showContentView();

        setTitle("分中心微信号一览表");

        bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WechatOfficialAccountAdapter(this);
        adapter.setOnItemClickListener(this);

        obtainQRcode();//获取二维码列表
    }


    private void obtainQRcode() {
        showProgress();

        // The request runs on the io scheduler and results arrive on the main thread, where the
        // adapter and view may be changed.
        RetrofitHelper.getInstance().getHttpClient()
                .webcatPublicNumber()
                .compose(RxHelper.<List<QRcode>>handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<QRcode>>() {
                    @Override
                    public void onCompleted() {
                        dismissProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            dismissProgress();
                            e.printStackTrace();
                            // Errors that are not ApiException fail this cast and fall to the
                            // catch, which shows a generic network toast.
                            ApiException apiException = (ApiException) (e);

                            ToastUtils.showToast(apiException.getMessage());
                        } catch (Exception e1) {
                            Toast.makeText(WechatOfficialAccountsActivity.this, "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(List<QRcode> qRcodes) {
                        adapter.addAll(qRcodes);

                        // The adapter is attached only once data arrives, so on error the list
                        // never gets an adapter and stays empty.
                        bindingView.recyclerView.setAdapter(adapter);

                }
                });
    }


    @Override
    public void onClick(QRcode qRcode, int position) {
        // The detail screen receives the code's url under "url" and its webcatId under "id".
        Intent intent = new Intent(this, QRCodeDetailActivity.class);
        intent.putExtra("url", qRcode.url);
        intent.putExtra("id", qRcode.webcatId);
        startActivity(intent);
    }
}

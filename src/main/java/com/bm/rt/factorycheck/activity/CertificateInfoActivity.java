/*
 * Lists the current factory's certificates page by page, with pull-to-refresh and load-more. The
 * first load and both gestures go through obtainData, which sends mPageIndex and the page size. On
 * page 1 the reply replaces the list; on any later page it is appended. mPageIndex is the shared
 * state that tells onNext and onError which of these cases they are in. Tapping a row toggles its
 * expanded state, and the search icon opens SearchActivity.
 */
package com.bm.rt.factorycheck.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.adapter.CertificateInfoAdapter;
import com.bm.rt.factorycheck.app.Constants;
import com.bm.rt.factorycheck.app.MyApp;
import com.bm.rt.factorycheck.base.BaseActivity;
import com.bm.rt.factorycheck.bean.Certificate;
import com.bm.rt.factorycheck.databinding.ActivityCertificateInfoBinding;
import com.bm.rt.factorycheck.http.ApiException;
import com.bm.rt.factorycheck.http.RetrofitHelper;
import com.bm.rt.factorycheck.http.RxHelper;
import com.bm.rt.factorycheck.interfaces.OnItemClickListener;
import com.bm.rt.factorycheck.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 证书信息
 */
public class CertificateInfoActivity extends BaseActivity<ActivityCertificateInfoBinding> implements BGARefreshLayout.BGARefreshLayoutDelegate, OnItemClickListener<Certificate> {

    /**
     * Page numbers start at 1. A pull-to-refresh resets this to 1, and each load-more raises it by
     * one, or leaves it as it was when it fails.
     */
    private int mPageIndex = 1;

    /**
     * Created in onCreate after the first obtainData call. The reply is delivered on the main
     * thread after onCreate returns, so the adapter already exists when onNext uses it.
     */
    private CertificateInfoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate_info);
        showContentView();

        initTitle();

        obtainData();

        bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CertificateInfoAdapter(this);
        adapter.setOnItemClickListener(this);
        bindingView.recyclerView.setAdapter(adapter);

        bindingView.bgaRefresh.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        bindingView.bgaRefresh.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载更多");
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to 1 makes onNext replace the list with setData instead of appending to it.
        mPageIndex = 1;
        obtainData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Compares the total number of rows loaded with the page size. For example, with a page
        // size of 10 and 7 rows loaded, it returns false and no request is made. With 10 rows
        // loaded, the page number becomes 2 and that page is fetched.
        if(adapter.getData().size() < Integer.parseInt(Constants.PAGE_SIZE)) {
            return false;
        }
        mPageIndex++;
        obtainData();
        return true;
    }

    private void obtainData() {
        showProgress();

        Map<String, String> params = new HashMap<>();
        // Uses FACT_ID of the current user's currentFactory, so a factory must be selected before
        // this screen opens.
        params.put("factId", MyApp.getInstance().getCurrentUser().currentFactory.FACT_ID);
        params.put("key", "");
        params.put("selectType", "");
        // The parameter named pageIndex carries the page size, and pageNum carries the current
        // page number.
        params.put("pageIndex", Constants.PAGE_SIZE);
        params.put("pageNum", mPageIndex + "");

        RetrofitHelper.getInstance().getHttpClient().factCredentialsList(params)
                .compose(RxHelper.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Certificate>>() {
                    @Override
                    public void onCompleted() {
                        dismissProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The pull's spinner ends as on an answer; a failed load-more leaves the
                        // page number on the last page loaded.
                        if(mPageIndex == 1) {
                            bindingView.bgaRefresh.endRefreshing();
                        } else {
                            mPageIndex--;
                            bindingView.bgaRefresh.endLoadingMore();
                        }
                        try {
                            dismissProgress();
                            e.printStackTrace();
                            ApiException exception = (ApiException) e;
                            ToastUtils.showToast(exception.getMessage());
                        } catch (Exception ex) {
                            Toast.makeText(CertificateInfoActivity.this, "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(List<Certificate> list) {
                        // Page 1 ends the pull spinner and replaces all rows. A later page ends
                        // the load-more footer and appends its rows.
                        if(mPageIndex == 1) {
                            bindingView.bgaRefresh.endRefreshing();
                            adapter.setData(list);
                        } else {
                            bindingView.bgaRefresh.endLoadingMore();
                            adapter.addAll(list);
                        }
                    }
                });
    }

    private void initTitle() {
        setTitle("证书信息");

        // The right-hand image becomes the search button. Its click arrives in onClick(View) under
        // R.id.iv_right.
        ImageView ivRight = getRightImageView();
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setOnClickListener(this);
        ivRight.setImageResource(R.drawable.magnifying_glass);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right:
                //搜索
                Intent intent = new Intent(this, SearchActivity.class);
                // The extra "type" is set to "certificate_info" before SearchActivity is started.
                intent.putExtra("type", "certificate_info");
                startActivity(intent);
                break;
        }
    }

    /**
     * 展开或收起详细信息
     * @param certificate
     */
    @Override
    public void onClick(Certificate certificate, int pos) {
        certificate.isOpen = !certificate.isOpen;
        adapter.notifyDataSetChanged();
    }
}

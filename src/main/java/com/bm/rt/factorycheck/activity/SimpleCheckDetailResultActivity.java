/*
 * Shows the samples of one inspection as swipeable pages with an "n/total" counter. onCreate reads
 * superviseId and isFormCheck from the intent. When isFormCheck is true, checkResult sends the id
 * as "assId" to getReport; otherwise obtainCheckResult sends it as "superviseId" to
 * factAssiVerdictInfo. Both requests run on the io scheduler, deliver on the main thread and store
 * the reply in mCheckResult, then give the ViewPager an adapter with one page per entry of its
 * sample list. onPageSelected reads the same field to update the counter, and an empty or missing
 * list hides the counter and shows the no-data view instead.
 */
package com.bm.rt.factorycheck.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.adapter.SimpleCheckResultAdapter;
import com.bm.rt.factorycheck.base.BaseActivity;
import com.bm.rt.factorycheck.bean.CheckResult;
import com.bm.rt.factorycheck.databinding.ActivitySimpleCheckDetailResultBinding;
import com.bm.rt.factorycheck.http.ApiException;
import com.bm.rt.factorycheck.http.RetrofitHelper;
import com.bm.rt.factorycheck.http.RxHelper;
import com.bm.rt.factorycheck.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SimpleCheckDetailResultActivity extends BaseActivity<ActivitySimpleCheckDetailResultBinding> implements ViewPager.OnPageChangeListener {

    /**
     * Last reply from either request. The page adapters and onPageSelected read its sample list,
     * so it must be set before the pager gets an adapter; onNext does this by assigning it first.
     */
    private CheckResult mCheckResult;
    private String superviseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_check_detail_result);
        showContentView();
        superviseId = getIntent().getStringExtra("superviseId");
        // Chooses the title and the endpoint; a missing extra defaults to false, which is the
        // verdict path.
        boolean isFormCheck = getIntent().getBooleanExtra("isFormCheck", false);
        if (isFormCheck) {
            setTitle("抽样检测结果信息");
            checkResult();
        } else {
            setTitle("抽样检测结论信息");
            obtainCheckResult(superviseId);
        }
        // Keeps the counter in step with swipes through onPageSelected.
        bindingView.viewPager.addOnPageChangeListener(this);
    }

    /**
     * Report path. Apart from its endpoint, key and page title, it differs from obtainCheckResult
     * in one way: each page hides the description block and fills the list only when the sample
     * has unconfirm entries.
     */
    private void checkResult() {
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("assId", superviseId);
        RetrofitHelper.getInstance().getHttpClient().getReport(params)
                .compose(RxHelper.<CheckResult>handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckResult>() {
                    @Override
                    public void onCompleted() {
                        // Rx ends with either onCompleted or onError, never both, so each of them
                        // dismisses the progress indicator.
                        dismissProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            dismissProgress();
                            e.printStackTrace();
                            // Any throwable that is not an ApiException fails this cast, and the
                            // catch below then shows the generic network toast instead of its
                            // message.
                            ApiException apiException = (ApiException) e;
                            ToastUtils.showToast(apiException.getMessage());
                        } catch (Exception e1) {
                            Toast.makeText(SimpleCheckDetailResultActivity.this, "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(CheckResult checkResult) {
                        mCheckResult = checkResult;
                        // With no samples no adapter is set, so the pager stays empty while the
                        // no-data view is shown.
                        if (checkResult.sample == null || checkResult.sample.size() == 0) {
                            bindingView.tvPageNumber.setVisibility(View.GONE);
                            bindingView.tvNoData.setVisibility(View.VISIBLE);
                            return;
                        }
                        // The first page is current once the adapter is set; with three samples
                        // this reads "1/3".
                        bindingView.tvPageNumber.setText("1/" + mCheckResult.sample.size());
                        bindingView.viewPager.setAdapter(new PagerAdapter() {
                            @Override
                            public int getCount() {
                                // The count is read through the field at call time, so it follows
                                // whatever mCheckResult holds now.
                                return mCheckResult.sample.size();
                            }

                            @Override
                            public boolean isViewFromObject(View view, Object object) {
                                // instantiateItem returns the page view itself as its key, so an
                                // identity comparison is enough.
                                return view == object;
                            }

                            @Override
                            public Object instantiateItem(ViewGroup container, int position) {
                                CheckResult.Sample sample = mCheckResult.sample.get(position);
                                // Inflated without a parent, because PagerAdapter expects
                                // instantiateItem to attach the page itself, which addView does
                                // below.
                                View view = LayoutInflater.from(SimpleCheckDetailResultActivity.this).inflate(R.layout.item_simple_factory_check_detail, null);
                                TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
                                TextView tv_result = (TextView) view.findViewById(R.id.tv_result);
                                TextView tv_model = (TextView) view.findViewById(R.id.tv_model);
                                TextView tv_number = (TextView) view.findViewById(R.id.tv_number);
                                RelativeLayout rl_desc = (RelativeLayout) view.findViewById(R.id.rl_desc);
                                tv_title.setText("抽样检测结果");
                                // unconfirm must not be null here. With entries, the description
                                // block is hidden and the list shows them; with none, the
                                // description is shown and the list gets no adapter.
                                if (sample.unconfirm.size() > 0) {
                                    rl_desc.setVisibility(View.GONE);
                                    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
                                    recyclerView.setLayoutManager(new LinearLayoutManager(SimpleCheckDetailResultActivity.this));
                                    recyclerView.setAdapter(new SimpleCheckResultAdapter(SimpleCheckDetailResultActivity.this,sample.unconfirm));
                                } else {
                                    rl_desc.setVisibility(View.VISIBLE);
                                }
                                // Only the exact string "1" shows as passed; null or any other
                                // value shows as failed.
                                tv_result.setText(TextUtils.equals("1", sample.sample_verdict) ? "合格" : "不合格");
                                tv_model.setText(sample.pro_number);
                                tv_number.setText(sample.cred_number);
                                container.addView(view);
                                return view;
                            }

                            @Override
                            public void destroyItem(ViewGroup container, int position, Object object) {
                                // Detaches the view that instantiateItem added for this position.
                                container.removeView((View) object);
                            }
                        });
                    }
                });
    }

    /**
     * Verdict path, using the same pipeline as checkResult but with the key "superviseId" and
     * factAssiVerdictInfo. Every page fills the list from unconfirm whatever its size, and the
     * description block keeps the visibility the layout gives it.
     */
    private void obtainCheckResult(String superviseId) {
        Map<String, String> params = new HashMap<>();
        params.put("superviseId", superviseId);
        showProgress();
        RetrofitHelper.getInstance().getHttpClient().factAssiVerdictInfo(params)
                .compose(RxHelper.<CheckResult>handleResult())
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
                            Toast.makeText(SimpleCheckDetailResultActivity.this, "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(CheckResult checkResult) {
                        mCheckResult = checkResult;
                        // Same test as in checkResult, written the other way round: a non-empty
                        // list builds the pager, otherwise the no-data branch at the end runs.
                        if (checkResult.sample != null && checkResult.sample.size() != 0) {
                            bindingView.tvPageNumber.setText("1/" + mCheckResult.sample.size());
                            bindingView.viewPager.setAdapter(new PagerAdapter() {
                                @Override
                                public int getCount() {
                                    return mCheckResult.sample.size();
                                }

                                @Override
                                public boolean isViewFromObject(View view, Object object) {
                                    return view == object;
                                }

                                @Override
                                public Object instantiateItem(ViewGroup container, int position) {
                                    CheckResult.Sample sample = mCheckResult.sample.get(position);
                                    View view = LayoutInflater.from(SimpleCheckDetailResultActivity.this).inflate(R.layout.item_simple_factory_check_detail, null);
                                    TextView tv_result = (TextView) view.findViewById(R.id.tv_result);
                                    TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
                                    TextView tv_model = (TextView) view.findViewById(R.id.tv_model);
                                    TextView tv_number = (TextView) view.findViewById(R.id.tv_number);
                                    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
                                    tv_title.setText("抽样检测结论");
                                        recyclerView.setLayoutManager(new LinearLayoutManager(SimpleCheckDetailResultActivity.this));
                                        // Bound even when unconfirm is empty, unlike the report
                                        // path.
                                        recyclerView.setAdapter(new SimpleCheckResultAdapter(SimpleCheckDetailResultActivity.this,sample.unconfirm));
                                        tv_result.setText(TextUtils.equals("1", sample.sample_verdict) ? "合格" : "不合格");
                                        tv_model.setText(sample.pro_number);
                                        tv_number.setText(sample.cred_number);
                                    container.addView(view);
                                    return view;
                                }

                                @Override
                                public void destroyItem(ViewGroup container, int position, Object object) {
                                    container.removeView((View) object);
                                }
                            });
                        } else {
                            bindingView.tvPageNumber.setVisibility(View.GONE);
                            bindingView.tvNoData.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Scroll progress is not needed; only the selected page drives the counter.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // position is zero-based, so the second page of five shows "2/5". mCheckResult is set by
        // the time any adapter exists to select pages.
        bindingView.tvPageNumber.setText((position + 1) + "/" + mCheckResult.sample.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

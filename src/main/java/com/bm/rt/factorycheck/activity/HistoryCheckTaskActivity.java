/*
 * Shows a factory's historical check tasks in a paged, pull-to-refresh list that can be filtered
 * by mode, year or check type. The title popup switches between two modes, which set appraiseType,
 * and the funnel popup picks a year or type filter whose choices fill the shared radio group.
 * Every filter change clears the other filter, resets mPageIndex to 1 and calls
 * obtainHistroyTasks. That call's observer either replaces the list on page 1 or appends on later
 * pages. A separate request loads the year list once; until it returns, mYears is empty. All
 * requests go into mSubscriptions, which onDestroy cancels.
 */
package com.bm.rt.factorycheck.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.adapter.HistoryCheckTaskAdapter;
import com.bm.rt.factorycheck.app.Constants;
import com.bm.rt.factorycheck.app.MyApp;
import com.bm.rt.factorycheck.base.BaseActivity;
import com.bm.rt.factorycheck.bean.HistoryTask;
import com.bm.rt.factorycheck.databinding.ActivityHistoryCheckTaskBinding;
import com.bm.rt.factorycheck.http.ApiException;
import com.bm.rt.factorycheck.http.RetrofitHelper;
import com.bm.rt.factorycheck.http.RxHelper;
import com.bm.rt.factorycheck.interfaces.OnItemClickListener;
import com.bm.rt.factorycheck.utils.DensityUtils;
import com.bm.rt.factorycheck.utils.ToastUtils;

import java.util.HashMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 历史检查任务页面
 */
public class HistoryCheckTaskActivity extends BaseActivity<ActivityHistoryCheckTaskBinding>
        implements OnItemClickListener<HistoryTask>, RadioGroup.OnCheckedChangeListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Created on the first page-1 result and reused afterwards, so later refreshes clear and
     * refill it instead of attaching a new adapter.
     */
    private HistoryCheckTaskAdapter adapter;
    /**
     * Sent as "pageNum". Page 1 means replace the list and any higher value means append.
     * Load-more increments it, and each filter change or pull-down resets it to 1.
     */
    private int mPageIndex = 1;//当前页码
    private TextView titleView;
    private TextView rightBtn;
    private PopupWindow mTitlePopupWindow;
    private PopupWindow mRightPopupWindow;
    private TextView tv_init, tv_supervision;
    private TextView tv_year, tv_type;
    /**
     * Replaced as a whole by the year request's result. Only indexes 0 to 2 can map to radio
     * buttons rb_one to rb_three.
     */
    private List<String> mYears = new ArrayList<>();//请求返回前为空
    /**
     * Values of mCurrentRightPattern; 0 means no filter panel is chosen, which hides the radio
     * group.
     */
    private static final int YEAR = 1;
    private static final int TYPE = 2;
    /**
     * Year and type are never both set: each onCheckedChanged branch sets one and clears the
     * other.
     */
    private String mYear = "";//传入的年份
    private String mClassityType = "";//传入的检查类型
    private int mCurrentRightPattern;//标题右侧当前显示的样式
    /**
     * Starts false as a Java field default, so the first request sends TRACE and the title reads
     * 监督; true sends INSPECT.
     */
    private boolean mCurrentTitlePattern;//标题当前显示的样式 初始true,监督为false
    private CompositeSubscription mSubscriptions = new CompositeSubscription();//页面关闭时取消未完成的请求

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_check_task);
        showContentView();
        // initTitle runs before the requests so rightBtn and titleView are set up before anything
        // can use them. The year and task requests then run at the same time, and each shows and
        // dismisses the progress indicator.
        initTitle();
        obtainYears();
        obtainHistroyTasks();
        bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        bindingView.radioGroup.setOnCheckedChangeListener(this);
        bindingView.bgaRefresh.setDelegate(this);            //为RefreshLayout设置代理
        // 设置下拉刷新和上拉加载更多的风格
        final BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        bindingView.bgaRefresh.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载更多");
    }

    //获取历史任务记录
    private void obtainHistroyTasks() {
        // Reads all filter state at call time, so callers must update mYear, mClassityType,
        // mPageIndex and the mode before calling.
        Map<String, String> params = new HashMap<>();
        params.put("factId", MyApp.getInstance().getCurrentUser().currentFactory.FACT_ID);
        params.put("year", mYear);
        params.put("classifyType", mClassityType);
        params.put("appraiseType", mCurrentTitlePattern?"INSPECT":"TRACE");
        params.put("pageNum", "" + mPageIndex);
        // The "pageIndex" key carries the page size constant, while the current page number goes
        // under "pageNum".
        params.put("pageIndex", Constants.PAGE_SIZE);
        showProgress();
        // Kept in mSubscriptions so that onDestroy can cancel a request still in flight before its
        // callbacks touch the views.
        mSubscriptions.add(RetrofitHelper.getInstance().getHttpClient()
                .factAssignmentInfo(
                        params)
                .compose(RxHelper.<List<HistoryTask>>handleResult())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<HistoryTask>>() {
                    @Override
                    public void onCompleted() {
                        dismissProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stops whichever spinner started the request. A failed load-more also
                        // rolls the page back. For example, if page 3 fails, mPageIndex returns to
                        // 2, so the next load-more asks for page 3 again.
                        if (mPageIndex == 1) {
                            bindingView.bgaRefresh.endRefreshing();
                        } else {
                            bindingView.bgaRefresh.endLoadingMore();
                            mPageIndex--;//未加载的页下次再取
                        }
                        try {
                            dismissProgress();
                            e.printStackTrace();
                            // Errors that are not ApiException make this cast throw, which falls
                            // into the catch and shows the generic network toast instead of the
                            // server message.
                            ApiException apiException = (ApiException) e;
                            ToastUtils.showToast(apiException.getMessage());
                        } catch (Exception e1) {
                            Toast.makeText(HistoryCheckTaskActivity.this, "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(List<HistoryTask> historyTasks) {
                        // Page 1 means a refresh or a filter change, so the list is replaced. On
                        // the very first result the adapter is built and attached, and the
                        // row-click listener is registered once.
                        if (mPageIndex == 1) {
                            bindingView.bgaRefresh.endRefreshing();
                            if (adapter == null) {
                                adapter = new HistoryCheckTaskAdapter();
                                adapter.addAll(historyTasks);
                                adapter.setOnItemClickListener(HistoryCheckTaskActivity.this);
                                bindingView.recyclerView.setAdapter(adapter);
                            } else {
                                adapter.clear();
                                adapter.addAll(historyTasks);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // Pages after 1 are appended. If the adapter does not exist yet, the
                            // page is dropped.
                            bindingView.bgaRefresh.endLoadingMore();
                            if (adapter != null) {
                                adapter.addAll(historyTasks);
                            }
                        }
                    }
                }));
    }

    //获取历史任务年份信息
    private void obtainYears() {
        // Fetches the years that have tasks for the current factory. It runs only from onCreate,
        // so the year choices are not refreshed during the page's lifetime.
        Map<String, String> params = new HashMap<>();
        params.put("factId", MyApp.getInstance().getCurrentUser().currentFactory.FACT_ID);
        showProgress();
        mSubscriptions.add(RetrofitHelper.getInstance().getHttpClient()
                .factAssignmentInfoYear(
                        params)
                .compose(RxHelper.<List<String>>handleResult())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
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
                            ApiException apiException = (ApiException) e;
                            ToastUtils.showToast(apiException.getMessage());
                        } catch (Exception e1) {
                            Toast.makeText(HistoryCheckTaskActivity.this, "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(List<String> years) {
                        // Only stores the list; the radio buttons are labelled later by
                        // updateLayout when the year filter is opened.
                        mYears = years;
                    }
                }));
    }

    /**
     * Both title views send their clicks to onClick(View), which tells them apart by the tv_title
     * and tv_right ids.
     */
    private void initTitle() {
        rightBtn = getRightBtn();
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setText("");
        rightBtn.setBackgroundResource(R.drawable.funnel);
        rightBtn.setOnClickListener(this);
        titleView = getTitleView();
        titleView.setVisibility(View.VISIBLE);
        titleView.setText("历史检查任务-监督");
        Drawable drawable = getResources().getDrawable(R.drawable.arrow_down_title);
        // setCompoundDrawables draws a drawable using its own bounds, so the bounds are set to its
        // intrinsic size first.
        drawable.setBounds(0, 0,
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
        titleView.setCompoundDrawables(null, null, drawable, null);
        titleView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_init:
                // Choosing the mode that is already active does nothing. Switching modes closes
                // the popup, hides the filter group, clears both filters and reloads from page 1.
                if (!mCurrentTitlePattern) {
                    mCurrentTitlePattern = true;
                    mTitlePopupWindow.dismiss();
                    titleView.setText("历史检查任务-初始");
                    mCurrentRightPattern = 0;
                    bindingView.radioGroup.setVisibility(View.GONE);
                    mYear = "";
                    mClassityType = "";
                    mPageIndex = 1;
                    obtainHistroyTasks();
                }
                break;
            case R.id.tv_supervision:
                if (mCurrentTitlePattern) {
                    mCurrentTitlePattern = false;
                    mTitlePopupWindow.dismiss();
                    titleView.setText("历史检查任务-监督");
                    mCurrentRightPattern = 0;
                    bindingView.radioGroup.setVisibility(View.GONE);
                    mYear = "";
                    mClassityType = "";
                    mPageIndex = 1;
                    obtainHistroyTasks();
                }
                break;
            case R.id.tv_year:
                // The mode is set before check(rb_zero), so the onCheckedChanged callback fired by
                // that check is handled under the year branch.
                mCurrentRightPattern = YEAR;
                bindingView.radioGroup.setVisibility(View.VISIBLE);
                updateLayout();
                bindingView.radioGroup.check(R.id.rb_zero);
                // The extra reload runs only when more than one year exists; with zero or one year
                // this click makes no request.
                if(mYears.size()>1) {
                    mYear = "";
                    mClassityType = "";
                    mPageIndex = 1;
                    obtainHistroyTasks();
                }
                break;
            case R.id.tv_type:
                // Same order as the year case: pattern first, then the buttons are relabelled and
                // the selection reset, then page 1 is loaded.
                mCurrentRightPattern = TYPE;
                updateLayout();
                bindingView.radioGroup.setVisibility(View.VISIBLE);
                bindingView.radioGroup.check(R.id.rb_zero);
                mYear = "";
                mClassityType = "";
                mPageIndex = 1;
                obtainHistroyTasks();
                break;
            case R.id.tv_title:
                showTitlePop();
                break;
            case R.id.tv_right:
                showRightBtnPop();
                break;
        }
    }

    /**
     * Relabels rb_one to rb_four for the chosen filter and then closes the funnel popup. It is
     * only called from the popup's own items, so mRightPopupWindow is already non-null.
     */
    private void updateLayout() {
        if (mCurrentRightPattern == YEAR) {
            // With no years loaded yet, the radio group is hidden. With one year, only rb_one
            // stays visible; with three or more, rb_one to rb_three show the first three years.
            if (mYears.size() == 0) {
                bindingView.radioGroup.setVisibility(View.GONE);
            } else {
                bindingView.rbFour.setVisibility(View.GONE);
                bindingView.rbOne.setText(mYears.get(0));
                bindingView.rbTwo.setVisibility(mYears.size() > 1 ? View.VISIBLE : View.GONE);
                bindingView.rbThree.setVisibility(mYears.size() > 2 ? View.VISIBLE : View.GONE);
                if (mYears.size() > 1) bindingView.rbTwo.setText(mYears.get(1));
                if (mYears.size() > 2) bindingView.rbThree.setText(mYears.get(2));
            }
        } else if (mCurrentRightPattern == TYPE) {
            // The mode decides how many type choices appear: two while mCurrentTitlePattern is
            // true, and four otherwise.
            if (mCurrentTitlePattern) {
                bindingView.rbThree.setVisibility(View.GONE);
                bindingView.rbFour.setVisibility(View.GONE);
                bindingView.rbOne.setText("常规监督");
                bindingView.rbTwo.setText("搬迁检查");
            } else {
                bindingView.rbTwo.setVisibility(View.VISIBLE);
                bindingView.rbThree.setVisibility(View.VISIBLE);
                bindingView.rbFour.setVisibility(View.VISIBLE);
                bindingView.rbOne.setText("常规监督");
                bindingView.rbTwo.setText("特殊检查");
                bindingView.rbThree.setText("恢复检查");
            }
        }


        mRightPopupWindow.dismiss();
    }

    private void showTitlePop() {
        // Tapping the title while its popup is showing just closes it. Otherwise a new popup is
        // inflated each time, so the highlight always matches the current mode.
        if (mTitlePopupWindow != null && mTitlePopupWindow.isShowing()) {
            mTitlePopupWindow.dismiss();
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.pop_history_check_title, null);
        tv_init = view.findViewById(R.id.tv_init);
        tv_supervision = view.findViewById(R.id.tv_supervision);
        tv_init.setOnClickListener(this);
        tv_supervision.setOnClickListener(this);
        // Highlights the option for the active mode in the theme colour.
        if (mCurrentTitlePattern) {
            tv_init.setTextColor(getResources().getColor(R.color.colorTheme));
        } else {
            tv_supervision.setTextColor(getResources().getColor(R.color.colorTheme));
        }
        mTitlePopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mTitlePopupWindow.setTouchable(true);
        mTitlePopupWindow.setOutsideTouchable(false);
        // PopupWindow needs a background drawable to handle its window's touches, so a fully
        // transparent one is set.
        mTitlePopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00ffffff")));
        mTitlePopupWindow.showAsDropDown(titleView,
                DensityUtils.dp2px(-20), DensityUtils.dp2px(6));
    }

    private void showRightBtnPop() {
        if (mRightPopupWindow != null && mRightPopupWindow.isShowing()) {
            mRightPopupWindow.dismiss();
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.pop_history_check_right, null);
        LinearLayout linearLayout = view.findViewById(R.id.ll_root);
        tv_year = view.findViewById(R.id.tv_year);
        tv_type = view.findViewById(R.id.tv_type);
        View view_line = view.findViewById(R.id.view_line);
        // While mCurrentTitlePattern is true, only the year filter is offered, with a single-item
        // background; otherwise both year and type appear, separated by the divider line.
        if (mCurrentTitlePattern) {
            linearLayout.setBackgroundResource(R.drawable.single_year);
            view_line.setVisibility(View.GONE);
            tv_type.setVisibility(View.GONE);
        } else {
            linearLayout.setBackgroundResource(R.drawable.pop_bg_funnel);
            view_line.setVisibility(View.VISIBLE);
            tv_type.setVisibility(View.VISIBLE);
        }
        tv_year.setOnClickListener(this);
        tv_type.setOnClickListener(this);
        // Highlights the filter currently in use. With mCurrentRightPattern still 0, neither item
        // is coloured.
        if (mCurrentRightPattern == YEAR) {
            tv_year.setTextColor(getResources().getColor(R.color.colorTheme));
        } else if (mCurrentRightPattern == TYPE) {
            tv_type.setTextColor(getResources().getColor(R.color.colorTheme));
        }
        mRightPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mRightPopupWindow.setTouchable(true);
        mRightPopupWindow.setOutsideTouchable(false);
        mRightPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00ffffff")));
        mRightPopupWindow.showAsDropDown(rightBtn,
                0, DensityUtils.dp2px(6));
    }


    @Override
    public void onClick(HistoryTask historyTask, int position) {
        // Passes the clicked task to the detail page under the "historyTask" key.
        Intent intent = new Intent(this, HistoryCheckDetailActivity.class);
        intent.putExtra("historyTask", historyTask);
        startActivity(intent);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Maps the checked button to request filters according to the current panel. Each branch
        // sets one filter, clears the other and reloads page 1. For example, with years [2019,
        // 2018], choosing rb_two sets mYear to 2018.
        if (mCurrentRightPattern == YEAR) {
            if (checkedId == R.id.rb_one) {
                mYear = mYears.get(0);
                mClassityType = "";
                mPageIndex = 1;
                obtainHistroyTasks();
            } else if (checkedId == R.id.rb_two) {
                mYear = mYears.get(1);
                mClassityType = "";
                mPageIndex = 1;
                obtainHistroyTasks();
            } else if (checkedId == R.id.rb_three) {
                mYear = mYears.get(2);
                mClassityType = "";
                mPageIndex = 1;
                obtainHistroyTasks();
            } else if (checkedId == R.id.rb_zero) {
                mYear = "";
                mClassityType = "";
                mPageIndex = 1;
                obtainHistroyTasks();
            }
        } else if (mCurrentRightPattern == TYPE) {
            // Type buttons map to the fixed classifyType codes below, and rb_zero clears the type
            // filter.
            if (checkedId == R.id.rb_one) {
                mYear = "";
                mClassityType = "F";
                mPageIndex = 1;
                obtainHistroyTasks();
            } else if (checkedId == R.id.rb_two) {
                mYear = "";
                mClassityType = "TS";
                mPageIndex = 1;
                obtainHistroyTasks();
            } else if (checkedId == R.id.rb_three) {
                mYear = "";
                mClassityType = "HF";
                mPageIndex = 1;
                obtainHistroyTasks();
            } else if (checkedId == R.id.rb_four) {
                mYear = "";
                mClassityType = "SC";
                mPageIndex = 1;
                obtainHistroyTasks();
            } else if (checkedId == R.id.rb_zero) {
                mYear = "";
                mClassityType = "";
                mPageIndex = 1;
                obtainHistroyTasks();
            }
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down keeps the current filters and only restarts from the first page.
        mPageIndex = 1;
        obtainHistroyTasks();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true keeps the load-more footer showing until the observer calls
        // endLoadingMore.
        mPageIndex = mPageIndex + 1;
        obtainHistroyTasks();
        return true;
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy, so no callback can reach bindingView after the page is
        // destroyed.
        mSubscriptions.unsubscribe();
        super.onDestroy();
    }
}

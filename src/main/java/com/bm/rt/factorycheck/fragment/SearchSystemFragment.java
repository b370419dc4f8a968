/*
 * Lets the user browse files by type, with a title popup that switches between a file view and a
 * person view. On start it fetches the file types and turns each into a radio button whose id is
 * its index in the list. It then checks the first button and loads that type's files, and later
 * checks load the matching type through onCheckedChanged. Each request goes through RetrofitHelper
 * and RxHelper, shows a progress indicator until it ends, and is kept in one CompositeSubscription
 * that is cleared when the view is destroyed. Tapping a file opens PDFViewActivity with its name,
 * url and id.
 */
package com.bm.rt.factorycheck.fragment;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.activity.PDFViewActivity;
import com.bm.rt.factorycheck.activity.SearchActivity;
import com.bm.rt.factorycheck.adapter.SearchSystemFileAdapter;
import com.bm.rt.factorycheck.adapter.SearchSystemPersonAdapter;
import com.bm.rt.factorycheck.app.Constants;
import com.bm.rt.factorycheck.base.BaseFragment;
import com.bm.rt.factorycheck.bean.Custodian;
import com.bm.rt.factorycheck.bean.FileDetail;
import com.bm.rt.factorycheck.bean.FileType;
import com.bm.rt.factorycheck.databinding.FragmentSearchSystemBinding;
import com.bm.rt.factorycheck.http.ApiException;
import com.bm.rt.factorycheck.http.RetrofitHelper;
import com.bm.rt.factorycheck.http.RxHelper;
import com.bm.rt.factorycheck.interfaces.OnItemClickListener;
import com.bm.rt.factorycheck.utils.DensityUtils;
import com.bm.rt.factorycheck.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The fragment is its own listener for view clicks, radio checks and file-item taps, so both
 * onClick overloads and onCheckedChanged route back into this class.
 */
public class SearchSystemFragment extends BaseFragment<FragmentSearchSystemBinding> implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, OnItemClickListener<FileDetail> {
    /**
     * A new popup is built each time showTitlePop opens one. The tv_person and tv_file cases
     * dismiss it, so they expect it to exist.
     */
    private PopupWindow popupWindow;
    /**
     * True after the person option is chosen, and false at start or after the file option is
     * chosen.
     */
    private boolean isCurrentPerson;
    /**
     * Sent as pageIndex by obtianPerson. It starts at the first page.
     */
    private int mCurrentPage = 1;
    /**
     * REFRESING makes each person page replace the list. LOAD_MORE keeps the old rows and appends.
     * No shown code assigns another value.
     */
    private int mCurrentStatus = Constants.REFRESING;
    //筛选相关
    private List<FileType> mFileType;
    /**
     * Stays null until the first file list arrives. obtainFileDetail then creates it and reuses it
     * afterwards.
     */
    private SearchSystemFileAdapter searchSystemFileAdapter; //文件适配器
    /**
     * Built in onActivityCreated, so obtianPerson normally takes its reuse branch.
     */
    private SearchSystemPersonAdapter searchSystemPersonAdapter; // 人员列表适配器
    /**
     * Holds every request subscription so onDestroyView can cancel them all at once.
     */
    private CompositeSubscription mSubscriptions = new CompositeSubscription();


    @Override
    public int setContent() {
        return R.layout.fragment_search_system;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Network progress is shown through showProgress and dismissProgress rather than this base
        // loading state.
        showLoading();
        showContentView();

        // Starts the chain: the file-type response builds the radio buttons and triggers the first
        // file request.
        obtainFileType();
        searchSystemPersonAdapter = new SearchSystemPersonAdapter();
        bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
//        定义点击事件
        bindingView.tvTitle.setOnClickListener(this);
        bindingView.ivBack.setOnClickListener(this);
        //        设置默认显示文件编码
        bindingView.radioGroup.check(R.id.rb_one);
        bindingView.ivSearch.setOnClickListener(this); //搜索


        //        默认隐藏无数据提示
        bindingView.tvNoData.setVisibility(View.GONE);
        // Registered last, so the default check above does not call onCheckedChanged while
        // mFileType is still null. The checks made later by the file-type response do reach it.
        bindingView.radioGroup.setOnCheckedChangeListener(this);
    }

    //    人员信息获取
    private void obtianPerson() {
        // Requests one page of custodians with an empty custodianKey. With mCurrentPage at 1, the
        // params are pageIndex "1" and pageSize Constants.PAGE_SIZE.
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("custodianKey", "");
        params.put("pageSize", Constants.PAGE_SIZE);
        params.put("pageIndex", mCurrentPage + "");

        // The observable is passed through RxHelper.handleResult before subscribing. The
        // subscription joins mSubscriptions so it is cancelled together with the view.
        mSubscriptions.add(RetrofitHelper.getInstance().getHttpClient().custodianList(params)
                .compose(RxHelper.<List<Custodian>>handleResult())
                .subscribeOn(Schedulers.io()) //请求线程
                .observeOn(AndroidSchedulers.mainThread()) //响应线程
                .subscribe(new Observer<List<Custodian>>() {
                    @Override
                    public void onCompleted() {
                        dismissProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // dismissProgress runs first so the indicator closes even when the cast
                        // below fails. An error that is not an ApiException throws
                        // ClassCastException and falls through to the generic network toast.
                        try {
                            dismissProgress();
                            e.printStackTrace();
                            ApiException exception = (ApiException) e;
                            ToastUtils.showToast(exception.getMessage());
                        } catch (Exception e1) {
                            Toast.makeText(getActivity(), "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(List<Custodian> custodians) {
                        // A null or empty page hides the list and shows the no-data hint.
                        if (custodians != null && custodians.size() != 0) {
                            // Only the first page creates the adapter, attaches it and sets its
                            // item listener. Later pages reuse it.
                            if (searchSystemPersonAdapter == null) {
                                searchSystemPersonAdapter = new SearchSystemPersonAdapter();
                                searchSystemPersonAdapter.addAll(custodians);
                                bindingView.recyclerView.setAdapter(searchSystemPersonAdapter);
                                searchSystemPersonAdapter.setOnItemClickListener(searchSystemItemClickListener);
                            } else {
                                // For REFRESING, page one replaces the list. For LOAD_MORE, it is appended.
                                if (mCurrentStatus == Constants.REFRESING) {
                                    searchSystemPersonAdapter.clear();
                                } else if (mCurrentStatus == Constants.LOAD_MORE) {
                                }
                                searchSystemPersonAdapter.addAll(custodians);
                                searchSystemPersonAdapter.notifyDataSetChanged();
                            }
                        } else {
                            bindingView.recyclerView.setVisibility(View.GONE);
                            bindingView.tvNoData.setVisibility(View.VISIBLE);
                        }
                    }
                }));

    }

    //    人员点击事件
    private OnItemClickListener searchSystemItemClickListener = new OnItemClickListener<Custodian>() {
        @Override
        public void onClick(Custodian data, int position) {

        }
    };

    //        获取服务器文件种类
    private void obtainFileType() {
        // Loads the file-type dictionary. On success it builds the radio row and requests the
        // first type's files.
        showProgress();

        mSubscriptions.add(RetrofitHelper.getInstance().getHttpClient().fileSelectType()
                .compose(RxHelper.<List<FileType>>handleResult())
                .subscribeOn(Schedulers.io()) //请求线程
                .observeOn(AndroidSchedulers.mainThread()) //响应线程
                .subscribe(new Observer<List<FileType>>() {
                    @Override
                    public void onCompleted() {
                        dismissProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same handling as in obtianPerson: an error that is not an ApiException
                        // ends in the generic network toast.
                        try {
                            dismissProgress();
                            e.printStackTrace();
                            ApiException exception = (ApiException) e;
                            ToastUtils.showToast(exception.getMessage());
                        } catch (Exception e1) {
                            Toast.makeText(getActivity(), "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(List<FileType> fileTypes) {
                        // A null or empty list leaves the radio group, the file list and mFileType
                        // as they were.
                        if (fileTypes != null && fileTypes.size() != 0) {
                            mFileType = fileTypes;

                            // The shared colors and the two LayoutParams are sized in dp. Each
                            // button is 110dp wide, and every button after the first gets a 16dp
                            // left gap.
                            ColorStateList csl = getResources().getColorStateList(R.color.color_text_1);
                            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(DensityUtils.dp2px(110), ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams.leftMargin = DensityUtils.dp2px(16);

                            RadioGroup.LayoutParams firstLayoutParams = new RadioGroup.LayoutParams(DensityUtils.dp2px(110), ViewGroup.LayoutParams.WRAP_CONTENT);

                            for (int i = 0; i < fileTypes.size(); i++) {
                                RadioButton rb = new RadioButton(getActivity());

                                if (i == 0) {
                                    rb.setLayoutParams(firstLayoutParams);
                                } else {
                                    rb.setLayoutParams(layoutParams);
                                }
                                // The id equals the list index, which onCheckedChanged uses to
                                // look up mFileType. For three types the ids are 0, 1 and 2.
                                rb.setId(i);
                                rb.setGravity(Gravity.CENTER);
                                rb.setPadding(0, DensityUtils.dp2px(6), 0, DensityUtils.dp2px(6));
                                rb.setText(fileTypes.get(i).DICTI_NAME);
                                rb.setTextSize(15f);
                                rb.setTextColor(csl);
                                // With the radio circle removed, the selector background alone
                                // shows which type is checked.
                                rb.setButtonDrawable(null);
                                rb.setBackgroundResource(R.drawable.selector_history_check);
                                bindingView.radioGroup.addView(rb);
                            }
                            // Selects the first type, then requests its files directly with its
                            // DICTI_CODE.
                            bindingView.radioGroup.check(0);
                            obtainFileDetail(fileTypes.get(0).DICTI_CODE);
                        }
                    }
                }));

    }

    @Override
    public void onClick(View v) {
        // Routes clicks from the title, the back and search icons, and the two popup options.
        switch (v.getId()) {
            case R.id.tv_title:
                showTitlePop();
                break;
            case R.id.tv_person:
                // showTitlePop reads it to decide which option to highlight.
                isCurrentPerson = true;
                // Shows the person heading and the no-data hint and hides the type row and the
                // list. No person request is made here.
                popupWindow.dismiss();
                bindingView.tvTitle.setText("查询系统 - 人员");
                bindingView.radioGroup.setVisibility(View.GONE);
                bindingView.recyclerView.setVisibility(View.GONE);
                bindingView.tvNoData.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_file:
                isCurrentPerson = false;
                popupWindow.dismiss();
                bindingView.tvTitle.setText("查询系统 - 文件");
                // Reattaches the file adapter. If no file list has arrived yet, the adapter is
                // null and the list stays empty.
                bindingView.recyclerView.setAdapter(searchSystemFileAdapter);
                bindingView.radioGroup.setVisibility(View.VISIBLE);
                bindingView.recyclerView.setVisibility(View.VISIBLE);
                bindingView.tvNoData.setVisibility(View.GONE);
                break;
            case R.id.iv_back:
                getActivity().finish();
                break;

            case R.id.iv_search:
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                // SearchActivity receives "search_system" as its type extra.
                intent.putExtra("type", "search_system");
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onDestroyView() {
        // the progress stays no longer than the calls that would have closed it
        dismissProgress();
        // clear unsubscribes every pending request, so no callback touches the binding after the
        // view is gone. It also keeps the composite usable for later adds.
        mSubscriptions.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every child of the group, including the generated type buttons.
        bindingView.radioGroup.removeAllViews(); //移除所有 RadioButton
    }

    //    显示头部筛选框
    private void showTitlePop() {

        // Works as a toggle: a title tap while the popup is open closes it, and otherwise a fresh
        // popup is inflated.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.pop_search_system_title, null);
            TextView tv_person = (TextView) inflate.findViewById(R.id.tv_person);
            TextView tv_file = (TextView) inflate.findViewById(R.id.tv_file);
            tv_person.setOnClickListener(this);
            tv_file.setOnClickListener(this);
            // Only the option that matches the current view is tinted with the theme color.
            if (isCurrentPerson) {
                tv_person.setTextColor(getResources().getColor(R.color.colorTheme));
            } else {
                tv_file.setTextColor(getResources().getColor(R.color.colorTheme));
            }
            popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(false);
            // The background drawable is fully transparent, so the popup gets a background with no
            // visible color.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00ffffff")));
            // Anchored below the title, shifted 42dp left and 6dp down.
            popupWindow.showAsDropDown(bindingView.tvTitle, DensityUtils.dp2px(-42), DensityUtils.dp2px(6));
        }
    }

    //  文件类型 RadioGroup 监听执行此方法
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // checkedId is the list index set in obtainFileType, so this needs mFileType loaded and
        // the ids unchanged. A null DICTI_CODE is sent as an empty string.
        FileType fileType = mFileType.get(checkedId);
        obtainFileDetail(fileType.DICTI_CODE == null ? "" : fileType.DICTI_CODE);
    }

    //    文件详情获取
    private void obtainFileDetail(String dicti_code) {
        // Sends an empty factFileKey together with the given type code.
        Map<String, String> params = new HashMap<>();
        params.put("factFileKey", "");
        params.put("fileType", dicti_code);
        showProgress();

        mSubscriptions.add(RetrofitHelper.getInstance().getHttpClient().fileSelectList(params)
                .compose(RxHelper.<List<FileDetail>>handleResult())
                .subscribeOn(Schedulers.io()) //请求线程
                .observeOn(AndroidSchedulers.mainThread()) //响应线程
                .subscribe(new Observer<List<FileDetail>>() {
                    @Override
                    public void onCompleted() {
                        dismissProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same error handling as the other requests: a non-ApiException error
                        // shows the generic network toast.
                        try {
                            dismissProgress();
                            e.printStackTrace();
                            ApiException exception = (ApiException) e;
                            ToastUtils.showToast(exception.getMessage());
                        } catch (Exception e1) {
                            Toast.makeText(getActivity(), "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(List<FileDetail> fileDetails) {
                        // The first response creates and attaches the adapter, with this fragment
                        // as item listener. Later responses clear its rows before adding, so
                        // switching type never mixes two lists.
                        if (searchSystemFileAdapter == null) {
                            searchSystemFileAdapter = new SearchSystemFileAdapter();
                            searchSystemFileAdapter.addAll(fileDetails);
                            bindingView.recyclerView.setAdapter(searchSystemFileAdapter);
                            searchSystemFileAdapter.setOnItemClickListener(SearchSystemFragment.this);
                        } else {
                            searchSystemFileAdapter.clear();
                            searchSystemFileAdapter.addAll(fileDetails);
                            searchSystemFileAdapter.notifyDataSetChanged();
                        }
                    }
                }));

    }

    @Override
    public void onClick(FileDetail data, int position) {
        // Passes the file's name as the title, its url, and its fileSelectId turned into a string.
        Intent intent = new Intent(getActivity(), PDFViewActivity.class);
        intent.putExtra("title_name", data.fileName);
        intent.putExtra("url", data.fileUrl);
        intent.putExtra("id", data.fileSelectId + "");
        startActivity(intent);
    }
}

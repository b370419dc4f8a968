/*
 * A search screen with two modes, picked once from the "type" intent extra. In search_system mode,
 * a file tab runs its search from the keyboard's search action. A custodian tab in the same mode
 * is filled only by pull-to-refresh and paged load-more. In certificate_info mode, the current
 * factory's certificates are searched by the field chosen in the radio group, with the same
 * paging. Before each request, the editor action, radio, refresh and load-more callbacks set
 * mCurrentStatus and mCurrentPage; the result observers read them back to decide whether to
 * replace or append rows. Every request runs on the io scheduler, is observed on the main thread,
 * and shows a progress dialog that onCompleted or onError dismisses.
 */
package com.bm.rt.factorycheck.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.adapter.CertificateInfoAdapter;
import com.bm.rt.factorycheck.adapter.SearchSystemFileAdapter;
import com.bm.rt.factorycheck.adapter.SearchSystemPersonAdapter;
import com.bm.rt.factorycheck.app.Constants;
import com.bm.rt.factorycheck.app.MyApp;
import com.bm.rt.factorycheck.base.BaseActivity;
import com.bm.rt.factorycheck.bean.Certificate;
import com.bm.rt.factorycheck.bean.Custodian;
import com.bm.rt.factorycheck.bean.FileDetail;
import com.bm.rt.factorycheck.databinding.ActivitySearchBinding;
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
 * 查询界面
 */
public class SearchActivity extends BaseActivity<ActivitySearchBinding> implements TextView.OnEditorActionListener,
        RadioGroup.OnCheckedChangeListener,BGARefreshLayout.BGARefreshLayoutDelegate,OnItemClickListener<Certificate>{


    /**
     * The search field taken from the title bar; every search, radio change and pull callback
     * reads its current text as the key.
     */
    private EditText titleEdittext;
    /**
     * 类型：search_system  certificate_info
     */
    private String mType;

    /**
     * 1-based page of the paged lists. For example, a refresh sets it to 1 and two load-mores then
     * request pages 2 and 3.
     */
    private   int mCurrentPage = 1;
    /**
     * REFRESING：下拉刷新  LOAD_MORE：上拉加载更多
     */
    private int mCurrentStatus = Constants.REFRESING;
    /**
     * Certificate list adapter, created on the first non-empty certificate result and reused after
     * that.
     */
    private CertificateInfoAdapter adapter;
    /**
     * True while the custodian tab of search_system is selected. It stops the editor action from
     * running a search and lets the refresh and load-more callbacks go through.
     */
    private boolean isPersonShow;
    /**
     * Custodian and file adapters are created lazily by their first non-empty result. Until then
     * they are null, and the tab switch installs that null adapter.
     */
    private SearchSystemPersonAdapter searchSystemPersonAdapter;
    private SearchSystemFileAdapter searchSystemFileAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before bindingView is used below.
        setContentView(R.layout.activity_search);
        showContentView();

        initTitle();
        // mType is read once here and never changes, so the branches in every later callback
        // follow this value.
        mType = getIntent().getStringExtra("type");

        if ("search_system".equals(mType)){
            //查询内容
            bindingView.radioGroup2.setVisibility(View.VISIBLE);
            // The initial selection is made before the listeners are attached below, so it
            // does not call onCheckedChanged. For radioGroup that call would run a search, or show
            // the empty-key toast, on an empty title field.
            bindingView.radioGroup2.check(R.id.rb_one2);
        }else if ("certificate_info".equals(mType)){
            //证书信息
            bindingView.radioGroup.setVisibility(View.VISIBLE);
            bindingView.radioGroup.check(R.id.rb_one);
        }
        // The activity serves both groups and tells them apart in onCheckedChanged by comparing
        // the group argument.
        bindingView.radioGroup.setOnCheckedChangeListener(this);
        bindingView.radioGroup2.setOnCheckedChangeListener(this);

        bindingView.bgaRefresh.setDelegate(this);
        // The true argument turns on the load-more footer, which leads to
        // onBGARefreshLayoutBeginLoadingMore.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        bindingView.bgaRefresh.setRefreshViewHolder(refreshViewHolder);
        // Each search sets a new LinearLayoutManager as well, so this one covers only the list's
        // first display.
        bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(this));

    }


    private void initTitle() {

        // The back arrow is hidden, so the right-hand "取消" button, handled in onClick, is the
        // visible way out besides the system back key.
        hideBack();
        TextView rightBtn = getRightBtn();
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setOnClickListener(this);
        rightBtn.setText("取消");
        titleEdittext = getTitleEdittext();
        titleEdittext.setVisibility(View.VISIBLE);
        // This registers the activity so the keyboard's search action reaches onEditorAction.
        titleEdittext.setOnEditorActionListener(this);
    }



    @Override
    public void onClick(View v) {
        // Only a view with id tv_right closes the screen; any other id that reaches this handler
        // is ignored.
        switch (v.getId()) {
            case R.id.tv_right:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // The key is read before the action is checked, but it is used only for IME_ACTION_SEARCH;
        // any other action returns false.
        String key = titleEdittext.getText().toString();
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            InputMethodManager imm = (InputMethodManager) titleEdittext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden through the focused view's window token before any branch
            // runs, so it closes even when the key is empty.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            handled = true;
            if ("search_system".equals(mType)){
                //查询内容
                if (TextUtils.isEmpty(key)){
                    ToastUtils.showToast("搜索内容不能为空");
                }else{
                    bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    if (isPersonShow){
                        // On the custodian tab the action is reported as unhandled and no request
                        // is made; that tab is loaded only by the refresh and load-more callbacks.
                        return false;
                    }else{
                        //查询文件信息
                        searchFile(key);
                    }
                }
            }else if ("certificate_info".equals(mType)){
                //证书信息
                if (TextUtils.isEmpty(key)) {
                    ToastUtils.showToast("搜索内容不能为空");
                } else {
                    // a new search starts over at page 1, as a refresh does
                    mCurrentStatus = Constants.REFRESING;
                    mCurrentPage = 1;
                    searchCertificate(key);
                    bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(this));
                }
            }

        }
        return handled;
    }


    /**
     * 查找文件信息
     */
    private void searchFile(String key) {
        showProgress();
        Map<String,String> params = new HashMap<>();
        params.put("factFileKey",key);
        // An empty fileType is sent, so the result is not narrowed by type; there is no paging,
        // and each search returns a full list.
        params.put("fileType","");
        RetrofitHelper.getInstance().getHttpClient().fileSelectList(params)
                .compose(RxHelper.<List<FileDetail>>handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<FileDetail>>() {
                    @Override
                    public void onCompleted() {
                        dismissProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // When the error is not an ApiException, the cast throws, and the catch
                        // shows the generic network toast instead. dismissProgress runs before the
                        // cast, so the dialog closes on either path.
                        try {
                            dismissProgress();
                            e.printStackTrace();
                            ApiException exception = (ApiException)e;
                            ToastUtils.showToast(exception.getMessage());
                        } catch (Exception e1) {
                            Toast.makeText(SearchActivity.this, "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(List<FileDetail> fileDetails) {
                        // An empty or null result hides the list and shows the no-data view, but
                        // keeps the adapter's old rows, which the tab switch in onCheckedChanged
                        // still counts as data.
                        if (fileDetails == null || fileDetails.size() == 0){
                            bindingView.recyclerView.setVisibility(View.GONE);
                            bindingView.tvNoData.setVisibility(View.VISIBLE);
                            bindingView.tvJianshe.setVisibility(View.GONE);
                            bindingView.tvResult.setVisibility(View.GONE);
                        }else{
                            bindingView.recyclerView.setVisibility(View.VISIBLE);
                            bindingView.tvResult.setVisibility(View.VISIBLE);
                            bindingView.tvJianshe.setVisibility(View.GONE);
                            bindingView.tvNoData.setVisibility(View.GONE);

                                // On the first results the adapter is created and attached along
                                // with the click listener that opens a file. Later searches clear
                                // it and refill it in place.
                                if (searchSystemFileAdapter == null){
                                    searchSystemFileAdapter = new SearchSystemFileAdapter();
                                    searchSystemFileAdapter.addAll(fileDetails);
                                    bindingView.recyclerView.setAdapter(searchSystemFileAdapter);
                                    searchSystemFileAdapter.setOnItemClickListener(searchFileItemClickListener);
                                }else{
                                    searchSystemFileAdapter.clear();
                                    searchSystemFileAdapter.addAll(fileDetails);
                                    searchSystemFileAdapter.notifyDataSetChanged();
                                }

                        }
                    }

                });
    }

    /**
     * 查询保管人的信息
     * @param key  查询key
     */
    private void searchPerson(String key) {
        showProgress();
        Map<String,String> params = new HashMap<>();
        params.put("custodianKey",key);
        // Paging keys for this call are pageSize and pageIndex; the certificate call below uses
        // differently named keys.
        params.put("pageSize",Constants.PAGE_SIZE);
        // mCurrentPage is 1-based. It is set by the refresh and load-more callbacks; this method
        // only takes a failed load-more's page back.
        params.put("pageIndex",mCurrentPage + "");
        RetrofitHelper.getInstance().getHttpClient().custodianList(params)
                .compose(RxHelper.<List<Custodian>>handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Custodian>>() {
                    @Override
                    public void onCompleted() {
                        dismissProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This runs before the try block, so a failed load-more gives back its
                        // page even if the toast code throws.
                        endFailedPull();
                        try {
                            dismissProgress();
                            e.printStackTrace();
                            ApiException exception = (ApiException)e;
                            ToastUtils.showToast(exception.getMessage());
                        } catch (Exception e1) {
                            Toast.makeText(SearchActivity.this, "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(List<Custodian> custodien) {
                        // Same rule as the file search: a null or empty page hides the list,
                        // except past the last page on load more, where the rows loaded stay.
                        if (custodien == null || custodien.size() == 0){
                            // Refreshing is ended whatever the mode, so the header spinner never
                            // stays open on an empty answer.
                            bindingView.bgaRefresh.endRefreshing();
                            if (mCurrentStatus == Constants.LOAD_MORE){
                                bindingView.bgaRefresh.endLoadingMore();
                                return;
                            }
                            bindingView.recyclerView.setVisibility(View.GONE);
                            bindingView.tvNoData.setVisibility(View.VISIBLE);
                            bindingView.tvJianshe.setVisibility(View.GONE);
                            bindingView.tvResult.setVisibility(View.GONE);
                        }else{
                            bindingView.recyclerView.setVisibility(View.VISIBLE);
                            bindingView.tvResult.setVisibility(View.VISIBLE);
                            bindingView.tvJianshe.setVisibility(View.GONE);
                            bindingView.tvNoData.setVisibility(View.GONE);

                            // The first non-empty page creates and attaches the adapter, whatever
                            // mCurrentStatus is, and ends refreshing.
                            if (searchSystemPersonAdapter == null){
                                searchSystemPersonAdapter = new SearchSystemPersonAdapter();
                                searchSystemPersonAdapter.addAll(custodien);
                                bindingView.recyclerView.setAdapter(searchSystemPersonAdapter);
                                searchSystemPersonAdapter.setOnItemClickListener(searchSystemItemClickListener);
                                bindingView.bgaRefresh.endRefreshing();
                            }else{
                                // REFRESING clears the list before adding the new page, and LOAD_MORE
                                // appends to it.
                                if (mCurrentStatus == Constants.REFRESING){
                                    searchSystemPersonAdapter.clear();
                                    bindingView.bgaRefresh.endRefreshing();
                                }else if (mCurrentStatus == Constants.LOAD_MORE){
                                    bindingView.bgaRefresh.endLoadingMore();
                                }
                                searchSystemPersonAdapter.addAll(custodien);
                                searchSystemPersonAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    /**
     * A failed search ends the pull's spinner as an answer does; a failed load-more leaves the
     * page number on the last page loaded.
     */
    private void endFailedPull() {
        bindingView.bgaRefresh.endRefreshing();
        if (mCurrentStatus == Constants.LOAD_MORE){
            // Example: a load-more that raised mCurrentPage from 2 to 3 and then failed sets it
            // back to 2, so the next pull asks for page 3 again.
            mCurrentPage--;
            bindingView.bgaRefresh.endLoadingMore();
        }
    }

    private void searchCertificate(String key) {
        showProgress();
        Map<String,String> params = new HashMap<>();
        // The factory id comes from the logged-in user's current factory, so results are limited
        // to that factory.
        params.put("factId", MyApp.getInstance().getCurrentUser().currentFactory.FACT_ID);
        params.put("key",key);
        // The selectType value is taken from whichever button in radioGroup is checked. If none of
        // the four ids matches, no selectType is sent.
        if (bindingView.radioGroup.getCheckedRadioButtonId() == R.id.rb_one){
            params.put("selectType","number");
        }else if (bindingView.radioGroup.getCheckedRadioButtonId() == R.id.rb_two){
            params.put("selectType","proposer");
        }else if (bindingView.radioGroup.getCheckedRadioButtonId() == R.id.rb_three){
            params.put("selectType","manufacturer");
        }else if (bindingView.radioGroup.getCheckedRadioButtonId() == R.id.rb_four){
            params.put("selectType","stuate");
        }
        // Page size and page number go under the keys pageIndex and pageNum, as this endpoint
        // reads them.
        params.put("pageIndex",Constants.PAGE_SIZE);
        params.put("pageNum",mCurrentPage+"");
        RetrofitHelper.getInstance().getHttpClient().factCredentialsList(params)
                .compose(RxHelper.<List<Certificate>>handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Certificate>>() {
                    @Override
                    public void onCompleted() {
                        dismissProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same failure handling as searchPerson, so both paged lists give back a
                        // failed page the same way.
                        endFailedPull();
                        try {
                            dismissProgress();
                            e.printStackTrace();
                            ApiException exception = (ApiException)e;
                            ToastUtils.showToast(exception.getMessage());
                        } catch (Exception e1) {
                            Toast.makeText(SearchActivity.this, "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(List<Certificate> certificates) {
                        // A search or refresh (REFRESING) replaces the current list, a load-more
                        // (LOAD_MORE) adds the next page below it. An empty page past the last on
                        // load-more keeps the rows loaded; any other empty result also empties an
                        // existing adapter so old rows do not stay behind.
                        bindingView.bgaRefresh.endRefreshing();
                        if (certificates.size() > 0){
                            bindingView.tvResult.setVisibility(View.VISIBLE);
                            bindingView.recyclerView.setVisibility(View.VISIBLE);
                            bindingView.tvNoData.setVisibility(View.GONE);
                            // A new adapter gets the activity as item listener, so a tap on a
                            // certificate row reaches onClick(Certificate, int).
                            if (adapter == null){
                                adapter = new CertificateInfoAdapter(SearchActivity.this);
                                adapter.setOnItemClickListener(SearchActivity.this);
                                adapter.addAll(certificates);
                                bindingView.recyclerView.setAdapter(adapter);
                            }else{
                                if (mCurrentStatus == Constants.REFRESING){
                                    adapter.clear();
                                }else if (mCurrentStatus == Constants.LOAD_MORE){
                                    // On a load-more page, the footer spinner ends before the rows
                                    // are added. A refresh ended its spinner above and clears the
                                    // rows here.
                                    bindingView.bgaRefresh.endLoadingMore();
                                }
                                adapter.addAll(certificates);
                                adapter.notifyDataSetChanged();
                            }
                        }else{
                            if (mCurrentStatus == Constants.LOAD_MORE){
                                bindingView.bgaRefresh.endLoadingMore();
                                return;
                            }
                            bindingView.tvResult.setVisibility(View.GONE);
                            bindingView.tvNoData.setVisibility(View.VISIBLE);
                            bindingView.recyclerView.setVisibility(View.GONE);
                            if (adapter != null){
                                adapter.clear();
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    /**
     * The certificate group starts a fresh page-1 search for the current key. The content group
     * only switches tabs and adapters, with no request.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (bindingView.radioGroup == group){
            String key = titleEdittext.getText().toString();
            if (TextUtils.isEmpty(key)){
                ToastUtils.showToast("搜索内容不能为空");
            }else {
                mCurrentStatus = Constants.REFRESING;
                mCurrentPage = 1;
                searchCertificate(key);
            }
        }else if(bindingView.radioGroup2 == group){
            if (checkedId == R.id.rb_one2){
                // The file tab counts as having results only if the file adapter exists and holds
                // at least one row; otherwise the no-data view is shown.
                if(searchSystemFileAdapter !=null && searchSystemFileAdapter.getData() != null && searchSystemFileAdapter.getData().size() != 0){
                    bindingView.tvNoData.setVisibility(View.GONE);
                    bindingView.tvResult.setVisibility(View.VISIBLE);
                    bindingView.recyclerView.setVisibility(View.VISIBLE);
                }else{
                    bindingView.tvResult.setVisibility(View.GONE);
                    bindingView.recyclerView.setVisibility(View.GONE);
                    bindingView.tvNoData.setVisibility(View.VISIBLE);
                }

                bindingView.tvJianshe.setVisibility(View.GONE);
                isPersonShow = false;
                // Installing the tab's adapter swaps the list contents without another request, so
                // each tab keeps its last results.
                bindingView.recyclerView.setAdapter(searchSystemFileAdapter);
            }else if (checkedId == R.id.rb_two2){
                bindingView.tvResult.setVisibility(View.GONE);
                bindingView.tvNoData.setVisibility(View.GONE);
                bindingView.recyclerView.setVisibility(View.GONE);
                // The custodian tab starts with the list hidden and tvJianshe shown. Its results
                // appear once a refresh or load-more returns a non-empty page.
                bindingView.tvJianshe.setVisibility(View.VISIBLE);
                isPersonShow = true;
                bindingView.recyclerView.setAdapter(searchSystemPersonAdapter);
            }
        }

    }

    /**
     * 下拉刷新的调用方法,加载最新的数据
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Only the custodian tab of search_system pages: its file tab is neither refreshed nor paged.
        if (TextUtils.equals("search_system",mType) && !isPersonShow){
            // The pull is ended at once, so on the file tab the header does not stay in its
            // refreshing state.
            refreshLayout.endRefreshing();
            return;
        }
        // Status and page are set before the request, because searchPerson and searchCertificate
        // read them both when building the request and when handling the result.
        mCurrentStatus = Constants.REFRESING;
        mCurrentPage = 1;
        String key = titleEdittext.getText().toString();
        if (TextUtils.equals("search_system",mType)){
            // The custodian search runs even with an empty key; unlike the editor action, no empty
            // check is made here.
            searchPerson(key);
        }else if (TextUtils.equals("certificate_info",mType)){
            searchCertificate(key);
        }
    }

    /*
    * 上拉加载更多的调用方法
    * */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout that no load has started on the file tab, so it
        // shows no loading footer.
        if (TextUtils.equals("search_system",mType) && !isPersonShow){
            return false;
        }
        mCurrentStatus = Constants.LOAD_MORE;
        // The page moves forward before the request; endFailedPull moves it back if the request
        // fails.
        mCurrentPage ++;
        String key = titleEdittext.getText().toString();
        if (TextUtils.equals("search_system",mType)){
            searchPerson(key);
        }else if (TextUtils.equals("certificate_info",mType)){
            searchCertificate(key);
        }
        // True tells the layout a load is running; the observers close it with endLoadingMore.
        return true;
    }

    @Override
    public void onClick(Certificate content, int position) {
        // Tapping a certificate row flips its isOpen flag, then redraws the whole list so the
        // adapter shows the row's new state.
        content.isOpen = !content.isOpen;
        adapter.notifyDataSetChanged();
    }

    /*保管人的信息*/
    private OnItemClickListener searchSystemItemClickListener = new OnItemClickListener<Custodian>(){
        // Custodian rows are given a listener, but a tap on one does nothing.
        @Override
        public void onClick(Custodian data, int position) {
        }
    };

    /*文件信息*/
    private OnItemClickListener searchFileItemClickListener = new OnItemClickListener<FileDetail>(){
        @Override
        public void onClick(FileDetail data, int position) {
            // The file opens in PDFViewActivity, titled with the file name.
            Intent intent = new Intent(SearchActivity.this,PDFViewActivity.class);
            intent.putExtra("title_name",data.fileName);
            // fileUrl is joined to the IMAGE_PATH prefix to build the full address that
            // PDFViewActivity gets.
            intent.putExtra("url",Constants.IMAGE_PATH + data.fileUrl);
            startActivity(intent);
        }
    };


}

/*
 * Runs the home screen: it picks the current factory, shows a banner carousel, checks for an app
 * update and builds a grid of action tiles with an unread-message count. onActivityCreated makes
 * the first factory in the user's list current and loads the banners once per view. Each onStart
 * then fires three requests: the version check, the message count and the action modules. All
 * subscriptions go into one CompositeSubscription, which is cleared in onDestroyView. The count
 * and the module list can arrive in either order, so each side applies the count to whichever
 * adapter exists. Picking a factory from the popup updates the current factory in MyApp, which
 * CompanyInfoFragment reads, and deleting a tile re-fetches the modules.
 */
package com.bm.rt.factorycheck.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.activity.WebViewActivity;
import com.bm.rt.factorycheck.adapter.ActionAdapter;
import com.bm.rt.factorycheck.adapter.HomePopAdapter;
import com.bm.rt.factorycheck.app.Constants;
import com.bm.rt.factorycheck.app.MyApp;
import com.bm.rt.factorycheck.base.BaseFragment;
import com.bm.rt.factorycheck.bean.CarouselPicData;
import com.bm.rt.factorycheck.bean.Factory;
import com.bm.rt.factorycheck.databinding.FragmentHomeBinding;
import com.bm.rt.factorycheck.http.ApiException;
import com.bm.rt.factorycheck.http.RetrofitHelper;
import com.bm.rt.factorycheck.http.RxHelper;
import com.bm.rt.factorycheck.interfaces.OnItemClickListener;
import com.bm.rt.factorycheck.interfaces.OnPostionClickListener;
import com.bm.rt.factorycheck.utils.DensityUtils;
import com.bm.rt.factorycheck.utils.GlideImageLoader;
import com.bm.rt.factorycheck.utils.SystemUtil;
import com.bm.rt.factorycheck.utils.ToastUtils;
import com.bm.rt.factorycheck.utils.statusbar.StatusBarUtils;
import com.bm.rt.factorycheck.widget.DialogManger;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> implements View.OnClickListener, OnBannerClickListener, OnItemClickListener<Factory>, OnPostionClickListener {
    /**
     * Four fixed tile keys; every tile list starts with them, before the server's modules.
     */
    private List<String> mBaseActionList;
    /**
     * The list handed to ActionAdapter; it is cleared and refilled on each module response.
     */
    private List<String> mActionList;
    private List<CarouselPicData> mPicData;
    private ActionAdapter actionAdapter;
    private PopupWindow popupWindow;
    /**
     * Last unread count from the server; it is 0 until the first response.
     */
    private int messageNumber;
    /**
     * Set by checkVersion before the update dialog opens, and read when tv_update is tapped.
     */
    private String mDownLoadPath;
    /**
     * onDestroyView calls clear rather than unsubscribe, so the same instance still accepts new
     * requests after the view is recreated.
     */
    private CompositeSubscription mSubscriptions = new CompositeSubscription();
    @Override
    public int setContent() {
        return R.layout.fragment_home;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StatusBarUtils.setTranslucentImageHeader(getActivity(), 0, null);
        showLoading();
        List<Factory> factInfoList = MyApp.getInstance().getCurrentUser().factInfoList;
        // An empty factory list throws here; otherwise the first entry stays the current factory
        // until another is picked from the popup.
        MyApp.getInstance().getCurrentUser().currentFactory = factInfoList.get(0);
        bindingView.setFactory(factInfoList.get(0));
        bindingView.tvCompanyName.setOnClickListener(this);
        showContentView();
        // With one factory the compound drawables are removed, which matches onClick opening no
        // popup when the list size is exactly 1.
        if (factInfoList.size() < 2) {
            bindingView.tvCompanyName.setCompoundDrawables(null, null, null, null);
        }
        // Banners load here once per created view, while the other requests repeat in onStart.
        obtainBannerImgs();
        mBaseActionList = new ArrayList<>();
        mBaseActionList.add("xiaoxi");
        mBaseActionList.add("qiye");
        mBaseActionList.add("zhengshu");
        mBaseActionList.add("renwu");
        mActionList = new ArrayList<>();
        // Three tiles per row.
        bindingView.recyclerViewAction.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        bindingView.banner.setOnBannerClickListener(this);
    }

    /**
     * Sends the installed version name and the platform type; a non-empty response is taken as a
     * download path and opens the update dialog, while an empty one shows nothing.
     */
    private void checkVersion() {
        String appVersionName = SystemUtil.getAppVersionName(getActivity());
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("currVersion", appVersionName);
        params.put("type", "android");

        mSubscriptions.add(RetrofitHelper.getInstance().getHttpClient()
                .trendVersion(params)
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
                            Toast.makeText(getActivity(), "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onNext(String downloadPath) {
                        if (!TextUtils.isEmpty(downloadPath)) {
                            // Stored before the dialog opens because the dialog's update button
                            // calls back into onClick, which reads this path.
                            mDownLoadPath = downloadPath;
                            DialogManger.getInstance().showUpdate(getActivity(), HomeFragment.this);
                        }
                    }
                }));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each of the three requests calls showProgress and closes it on completion or error.
        checkVersion();
        obtianSystemInfoNumber();
        obtainActions();
    }

    @Override
    public void onDestroyView() {
        // the progress stays no longer than the calls that would have closed it
        dismissProgress();
        // Unsubscribes pending requests so that no callback touches bindingView after the view is
        // gone.
        mSubscriptions.clear();
        super.onDestroyView();
    }

    /**
     * Fetches the unread-message count, sending the casuser phone field as the userId parameter.
     */
    private void obtianSystemInfoNumber() {
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApp.getInstance().getCurrentUser().casuser.phone + "");
        mSubscriptions.add(RetrofitHelper.getInstance().getHttpClient()
                .systemInfoNumber(params)
                .compose(RxHelper.<Integer>handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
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
                            Toast.makeText(getActivity(), "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onNext(Integer count) {
                        messageNumber = count;
                        // The adapter is null until the first module response; obtainActions then
                        // applies messageNumber itself.
                        if (null != actionAdapter) {
                            actionAdapter.setNumber(messageNumber);
                        }
                    }
                }));
    }

    /**
     * Loads the user's extra modules and rebuilds the tile grid from them; it is also called again
     * after a tile is deleted.
     */
    private void obtainActions() {
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApp.getInstance().getCurrentUser().casuser.userId + "");

        mSubscriptions.add(RetrofitHelper.getInstance().getHttpClient()
                .userMokui(params)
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
                            Toast.makeText(getActivity(), "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onNext(String modules) {
                        // Example: modules "a,b" gives [xiaoxi, qiye, zhengshu, renwu, a, b,
                        // tianjia] with serverActions [a, b]; null or empty gives the four base
                        // keys plus tianjia with no server actions.
                        mActionList.clear();
                        mActionList.addAll(mBaseActionList);
                        ArrayList<String> serverActions = new ArrayList<>();
                        // A value without a comma is taken as a single module.
                        if (!TextUtils.isEmpty(modules) && !modules.contains(",")) {
                            serverActions.add(modules);
                            mActionList.add(modules);
                        } else if (!TextUtils.isEmpty(modules) && modules.contains(",")) {
                            List<String> moduleList = Arrays.asList(modules.split(","));
                            // split drops trailing empty strings, so "," yields an empty list and
                            // "a," yields [a]; this size check keeps the empty case from adding
                            // anything.
                            if (moduleList.size() > 0) {
                                serverActions.addAll(moduleList);
                                mActionList.addAll(moduleList);
                            }
                        }
                        // tianjia always comes last, after the server modules.
                        mActionList.add("tianjia");
                        // The adapter gets the full list and, separately, only the server modules;
                        // a new adapter replaces the old one on every response.
                        actionAdapter = new ActionAdapter(getActivity(), mActionList, serverActions, HomeFragment.this);
                        bindingView.recyclerViewAction.setAdapter(actionAdapter);
                        // Covers the case where the count arrived before this adapter existed.
                        if (messageNumber > 0) {
                            actionAdapter.setNumber(messageNumber);
                        }
                    }
                }));
    }

    /**
     * Fetches the carousel items, keeps them in mPicData for OnBannerClick, and builds one image
     * URL per item in the same order.
     */
    public void obtainBannerImgs() {
        showProgress();
        mSubscriptions.add(RetrofitHelper.getInstance().getHttpClient()
                .carouselFigure()
                .compose(RxHelper.<List<CarouselPicData>>handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CarouselPicData>>() {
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
                            Toast.makeText(getActivity(), "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onNext(List<CarouselPicData> carouselPicDatas) {
                        mPicData = carouselPicDatas;
                        ArrayList<String> pics = new ArrayList<>();
                        for (int i = 0; i < carouselPicDatas.size(); i++) {
                            CarouselPicData carouselPicData = carouselPicDatas.get(i);
                            // Each URL joins the service path, the item's URL as imgName, and its
                            // CAROUSEL_FIGURE_ID.
                            pics.add(Constants.SERVICE_PATH + "factauthAPP/factauth/carouselFigureImage?imgName=" + carouselPicData.URL + "&carouselFigureId=" + carouselPicData.CAROUSEL_FIGURE_ID);
                        }
                        bindingView.banner.setImages(pics).setImageLoader(new GlideImageLoader())
                                .start();
                        // A single image never auto-plays; with two or more, the delay is 5000 ms.
                        if (pics.size() > 1) { // 设置轮播时间
                            bindingView.banner.startAutoPlay();
                            bindingView.banner.setDelayTime(5000);
                        }
                    }
                }));
    }

    /**
     * Closes the popup if it is showing but keeps the reference, unlike the name toggle and the
     * factory choice, which also null it.
     */
    public void disMissPop() {
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_company_name:
                // No popup opens for exactly one factory; otherwise each tap toggles it,
                // dismissing and dropping it when showing or building a new one when not.
                if (MyApp.getInstance().getCurrentUser().factInfoList.size() != 1) {
                    if (null != popupWindow && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    } else {
                        View popupView = getActivity().getLayoutInflater().inflate(R.layout.pop_home, null);
                        RecyclerView recyclerView = (RecyclerView) popupView.findViewById(R.id.recyclerView);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        HomePopAdapter adapter = new HomePopAdapter(getActivity());
                        adapter.setData(MyApp.getInstance().getCurrentUser().factInfoList);
                        adapter.setOnItemClickListener(this);
                        recyclerView.setAdapter(adapter);

                        // The popup is 350 dp wide and shown under the company name, shifted 75 dp
                        // left; outside touches do not dismiss it, so it closes on another tap of
                        // the name or on a factory choice.
                        popupWindow = new PopupWindow(popupView, DensityUtils.dp2px(350), ViewGroup.LayoutParams.WRAP_CONTENT);
                        popupWindow.setTouchable(true);
                        popupWindow.setOutsideTouchable(false);
                        Drawable drawable = getResources().getDrawable(R.drawable.pup_home_bg);
                        popupWindow.setBackgroundDrawable(drawable);
                        popupWindow.showAsDropDown(bindingView.tvCompanyName, -DensityUtils.dp2px(75), 0);
                    }
                }
                break;
            case R.id.tv_update:
                // Reached from the update dialog, which checkVersion opened with this fragment as
                // the listener; ACTION_VIEW hands the stored path to whatever app handles it.
                DialogManger.getInstance().dismiss();
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(mDownLoadPath);
                intent.setData(content_url);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void OnBannerClick(int position) {
        // The position is treated as one-based: position 1 maps to mPicData index 0.
        CarouselPicData carouselPicData = mPicData.get(position - 1);
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("url", carouselPicData.WEB_URL);
        intent.putExtra("title_name", carouselPicData.carousel_figure_title);
        startActivity(intent);
    }

    @Override
    public void onClick(Factory factory, int position) {
        // The current factory in MyApp is shared state; CompanyInfoFragment sends its FACT_ID on
        // its next start.
        MyApp.getInstance().getCurrentUser().currentFactory = factory;
        bindingView.setFactory(factory);
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Asks the server to remove the tile with the given key for this user; on success it reloads
     * the modules, so obtainActions rebuilds the grid with a new adapter.
     */
    @Override
    public void positionListener(String actionKey) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApp.getInstance().getCurrentUser().casuser.userId + "");
        params.put("singleM", actionKey);
        showProgress();

        mSubscriptions.add(RetrofitHelper.getInstance().getHttpClient()
                .userMokuiDel(params)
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
                            Toast.makeText(getActivity(), "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onNext(String s) {
                        obtainActions();
                    }
                }));

    }
}

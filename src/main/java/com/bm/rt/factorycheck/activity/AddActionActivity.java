/*
 * Shows the thirteen home-page modules a user can add or remove, and sends each toggle to the
 * server. onCreate fills the fixed name list and calls obtainActions, which fetches the user's
 * current module keys as one string and hands both lists to a new AddActionAdapter. The activity
 * is passed to the adapter as its OnItemClickListener, so onClick(Boolean, int) receives the
 * add-or-remove flag and the row position. onClick turns the position into a module code and calls
 * the add or delete endpoint. The order of the name list and the position-to-code table in onClick
 * must stay aligned.
 */
package com.bm.rt.factorycheck.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.adapter.AddActionAdapter;
import com.bm.rt.factorycheck.app.MyApp;
import com.bm.rt.factorycheck.base.BaseActivity;
import com.bm.rt.factorycheck.databinding.ActivityAddActionBinding;
import com.bm.rt.factorycheck.http.ApiException;
import com.bm.rt.factorycheck.http.RetrofitHelper;
import com.bm.rt.factorycheck.http.RxHelper;
import com.bm.rt.factorycheck.interfaces.OnItemClickListener;
import com.bm.rt.factorycheck.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 添加功能模块
 */
public class AddActionActivity extends BaseActivity<ActivityAddActionBinding> implements OnItemClickListener<Boolean> {

    /**
     * Display names in row order. A name's index is the pos that onClick maps to a singleM code,
     * so an entry added or moved here needs the same change there.
     */
    private ArrayList<String> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_action);
        showContentView();

        setTitle("添加");
        ArrayList<String> listRight = (ArrayList<String>) getIntent().getExtras().get("action");

        // Thirteen entries, so the positions run from 0 to 12. This matches the branches in
        // onClick, for example index 5 "关于我们" maps to "guanyu".
        list = new ArrayList<>();
        list.add("查询系统");
        list.add("历史检查任务");
        list.add("认证课堂");
        list.add("外部质量反馈信息");
        list.add("行风在线");
        list.add("关于我们");
        list.add("满意度调查");
        list.add("生产厂联系人");
        list.add("个人资料");
        list.add("分中心微信号");
        list.add("版本更新");
        list.add("意见反馈");
        list.add("用户中心");

        // The adapter is only created in onNext. That callback is delivered through the
        // main-thread scheduler, so it runs after onCreate returns and finds the layout manager
        // set below already in place.
        obtainActions();

        bindingView.recyclerViewAddAction.setLayoutManager(new LinearLayoutManager(this));
    }

    private void obtainActions() {
        showProgress();

        Map<String, String> params = new HashMap<>();
        // The user id is read from the current user's casuser and sent as a string. This assumes a
        // user is logged in when this screen opens.
        params.put("userId", MyApp.getInstance().getCurrentUser().casuser.userId + "");

        RetrofitHelper.getInstance().getHttpClient().userMokui(params)
                .compose(RxHelper.handleResult())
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
                        } catch (Exception ex) {
                            Toast.makeText(AddActionActivity.this, "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        ArrayList<String> listRight = new ArrayList<>();
                        // Parses the reply into keys. A non-empty string with no comma becomes one
                        // key, for example "chaxun" gives ["chaxun"]. A string with commas is
                        // split, for example "chaxun,lishi" gives two keys. Null or empty gives no
                        // keys.
                        if(!TextUtils.isEmpty(s) && !s.contains(",")) {
                            listRight.add(s);
                        } else if(!TextUtils.isEmpty(s) && s.contains(",")) {
                            List<String> keys = Arrays.asList(s.split(","));
                            // split drops trailing empty strings, so a reply of "," yields an
                            // empty array. In that case this check adds nothing.
                            if(keys.size() > 0) {
                                listRight.addAll(keys);
                            }
                        }

                        // A new adapter is built on each reply, with every display name, the keys
                        // already enabled, and this activity as the listener for taps.
                        bindingView.recyclerViewAddAction.setAdapter(new AddActionAdapter(AddActionActivity.this, list, listRight, AddActionActivity.this));
                    }
                });
    }

    @Override
    public void onClick(Boolean isAdd, int pos) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApp.getInstance().getCurrentUser().casuser.userId + "");

        if(pos == 0) {
            params.put("singleM", "chaxun");
        } else if(pos == 1) {
            params.put("singleM", "lishi");
        } else if(pos == 2) {
            params.put("singleM", "renzheng");
        } else if(pos == 3) {
            params.put("singleM", "waibu");
        } else if(pos == 4) {
            params.put("singleM", "xingfeng");
        } else if(pos == 5) {
            params.put("singleM", "guanyu");
        } else if(pos == 6) {
            params.put("singleM", "manyi");
        } else if(pos == 7) {
            params.put("singleM", "shengchan");
        } else if(pos == 8) {
            params.put("singleM", "geren");
        } else if(pos == 9) {
            params.put("singleM", "gege");
        } else if(pos == 10) {
            params.put("singleM", "banben");
        } else if(pos == 11) {
            params.put("singleM", "yijian");
        } else if(pos == 12) {
            params.put("singleM", "yonghu");
        }

        // The indicator is shown for either branch and is hidden in that branch's onCompleted or
        // onError.
        showProgress();

        if(isAdd) {
            RetrofitHelper.getInstance().getHttpClient().userMokuiAdd(params)
                    .compose(RxHelper.handleResult())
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
                                // A Throwable that is not an ApiException fails this cast, and the
                                // catch shows the generic network toast instead.
                                ApiException exception = (ApiException) e;
                                ToastUtils.showToast(exception.getMessage());
                            } catch (Exception ex) {
                                Toast.makeText(AddActionActivity.this, "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onNext(String s) {
                            // Success only shows a toast. The module list on this screen is not
                            // fetched again.
                            ToastUtils.showToast("模块已添加到首页");
                        }
                    });
        } else {
            RetrofitHelper.getInstance().getHttpClient().userMokuiDel(params)
                    .compose(RxHelper.handleResult())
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
                            } catch (Exception ex) {
                                Toast.makeText(AddActionActivity.this, "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onNext(String s) {
                            ToastUtils.showToast("模块已从首页删除");
                        }
                    });
        }
    }


}

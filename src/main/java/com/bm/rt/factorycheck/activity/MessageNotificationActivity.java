/*
 * Shows the current user's system messages in a swipeable list and lets them be opened, deleted
 * one at a time by swiping, or deleted all together. The list is fetched by obtainMessages on
 * every onResume and after each successful delete, and the response replaces mList, which backs
 * item taps, swipe deletes and the bulk-delete id string. The flag isCancel is a select-all mode:
 * the top-right button flips it, ticks or unticks every message, and shows the delete button, and
 * while it is set, tapping an item does not open the detail screen. Deletes send message moduleIds
 * to deleteSysMessage, and the list is then reloaded from the server rather than edited locally.
 */
package com.bm.rt.factorycheck.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.adapter.MessageNotificationAdapter;
import com.bm.rt.factorycheck.app.MyApp;
import com.bm.rt.factorycheck.base.BaseActivity;
import com.bm.rt.factorycheck.bean.Message;
import com.bm.rt.factorycheck.databinding.ActivityMessageNotificationBinding;
import com.bm.rt.factorycheck.http.ApiException;
import com.bm.rt.factorycheck.http.RetrofitHelper;
import com.bm.rt.factorycheck.http.RxHelper;
import com.bm.rt.factorycheck.interfaces.RecycleOnClickListener;
import com.bm.rt.factorycheck.utils.ToastUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageNotificationActivity extends BaseActivity<ActivityMessageNotificationBinding> implements RecycleOnClickListener {

    /**
     * Top-right title button from the base class; its text shows whether a tap will select all or
     * cancel.
     */
    private TextView rightBtn;
    /**
     * True while select-all mode is on; it drives the right button text, the delete button's
     * visibility and every message's isChecked.
     */
    private boolean isCancel;
    /**
     * Latest server response, replaced whole on each reload; positions from the list widgets index
     * into it directly, so it must stay in step with the adapter's data.
     */
    private List<Message> mList;
    private MessageNotificationAdapter adapter;

    /**
     * Opens the tapped message's detail screen, passing the Message object itself as the "message"
     * extra, but only outside select-all mode.
     */
    private SwipeItemClickListener mItemClickListener = new SwipeItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            if (!isCancel) {
                Message message = mList.get(position);
                Intent intent = new Intent(MessageNotificationActivity.this, MessageDetailActivity.class);
                intent.putExtra("message", message);
                startActivity(intent);
            }
        }
    };
    //滑动删除子条目监听
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // 先关闭菜单
            menuBridge.closeMenu();

            // Only the right-hand menu gets an item (see mSwipeMenuCreator), so a RIGHT_DIRECTION
            // click is always the delete button.
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。

            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {//删除
                Message message = mList.get(adapterPosition);
                showProgress();
                Map<String, String> params = new HashMap<>();
                // The server takes a comma-separated "ids" string; a single delete sends just one
                // moduleId, for example "42".
                params.put("ids", "" + message.moduleId);

                RetrofitHelper.getInstance().getHttpClient().deleteSysMessage(params)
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
                                    // If the error is not an ApiException, this cast throws and
                                    // the catch shows the generic network toast; dismissProgress
                                    // has already run above, so the spinner is cleared either way.
                                    ApiException exception = (ApiException) e;
                                    ToastUtils.showToast(exception.getMessage());
                                } catch (Exception e1) {
                                    Toast.makeText(MessageNotificationActivity.this, "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                                }

                            }

                            @Override
                            public void onNext(String s) {
                                ToastUtils.showToast("删除成功");
                                // Refreshes from the server so the deleted row disappears and
                                // mList positions stay valid.
                                obtainMessages();
                            }
                        });
            }
        }
    };
    //创建滑动按钮
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);

            // MATCH_PARENT，与Item同高
            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            SwipeMenuItem deleteItem = new SwipeMenuItem(MessageNotificationActivity.this)
                    .setBackground(R.drawable.delete_bg)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(height);
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * Sets up the title bar and the list but loads no data; the first load happens in onResume,
     * which runs right after onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_notification);
        showContentView();
        setTitle("消息通知");
        rightBtn = getRightBtn();
        rightBtn.setVisibility(View.VISIBLE);

        rightBtn.setText("全选");
        rightBtn.setOnClickListener(this);
        // The delete button starts hidden and is shown only in select-all mode.
        bindingView.btnDelete.setVisibility(View.GONE);
        bindingView.btnDelete.setOnClickListener(this);

        bindingView.recyclerViewMessageNotification.setLayoutManager(new LinearLayoutManager(this));
        //让list左右滑动
        bindingView.recyclerViewMessageNotification.setSwipeMenuCreator(mSwipeMenuCreator);
        // Lets rows be reordered by long-press dragging.
        bindingView.recyclerViewMessageNotification.setLongPressDragEnabled(true);
        // The adapter receives this activity, which implements the row click callback onclick
        // below; it is attached to the list only once data arrives.
        adapter = new MessageNotificationAdapter(this);

        bindingView.recyclerViewMessageNotification.setSwipeMenuItemClickListener(mMenuItemClickListener);// 菜单点击监听
        bindingView.recyclerViewMessageNotification.setSwipeItemClickListener(mItemClickListener);//item点击监听
    }

    /**
     * Reloading on every resume also refreshes the list after returning from the detail or other
     * screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        obtainMessages();
    }

    /**
     * Fetches the messages for the current user, keyed by the user's phone number sent as
     * "userId", and puts them into mList and the adapter.
     */
    private void obtainMessages() {
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("userId", "" + MyApp.getInstance().getCurrentUser().casuser.phone);

        RetrofitHelper.getInstance().getHttpClient().systemInfo(params)
                .compose(RxHelper.<List<Message>>handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Message>>() {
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
                            Toast.makeText(MessageNotificationActivity.this, "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onNext(List<Message> messages) {
                        mList = messages;
                        adapter.setData(messages);
                        // The adapter is set again on each response, which rebinds the whole list
                        // to the new data.
                        bindingView.recyclerViewMessageNotification.setAdapter(adapter);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Bulk delete of every ticked message; the button is visible only while isCancel is
            // true.
            case R.id.btn_delete:
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).isChecked) {
                        // Each id is followed by a comma, so ticked moduleIds 5 and 9 give "5,9,".
                        sb.append(mList.get(i).moduleId + ",");
                    }
                }
                // nothing ticked, nothing to delete
                if (sb.length() == 0) {
                    break;
                }

                showProgress();
                Map<String, String> params = new HashMap<>();
                // Drops the trailing comma: "5,9," becomes "5,9".
                params.put("ids", sb.substring(0, sb.length() - 1));

                RetrofitHelper.getInstance().getHttpClient().deleteSysMessage(params)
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
                                    Toast.makeText(MessageNotificationActivity.this, "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                                }

                            }

                            @Override
                            public void onNext(String s) {
                                ToastUtils.showToast("删除成功");
                                // The button is visible only while isCancel is true, so this flip
                                // switches select-all mode off, hides the button and restores the
                                // "全选" text before reloading.
                                isCancel = !isCancel;
                                rightBtn.setText(isCancel ? "取消" : "全选");
                                bindingView.btnDelete.setVisibility(isCancel ? View.VISIBLE : View.GONE);
                                obtainMessages();
                            }
                        });
                break;
            // Toggles select-all mode; it is ignored while the list is empty or not loaded yet.
            case R.id.tv_right:
                if (mList == null || mList.size() == 0) {
                    return;
                }
                isCancel = !isCancel;
                rightBtn.setText(isCancel ? "取消" : "全选");
                bindingView.btnDelete.setVisibility(isCancel ? View.VISIBLE : View.GONE);
                for (int i = 0; i < mList.size(); i++) {
                    // Every message gets the same flag, so turning the mode off also unticks
                    // everything.
                    mList.get(i).isChecked = isCancel;
                }

                adapter.notifyDataSetChanged();
                break;
        }

    }

    /**
     * Row button callback invoked through the adapter; the first row (position 0) closes this
     * screen and broadcasts "goto_companyinfo", while any other row opens the inspector contacts
     * screen and then closes this one.
     */
    @Override
    public void onclick(View view, int position) {
        switch (view.getId()) {
            case R.id.tv_goto_check:
                if (position == 0) {
                    finish();
                    Intent intent = new Intent();
                    intent.setAction("goto_companyinfo");
                    sendBroadcast(intent);
                } else {
                    Intent intent = new Intent(MessageNotificationActivity.this, FactoryContactsActivity.class);
                    intent.putExtra("title", "检查员详情");
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }
}

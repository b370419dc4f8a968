package com.bm.rt.factorycheck.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.activity.AboutUsActivity;
import com.bm.rt.factorycheck.activity.CertificationClassActivity;
import com.bm.rt.factorycheck.activity.ComplaintActivity;
import com.bm.rt.factorycheck.activity.ComplaintDetailActivity;
import com.bm.rt.factorycheck.activity.LoginActivity;
import com.bm.rt.factorycheck.activity.ManyiduActivity;
import com.bm.rt.factorycheck.activity.MessageNotificationActivity;
import com.bm.rt.factorycheck.activity.PersonalInfoActivity;
import com.bm.rt.factorycheck.activity.VersionUpdateActivity;
import com.bm.rt.factorycheck.app.MyApp;
import com.bm.rt.factorycheck.base.BaseFragment;
import com.bm.rt.factorycheck.databinding.FragmentUserCenterBinding;
import com.bm.rt.factorycheck.http.ApiException;
import com.bm.rt.factorycheck.http.RetrofitHelper;
import com.bm.rt.factorycheck.http.RxHelper;
import com.bm.rt.factorycheck.utils.SharePreferenceUtil;
import com.bm.rt.factorycheck.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * "Mine" tab. On every resume it refreshes the unread-message badge, and it routes each row's
 * click to its screen or to logout.
 */
public class UserCenterFragment extends BaseFragment<FragmentUserCenterBinding> implements View.OnClickListener {
    @Override
    public int setContent() {
        return R.layout.fragment_user_center;
    }

    /**
     * One listener serves all rows. Any view clicked here must also have a case in onClick, or the
     * click does nothing.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showLoading();
        showContentView();
        bindingView.rlTwo.setOnClickListener(this);
        bindingView.rlThree.setOnClickListener(this);
        bindingView.rlFour.setOnClickListener(this);
        bindingView.rlFive.setOnClickListener(this);
        bindingView.rlSix.setOnClickListener(this);
        bindingView.rlSeven.setOnClickListener(this);
        bindingView.rlEight.setOnClickListener(this);
        bindingView.btnLoginout.setOnClickListener(this);
        bindingView.cardViewOne.setOnClickListener(this);
    }

    /**
     * Fetching here rather than once at creation refreshes the badge each time the user comes
     * back, e.g. after reading messages.
     */
    @Override
    public void onResume() {
        super.onResume();
        obtianSystemInfoNumber();
    }

    //查询消息数量
    private void obtianSystemInfoNumber() {
        // The server identifies the user by the logged-in user's phone number, sent under the key
        // "userId".
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("userId", "" + MyApp.getInstance().getCurrentUser().casuser.phone);
        RetrofitHelper.getInstance().getHttpClient()
                .systemInfoNumber(params)
                .compose(RxHelper.<Integer>handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onCompleted() {
                        dismissProgress();
                    }

                    // Only ApiException carries a message meant for the user. Any other Throwable
                    // fails the cast, and the catch below shows a generic network toast instead.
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
                        // Zero or a negative count hides the badge. A positive count is shown as
                        // its number, e.g. 3 shows "3".
                        if (count > 0) {
                            bindingView.tvMark1.setText("" + count);
                            bindingView.tvMark1.setVisibility(View.VISIBLE);
                        } else {
                            bindingView.tvMark1.setVisibility(View.GONE);
                        }

                    }
                });
    }

    /**
     * Ids with no case fall through the switch and are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.card_view_one:
                //慢意度调查
                openActivity(ManyiduActivity.class);
                break;
            case R.id.rl_two:
                // 我检查的工厂我的投诉
                openActivity(ComplaintActivity.class);
                break;
            case R.id.rl_three:
                //消息通知
                openActivity(MessageNotificationActivity.class);
                break;
            case R.id.rl_four:
                //认证类别
                openActivity(CertificationClassActivity.class);
                break;
            case R.id.rl_five:
                //个人信息
                openActivity(PersonalInfoActivity.class);
                break;
            case R.id.rl_six:
                //版本更新
                openActivity(VersionUpdateActivity.class);
                break;
            case R.id.rl_seven:
                //意见反馈
                openActivity(ComplaintDetailActivity.class);
                break;
            case R.id.rl_eight:
                //关于我们
                openActivity(AboutUsActivity.class);
                break;
            case R.id.btn_loginout:
                //退出登录
                SharePreferenceUtil.put(getActivity(), "username", "");
                SharePreferenceUtil.put(getActivity(), "password", "");
                SharePreferenceUtil.put(getActivity(), "login_time", -2L);
                MyApp.getInstance().setUser(null);
                openActivity(LoginActivity.class);
                // Finishing the host activity means Back from the login screen cannot return to
                // this signed-out screen.
                getActivity().finish();
                break;
        }
    }
}

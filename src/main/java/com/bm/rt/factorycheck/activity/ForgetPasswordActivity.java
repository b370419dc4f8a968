/*
 * Resets or changes the user's password through phone verification. Tapping the timer view
 * validates the phone number, sends an SMS code request and starts the view's countdown. Tapping
 * confirm validates the phone, code and password in that order and then calls revisePasswrod. The
 * type extra sets the mode: "modify_password" gives the change title and adds the logged-in user's
 * id to the request, while any other value is treated as a forgotten password.
 */
package com.bm.rt.factorycheck.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.app.MyApp;
import com.bm.rt.factorycheck.base.BaseActivity;
import com.bm.rt.factorycheck.databinding.ActivityForgetPasswordBinding;
import com.bm.rt.factorycheck.http.ApiException;
import com.bm.rt.factorycheck.http.RetrofitHelper;
import com.bm.rt.factorycheck.http.RxHelper;
import com.bm.rt.factorycheck.utils.ToastUtils;
import com.bm.rt.factorycheck.utils.Util;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *手机号，验证码，密码，提交
 */
public class ForgetPasswordActivity extends BaseActivity<ActivityForgetPasswordBinding> {
    /**
     * Compared with "modify_password" in onCreate and in revisePasswrod; null or any other value
     * selects the forgotten-password path.
     */
    private String type;//标记修改密码还是忘记密码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        showContentView();
        type = getIntent().getStringExtra("type");
        if ("modify_password".equals(type)) {//修改密码
            setTitle("修改密码");
        } else {
            setTitle("忘记密码");
        }
        bindingView.tvTimerTv.setOnClickListener(this);
        bindingView.btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every case reads the EditText contents fresh at click time, so edits made after an
        // earlier failed check are picked up.
        switch (v.getId()) {
            case R.id.tv_TimerTv:
                // The empty check runs before checkMobile so that an empty field gets its own
                // message.
                if (TextUtils.isEmpty(bindingView.etPhoneNumber.getText().toString())) {
                    ToastUtils.showToast("手机号不能为空");
                    return;
                } else if (!Util.checkMobile(bindingView.etPhoneNumber.getText().toString())) {
                    ToastUtils.showToast("请正确填写手机号码");
                    return;
                }
                // The countdown starts as soon as the request is sent, without waiting for its
                // result.
                obtainSms();
                bindingView.tvTimerTv.start();
                break;
            case R.id.btn_confirm:
                // The checks run in order and only the first failure is shown. For example, a
                // valid phone with an empty code shows the code message and never reaches the
                // password checks.
                if (TextUtils.isEmpty(bindingView.etPhoneNumber.getText().toString())) {
                    ToastUtils.showToast("手机号不能为空");
                } else if (!Util.checkMobile(bindingView.etPhoneNumber.getText().toString())) {
                    ToastUtils.showToast("请正确填写手机号码");
                } else if (TextUtils.isEmpty(bindingView.etCheckCode.getText().toString())) {
                    ToastUtils.showToast("验证码不能为空");
                } else if (TextUtils.isEmpty(bindingView.etPasswrod.getText().toString())) {
                    ToastUtils.showToast("密码不能为空");
                } else if (!Util.isPasswrod(bindingView.etPasswrod.getText().toString())) {
                    ToastUtils.showToast("密码格式不正确");
                } else {
                    revisePasswrod();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the phone, verification code and new password to forgetPassword. Only in modify mode
     * is userId added, taken from the current user's casuser.
     */
    private void revisePasswrod() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("phone", bindingView.etPhoneNumber.getText().toString());
        if (TextUtils.equals("modify_password", type)) {
            // Concatenating with "" turns userId into a String so it fits the string map.
            map.put("userId", "" + MyApp.getInstance().getCurrentUser().casuser.userId);
        }
        map.put("identifyCode", bindingView.etCheckCode.getText().toString());
        map.put("newPassword", bindingView.etPasswrod.getText().toString());
        RetrofitHelper.getInstance().getHttpClient()
                .forgetPassword(map)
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
                        // dismissProgress runs before the cast, so the indicator closes even when
                        // the generic toast is shown.
                        try {
                            dismissProgress();
                            e.printStackTrace();
                            ApiException apiException = (ApiException) e;
                            ToastUtils.showToast(apiException.getMessage());
                        } catch (Exception e1) {
                            Toast.makeText(ForgetPasswordActivity.this, "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        // Only a successful reply closes the screen, so after an error the form
                        // stays filled for another try.
                        ToastUtils.showToast("修改成功");
                        finish();
                    }
                });
    }

    /**
     * Sends the phone number that onClick has already validated; any failure is reported through a
     * toast by onError.
     */
    private void obtainSms() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("phone", bindingView.etPhoneNumber.getText().toString());
        RetrofitHelper.getInstance().getHttpClient()
                .obtainSms(map)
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
                            ApiException apiException = (ApiException) e;
                            ToastUtils.showToast(apiException.getMessage());
                        } catch (Exception e1) {
                            Toast.makeText(ForgetPasswordActivity.this, "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(String s) {

                    }
                });
    }
}

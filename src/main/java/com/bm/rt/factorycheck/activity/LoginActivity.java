/*
 * Validates the phone and password fields in order and shows the first failing rule as a toast.
 * Only when all checks pass does it send the login request with the device token. On success, the
 * user is stored in MyApp, and the credentials and login time are saved to shared preferences. The
 * user is then routed by account state. The register, forgot-password and website links only open
 * other screens.
 */
package com.bm.rt.factorycheck.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.app.MyApp;
import com.bm.rt.factorycheck.base.BaseActivity;
import com.bm.rt.factorycheck.bean.User;
import com.bm.rt.factorycheck.databinding.ActivityLoginBinding;
import com.bm.rt.factorycheck.http.ApiException;
import com.bm.rt.factorycheck.http.RetrofitHelper;
import com.bm.rt.factorycheck.http.RxHelper;
import com.bm.rt.factorycheck.utils.SharePreferenceUtil;
import com.bm.rt.factorycheck.utils.ToastUtils;
import com.bm.rt.factorycheck.utils.Util;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        showContentView();
        hideToolBar();
        bindingView.tvRegister.setOnClickListener(this);
        bindingView.tvForgetPassword.setOnClickListener(this);
        bindingView.btnLogin.setOnClickListener(this);
        bindingView.tvGotoWebsite.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_register:
                openActivity(RegisterActivity.class);
                break;
            case R.id.tv_forget_password:
                openActivity(ForgetPasswordActivity.class);
                break;
            case R.id.btn_login:
                // Checks run in order (empty phone, phone format, empty password, password
                // format), so only the first failure is reported and login() runs only when all
                // four pass.
                if (TextUtils.isEmpty(bindingView.etPhoneNumber.getText().toString())) {
                    ToastUtils.showToast("手机号不能为空");
                } else if (!Util.checkMobile(bindingView.etPhoneNumber.getText().toString())) {
                    ToastUtils.showToast("请正确填写手机号码");
                } else if (TextUtils.isEmpty(bindingView.etPasswrod.getText().toString())) {
                    ToastUtils.showToast("密码不能为空");
                } else if (!Util.isPasswrod(bindingView.etPasswrod.getText().toString())) {
                    ToastUtils.showToast("密码格式不正确");
                } else {
                    login();
                }
        break;
            case R.id.tv_goto_website:
                //官网
                Intent intent = new Intent(this, WebViewActivity.class);
                // WebViewActivity receives the page title and address through the "title_name" and
                // "url" extras.
                intent.putExtra("title_name", "官网");
                intent.putExtra("url", "http://www.certification-portal.example");
                startActivity(intent);
                break;
        }

    }

    private void login() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("phone", bindingView.etPhoneNumber.getText().toString());
        map.put("password", bindingView.etPasswrod.getText().toString());
        // A missing token is sent as an empty string, so the request always carries the
        // deviceToken key.
        map.put("deviceToken", MyApp.getInstance().mToken == null ? "":MyApp.getInstance().mToken);
        RetrofitHelper.getInstance().getHttpClient()
                .login(
                        map)
                .compose(RxHelper.<User>handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<User>() {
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
                            Toast.makeText(LoginActivity.this, "网络不可用，请重试!", Toast.LENGTH_LONG)
                                    .show();
                        }
                    }


                    @Override
                    public void onNext(User userBean) {
                        // The user object is stored before routing, so whichever screen opens next
                        // can read it from MyApp.
                        MyApp.getInstance().setUser(userBean);
                        SharePreferenceUtil.put(LoginActivity.this, "username", bindingView.etPhoneNumber.getText().toString());
                        SharePreferenceUtil.put(LoginActivity.this, "password", bindingView.etPasswrod.getText().toString());
                        // Saved as epoch milliseconds from System.currentTimeMillis.
                        SharePreferenceUtil.put(LoginActivity.this, "login_time",System.currentTimeMillis());
                        // Goes to the main screen only when isChange is not 1 and the user has at
                        // least one factory. A null or empty factory list, or isChange equal to 1,
                        // leads to the data-completion screen instead.
                        if (userBean.isChange != 1 && userBean.factInfoList != null && userBean.factInfoList.size() != 0) {

                            openActivity(MainActivity.class);
                            finish();
                        } else {
                            // The login screen is not finished on this path, so going back from
                            // CompleteDataActivity returns here.
                            Intent intent = new Intent(LoginActivity.this, CompleteDataActivity.class);
                            intent.putExtra("casuser", userBean.casuser);
                            startActivity(intent);
                        }
                    }
                });
    }
}

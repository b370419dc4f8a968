/*
 * Splash screen that decides where the app starts. On API levels above KitKat, onResume first
 * checks whether notifications are allowed and shows a dialog if not; its buttons come back
 * through onClick. Otherwise the guide flag in shared preferences decides whether runtime
 * permissions are requested through SplashActivityPermissionsDispatcher before autoLogin runs.
 * After three seconds, autoLogin opens the guide or the login screen, or tries a silent login with
 * the saved username, password and login time. autoLoginStarted lets that delayed step be
 * scheduled only once per instance, even though onResume, the permission result, checkPermissions
 * and the cancel button can each call autoLogin.
 */
package com.bm.rt.factorycheck.activity;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.app.Constants;
import com.bm.rt.factorycheck.app.MyApp;
import com.bm.rt.factorycheck.base.BaseActivity;
import com.bm.rt.factorycheck.bean.User;
import com.bm.rt.factorycheck.databinding.ActivitySplashBinding;
import com.bm.rt.factorycheck.http.RetrofitHelper;
import com.bm.rt.factorycheck.http.RxHelper;
import com.bm.rt.factorycheck.utils.SharePreferenceUtil;
import com.bm.rt.factorycheck.utils.SystemUtil;
import com.bm.rt.factorycheck.utils.ToastUtils;
import com.bm.rt.factorycheck.widget.DialogManger;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@RuntimePermissions
public class SplashActivity extends BaseActivity<ActivitySplashBinding> {
    private String username;
    private String password;
    /**
     * Set by the first autoLogin call and never cleared, so later calls return early.
     */
    private boolean autoLoginStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏顶部通知栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        showContentView();
        hideToolBar();
    }

    /**
     * The generated dispatcher calls this once both permissions are granted, and routing then
     * continues as usual.
     */
    @NeedsPermission({Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void checkPermissions() {
        autoLogin();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With notifications off nothing else happens here. Routing waits for the cancel button or
        // for the next onResume, such as after returning from the settings screen that the open
        // button starts.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT && !isNotificationEnabled(this)) {
            DialogManger.getInstance().showNotifactionDialog(this, this);
        } else {
            boolean guideSeen = (boolean) SharePreferenceUtil.get(SplashActivity.this, Constants.SP_GUIDE_PAGE, false);
            // Only a first run, before the guide is seen, asks for permissions. Below Android 6.0
            // they are granted at install, so routing starts at once.
            if (guideSeen) {
                autoLogin();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    SplashActivityPermissionsDispatcher.checkPermissionsWithPermissionCheck(SplashActivity.this);
                } else {
                    autoLogin();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher calls checkPermissions only when every permission was granted. After a
        // denial, the check below starts autoLogin itself, so routing goes on either way.
        SplashActivityPermissionsDispatcher.onRequestPermissionsResult(SplashActivity.this, requestCode, grantResults);
        if (!autoLoginStarted){
            autoLogin();
            autoLoginStarted = true;
        }
    }

    private void autoLogin() {
        // Once only: the permission result and the onResume after its dialog would each start it
        // again, and open the next screen as often.
        if (autoLoginStarted) {
            return;
        }
        autoLoginStarted = true;
        // The Handler is created on the main thread, so run executes there after 3000 ms, the time
        // the splash stays on screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean guideSeen = (boolean) SharePreferenceUtil.get(SplashActivity.this, Constants.SP_GUIDE_PAGE, false);
                if (guideSeen) {
                    username = (String) SharePreferenceUtil.get(SplashActivity.this, "username", "");
                    password = (String) SharePreferenceUtil.get(SplashActivity.this, "password", "");
                    // -2L means no saved login time; the failed-login path writes it back.
                    long lastTime = (long) SharePreferenceUtil.get(SplashActivity.this, "login_time", -2L);
                    if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password) || lastTime == -2L) {
                        openActivity(LoginActivity.class);
                        finish();
                        return;
                    } else {
                        long currentTime = System.currentTimeMillis();
                        // Prints the 90-day limit in milliseconds as a double, 7.776E9.
                        Log.e("--..>>", 90 * 24 * 60 * 60 * 1000.0 + "");
                        // Compares elapsed seconds against 90 days, which is 7,776,000 s. A last
                        // login 100 days ago gives 8,640,000 and sends the user to the login
                        // screen; one 30 days ago gives 2,592,000 and tries a silent login.
                        if ((currentTime - lastTime) / 1000 > 90 * 24 * 60 * 60) {
                            openActivity(LoginActivity.class);
                            finish();
                            return;
                        } else {
                            login();
                        }
                    }
                } else {
                    openActivity(GuideActivity.class);
                    finish();
                }
            }
        }, 3000);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_cancel:
                DialogManger.getInstance().dismiss();
                // Cancel routes straight away, skipping the permission request that onResume makes
                // on a first run.
                autoLogin();
                break;
            case R.id.tv_open:
                DialogManger.getInstance().dismiss();
                // BASE is API level 1, so this branch is taken on every device and opens the
                // general settings screen. Routing resumes in onResume when the user comes back.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.BASE) {
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    startActivity(intent);
                    return;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    startActivity(intent);
                    return;
                }
                break;
        }
    }

    /**
     * Reads the notification app-op by reflection, calling checkOpNoThrow with the value of the
     * OP_POST_NOTIFICATION field, the app's uid and its package name. The result is true only for
     * MODE_ALLOWED. Any reflection failure is logged and gives false, so onResume then shows the
     * notification dialog.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private boolean isNotificationEnabled(Context context) {

        String CHECK_OP_NO_THROW = "checkOpNoThrow";
        String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

            // The field is static, so the argument passed to get is ignored.
            int value = (int) opPostNotificationValue.get(Integer.class);
            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Silent login, reached only from autoLogin with the saved credentials. Without a network it
     * goes to the login screen and leaves the saved values as they are.
     */
    private void login() {
        if (SystemUtil.isNetworkConnected()) {
            Map<String, String> map = new HashMap<>();
            map.put("phone", username);
            map.put("password", password);
            // A missing device token is sent as an empty string.
            map.put("deviceToken", MyApp.getInstance().mToken == null ? "" : MyApp.getInstance().mToken);
            Log.e("login_token", MyApp.getInstance().mToken == null ? "" : MyApp.getInstance().mToken);
            RetrofitHelper.getInstance().getHttpClient().login(map)
                    .compose(RxHelper.<User>handleResult())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<User>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any failure opens the login screen and clears the saved credentials
                            // and time, so the next launch goes straight to login without
                            // retrying.
                            try {
                                e.printStackTrace();
                                ToastUtils.showToast("自动登录失败，请重新登录");
                                openActivity(LoginActivity.class);
                                SharePreferenceUtil.put(SplashActivity.this, "username", "");
                                SharePreferenceUtil.put(SplashActivity.this, "password", "");
                                SharePreferenceUtil.put(SplashActivity.this, "login_time", -2l);
                                finish();
                            } catch (Exception e1) {
                                Toast.makeText(SplashActivity.this, "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                                finish();
                            }
                        }

                        @Override
                        public void onNext(User user) {
                            // Success rewrites the credentials and sets the login time to now,
                            // which restarts the 90-day window.
                            MyApp.getInstance().setUser(user);
                            SharePreferenceUtil.put(SplashActivity.this, "username", username);
                            SharePreferenceUtil.put(SplashActivity.this, "password", password);
                            SharePreferenceUtil.put(SplashActivity.this, "login_time", System.currentTimeMillis());
                            // isChange equal to 1, or a null or empty factInfoList, sends the user
                            // to CompleteDataActivity with casuser; otherwise MainActivity opens.
                            if (user.isChange == 1||(user.factInfoList ==null || user.factInfoList.size()==0)) {
                                Intent intent = new Intent(SplashActivity.this, CompleteDataActivity.class);
                                intent.putExtra("casuser", user.casuser);
                                startActivity(intent);
                            } else {
                                openActivity(MainActivity.class);
                            }
                            finish();

                        }
                    });
        } else {
            ToastUtils.showToast("网络不可用，请检查网络");
            openActivity(LoginActivity.class);
            finish();
        }
    }
}

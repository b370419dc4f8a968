/*
 * Keeps a static reference to the running application, registers with Umeng push on creation and
 * keeps the device token it gets back. It also holds the current user. Because getInstance only
 * works after onCreate has run, any code reaching it earlier receives null.
 */
package com.bm.rt.factorycheck.app;

import android.app.Application;
import android.util.Log;

import com.bm.rt.factorycheck.bean.User;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import java.util.ArrayList;

public class MyApp extends Application {
    private static MyApp myApp;
    //友盟推送Token
    public String mToken;
    private User user;

    public static MyApp getInstance() {
        return myApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        myApp = this;
        PushAgent mPushAgent = PushAgent.getInstance(this);
        //注册推送服务
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // mToken stays null until registration succeeds, and the failure callback only
                // logs its first argument.
                mToken = deviceToken;
                Log.e("umeng---->>", deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.e("umeng---->>", s);
            }
        });
    }

    public User getCurrentUser() {
        // Lazy creation means callers always get a user whose factInfoList is an empty list. After
        // setUser(null), the next call builds a fresh user again.
        if (user == null) {
            user = new User();
            user.factInfoList = new ArrayList<>();
        }
        return user;
    }

    public void setUser(User data) {
        user = data;
    }
}

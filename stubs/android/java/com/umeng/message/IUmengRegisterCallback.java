// Stand-in for the Umeng push SDK's com.umeng.message.IUmengRegisterCallback (not that
// library), written from its caller in this app (MyApp).
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String s, String s1);
}

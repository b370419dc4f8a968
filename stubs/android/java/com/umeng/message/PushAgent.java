// Stand-in for the Umeng push SDK's com.umeng.message.PushAgent (not that library), written
// from its callers in this app (MyApp, MainActivity). There is no push service here:
// registration always fails, so no device token is ever handed out.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent instance;

    private String alias;
    private String aliasType;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /** Always reports failure at once: no push service is reachable. */
    public void register(IUmengRegisterCallback callback) {
        if (callback != null) {
            callback.onFailure("push service unavailable", "no push service in this build");
        }
    }

    public void onAppStart() {
    }

    /** Records the alias (replacing any earlier one) and answers the callback with success. */
    public void addExclusiveAlias(String alias, String type, UTrack.ICallBack callBack) {
        this.alias = alias;
        this.aliasType = type;
        if (callBack != null) {
            callBack.onMessage(true, "alias set: " + alias);
        }
    }

    /** The alias last set through addExclusiveAlias, or null. */
    public String getAlias() {
        return alias;
    }

    /** The alias type last set through addExclusiveAlias, or null. */
    public String getAliasType() {
        return aliasType;
    }
}

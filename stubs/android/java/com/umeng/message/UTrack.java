// Stand-in for the Umeng push SDK's com.umeng.message.UTrack (not that library), written from
// its callers in this app: only the ICallBack interface is used (MainActivity).
package com.umeng.message;

public class UTrack {
    private UTrack() {
    }

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}

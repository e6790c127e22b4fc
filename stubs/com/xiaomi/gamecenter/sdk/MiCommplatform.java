// Stand-in for the Xiaomi game SDK, a billing and sign-in service that is not rebuilt here:
// sign-in always fails, every payment answers unpaid, and the exit is always confirmed.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

public class MiCommplatform {

    private static MiCommplatform instance;

    private MiAppInfo appInfo;

    public static void Init(Context context, MiAppInfo appInfo) {
        instance = new MiCommplatform();
        instance.appInfo = appInfo;
    }

    public static MiCommplatform getInstance() {
        return instance;
    }

    /** The MiAppInfo that Init was given. */
    public MiAppInfo getAppInfo() {
        return appInfo;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        listener.finishLoginProcess(-1, null);
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        listener.finishPayProcess(-18003);
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        listener.onExit(10001);
    }
}

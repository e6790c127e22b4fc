/*
 * Sets up the game-center SDK once, when the Android application process is created. It reads an
 * app id and app key from the manifest meta-data, trims them, and passes them to
 * MiCommplatform.Init before any extension call can reach the SDK.
 */
package com.mellero.anes.mipay;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

public class MiPayApplication extends Application{

    @Override
    public void onCreate() {
        super.onCreate();

        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = getPackageManager().getApplicationInfo(
                    getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String appId = "";
        String appKey = "";
        // If the package lookup failed, initialization still runs, but with an empty id and key.
        if (applicationInfo != null) {
            // the meta-data values carry one leading character that is dropped
            appId = applicationInfo.metaData.getString("com.mellero.anes.mipay.appId");
            appId = appId.substring(1);
            appKey = applicationInfo.metaData.getString("com.mellero.anes.mipay.appKey");
            appKey = appKey.substring(1);

        }
        Log.d("MiPayApplication", "appId=" + appId);

        // If either meta-data key is absent, getString returns null and the substring call above
        // throws, so both keys must be present.
        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId(appId);
        appInfo.setAppKey(appKey);
        MiCommplatform.Init(this, appInfo);
    }
}

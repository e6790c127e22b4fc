/*
 * Runs the extension from start to end and prints what happens: it reads the credentials the SDK
 * holds, builds an Activity, creates the context and attaches a printing status sink, then calls
 * init, one pay per product and exit before dispose.
 */
package com.mellero.anes.mipay;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * The start, not a test: does the AIR runtime's and the app's part under Robolectric, which starts
 * MiPayApplication from the manifest. Run: mvn test -Dtest=MiPayExample -Dproducts=code1,code2
 */
@RunWith(RobolectricTestRunner.class)
public class MiPayExample {

    @Test
    public void run() {
        // With the stub SDK, getInstance returns null unless Init already ran, so this line fails
        // if the application did not start.
        MiAppInfo appInfo = MiCommplatform.getInstance().getAppInfo();
        System.out.println("MiCommplatform.Init appId=" + appInfo.getAppId() + " appKey=" + appInfo.getAppKey());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MiPayExtension extension = new MiPayExtension();
        extension.initialize();
        FREContext context = extension.createContext("");
        // Attach must come before any function call, because the functions need the Activity;
        // without a sink the stub context drops status events silently.
        context.attach(activity, (code, level) -> System.out.println("StatusEvent code=" + code + " level=" + level));

        Map<String, FREFunction> functions = context.getFunctions();
        functions.get("init").call(context, new FREObject[0]);
        // An unset property gives [""] and "a,,b" gives an empty middle entry; the isEmpty check
        // skips both, so no pay call gets an empty code.
        for (String product : System.getProperty("products", "").split(",")) {
            if (!product.isEmpty()) {
                functions.get("pay").call(context, new FREObject[] {FREObject.newObject(product)});
            }
        }
        functions.get("exit").call(context, new FREObject[0]);
        extension.dispose();
    }
}

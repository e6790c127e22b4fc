/*
 * Implements the native side of an AIR extension that handles login, purchase and exit. Each
 * registered FREFunction forwards to doCommand on the shared MiPayExtension.context, which starts
 * an SDK flow and returns null at once. Results come back later from SDK listeners as events sent
 * through MiPayExtension.toAs3: "ready" after login, "payResult" with a JSON payload, and "exit".
 * The activity callbacks are implemented empty, so the context reacts to no activity lifecycle
 * changes.
 */
package com.mellero.anes.mipay;

import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.MiPayActivityResultCallback;
import com.adobe.air.MiPayStateChangeCallback;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.mellero.anes.mipay.functions.DoPayFunction;
import com.mellero.anes.mipay.functions.ExitFunction;
import com.mellero.anes.mipay.functions.InitFunction;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class MiPayContext extends FREContext implements MiPayActivityResultCallback, MiPayStateChangeCallback {

    /**
     * Cleared when init starts a login and set again once the login listener fires.
     */
    private boolean isReady;

    @Override
    public void dispose() {
    }

    /**
     * The keys are the names ActionScript calls. "exit" maps to ExitFunction, which sends the
     * command "quit" to doCommand.
     */
    @Override
    public Map<String, FREFunction> getFunctions() {
        Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
        functions.put("pay", new DoPayFunction());
        functions.put("exit", new ExitFunction());
        functions.put("init", new InitFunction());
        return functions;
    }

    public FREObject doCommand(String command, FREContext context, FREObject[] args) {

        // An unknown command falls through every case and does nothing.
        switch (command) {
            case "pay":
                pay(context, args);
                break;
            case "quit":
                quit(context);
                break;
            case "init":
                init(context, args);

        }

        // Every command returns null, because results arrive asynchronously as events.
        return null;
    }

    @Override
    public void onActivityStateChanged(AndroidActivityWrapper.ActivityState state) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }


    /**
     * The args are ignored here; the SDK was already initialized in MiPayApplication.
     */
    private void init(final FREContext context, FREObject[] args) {

        isReady = false;

        MiCommplatform.getInstance().miLogin(context.getActivity(), new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
                // reported as ready whatever the login result code is
                isReady = true;

                MiPayExtension.toAs3("ready","");
            }
        });
    }

    /**
     * Buys a single unit of the product named by the first argument.
     */
    private void pay(final FREContext context, final FREObject[] args) {

        final String productCode;
        try {
            // A missing or non-string argument is caught here, and the method returns without
            // sending any event.
            productCode = args[0].getAsString();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        MiBuyInfo miBuyInfo = new MiBuyInfo();

        // A fresh random UUID per call makes each purchase a separate order.
        miBuyInfo.setCpOrderId(UUID.randomUUID().toString());

        miBuyInfo.setProductCode(productCode);
        miBuyInfo.setCount(1);

        MiCommplatform.getInstance().miUniPay(context.getActivity(), miBuyInfo, new OnPayProcessListener() {

            @Override
            public void finishPayProcess(int code) {

                // Echoing the product id lets the ActionScript side match the result to its
                // request.
                JSONObject jobj = new JSONObject();
                try {
                    jobj.put("productId", productCode);
                } catch (Exception e) {e.printStackTrace();}

                // map the SDK result code to 0 = success, 1 = restore, 2 = not completed
                int rtnCode = 0;
                String rtnMsg = "";
                // For example, SDK code -18004 gives rtnCode 2 with message "User Cancel", and an
                // unlisted code such as -1 gives 2 with "other".
                switch (code) {
                    case 0:
                    {
                        rtnCode = 0;
                        rtnMsg = "success";
                    }
                    break;
                    case -18005:
                    {
                        rtnCode = 1;
                        rtnMsg = "Restore";
                    }
                    break;
                    case -18003:
                    {
                        rtnCode = 2;
                        rtnMsg = "failure";
                    }
                    break;

                    case -18004:
                    {
                        rtnCode = 2;
                        rtnMsg = "User Cancel";
                    }
                    break;
                    case -18006:
                    {
                        rtnCode = 2;
                        rtnMsg = "in processing";
                    }
                    break;
                    default:
                {
                    rtnCode = 2;
                    rtnMsg = "other";
                }
                break;
                }

                try {
                    jobj.put("code", rtnCode);
                    jobj.put("message", rtnMsg);
                } catch (Exception e) {}

                // Sends a payload such as {"productId":"p1","code":1,"message":"Restore"}.
                MiPayExtension.toAs3("payResult", jobj.toString());
            }
        });
    }

    private void quit(final FREContext context) {
        MiCommplatform.getInstance().miAppExit(context.getActivity(), new OnExitListner(){
            @Override
            public void onExit( int errorCode ) {
                Log.e("errorCode=", ""+errorCode );
                // Only error code 10001 raises the "exit" event; any other code is just logged.
                if (errorCode == 10001){
                    MiPayExtension.toAs3("exit","");
                }
            }
        });
    }
}

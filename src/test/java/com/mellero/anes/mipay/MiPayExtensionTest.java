/*
 * Tests each context function through the stub runtime, recording every status event as "code
 * level". The call helper clears the recording before each function, so each assertion sees only
 * that call's events. sdkAnswers swaps the SDK singleton by reflection to choose the result code
 * for payments and exits.
 */
package com.mellero.anes.mipay;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MiPayExtensionTest {

    /**
     * Code and level are joined by a space, so an empty level leaves a trailing space, as in
     * "ready ".
     */
    private final List<String> events = new ArrayList<>();
    private FREContext context;
    private Map<String, FREFunction> functions;

    @Before
    public void startExtension() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MiPayExtension extension = new MiPayExtension();
        extension.initialize();
        context = extension.createContext("");
        context.attach(activity, (code, level) -> events.add(code + " " + level));
        functions = context.getFunctions();
    }

    /**
     * Returns the live list, which the next call clears, so compare it before calling again.
     */
    private List<String> call(String function, FREObject... args) {
        events.clear();
        functions.get(function).call(context, args);
        return events;
    }

    /**
     * The match is exact text, so the field order and the spacing must equal what the extension
     * sends: payResult("p", 0, "success") gives payResult
     * {"productId":"p","code":0,"message":"success"}.
     */
    private String payResult(String productCode, int code, String message) {
        return "payResult {\"productId\":\"" + productCode + "\",\"code\":" + code + ",\"message\":\"" + message + "\"}";
    }

    /** Replaces the unpaid stand-in with one that answers payments and the exit with the given code. */
    private static void sdkAnswers(int answer) throws Exception {
        // Overwrites the private static field that getInstance returns; the replacement's app info
        // is never set.
        Field instance = MiCommplatform.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, new MiCommplatform() {
            @Override
            public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
                listener.finishPayProcess(answer);
            }

            @Override
            public void miAppExit(Activity activity, OnExitListner listener) {
                listener.onExit(answer);
            }
        });
    }

    @Test
    public void appStartHandsTheManifestCredentialsWithoutTheirLeadingCharacter() {
        assertEquals("2882303761500000000", MiCommplatform.getInstance().getAppInfo().getAppId());
        assertEquals("5700000000000", MiCommplatform.getInstance().getAppInfo().getAppKey());
    }

    @Test
    public void initAnswersReady() {
        assertEquals(List.of("ready "), call("init"));
    }

    @Test
    public void payAnswersNotCompletedFromTheUnpaidSdk() {
        // The default stub answers -18003, which maps to code 2 "failure".
        assertEquals(List.of(payResult("coin_100", 2, "failure")), call("pay", FREObject.newObject("coin_100")));
    }

    @Test
    public void exitAnswersExit() {
        assertEquals(List.of("exit "), call("exit"));
    }

    @Test
    public void payMapsEverySdkResultCode() throws Exception {
        // Pairs answers[i] with results[i]: 0 gives success, -18005 gives 1 "Restore", -18003,
        // -18004 and -18006 give code 2 with their own messages, and -1 falls through to "other".
        int[] answers = {0, -18005, -18003, -18004, -18006, -1};
        String[] results = {
            payResult("p", 0, "success"), payResult("p", 1, "Restore"), payResult("p", 2, "failure"),
            payResult("p", 2, "User Cancel"), payResult("p", 2, "in processing"), payResult("p", 2, "other")};
        for (int i = 0; i < answers.length; i++) {
            sdkAnswers(answers[i]);
            assertEquals(List.of(results[i]), call("pay", FREObject.newObject("p")));
        }
    }

    @Test
    public void payWithoutAReadableArgumentSendsNothing() {
        // With no argument the pay function sends no event at all, not even a failure.
        assertEquals(List.of(), call("pay"));
    }

    @Test
    public void exitThatIsNotConfirmedSendsNothing() throws Exception {
        // The default stub answers 10001 and gets "exit"; 10002 gets no event.
        sdkAnswers(10002);
        assertEquals(List.of(), call("exit"));
    }
}

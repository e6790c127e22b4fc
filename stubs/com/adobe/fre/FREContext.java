// Stand-in for the AIR runtime's FREContext: not the runtime, only what this extension calls.
// The host part gives it the Activity and receives each status event, as the app's StatusEvent listener would.
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;
import java.util.function.BiConsumer;

public abstract class FREContext {

    private Activity activity;
    private BiConsumer<String, String> statusEvents;

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();

    /** The host part: the Activity that getActivity() returns and where status events go. */
    public void attach(Activity activity, BiConsumer<String, String> statusEvents) {
        this.activity = activity;
        this.statusEvents = statusEvents;
    }

    public Activity getActivity() {
        return activity;
    }

    public void dispatchStatusEventAsync(String code, String level) {
        if (statusEvents != null) {
            statusEvents.accept(code, level);
        }
    }
}

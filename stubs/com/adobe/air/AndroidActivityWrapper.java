// Stand-in for the AIR runtime's AndroidActivityWrapper: only the types this extension's callbacks extend.
package com.adobe.air;

import android.content.Intent;
import android.content.res.Configuration;

public class AndroidActivityWrapper {

    public enum ActivityState {
    }

    public interface ActivityResultCallback {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    public interface StateChangeCallback {
        void onActivityStateChanged(ActivityState state);

        void onConfigurationChanged(Configuration newConfig);
    }
}

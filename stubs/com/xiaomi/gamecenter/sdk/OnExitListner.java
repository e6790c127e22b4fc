// Stand-in for the Xiaomi game SDK's exit callback, spelled as the extension spells it.
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    void onExit(int errorCode);
}

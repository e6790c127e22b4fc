// Stand-in for the AIR runtime's FREFunction: not the runtime, only what this extension calls.
package com.adobe.fre;

public interface FREFunction {
    FREObject call(FREContext context, FREObject[] args);
}

// Stand-in for the AIR runtime's FREObject: not the runtime, only a string value.
package com.adobe.fre;

public class FREObject {

    private final String value;

    private FREObject(String value) {
        this.value = value;
    }

    /** The host part: an ActionScript String handed to a function. */
    public static FREObject newObject(String value) {
        return new FREObject(value);
    }

    public String getAsString() {
        return value;
    }
}

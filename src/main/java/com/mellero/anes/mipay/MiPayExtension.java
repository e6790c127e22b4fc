/*
 * Entry class the AIR runtime instantiates; createContext builds a MiPayContext and stores it in a
 * static field, so toAs3 can send status events to ActionScript without holding the context.
 */
package com.mellero.anes.mipay;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class MiPayExtension implements FREExtension {

    public static MiPayContext context;

    @Override
    public void initialize() {
    }

    @Override
    public FREContext createContext(String type) {
        context = new MiPayContext();
        return context;
    }

    @Override
    public void dispose() {
    }

    /**
     * Uses whichever context createContext made last; before any createContext call the field is
     * null and this throws a NullPointerException.
     */
    public static void toAs3(String code, String level) {
        context.dispatchStatusEventAsync(code, level);
    }
}

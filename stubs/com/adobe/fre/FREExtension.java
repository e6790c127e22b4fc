// Stand-in for the AIR runtime's FREExtension: the interface an extension's initializer implements.
package com.adobe.fre;

public interface FREExtension {
    void initialize();

    FREContext createContext(String type);

    void dispose();
}

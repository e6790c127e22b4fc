/*
 * Forwards the AS3 "init" call to the shared context, which starts an SDK login and later emits
 * "ready".
 */
package com.mellero.anes.mipay.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.mellero.anes.mipay.MiPayExtension;

public class InitFunction implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {

		return MiPayExtension.context.doCommand("init", context, args);
	}

}

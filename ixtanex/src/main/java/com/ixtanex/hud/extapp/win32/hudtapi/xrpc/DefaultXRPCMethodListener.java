/*
 * Answers any invoked method with a fixed VALUE reply. As a side effect, it sends an echo call to
 * another client and logs how that call returned. A single shared instance is exposed through
 * Instance, and each invocation signals any threads waiting on sync.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.xrpc;

import com.ixtanex.hud.platform.HUDPlatform;
import com.ixtanex.util.ObjectHolder;

import java.util.logging.Logger;

class DefaultXRPCMethodListener implements XRPCMethodListener {

	private final static Logger log = HUDPlatform.log;
	
	public static final XRPCMethodListener Instance = new DefaultXRPCMethodListener();
	
	/**
	 * Set to true and notified on every onInvoke, so a thread waiting on this holder wakes once
	 * any call arrives.
	 */
	final ObjectHolder<Boolean> sync = new ObjectHolder<Boolean>();
	
	private DefaultXRPCMethodListener() {
	}

	@Override
	public long onInvoke(String clientId, XRPCProperties input, XRPCProperties output) {
		
		XRPCServer.debug("DefaultXRPCMethodListener onInvoke...");
		
		synchronized (sync)
		{
			sync.value = true;
			sync.notifyAll();
		}
		output.setParamString("VALUE", "123");
		
		XRPCProperties invokeParams = new XRPCProperties();
		invokeParams.setParamString("NEW_VALUE", "333");
		
		
		XRPCServer.Instance.invoke("HUDTAPI", "Outlook 2003", "echo", invokeParams, new InvokeListener() {
			
			@Override
			public void onReturn(XRPCProperties output, long retval) {

				if ( retval == 0 )
					log.severe("HUDTAPIProviderImpl: Invoke C++ Success!");
				else
					log.severe("HUDTAPIProviderImpl: Invoke C++ Error!");
			}
		});
	
		return 0;
	}

}

// Stand-in for the HUD host's interface of a plug-in's run-level hooks.
package com.ixtanex.hud.platform;

public interface IHUDPluginActivator {
	void postStart(RunLevel level) throws Exception;

	void preStop() throws Exception;

	void freeInitializers() throws Exception;

	void startScripting() throws Exception;
}

/*
 * Drives the TAPI extension's startup by run level. Before setup it publishes the install state
 * and the last recorded version into script context properties, then registers the setup wizard
 * page. Once the GUI is up it starts the XRPC server, a loopback UDP listener and three model
 * listeners. The XRPC server is shared static state: it is started at most once under a lock and
 * stopped in preStop if it is running. Script functions are registered separately through
 * startScripting.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.internal;

import com.ixtanex.eswt.script.IScriptContext;
import com.ixtanex.hud.extapp.win32.hudtapi.HUDTAPI;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.provider.HUDModelIrcStatusListener;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.provider.HUDModelListener;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.provider.HUDModelMyExtListener;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.provider.HUDTAPIProviderImpl;
import com.ixtanex.hud.extapp.win32.hudtapi.xrpc.XRPCServer;
import com.ixtanex.hud.model.MBModelUtils;
import com.ixtanex.hud.platform.HUDPlatform;
import com.ixtanex.hud.platform.IHUDPluginActivator;
import com.ixtanex.hud.platform.RunLevel;

import java.io.IOException;

public class PluginPostActivator implements IHUDPluginActivator {
  static final String NAME = "HUD-TAPI";
  static final String VERSION = "1.0.16";

  public static final PluginPostActivator Instance = new PluginPostActivator();
  private static boolean xrpcStarted;
  private static final XRPCServer server = XRPCServer.Instance;
  private static final String clientType = "HUDTAPI";

  public void freeInitializers() throws Exception {
  }

  public void postStart(RunLevel level) throws Exception {
    // Each call handles one level; any level other than these two does nothing.
    if (RunLevel.level2_beforeSetup == level) {
      level2_beforeSetup();
    }
    if (RunLevel.level3_guiStarted == level) {
      level3_guiStarted();
    }
  }

  private void level2_beforeSetup() {
    registerStandard();
  }

  private void registerStandard() {
    IScriptContext.Instance.setProperty("[/config/setup-wizard/@setup-wizard-page-hudtapi-installed]",
        Boolean.valueOf(HUDTAPI.isTAPIInstalled()));
    IScriptContext.Instance.setProperty("[/tmp/hudtapi/@install-step]", "intro");

    String realVersion = HUDTAPI.getStringParamFromReg(NAME);
    IScriptContext.Instance.setProperty("[/config/setup-wizard/@setup-wizard-page-hudtapi-lastVersion]", realVersion);

    // A missing registry value means no version was ever stored; the page property is cleared and
    // "old" is written, so later starts read a value and skip this branch.
    if (realVersion == null) {
      IScriptContext.Instance.setProperty("[/config/setup-wizard/@setup-wizard-page-hudtapi]", null);
      HUDTAPI.setStringParamToReg(NAME, "old");
    }

    MBModelUtils.registerSetupPage("setup-wizard-page-hudtapi", VERSION, true, false);
  }

  private void level3_guiStarted() throws IOException {
    startXRPCServer();
    new UDPServer().start();

    registerModelListeners();
  }

  private void registerModelListeners() {
    HUDModelListener.Instance.register();
    HUDModelIrcStatusListener.Instance.register();
    HUDModelMyExtListener.Instance.register();
  }

  public void startXRPCServer() {
    // The flag is set before start, so once this block has run, later calls return at once,
    // including after an IOException has been logged.
    synchronized (HUDTAPIProviderImpl.Instance) {
      if (xrpcStarted) {
        return;
      }

      try {
        xrpcStarted = true;

        HUDTAPIProviderListener listener = new HUDTAPIProviderListener(server, clientType);
        listener.addProvider(HUDTAPIProviderImpl.Instance);

        server.start();

      } catch (IOException e) {
        HUDPlatform.logException(e);
      }
    }
  }

  /**
   * The isRunning check skips stopping when the server never started.
   */
  public void preStop() throws Exception {
    if (server.isRunning()) {
      server.stop();
    }
  }

  public void startScripting() throws Exception {
    _SFBundle.register();
  }
}

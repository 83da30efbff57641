/*
 * Registers the install-action script function with the shared script function registry.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.internal;

import com.ixtanex.eswt.script.ScriptFunctionRegistry;

public class _SFBundle {
  public static void register() {
    ScriptFunctionRegistry.Instance.addFunction(SFInstallAction.Instance);
  }
}

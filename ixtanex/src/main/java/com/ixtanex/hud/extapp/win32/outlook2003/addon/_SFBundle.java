/*
 * Constructing a _SFBundle adds SFInstallAction.Instance to the shared script function registry.
 */
package com.ixtanex.hud.extapp.win32.outlook2003.addon;

import com.ixtanex.eswt.script.ScriptFunctionRegistry;

class _SFBundle {
    _SFBundle() {
        ScriptFunctionRegistry.Instance.addFunction(SFInstallAction.Instance);
    }
}

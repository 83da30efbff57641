/*
 * Registers the edition's script functions, including SaveCredentialsFunction.instance, with the
 * shared ScriptFunctionRegistry so that scripts can resolve them by name; register has to run
 * before any script calls them.
 */
package com.ixtanex.hud.edition.functions;

import com.ixtanex.eswt.script.ScriptFunctionRegistry;

public class _SFBundle
{
	public static void register()
	{
		ScriptFunctionRegistry.Instance.addFunction(ExtensionFilterFunction.INSTANCE);
		ScriptFunctionRegistry.Instance.addFunction(SaveSettingsFunction.INSTANCE);
		ScriptFunctionRegistry.Instance.addFunction(SaveCredentialsFunction.instance);
		ScriptFunctionRegistry.Instance.addFunction(CloseSettingsFunction.INSTANCE);
		ScriptFunctionRegistry.Instance.addFunction(UpgradeWizardFunction.INSTANCE);
	}
}

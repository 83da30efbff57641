// Stand-in for the HUD host's registry of script functions, keyed by their names.
package com.ixtanex.eswt.script;

import com.ixtanex.eswt.script.functions.ESWTFunctionBase;
import com.ixtanex.eswt.script.functions.HostFunctions;

import java.util.HashMap;
import java.util.Map;

public class ScriptFunctionRegistry {
	public static final ScriptFunctionRegistry Instance = new ScriptFunctionRegistry();

	private final Map<String, ESWTFunctionBase<?>> functions = new HashMap<String, ESWTFunctionBase<?>>();

	private ScriptFunctionRegistry() {
		HostFunctions.register(this);
	}

	public synchronized void addFunction(ESWTFunctionBase<?> function) {
		functions.put(function.getName(), function);
	}

	public synchronized ESWTFunctionBase<?> getFunction(String name) {
		return functions.get(name);
	}
}

// Stand-in for the HUD host's base of script functions.
package com.ixtanex.eswt.script.functions;

import com.ixtanex.eswt.model.ModelListener;
import com.ixtanex.eswt.script.IScriptContext;

public abstract class ESWTFunctionBase<T> {
	public abstract T executeN(IScriptContext context, ModelListener listener, Object... args);

	public abstract String getName();

	public Object execute(IScriptContext context, ModelListener listener, Object... args) {
		return executeN(context, listener, args);
	}

	public String toString(IScriptContext context, Object value) {
		return value == null ? null : value.toString();
	}
}

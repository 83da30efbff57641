/*
 * Provides "filter:extensions", a script function whose result is a new ExcludeFilter built from
 * the script arguments exactly as passed; the context and listener go unused.
 */
package com.ixtanex.hud.edition.functions;

import com.ixtanex.eswt.model.IModelFilter;
import com.ixtanex.eswt.model.ModelListener;
import com.ixtanex.eswt.script.IScriptContext;
import com.ixtanex.eswt.script.functions.ESWTFunctionBase;

class ExtensionFilterFunction extends ESWTFunctionBase<IModelFilter>
{
	public static final ExtensionFilterFunction INSTANCE = new ExtensionFilterFunction();

	@Override
	public IModelFilter executeN(IScriptContext context, ModelListener listener, Object... args)
	{
		return new ExcludeFilter(args);
	}

	@Override
	public String getName()
	{
		return "filter:extensions";
	}
}

// Stand-in for the HUD host's script context: paths into the one model tree, literals and calls of
// registered functions.
package com.ixtanex.eswt.script;

import com.ixtanex.eswt.model.ModelListener;

public interface IScriptContext {
	IScriptContext Instance = new ScriptContext();

	Object select(String expr);

	Object select(String expr, boolean create);

	Object select(String expr, ModelListener listener);

	Object execute(String expr, ModelListener listener);

	Object getProperty(String path);

	Object getProperty(String path, ModelListener listener);

	void setProperty(String path, Object value);

	void setDefaultProperty(String path, Object value);

	void remove(String path);

	String getStringProperty(String path, ModelListener listener);

	String getStringProperty(String path, ModelListener listener, String defaultValue);

	int getIntegerProperty(String path, ModelListener listener, int defaultValue);

	Boolean getBooleanProperty(String path, ModelListener listener);

	Boolean getBooleanProperty(String path, ModelListener listener, Boolean defaultValue);

	Boolean toBoolean(Object value);

	Boolean toBoolean(Object value, boolean defaultValue);
}

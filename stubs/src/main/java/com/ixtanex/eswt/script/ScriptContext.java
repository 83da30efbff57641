// Stand-in for the HUD host's script engine. An expression is a path ([/a/b/@prop], [/a/#id],
// [/a/#[/nested/@id]]), a literal (number, true, false, null, quoted text) or a call name(arg, ...)
// of a registered function; if(cond, a, b) evaluates only the branch it chooses.
package com.ixtanex.eswt.script;

import com.ixtanex.eswt.model.ModelContext;
import com.ixtanex.eswt.model.ModelListener;
import com.ixtanex.eswt.model.ModelObject;
import com.ixtanex.eswt.script.functions.ESWTFunctionBase;

import java.util.ArrayList;
import java.util.List;

class ScriptContext implements IScriptContext {
	private static final Object NONE = new Object();

	private String text;
	private int pos;

	public Object select(String expr) {
		return evaluate(expr, null, false);
	}

	public Object select(String expr, boolean create) {
		return evaluate(expr, null, create);
	}

	public Object select(String expr, ModelListener listener) {
		return evaluate(expr, listener, false);
	}

	public Object execute(String expr, ModelListener listener) {
		return evaluate(expr, listener, false);
	}

	public Object getProperty(String path) {
		return getProperty(path, null);
	}

	public Object getProperty(String path, ModelListener listener) {
		Object value = resolve(strip(path), listener, false, NONE);
		return value instanceof ModelObject ? null : value;
	}

	public void setProperty(String path, Object value) {
		resolve(strip(path), null, true, value);
	}

	public void setDefaultProperty(String path, Object value) {
		if (getProperty(path) == null) {
			setProperty(path, value);
		}
	}

	public void remove(String path) {
		String inner = strip(path);
		Object target = resolve(inner, null, false, NONE);
		if (target instanceof ModelObject) {
			((ModelObject) target).removeSelf();
		} else if (target != null) {
			setProperty(path, null);
		}
	}

	public String getStringProperty(String path, ModelListener listener) {
		return getStringProperty(path, listener, null);
	}

	public String getStringProperty(String path, ModelListener listener, String defaultValue) {
		Object value = getProperty(path, listener);
		return value == null ? defaultValue : value.toString();
	}

	public int getIntegerProperty(String path, ModelListener listener, int defaultValue) {
		Object value = getProperty(path, listener);
		if (value instanceof Number) {
			return ((Number) value).intValue();
		}
		return value == null ? defaultValue : Integer.parseInt(value.toString().trim());
	}

	public Boolean getBooleanProperty(String path, ModelListener listener) {
		return toBoolean(getProperty(path, listener));
	}

	public Boolean getBooleanProperty(String path, ModelListener listener, Boolean defaultValue) {
		Boolean value = getBooleanProperty(path, listener);
		return value == null ? defaultValue : value;
	}

	public Boolean toBoolean(Object value) {
		if (value == null || value instanceof Boolean) {
			return (Boolean) value;
		}
		return Boolean.valueOf(value.toString().trim());
	}

	public Boolean toBoolean(Object value, boolean defaultValue) {
		Boolean b = toBoolean(value);
		return b == null ? defaultValue : b;
	}

	private static String strip(String path) {
		String p = path.trim();
		return p.startsWith("[") && p.endsWith("]") ? p.substring(1, p.length() - 1) : p;
	}

	/** Parses the whole expression first, then evaluates it. */
	private Object evaluate(String expr, ModelListener listener, boolean create) {
		return eval(parseAll(expr), listener, create);
	}

	private synchronized Object parseAll(String expr) {
		text = expr;
		pos = 0;
		Object node = parse();
		skipSpaces();
		if (pos < text.length()) {
			throw new IllegalArgumentException("unexpected '" + text.substring(pos) + "' in " + expr);
		}
		return node;
	}

	private Object eval(Object node, ModelListener listener, boolean create) {
		if (node instanceof PathNode) {
			return resolve(((PathNode) node).path, listener, create, NONE);
		}
		if (!(node instanceof CallNode)) {
			return node == NONE ? null : node;
		}
		CallNode call = (CallNode) node;
		if ("if".equals(call.name)) {
			Boolean cond = toBoolean(eval(call.args.get(0), listener, create));
			return eval(call.args.get(cond != null && cond ? 1 : 2), listener, create);
		}
		ESWTFunctionBase<?> function = ScriptFunctionRegistry.Instance.getFunction(call.name);
		if (function == null) {
			throw new IllegalArgumentException("unknown function " + call.name);
		}
		Object[] args = new Object[call.args.size()];
		for (int i = 0; i < args.length; i++) {
			args[i] = eval(call.args.get(i), listener, create);
		}
		return function.execute(this, listener, args);
	}

	private Object parse() {
		skipSpaces();
		char c = text.charAt(pos);
		if (c == '[') {
			int end = closing(pos);
			String path = text.substring(pos + 1, end);
			pos = end + 1;
			return new PathNode(path);
		}
		if (c == '\'' || c == '"') {
			int end = text.indexOf(c, pos + 1);
			String s = text.substring(pos + 1, end);
			pos = end + 1;
			return s;
		}
		int start = pos;
		while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || "_:-.+".indexOf(text.charAt(pos)) >= 0)) {
			pos++;
		}
		String word = text.substring(start, pos);
		skipSpaces();
		if (pos < text.length() && text.charAt(pos) == '(') {
			pos++;
			CallNode call = new CallNode(word);
			skipSpaces();
			if (text.charAt(pos) == ')') {
				pos++;
				return call;
			}
			while (true) {
				call.args.add(parse());
				skipSpaces();
				char sep = text.charAt(pos++);
				if (sep == ')') {
					return call;
				}
				if (sep != ',') {
					throw new IllegalArgumentException("expected , or ) in " + text);
				}
			}
		}
		if (word.equals("true") || word.equals("false")) {
			return Boolean.valueOf(word);
		}
		if (word.equals("null")) {
			return NONE;
		}
		try {
			return word.contains(".") ? (Object) Double.valueOf(word) : (Object) Integer.valueOf(word);
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("cannot read '" + word + "' in " + text);
		}
	}

	private void skipSpaces() {
		while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
			pos++;
		}
	}

	private int closing(int open) {
		int depth = 0;
		for (int i = open; i < text.length(); i++) {
			if (text.charAt(i) == '[') {
				depth++;
			} else if (text.charAt(i) == ']' && --depth == 0) {
				return i;
			}
		}
		throw new IllegalArgumentException("missing ] in " + text);
	}

	/**
	 * Walks a path from the root. Reading (value NONE) gives the property value or the node, null
	 * when missing, and subscribes the listener to the path; writing creates the nodes on the way.
	 */
	private Object resolve(String path, ModelListener listener, boolean create, Object value) {
		List<String> segments = new ArrayList<String>();
		int depth = 0;
		int start = 0;
		for (int i = 0; i < path.length(); i++) {
			char c = path.charAt(i);
			if (c == '[') {
				depth++;
			} else if (c == ']') {
				depth--;
			} else if (c == '/' && depth == 0) {
				segments.add(path.substring(start, i));
				start = i + 1;
			}
		}
		segments.add(path.substring(start));
		boolean write = value != NONE;
		ModelObject node = ModelContext.Instance.getRoot();
		StringBuilder canonical = new StringBuilder();
		for (String segment : segments) {
			segment = segment.trim();
			if (segment.length() == 0) {
				continue;
			}
			if (segment.startsWith("@")) {
				String property = segment.substring(1);
				canonical.append("/@").append(property);
				ModelContext.Instance.addListener(canonical.toString(), listener);
				if (write) {
					node.setProperty(property, value);
					return null;
				}
				return node == null ? null : node.getPropertyValue(property);
			}
			if (segment.startsWith("#")) {
				String id = segment.substring(1);
				if (id.startsWith("[")) {
					Object idValue = resolve(strip(id), listener, false, NONE);
					if (idValue == null) {
						return null;
					}
					id = idValue.toString();
				}
				canonical.append("/#").append(id);
				node = node == null ? null : node.getRecord(id, create || write);
			} else {
				canonical.append("/").append(segment);
				node = node == null ? null : node.getElement(segment, create || write);
			}
		}
		ModelContext.Instance.addListener(canonical.toString(), listener);
		return node;
	}

	private static class PathNode {
		final String path;

		PathNode(String path) {
			this.path = path;
		}
	}

	private static class CallNode {
		final String name;
		final List<Object> args = new ArrayList<Object>();

		CallNode(String name) {
			this.name = name;
		}
	}
}

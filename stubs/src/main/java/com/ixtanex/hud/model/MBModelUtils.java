// Stand-in for the HUD host's model helpers: setup pages, copies between model nodes, the
// installing flag and the user's own extension.
package com.ixtanex.hud.model;

import com.ixtanex.eswt.model.IModelFilter;
import com.ixtanex.eswt.model.ModelObject;
import com.ixtanex.eswt.model.ModelRecord;
import com.ixtanex.eswt.script.IScriptContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MBModelUtils {
	private static final List<String> setupPages = new ArrayList<String>();

	/** Records the page; it is pending while [/config/setup-wizard/@<page>] differs from version. */
	public static synchronized void registerSetupPage(String page, String version, boolean b1, boolean b2) {
		if (!setupPages.contains(page)) {
			setupPages.add(page);
		}
		String stored = IScriptContext.Instance.getStringProperty("[/config/setup-wizard/@" + page + "]", null);
		IScriptContext.Instance.setProperty("[/eswt/setup-wizard/pages/#" + page + "/@version]", version);
		IScriptContext.Instance.setProperty("[/eswt/setup-wizard/pages/#" + page + "/@pending]", !version.equals(stored));
		System.out.println("setup page registered: " + page + " " + version);
	}

	public static synchronized List<String> getSetupPages() {
		return new ArrayList<String>(setupPages);
	}

	public static void copyProperties(String from, String to, IModelFilter filter) {
		copy(from, to, filter, false);
	}

	public static void copyAll(String from, String to, IModelFilter filter) {
		copy(from, to, filter, true);
	}

	private static void copy(String from, String to, IModelFilter filter, boolean deep) {
		ModelObject source = (ModelObject) IScriptContext.Instance.select(from);
		if (source != null) {
			copy(source, (ModelObject) IScriptContext.Instance.select(to, true), filter, deep);
		}
	}

	private static void copy(ModelObject source, ModelObject target, IModelFilter filter, boolean deep) {
		for (Map.Entry<String, Object> e : new ArrayList<Map.Entry<String, Object>>(source.getProperties().entrySet())) {
			if (filter == null || filter.select(e.getKey())) {
				target.setProperty(e.getKey(), e.getValue());
			}
		}
		if (!deep) {
			return;
		}
		for (ModelObject child : source.getElements()) {
			String name = child.getPath().substring(child.getPath().lastIndexOf('/') + 1);
			copy(child, target.getElement(name, true), filter, true);
		}
		for (ModelRecord child : source.getRecords()) {
			copy(child, target.getRecord(child.getId(), true), filter, true);
		}
	}

	public static void setInstalling(boolean installing) {
		IScriptContext.Instance.setProperty("[/tmp/@installing]", installing);
	}

	public static MBExtension selectMyExt(boolean create) {
		return MBExtension.of((ModelObject) IScriptContext.Instance.select("[/extensions/#[/status/@my-ext]]", create));
	}
}

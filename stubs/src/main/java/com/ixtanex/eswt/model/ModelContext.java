// Stand-in for the HUD host's model context: the one model tree and the listeners on its paths.
// Changes made on the display thread are told to their listeners at commit(), which the display
// thread runs after each task; other threads' changes are told at once.
package com.ixtanex.eswt.model;

import com.ixtanex.hud.platform.HUDPlatform;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ModelContext {
	public static final ModelContext Instance = new ModelContext();

	private final ModelObject root = new ModelObject(null, "");
	private final Map<String, Set<ModelListener>> listeners = new LinkedHashMap<String, Set<ModelListener>>();
	private final Set<ModelListener> pending = new LinkedHashSet<ModelListener>();

	public ModelObject getRoot() {
		return root;
	}

	/** Subscribes the listener to a path such as "/config/@name" or "/a/#id". */
	public synchronized void addListener(String path, ModelListener listener) {
		if (listener == null) {
			return;
		}
		Set<ModelListener> set = listeners.get(path);
		if (set == null) {
			set = new LinkedHashSet<ModelListener>();
			listeners.put(path, set);
		}
		set.add(listener);
	}

	/** Tells the listeners of the changed path and of the paths above it, once each. */
	void changed(String path) {
		List<ModelListener> toCall = new ArrayList<ModelListener>();
		synchronized (this) {
			for (String p = path; p.length() > 0; p = p.substring(0, Math.max(0, p.lastIndexOf('/')))) {
				Set<ModelListener> set = listeners.get(p);
				if (set == null) {
					continue;
				}
				for (ModelListener l : new ArrayList<ModelListener>(set)) {
					if (l.isDisposed()) {
						set.remove(l);
					} else if (!toCall.contains(l)) {
						toCall.add(l);
					}
				}
			}
		}
		if (HUDPlatform.checkDisplayThread()) {
			synchronized (this) {
				pending.addAll(toCall);
			}
			return;
		}
		for (ModelListener l : toCall) {
			l.onModelEvent();
		}
	}

	/** Calls the listeners of the changes made so far, and of the changes they make. */
	public void commit() {
		while (true) {
			List<ModelListener> batch;
			synchronized (this) {
				if (pending.isEmpty()) {
					return;
				}
				batch = new ArrayList<ModelListener>(pending);
				pending.clear();
			}
			for (ModelListener l : batch) {
				if (!l.isDisposed()) {
					l.onModelEvent();
				}
			}
		}
	}
}

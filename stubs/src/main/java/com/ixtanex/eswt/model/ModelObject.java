// Stand-in for the HUD host's model node: properties, named child elements and records by id.
// Each change tells the listeners subscribed to its path or to one of its parents' paths.
package com.ixtanex.eswt.model;

import com.ixtanex.util.ObjectUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class ModelObject {
	final ModelObject parent;
	final String name;
	final Map<String, Object> properties = new LinkedHashMap<String, Object>();
	final Map<String, ModelObject> elements = new LinkedHashMap<String, ModelObject>();
	final Map<String, ModelRecord> records = new LinkedHashMap<String, ModelRecord>();

	public ModelObject(ModelObject parent, String name) {
		this.parent = parent;
		this.name = name;
	}

	public String getPath() {
		return parent == null ? "" : parent.getPath() + "/" + name;
	}

	public Object getPropertyValue(String property) {
		return properties.get(property);
	}

	public Object getPropertyValue(String property, Object defaultValue) {
		Object value = properties.get(property);
		return value == null ? defaultValue : value;
	}

	public Map<String, Object> getProperties() {
		return properties;
	}

	/** A null value removes the property. */
	public void setProperty(String property, Object value) {
		Object old = value == null ? properties.remove(property) : properties.put(property, value);
		if (!ObjectUtils.equals(old, value)) {
			ModelContext.Instance.changed(getPath() + "/@" + property);
		}
	}

	public ModelObject getElement(String element, boolean create) {
		ModelObject child = elements.get(element);
		if (child == null && create) {
			child = new ModelObject(this, element);
			elements.put(element, child);
			ModelContext.Instance.changed(child.getPath());
		}
		return child;
	}

	public Collection<ModelObject> getElements() {
		return new ArrayList<ModelObject>(elements.values());
	}

	public ModelRecord getRecord(String id, boolean create) {
		ModelRecord record = records.get(id);
		if (record == null && create) {
			record = new ModelRecord(this, id);
			records.put(id, record);
			ModelContext.Instance.changed(record.getPath());
		}
		return record;
	}

	public Collection<ModelRecord> getRecords() {
		return new ArrayList<ModelRecord>(records.values());
	}

	public void removeSelf() {
		if (parent == null) {
			return;
		}
		if (this instanceof ModelRecord) {
			parent.records.remove(((ModelRecord) this).getId());
		} else {
			parent.elements.remove(name);
		}
		ModelContext.Instance.changed(getPath());
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		append(sb, "");
		return sb.toString();
	}

	private void append(StringBuilder sb, String indent) {
		sb.append(indent).append(parent == null ? "/" : name);
		for (Map.Entry<String, Object> e : properties.entrySet()) {
			sb.append(" @").append(e.getKey()).append("=").append(e.getValue());
		}
		for (ModelObject child : elements.values()) {
			child.append(sb.append('\n'), indent + "  ");
		}
		for (ModelObject child : records.values()) {
			child.append(sb.append('\n'), indent + "  ");
		}
	}
}

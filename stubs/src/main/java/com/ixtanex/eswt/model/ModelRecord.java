// Stand-in for the HUD host's model record: a node kept by id under its parent.
package com.ixtanex.eswt.model;

public class ModelRecord extends ModelObject {
	ModelRecord(ModelObject parent, String id) {
		super(parent, "#" + id);
	}

	public String getId() {
		return name.substring(1);
	}
}

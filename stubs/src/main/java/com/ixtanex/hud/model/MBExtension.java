// Stand-in for the HUD host's extension bean: a view of a record under /extensions.
package com.ixtanex.hud.model;

import com.ixtanex.eswt.model.ModelObject;

public class MBExtension {
	final ModelObject node;

	MBExtension(ModelObject node) {
		this.node = node;
	}

	public MBCall getElementCurrentCall(boolean create) {
		ModelObject call = node.getElement("current-call", create);
		return call == null ? null : new MBCall(call);
	}

	public MBCall.OnHold getElementOnHold(boolean create) {
		ModelObject onHold = node.getElement("on-hold", create);
		return onHold == null ? null : new MBCall.OnHold(onHold);
	}

	public static MBExtension of(ModelObject node) {
		return node == null ? null : new MBExtension(node);
	}
}

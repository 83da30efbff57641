// Stand-in for the HUD host's call bean: a view of a call node of the model.
package com.ixtanex.hud.model;

import com.ixtanex.eswt.model.ModelObject;
import com.ixtanex.hud.CallState;
import com.ixtanex.hud.CallType;

public class MBCall {
	final ModelObject node;

	MBCall(ModelObject node) {
		this.node = node;
	}

	public String getId() {
		return (String) node.getPropertyValue("id");
	}

	public CallType getType() {
		Object type = node.getPropertyValue("type");
		return type == null ? null : CallType.valueOf(type.toString());
	}

	public CallState getState() {
		Object state = node.getPropertyValue("state");
		return state == null ? null : CallState.valueOf(state.toString());
	}

	public String getLocalAstChannel() {
		return (String) node.getPropertyValue("localAstChannel");
	}

	public Caller getElementCaller(boolean create) {
		ModelObject caller = node.getElement("caller", create);
		return caller == null ? null : new Caller(caller);
	}

	public static class Caller {
		private final ModelObject node;

		Caller(ModelObject node) {
			this.node = node;
		}

		public String getName() {
			return (String) node.getPropertyValue("name");
		}
	}

	/** The on-hold element of an extension, whose records are calls. */
	public static class OnHold {
		private final ModelObject node;

		OnHold(ModelObject node) {
			this.node = node;
		}

		public MBCall getRecord(String id, boolean create) {
			ModelObject record = node.getRecord(id, create);
			return record == null ? null : new MBCall(record);
		}
	}
}

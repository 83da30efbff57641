/*
 * Holds four DWORD members, numbered 0 to 3 by name, under one value name. serialize and
 * deserialize go to each member in ascending number order. The constructor creates the members
 * once and the fields are final, so deserialize acts on those same objects, and callers read the
 * results from the public fields.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi;

import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.TValue;
import com.ixtanex.hud.extapp.win32.hudtapi.xrpc.XRPCProperties;

public class TValueLPLINEEXTENSIONID extends TValue {

	public final TValueDWORD 		dwExtensionID0;
	public final TValueDWORD 		dwExtensionID1;
	public final TValueDWORD 		dwExtensionID2;
	public final TValueDWORD 		dwExtensionID3;

	/**
	 * valueName is not checked and goes unchanged to super and to all four members.
	 */
	public TValueLPLINEEXTENSIONID(String valueName) {
		super(valueName);
		dwExtensionID0 = new TValueDWORD(valueName, "dwExtensionID0");
		dwExtensionID1 = new TValueDWORD(valueName, "dwExtensionID1");
		dwExtensionID2 = new TValueDWORD(valueName, "dwExtensionID2");
		dwExtensionID3 = new TValueDWORD(valueName, "dwExtensionID3");
	}

	@Override
	public void serialize(XRPCProperties props) {
		dwExtensionID0.serialize(props);
		dwExtensionID1.serialize(props);
		dwExtensionID2.serialize(props);
		dwExtensionID3.serialize(props);
	}
	
	@Override
	public void deserialize(XRPCProperties props) {
		dwExtensionID0.deserialize(props);
		dwExtensionID1.deserialize(props);
		dwExtensionID2.deserialize(props);
		dwExtensionID3.deserialize(props);
	}

}

/*
 * Represents the four-DWORD PHONEEXTENSIONID structure as four TValueDWORD children built in the
 * constructor, each given this value's name and its own member name. serialize and deserialize
 * forward the XRPCProperties to each child in member order, leaving the per-member key handling to
 * TValueDWORD.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi;

import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.TValue;
import com.ixtanex.hud.extapp.win32.hudtapi.xrpc.XRPCProperties;

/*
typedef struct phone_exten_id_tag
{
    DWORD       dwExtensionID0;
    DWORD       dwExtensionID1;
    DWORD       dwExtensionID2;
    DWORD       dwExtensionID3;
} PHONEEXTENSIONID, FAR * LPHPHONEEXTENSIONID;
*/

public class TValueLPPHONEEXTENSIONID
	extends TValue
{
	/**
	 * Final and assigned only in the constructor, so serialize and deserialize can always call
	 * them without null checks.
	 */
	public final TValueDWORD dwExtensionID0;
	public final TValueDWORD dwExtensionID1;
	public final TValueDWORD dwExtensionID2;
	public final TValueDWORD dwExtensionID3;
		
	
	public TValueLPPHONEEXTENSIONID(String valueName)
	{
		super(valueName);
	
		dwExtensionID0 = new TValueDWORD(valueName, "dwExtensionID0");
		dwExtensionID1 = new TValueDWORD(valueName, "dwExtensionID1");
		dwExtensionID2 = new TValueDWORD(valueName, "dwExtensionID2");
		dwExtensionID3 = new TValueDWORD(valueName, "dwExtensionID3");
	}
	

	@Override
	public void serialize(XRPCProperties properties)
	{
		dwExtensionID0.serialize(properties);
		dwExtensionID1.serialize(properties);
		dwExtensionID2.serialize(properties);
		dwExtensionID3.serialize(properties);
	}

	@Override
	public void deserialize(XRPCProperties properties)
	{
		dwExtensionID0.deserialize(properties);
		dwExtensionID1.deserialize(properties);
		dwExtensionID2.deserialize(properties);
		dwExtensionID3.deserialize(properties);
	}
}

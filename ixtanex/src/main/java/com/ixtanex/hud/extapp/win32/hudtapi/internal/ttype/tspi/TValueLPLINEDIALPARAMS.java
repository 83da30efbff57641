/*
 * Holds four DWORD members under one value name and passes serialize and deserialize calls to each
 * in declaration order. The fields are final, so deserialize works through the objects made in the
 * constructor. deserialize appears before serialize in the file, but both visit the members in the
 * same order.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi;

import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.TValue;
import com.ixtanex.hud.extapp.win32.hudtapi.xrpc.XRPCProperties;

public class TValueLPLINEDIALPARAMS extends TValue {

	public final TValueDWORD 		dwDialPause;
	public final TValueDWORD 		dwDialSpeed;
	public final TValueDWORD 		dwDigitDuration;
	public final TValueDWORD 		dwWaitForDialtone;

	/**
	 * The argument is the value's name. Each DWORD takes it unchanged, plus its own member
	 * name.
	 */
	public TValueLPLINEDIALPARAMS(String valueName) {
		super(valueName);
		dwDialPause = new TValueDWORD(valueName, "dwDialPause");
		dwDialSpeed = new TValueDWORD(valueName, "dwDialSpeed");
		dwDigitDuration = new TValueDWORD(valueName, "dwDigitDuration");
		dwWaitForDialtone = new TValueDWORD(valueName, "dwWaitForDialtone");
	}

	/**
	 * Nothing is returned, so callers read the results from the four public fields.
	 */
	@Override
	public void deserialize(XRPCProperties props) {
		dwDialPause.deserialize(props);
		dwDialSpeed.deserialize(props);
		dwDigitDuration.deserialize(props);
		dwWaitForDialtone.deserialize(props);
	}
	
	@Override
	public void serialize(XRPCProperties props) {
		dwDialPause.serialize(props);
		dwDialSpeed.serialize(props);
		dwDigitDuration.serialize(props);
		dwWaitForDialtone.serialize(props);
	}
}

/*
 * Bundles 22 DWORD members under one value name and transfers them to or from an XRPCProperties
 * object. The constructor creates each member once. serialize and deserialize call the matching
 * method on every member, in the same order as the field declarations. Because the fields are
 * final, deserialize acts on the objects made at construction, and callers read results from the
 * public fields afterwards. Adding a member takes four matching edits: the field, the constructor,
 * serialize and deserialize.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi;

import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.TValue;
import com.ixtanex.hud.extapp.win32.hudtapi.xrpc.XRPCProperties;

public class TValueLPLINEDEVSTATUS extends TValue {

	/**
	 * Every member here is a DWORD. Unlike the device capability value, this one has no nested
	 * dial parameter or GUID members.
	 */
	public final TValueDWORD 		dwTotalSize;
	public final TValueDWORD 		dwNeededSize;
	public final TValueDWORD 		dwUsedSize;
	public final TValueDWORD 		dwNumOpens;
	public final TValueDWORD 		dwOpenMediaModes;
	public final TValueDWORD 		dwNumActiveCalls;
	public final TValueDWORD 		dwNumOnHoldCalls;
	public final TValueDWORD 		dwNumOnHoldPendCalls;
	public final TValueDWORD 		dwLineFeatures;
	public final TValueDWORD 		dwNumCallCompletions;
	public final TValueDWORD 		dwRingMode;
	public final TValueDWORD 		dwSignalLevel;
	public final TValueDWORD 		dwBatteryLevel;
	public final TValueDWORD 		dwRoamMode;
	public final TValueDWORD 		dwDevStatusFlags;
	public final TValueDWORD 		dwTerminalModesSize;
	public final TValueDWORD 		dwTerminalModesOffset;
	public final TValueDWORD 		dwDevSpecificSize;
	public final TValueDWORD 		dwDevSpecificOffset;
	public final TValueDWORD 		dwAvailableMediaModes;
	public final TValueDWORD 		dwAppInfoSize;
	public final TValueDWORD 		dwAppInfoOffset;

	/**
	 * valueName is handed unchanged to every member, together with a name string matching its Java
	 * field name.
	 */
	public TValueLPLINEDEVSTATUS(String valueName) {
		// valueName is not checked. Whatever is passed, null included, goes on unchanged to super
		// and to all 22 members, each paired with a distinct second string.
		super(valueName);
		dwTotalSize = new TValueDWORD(valueName, "dwTotalSize");
		dwNeededSize = new TValueDWORD(valueName, "dwNeededSize");
		dwUsedSize = new TValueDWORD(valueName, "dwUsedSize");
		dwNumOpens = new TValueDWORD(valueName, "dwNumOpens");
		dwOpenMediaModes = new TValueDWORD(valueName, "dwOpenMediaModes");
		dwNumActiveCalls = new TValueDWORD(valueName, "dwNumActiveCalls");
		dwNumOnHoldCalls = new TValueDWORD(valueName, "dwNumOnHoldCalls");
		dwNumOnHoldPendCalls = new TValueDWORD(valueName, "dwNumOnHoldPendCalls");
		dwLineFeatures = new TValueDWORD(valueName, "dwLineFeatures");
		dwNumCallCompletions = new TValueDWORD(valueName, "dwNumCallCompletions");
		dwRingMode = new TValueDWORD(valueName, "dwRingMode");
		dwSignalLevel = new TValueDWORD(valueName, "dwSignalLevel");
		dwBatteryLevel = new TValueDWORD(valueName, "dwBatteryLevel");
		dwRoamMode = new TValueDWORD(valueName, "dwRoamMode");
		dwDevStatusFlags = new TValueDWORD(valueName, "dwDevStatusFlags");
		dwTerminalModesSize = new TValueDWORD(valueName, "dwTerminalModesSize");
		dwTerminalModesOffset = new TValueDWORD(valueName, "dwTerminalModesOffset");
		dwDevSpecificSize = new TValueDWORD(valueName, "dwDevSpecificSize");
		dwDevSpecificOffset = new TValueDWORD(valueName, "dwDevSpecificOffset");
		dwAvailableMediaModes = new TValueDWORD(valueName, "dwAvailableMediaModes");
		dwAppInfoSize = new TValueDWORD(valueName, "dwAppInfoSize");
		dwAppInfoOffset = new TValueDWORD(valueName, "dwAppInfoOffset");
	}

	/**
	 * Only the members are written, one after another, and nothing is written for the outer value
	 * itself. A failure in one member leaves the earlier members written and the later ones not.
	 */
	@Override
	public void serialize(XRPCProperties props) {
		dwTotalSize.serialize(props);
		dwNeededSize.serialize(props);
		dwUsedSize.serialize(props);
		dwNumOpens.serialize(props);
		dwOpenMediaModes.serialize(props);
		dwNumActiveCalls.serialize(props);
		dwNumOnHoldCalls.serialize(props);
		dwNumOnHoldPendCalls.serialize(props);
		dwLineFeatures.serialize(props);
		dwNumCallCompletions.serialize(props);
		dwRingMode.serialize(props);
		dwSignalLevel.serialize(props);
		dwBatteryLevel.serialize(props);
		dwRoamMode.serialize(props);
		dwDevStatusFlags.serialize(props);
		dwTerminalModesSize.serialize(props);
		dwTerminalModesOffset.serialize(props);
		dwDevSpecificSize.serialize(props);
		dwDevSpecificOffset.serialize(props);
		dwAvailableMediaModes.serialize(props);
		dwAppInfoSize.serialize(props);
		dwAppInfoOffset.serialize(props);
	}

	/**
	 * Reads into the existing members in the same order serialize writes them. A failure part way
	 * leaves the later members untouched by this call.
	 */
	@Override
	public void deserialize(XRPCProperties props) {
		dwTotalSize.deserialize(props);
		dwNeededSize.deserialize(props);
		dwUsedSize.deserialize(props);
		dwNumOpens.deserialize(props);
		dwOpenMediaModes.deserialize(props);
		dwNumActiveCalls.deserialize(props);
		dwNumOnHoldCalls.deserialize(props);
		dwNumOnHoldPendCalls.deserialize(props);
		dwLineFeatures.deserialize(props);
		dwNumCallCompletions.deserialize(props);
		dwRingMode.deserialize(props);
		dwSignalLevel.deserialize(props);
		dwBatteryLevel.deserialize(props);
		dwRoamMode.deserialize(props);
		dwDevStatusFlags.deserialize(props);
		dwTerminalModesSize.deserialize(props);
		dwTerminalModesOffset.deserialize(props);
		dwDevSpecificSize.deserialize(props);
		dwDevSpecificOffset.deserialize(props);
		dwAvailableMediaModes.deserialize(props);
		dwAppInfoSize.deserialize(props);
		dwAppInfoOffset.deserialize(props);
	}

}

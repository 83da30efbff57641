/*
 * Moves the fixed DWORD members of a TAPI LINEADDRESSSTATUS record through XRPCProperties, with
 * one TValueDWORD per member. Construction tags each member with the outer value name. serialize
 * and deserialize then pass one shared xProps to every member in declaration sequence, each method
 * mirroring the other.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi;

import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.TValue;
import com.ixtanex.hud.extapp.win32.hudtapi.xrpc.XRPCProperties;

/**
 * Follows the same pattern as the capabilities record. The members are final, so deserialize works
 * through the objects made by the constructor and never swaps them out.
 */
public class TValueLPLINEADDRESSSTATUS extends TValue {

	public final TValueDWORD dwTotalSize;
	public final TValueDWORD dwNeededSize;
	public final TValueDWORD dwUsedSize;
	public final TValueDWORD dwNumInUse;
	public final TValueDWORD dwNumActiveCalls;
	public final TValueDWORD dwNumOnHoldCalls;
	public final TValueDWORD dwNumOnHoldPendCalls;
	public final TValueDWORD dwAddressFeatures;
	public final TValueDWORD dwNumRingsNoAnswer;
	/**
	 * dwForwardNumEntries counts forwarding entries, while dwForwardSize and dwForwardOffset
	 * locate them. Only these three numbers are carried, not the entries themselves.
	 */
	public final TValueDWORD dwForwardNumEntries;
	public final TValueDWORD dwForwardSize;
	public final TValueDWORD dwForwardOffset;
	public final TValueDWORD dwTerminalModesSize;
	public final TValueDWORD dwTerminalModesOffset;
	public final TValueDWORD dwDevSpecificSize;
	public final TValueDWORD dwDevSpecificOffset;

	/**
	 * Every field receives `valueName` as its first argument and its own member name as the second;
	 * keep each literal identical to its member name.
	 */
	public TValueLPLINEADDRESSSTATUS(final String valueName) {
		super(valueName);

		dwTotalSize = new TValueDWORD(valueName, "dwTotalSize");
		dwNeededSize = new TValueDWORD(valueName, "dwNeededSize");
		dwUsedSize = new TValueDWORD(valueName, "dwUsedSize");
		dwNumInUse = new TValueDWORD(valueName, "dwNumInUse");
		dwNumActiveCalls = new TValueDWORD(valueName, "dwNumActiveCalls");
		dwNumOnHoldCalls = new TValueDWORD(valueName, "dwNumOnHoldCalls");
		dwNumOnHoldPendCalls = new TValueDWORD(valueName, "dwNumOnHoldPendCalls");
		dwAddressFeatures = new TValueDWORD(valueName, "dwAddressFeatures");
		dwNumRingsNoAnswer = new TValueDWORD(valueName, "dwNumRingsNoAnswer");
		dwForwardNumEntries = new TValueDWORD(valueName, "dwForwardNumEntries");
		dwForwardSize = new TValueDWORD(valueName, "dwForwardSize");
		dwForwardOffset = new TValueDWORD(valueName, "dwForwardOffset");
		dwTerminalModesSize = new TValueDWORD(valueName, "dwTerminalModesSize");
		dwTerminalModesOffset = new TValueDWORD(valueName,
				"dwTerminalModesOffset");
		dwDevSpecificSize = new TValueDWORD(valueName, "dwDevSpecificSize");
		dwDevSpecificOffset = new TValueDWORD(valueName, "dwDevSpecificOffset");
	}

	/**
	 * Every member writes itself into the shared xProps in declaration sequence, and nothing else
	 * is written. Keep this list in step with deserialize when adding or moving a member.
	 */
	@Override
	public void serialize(final XRPCProperties xProps) {
		dwTotalSize.serialize(xProps);
		dwNeededSize.serialize(xProps);
		dwUsedSize.serialize(xProps);
		dwNumInUse.serialize(xProps);
		dwNumActiveCalls.serialize(xProps);
		dwNumOnHoldCalls.serialize(xProps);
		dwNumOnHoldPendCalls.serialize(xProps);
		dwAddressFeatures.serialize(xProps);
		dwNumRingsNoAnswer.serialize(xProps);
		dwForwardNumEntries.serialize(xProps);
		dwForwardSize.serialize(xProps);
		dwForwardOffset.serialize(xProps);
		dwTerminalModesSize.serialize(xProps);
		dwTerminalModesOffset.serialize(xProps);
		dwDevSpecificSize.serialize(xProps);
		dwDevSpecificOffset.serialize(xProps);
	}

	/**
	 * Mirrors serialize. A member added to one list but not the other would be written without
	 * being read back, or read without ever having been written.
	 */
	@Override
	public void deserialize(final XRPCProperties xProps) {
		dwTotalSize.deserialize(xProps);
		dwNeededSize.deserialize(xProps);
		dwUsedSize.deserialize(xProps);
		dwNumInUse.deserialize(xProps);
		dwNumActiveCalls.deserialize(xProps);
		dwNumOnHoldCalls.deserialize(xProps);
		dwNumOnHoldPendCalls.deserialize(xProps);
		dwAddressFeatures.deserialize(xProps);
		dwNumRingsNoAnswer.deserialize(xProps);
		dwForwardNumEntries.deserialize(xProps);
		dwForwardSize.deserialize(xProps);
		dwForwardOffset.deserialize(xProps);
		dwTerminalModesSize.deserialize(xProps);
		dwTerminalModesOffset.deserialize(xProps);
		dwDevSpecificSize.deserialize(xProps);
		dwDevSpecificOffset.deserialize(xProps);
	}

}

/*
 * Carries the fixed DWORD members of a TAPI LINEADDRESSCAPS record through XRPCProperties, each
 * held in its own TValueDWORD. The constructor builds every member once and tags it with the outer
 * value name and the member's own name. serialize and deserialize then hand the same
 * XRPCProperties object to each member in turn, following the declaration sequence. The fields are
 * final, so deserialize can only work through the member objects created at construction and never
 * replaces them, and references read from the public fields earlier stay the ones in use.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi;

import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.TValue;
import com.ixtanex.hud.extapp.win32.hudtapi.xrpc.XRPCProperties;

/**
 * Only the numeric members are modelled. The Size/Offset pairs, such as the address,
 * device-specific data, completion text, call treatment list and device classes, are carried as
 * plain numbers, and no bytes they point to are read or written by this class.
 */
public class TValueLPLINEADDRESSCAPS extends TValue {
	/**
	 * The first three members follow the TAPI size header: the buffer size supplied, the size the
	 * full data would need, and the size actually filled. Here they are passed along like every
	 * other member, with no arithmetic done on them.
	 */
	public final TValueDWORD dwTotalSize;
	public final TValueDWORD dwNeededSize;
	public final TValueDWORD dwUsedSize;
	public final TValueDWORD dwLineDeviceID;
	/**
	 * dwAddressSize and dwAddressOffset, like each later Size/Offset pair, only mean something
	 * together, so keep both members of a pair adjacent and in the same place in all four lists:
	 * fields, constructor, serialize and deserialize.
	 */
	public final TValueDWORD dwAddressSize;
	public final TValueDWORD dwAddressOffset;
	public final TValueDWORD dwDevSpecificSize;
	public final TValueDWORD dwDevSpecificOffset;
	public final TValueDWORD dwAddressSharing;
	public final TValueDWORD dwAddressStates;
	public final TValueDWORD dwCallInfoStates;
	public final TValueDWORD dwCallerIDFlags;
	public final TValueDWORD dwCalledIDFlags;
	public final TValueDWORD dwConnectedIDFlags;
	public final TValueDWORD dwRedirectionIDFlags;
	public final TValueDWORD dwRedirectingIDFlags;
	public final TValueDWORD dwCallStates;
	public final TValueDWORD dwDialToneModes;
	public final TValueDWORD dwBusyModes;
	public final TValueDWORD dwSpecialInfo;
	public final TValueDWORD dwDisconnectModes;
	public final TValueDWORD dwMaxNumActiveCalls;
	public final TValueDWORD dwMaxNumOnHoldCalls;
	public final TValueDWORD dwMaxNumOnHoldPendingCalls;
	public final TValueDWORD dwMaxNumConference;
	public final TValueDWORD dwMaxNumTransConf;
	public final TValueDWORD dwAddrCapFlags;
	public final TValueDWORD dwCallFeatures;
	public final TValueDWORD dwRemoveFromConfCaps;
	public final TValueDWORD dwRemoveFromConfState;
	public final TValueDWORD dwTransferModes;
	public final TValueDWORD dwParkModes;
	public final TValueDWORD dwForwardModes;
	public final TValueDWORD dwMaxForwardEntries;
	public final TValueDWORD dwMaxSpecificEntries;
	public final TValueDWORD dwMinFwdNumRings;
	public final TValueDWORD dwMaxFwdNumRings;
	public final TValueDWORD dwMaxCallCompletions;
	public final TValueDWORD dwCallCompletionConds;
	public final TValueDWORD dwCallCompletionModes;
	public final TValueDWORD dwNumCompletionMessages;
	public final TValueDWORD dwCompletionMsgTextEntrySize;
	public final TValueDWORD dwCompletionMsgTextSize;
	public final TValueDWORD dwCompletionMsgTextOffset;
	public final TValueDWORD dwAddressFeatures;
	/**
	 * To add a member, put it at the same position in the declarations, the constructor, serialize
	 * and deserialize. A member created but left out of either method would never be written to or
	 * read from xProps.
	 */
	public final TValueDWORD dwPredictiveAutoTransferStates;
	public final TValueDWORD dwNumCallTreatments;
	public final TValueDWORD dwCallTreatmentListSize;
	public final TValueDWORD dwCallTreatmentListOffset;
	public final TValueDWORD dwDeviceClassesSize;
	public final TValueDWORD dwDeviceClassesOffset;
	public final TValueDWORD dwMaxCallDataSize;
	public final TValueDWORD dwCallFeatures2;
	public final TValueDWORD dwMaxNoAnswerTimeout;
	public final TValueDWORD dwConnectedModes;
	public final TValueDWORD dwOfferingModes;
	public final TValueDWORD dwAvailableMediaModes;

	/**
	 * Every member receives the same outer name as its first argument, and that name is also
	 * passed to TValue. For example, new TValueLPLINEADDRESSCAPS("caps") builds dwLineDeviceID as
	 * TValueDWORD("caps", "dwLineDeviceID"). A null name is handed unchanged to super and to every
	 * member, with whatever effect those constructors give it.
	 */
	public TValueLPLINEADDRESSCAPS(String name) {
		super(name);
		this.dwTotalSize = new TValueDWORD(name, "dwTotalSize");
		this.dwNeededSize = new TValueDWORD(name, "dwNeededSize");
		this.dwUsedSize = new TValueDWORD(name, "dwUsedSize");
		this.dwLineDeviceID = new TValueDWORD(name, "dwLineDeviceID");
		this.dwAddressSize = new TValueDWORD(name, "dwAddressSize");
		this.dwAddressOffset = new TValueDWORD(name, "dwAddressOffset");
		this.dwDevSpecificSize = new TValueDWORD(name, "dwDevSpecificSize");
		this.dwDevSpecificOffset = new TValueDWORD(name, "dwDevSpecificOffset");
		this.dwAddressSharing = new TValueDWORD(name, "dwAddressSharing");
		this.dwAddressStates = new TValueDWORD(name, "dwAddressStates");
		this.dwCallInfoStates = new TValueDWORD(name, "dwCallInfoStates");
		this.dwCallerIDFlags = new TValueDWORD(name, "dwCallerIDFlags");
		this.dwCalledIDFlags = new TValueDWORD(name, "dwCalledIDFlags");
		this.dwConnectedIDFlags = new TValueDWORD(name, "dwConnectedIDFlags");
		this.dwRedirectionIDFlags = new TValueDWORD(name, "dwRedirectionIDFlags");
		this.dwRedirectingIDFlags = new TValueDWORD(name, "dwRedirectingIDFlags");
		this.dwCallStates = new TValueDWORD(name, "dwCallStates");
		this.dwDialToneModes = new TValueDWORD(name, "dwDialToneModes");
		this.dwBusyModes = new TValueDWORD(name, "dwBusyModes");
		this.dwSpecialInfo = new TValueDWORD(name, "dwSpecialInfo");
		this.dwDisconnectModes = new TValueDWORD(name, "dwDisconnectModes");
		this.dwMaxNumActiveCalls = new TValueDWORD(name, "dwMaxNumActiveCalls");
		this.dwMaxNumOnHoldCalls = new TValueDWORD(name, "dwMaxNumOnHoldCalls");
		// The call is split over two lines only for width, and the second argument is still
		// exactly the member's name.
		this.dwMaxNumOnHoldPendingCalls = new TValueDWORD(name,
				"dwMaxNumOnHoldPendingCalls");
		this.dwMaxNumConference = new TValueDWORD(name, "dwMaxNumConference");
		this.dwMaxNumTransConf = new TValueDWORD(name, "dwMaxNumTransConf");
		this.dwAddrCapFlags = new TValueDWORD(name, "dwAddrCapFlags");
		this.dwCallFeatures = new TValueDWORD(name, "dwCallFeatures");
		this.dwRemoveFromConfCaps = new TValueDWORD(name, "dwRemoveFromConfCaps");
		this.dwRemoveFromConfState = new TValueDWORD(name,
				"dwRemoveFromConfState");
		this.dwTransferModes = new TValueDWORD(name, "dwTransferModes");
		this.dwParkModes = new TValueDWORD(name, "dwParkModes");
		this.dwForwardModes = new TValueDWORD(name, "dwForwardModes");
		this.dwMaxForwardEntries = new TValueDWORD(name, "dwMaxForwardEntries");
		this.dwMaxSpecificEntries = new TValueDWORD(name, "dwMaxSpecificEntries");
		this.dwMinFwdNumRings = new TValueDWORD(name, "dwMinFwdNumRings");
		this.dwMaxFwdNumRings = new TValueDWORD(name, "dwMaxFwdNumRings");
		this.dwMaxCallCompletions = new TValueDWORD(name, "dwMaxCallCompletions");
		this.dwCallCompletionConds = new TValueDWORD(name,
				"dwCallCompletionConds");
		this.dwCallCompletionModes = new TValueDWORD(name,
				"dwCallCompletionModes");
		this.dwNumCompletionMessages = new TValueDWORD(name,
				"dwNumCompletionMessages");
		this.dwCompletionMsgTextEntrySize = new TValueDWORD(name,
				"dwCompletionMsgTextEntrySize");
		this.dwCompletionMsgTextSize = new TValueDWORD(name,
				"dwCompletionMsgTextSize");
		this.dwCompletionMsgTextOffset = new TValueDWORD(name,
				"dwCompletionMsgTextOffset");
		this.dwAddressFeatures = new TValueDWORD(name, "dwAddressFeatures");
		this.dwPredictiveAutoTransferStates = new TValueDWORD(name,
				"dwPredictiveAutoTransferStates");
		this.dwNumCallTreatments = new TValueDWORD(name, "dwNumCallTreatments");
		this.dwCallTreatmentListSize = new TValueDWORD(name,
				"dwCallTreatmentListSize");
		this.dwCallTreatmentListOffset = new TValueDWORD(name,
				"dwCallTreatmentListOffset");
		this.dwDeviceClassesSize = new TValueDWORD(name, "dwDeviceClassesSize");
		this.dwDeviceClassesOffset = new TValueDWORD(name,
				"dwDeviceClassesOffset");
		this.dwMaxCallDataSize = new TValueDWORD(name, "dwMaxCallDataSize");
		this.dwCallFeatures2 = new TValueDWORD(name, "dwCallFeatures2");
		this.dwMaxNoAnswerTimeout = new TValueDWORD(name, "dwMaxNoAnswerTimeout");
		this.dwConnectedModes = new TValueDWORD(name, "dwConnectedModes");
		this.dwOfferingModes = new TValueDWORD(name, "dwOfferingModes");
		this.dwAvailableMediaModes = new TValueDWORD(name, "dwAvailableMediaModes");
	}

	/**
	 * Writes by delegation only: each member serializes itself into the shared xProps, one after
	 * another, and nothing is written for the record as a whole beyond what its members write.
	 * Keep this sequence identical to deserialize so both methods visit the members in the same
	 * order.
	 */
	@Override
	public void serialize(final XRPCProperties xProps) {
		this.dwTotalSize.serialize(xProps);
		this.dwNeededSize.serialize(xProps);
		this.dwUsedSize.serialize(xProps);
		this.dwLineDeviceID.serialize(xProps);
		this.dwAddressSize.serialize(xProps);
		this.dwAddressOffset.serialize(xProps);
		this.dwDevSpecificSize.serialize(xProps);
		this.dwDevSpecificOffset.serialize(xProps);
		this.dwAddressSharing.serialize(xProps);
		this.dwAddressStates.serialize(xProps);
		this.dwCallInfoStates.serialize(xProps);
		this.dwCallerIDFlags.serialize(xProps);
		this.dwCalledIDFlags.serialize(xProps);
		this.dwConnectedIDFlags.serialize(xProps);
		this.dwRedirectionIDFlags.serialize(xProps);
		this.dwRedirectingIDFlags.serialize(xProps);
		this.dwCallStates.serialize(xProps);
		this.dwDialToneModes.serialize(xProps);
		this.dwBusyModes.serialize(xProps);
		this.dwSpecialInfo.serialize(xProps);
		this.dwDisconnectModes.serialize(xProps);
		// The call-count limits sit in the middle of the sequence. Moving a line here without
		// moving its twin in deserialize would make the two methods visit members in different
		// orders.
		this.dwMaxNumActiveCalls.serialize(xProps);
		this.dwMaxNumOnHoldCalls.serialize(xProps);
		this.dwMaxNumOnHoldPendingCalls.serialize(xProps);
		this.dwMaxNumConference.serialize(xProps);
		this.dwMaxNumTransConf.serialize(xProps);
		this.dwAddrCapFlags.serialize(xProps);
		this.dwCallFeatures.serialize(xProps);
		this.dwRemoveFromConfCaps.serialize(xProps);
		this.dwRemoveFromConfState.serialize(xProps);
		this.dwTransferModes.serialize(xProps);
		this.dwParkModes.serialize(xProps);
		this.dwForwardModes.serialize(xProps);
		this.dwMaxForwardEntries.serialize(xProps);
		this.dwMaxSpecificEntries.serialize(xProps);
		this.dwMinFwdNumRings.serialize(xProps);
		this.dwMaxFwdNumRings.serialize(xProps);
		this.dwMaxCallCompletions.serialize(xProps);
		this.dwCallCompletionConds.serialize(xProps);
		this.dwCallCompletionModes.serialize(xProps);
		this.dwNumCompletionMessages.serialize(xProps);
		this.dwCompletionMsgTextEntrySize.serialize(xProps);
		this.dwCompletionMsgTextSize.serialize(xProps);
		this.dwCompletionMsgTextOffset.serialize(xProps);
		this.dwAddressFeatures.serialize(xProps);
		this.dwPredictiveAutoTransferStates.serialize(xProps);
		this.dwNumCallTreatments.serialize(xProps);
		this.dwCallTreatmentListSize.serialize(xProps);
		this.dwCallTreatmentListOffset.serialize(xProps);
		this.dwDeviceClassesSize.serialize(xProps);
		this.dwDeviceClassesOffset.serialize(xProps);
		this.dwMaxCallDataSize.serialize(xProps);
		this.dwCallFeatures2.serialize(xProps);
		this.dwMaxNoAnswerTimeout.serialize(xProps);
		this.dwConnectedModes.serialize(xProps);
		this.dwOfferingModes.serialize(xProps);
		// This is the last write. A member added after dwAvailableMediaModes must be appended here
		// and at the end of deserialize.
		this.dwAvailableMediaModes.serialize(xProps);
	}

	/**
	 * Reads through the same members in the same sequence as serialize, each from the shared
	 * xProps. The method returns nothing and keeps no state of its own, so the results exist only
	 * inside the member objects.
	 */
	@Override
	public void deserialize(final XRPCProperties xProps) {
		this.dwTotalSize.deserialize(xProps);
		this.dwNeededSize.deserialize(xProps);
		this.dwUsedSize.deserialize(xProps);
		this.dwLineDeviceID.deserialize(xProps);
		this.dwAddressSize.deserialize(xProps);
		this.dwAddressOffset.deserialize(xProps);
		this.dwDevSpecificSize.deserialize(xProps);
		this.dwDevSpecificOffset.deserialize(xProps);
		this.dwAddressSharing.deserialize(xProps);
		this.dwAddressStates.deserialize(xProps);
		this.dwCallInfoStates.deserialize(xProps);
		this.dwCallerIDFlags.deserialize(xProps);
		this.dwCalledIDFlags.deserialize(xProps);
		this.dwConnectedIDFlags.deserialize(xProps);
		this.dwRedirectionIDFlags.deserialize(xProps);
		this.dwRedirectingIDFlags.deserialize(xProps);
		this.dwCallStates.deserialize(xProps);
		this.dwDialToneModes.deserialize(xProps);
		this.dwBusyModes.deserialize(xProps);
		this.dwSpecialInfo.deserialize(xProps);
		this.dwDisconnectModes.deserialize(xProps);
		this.dwMaxNumActiveCalls.deserialize(xProps);
		this.dwMaxNumOnHoldCalls.deserialize(xProps);
		this.dwMaxNumOnHoldPendingCalls.deserialize(xProps);
		this.dwMaxNumConference.deserialize(xProps);
		this.dwMaxNumTransConf.deserialize(xProps);
		this.dwAddrCapFlags.deserialize(xProps);
		this.dwCallFeatures.deserialize(xProps);
		this.dwRemoveFromConfCaps.deserialize(xProps);
		this.dwRemoveFromConfState.deserialize(xProps);
		this.dwTransferModes.deserialize(xProps);
		this.dwParkModes.deserialize(xProps);
		this.dwForwardModes.deserialize(xProps);
		this.dwMaxForwardEntries.deserialize(xProps);
		this.dwMaxSpecificEntries.deserialize(xProps);
		this.dwMinFwdNumRings.deserialize(xProps);
		this.dwMaxFwdNumRings.deserialize(xProps);
		this.dwMaxCallCompletions.deserialize(xProps);
		this.dwCallCompletionConds.deserialize(xProps);
		this.dwCallCompletionModes.deserialize(xProps);
		this.dwNumCompletionMessages.deserialize(xProps);
		this.dwCompletionMsgTextEntrySize.deserialize(xProps);
		this.dwCompletionMsgTextSize.deserialize(xProps);
		this.dwCompletionMsgTextOffset.deserialize(xProps);
		this.dwAddressFeatures.deserialize(xProps);
		this.dwPredictiveAutoTransferStates.deserialize(xProps);
		this.dwNumCallTreatments.deserialize(xProps);
		this.dwCallTreatmentListSize.deserialize(xProps);
		this.dwCallTreatmentListOffset.deserialize(xProps);
		this.dwDeviceClassesSize.deserialize(xProps);
		this.dwDeviceClassesOffset.deserialize(xProps);
		this.dwMaxCallDataSize.deserialize(xProps);
		this.dwCallFeatures2.deserialize(xProps);
		this.dwMaxNoAnswerTimeout.deserialize(xProps);
		this.dwConnectedModes.deserialize(xProps);
		this.dwOfferingModes.deserialize(xProps);
		// This is the last read, matching the last write in serialize.
		this.dwAvailableMediaModes.deserialize(xProps);
	}
}

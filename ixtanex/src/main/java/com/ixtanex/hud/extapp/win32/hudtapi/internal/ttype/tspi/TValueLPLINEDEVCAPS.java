/*
 * Groups 58 member values under one value name and moves them to or from an XRPCProperties object
 * as a unit. The constructor builds each member once. serialize and deserialize then call the same
 * method on every member, in declaration order, and write or read nothing for the outer value
 * itself. A member takes part in a transfer only if it is built in the constructor and listed in
 * both methods. One left out of either list is still constructed but is never written or never
 * read. The fields are final, so deserialize calls into the objects made at construction instead
 * of replacing them.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi;

import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.TValue;
import com.ixtanex.hud.extapp.win32.hudtapi.xrpc.XRPCProperties;

/**
 * The nested dial parameter and GUID members go through the same serialize and deserialize calls
 * as the DWORDs. This class passes props to them without looking at their contents.
 */
public class TValueLPLINEDEVCAPS extends TValue {

	/**
	 * The 39 fields from here through dwUUICallInfoSize are all DWORDs. Their declaration order is
	 * the order used in the constructor and in both transfer methods.
	 */
	public final TValueDWORD 		dwTotalSize;
	public final TValueDWORD 		dwNeededSize;
	public final TValueDWORD 		dwUsedSize;
	public final TValueDWORD 		dwProviderInfoSize;
	public final TValueDWORD 		dwProviderInfoOffset;
	public final TValueDWORD 		dwSwitchInfoSize;
	public final TValueDWORD 		dwSwitchInfoOffset;
	public final TValueDWORD 		dwPermanentLineID;
	public final TValueDWORD 		dwLineNameSize;
	public final TValueDWORD 		dwLineNameOffset;
	public final TValueDWORD 		dwStringFormat;
	public final TValueDWORD 		dwAddressModes;
	public final TValueDWORD 		dwNumAddresses;
	public final TValueDWORD 		dwBearerModes;
	public final TValueDWORD 		dwMaxRate;
	public final TValueDWORD 		dwMediaModes;
	public final TValueDWORD 		dwGenerateToneModes;
	public final TValueDWORD 		dwGenerateToneMaxNumFreq;
	public final TValueDWORD 		dwGenerateDigitModes;
	public final TValueDWORD 		dwMonitorToneMaxNumFreq;
	public final TValueDWORD 		dwMonitorToneMaxNumEntries;
	public final TValueDWORD 		dwMonitorDigitModes;
	public final TValueDWORD 		dwGatherDigitsMinTimeout;
	public final TValueDWORD 		dwGatherDigitsMaxTimeout;
	public final TValueDWORD 		dwMedCtlDigitMaxListSize;
	public final TValueDWORD 		dwMedCtlMediaMaxListSize;
	public final TValueDWORD 		dwMedCtlToneMaxListSize;
	public final TValueDWORD 		dwMedCtlCallStateMaxListSize;
	public final TValueDWORD 		dwDevCapFlags;
	public final TValueDWORD 		dwMaxNumActiveCalls;
	public final TValueDWORD 		dwAnswerMode;
	public final TValueDWORD 		dwRingModes;
	public final TValueDWORD 		dwLineStates;
	public final TValueDWORD 		dwUUIAcceptSize;
	public final TValueDWORD 		dwUUIAnswerSize;
	public final TValueDWORD 		dwUUIMakeCallSize;
	public final TValueDWORD 		dwUUIDropSize;
	public final TValueDWORD 		dwUUISendUserUserInfoSize;
	public final TValueDWORD 		dwUUICallInfoSize;
	/**
	 * The three dial parameter members sit between dwUUICallInfoSize and dwNumTerminals in the
	 * field list, the constructor, serialize and deserialize alike.
	 */
	public final TValueLINEDIALPARAMS 		MinDialParams;
	public final TValueLINEDIALPARAMS 		MaxDialParams;
	public final TValueLINEDIALPARAMS 		DefaultDialParams;
	public final TValueDWORD 		dwNumTerminals;
	public final TValueDWORD 		dwTerminalCapsSize;
	public final TValueDWORD 		dwTerminalCapsOffset;
	public final TValueDWORD 		dwTerminalTextEntrySize;
	public final TValueDWORD 		dwTerminalTextSize;
	public final TValueDWORD 		dwTerminalTextOffset;
	public final TValueDWORD 		dwDevSpecificSize;
	public final TValueDWORD 		dwDevSpecificOffset;
	public final TValueDWORD 		dwLineFeatures;
	public final TValueDWORD 		dwSettableDevStatus;
	public final TValueDWORD 		dwDeviceClassesSize;
	public final TValueDWORD 		dwDeviceClassesOffset;
	/**
	 * The two GUID members are not adjacent, because dwAddressTypes sits between them. The same
	 * interleaving appears in the constructor and in both transfer methods.
	 */
	public final TValueGUID 			PermanentLineGuid;
	public final TValueDWORD 		dwAddressTypes;
	public final TValueGUID 			ProtocolGuid;
	/**
	 * This is the last member in all three lists. A member appended after it is transferred only
	 * if it is also appended to serialize and deserialize.
	 */
	public final TValueDWORD 		dwAvailableTracking;

	/**
	 * valueName is passed unchanged to every member, together with a name string equal to that member's
	 * Java field name. When renaming or adding a field, change the name string with it, since that
	 * string is what the member is built with. Of the 58 members, 53 are DWORDs, 3 are dial
	 * parameter sets and 2 are GUIDs.
	 */
	public TValueLPLINEDEVCAPS(String valueName) {
		// valueName is not checked here. Whatever is passed, null included, goes on unchanged to
		// super and to all 58 members.
		super(valueName);
		// Every second argument in this constructor is a distinct string. Members therefore share
		// valueName but never share the pair of strings they are built with.
		dwTotalSize = new TValueDWORD(valueName, "dwTotalSize");
		dwNeededSize = new TValueDWORD(valueName, "dwNeededSize");
		dwUsedSize = new TValueDWORD(valueName, "dwUsedSize");
		dwProviderInfoSize = new TValueDWORD(valueName, "dwProviderInfoSize");
		dwProviderInfoOffset = new TValueDWORD(valueName, "dwProviderInfoOffset");
		dwSwitchInfoSize = new TValueDWORD(valueName, "dwSwitchInfoSize");
		dwSwitchInfoOffset = new TValueDWORD(valueName, "dwSwitchInfoOffset");
		dwPermanentLineID = new TValueDWORD(valueName, "dwPermanentLineID");
		dwLineNameSize = new TValueDWORD(valueName, "dwLineNameSize");
		dwLineNameOffset = new TValueDWORD(valueName, "dwLineNameOffset");
		dwStringFormat = new TValueDWORD(valueName, "dwStringFormat");
		dwAddressModes = new TValueDWORD(valueName, "dwAddressModes");
		dwNumAddresses = new TValueDWORD(valueName, "dwNumAddresses");
		dwBearerModes = new TValueDWORD(valueName, "dwBearerModes");
		dwMaxRate = new TValueDWORD(valueName, "dwMaxRate");
		dwMediaModes = new TValueDWORD(valueName, "dwMediaModes");
		dwGenerateToneModes = new TValueDWORD(valueName, "dwGenerateToneModes");
		dwGenerateToneMaxNumFreq = new TValueDWORD(valueName, "dwGenerateToneMaxNumFreq");
		dwGenerateDigitModes = new TValueDWORD(valueName, "dwGenerateDigitModes");
		dwMonitorToneMaxNumFreq = new TValueDWORD(valueName, "dwMonitorToneMaxNumFreq");
		dwMonitorToneMaxNumEntries = new TValueDWORD(valueName, "dwMonitorToneMaxNumEntries");
		dwMonitorDigitModes = new TValueDWORD(valueName, "dwMonitorDigitModes");
		dwGatherDigitsMinTimeout = new TValueDWORD(valueName, "dwGatherDigitsMinTimeout");
		dwGatherDigitsMaxTimeout = new TValueDWORD(valueName, "dwGatherDigitsMaxTimeout");
		dwMedCtlDigitMaxListSize = new TValueDWORD(valueName, "dwMedCtlDigitMaxListSize");
		dwMedCtlMediaMaxListSize = new TValueDWORD(valueName, "dwMedCtlMediaMaxListSize");
		dwMedCtlToneMaxListSize = new TValueDWORD(valueName, "dwMedCtlToneMaxListSize");
		dwMedCtlCallStateMaxListSize = new TValueDWORD(valueName, "dwMedCtlCallStateMaxListSize");
		dwDevCapFlags = new TValueDWORD(valueName, "dwDevCapFlags");
		dwMaxNumActiveCalls = new TValueDWORD(valueName, "dwMaxNumActiveCalls");
		dwAnswerMode = new TValueDWORD(valueName, "dwAnswerMode");
		dwRingModes = new TValueDWORD(valueName, "dwRingModes");
		dwLineStates = new TValueDWORD(valueName, "dwLineStates");
		dwUUIAcceptSize = new TValueDWORD(valueName, "dwUUIAcceptSize");
		dwUUIAnswerSize = new TValueDWORD(valueName, "dwUUIAnswerSize");
		dwUUIMakeCallSize = new TValueDWORD(valueName, "dwUUIMakeCallSize");
		dwUUIDropSize = new TValueDWORD(valueName, "dwUUIDropSize");
		dwUUISendUserUserInfoSize = new TValueDWORD(valueName, "dwUUISendUserUserInfoSize");
		dwUUICallInfoSize = new TValueDWORD(valueName, "dwUUICallInfoSize");
		// The dial parameter sets get the member name as a second argument. This differs from
		// TValueLPLINEDIALPARAMS, whose constructor takes only the value's name.
		MinDialParams = new TValueLINEDIALPARAMS(valueName, "MinDialParams");
		MaxDialParams = new TValueLINEDIALPARAMS(valueName, "MaxDialParams");
		DefaultDialParams = new TValueLINEDIALPARAMS(valueName, "DefaultDialParams");
		// DWORD construction resumes here, still in declaration order.
		dwNumTerminals = new TValueDWORD(valueName, "dwNumTerminals");
		dwTerminalCapsSize = new TValueDWORD(valueName, "dwTerminalCapsSize");
		dwTerminalCapsOffset = new TValueDWORD(valueName, "dwTerminalCapsOffset");
		dwTerminalTextEntrySize = new TValueDWORD(valueName, "dwTerminalTextEntrySize");
		dwTerminalTextSize = new TValueDWORD(valueName, "dwTerminalTextSize");
		dwTerminalTextOffset = new TValueDWORD(valueName, "dwTerminalTextOffset");
		dwDevSpecificSize = new TValueDWORD(valueName, "dwDevSpecificSize");
		dwDevSpecificOffset = new TValueDWORD(valueName, "dwDevSpecificOffset");
		dwLineFeatures = new TValueDWORD(valueName, "dwLineFeatures");
		dwSettableDevStatus = new TValueDWORD(valueName, "dwSettableDevStatus");
		dwDeviceClassesSize = new TValueDWORD(valueName, "dwDeviceClassesSize");
		dwDeviceClassesOffset = new TValueDWORD(valueName, "dwDeviceClassesOffset");
		// The GUID members are built with the same two-argument form as the DWORDs.
		PermanentLineGuid = new TValueGUID(valueName, "PermanentLineGuid");
		dwAddressTypes = new TValueDWORD(valueName, "dwAddressTypes");
		ProtocolGuid = new TValueGUID(valueName, "ProtocolGuid");
		dwAvailableTracking = new TValueDWORD(valueName, "dwAvailableTracking");
	}

	/**
	 * The value is written purely by asking each member to write itself to the same props. If a
	 * member throws, the members before it have already been written and those after it have not.
	 */
	@Override
	public void serialize(XRPCProperties props) {
		// The order from here down matches the field declarations, the constructor and
		// deserialize, member for member.
		dwTotalSize.serialize(props);
		dwNeededSize.serialize(props);
		dwUsedSize.serialize(props);
		dwProviderInfoSize.serialize(props);
		dwProviderInfoOffset.serialize(props);
		dwSwitchInfoSize.serialize(props);
		dwSwitchInfoOffset.serialize(props);
		dwPermanentLineID.serialize(props);
		dwLineNameSize.serialize(props);
		dwLineNameOffset.serialize(props);
		dwStringFormat.serialize(props);
		dwAddressModes.serialize(props);
		dwNumAddresses.serialize(props);
		dwBearerModes.serialize(props);
		dwMaxRate.serialize(props);
		dwMediaModes.serialize(props);
		dwGenerateToneModes.serialize(props);
		dwGenerateToneMaxNumFreq.serialize(props);
		dwGenerateDigitModes.serialize(props);
		dwMonitorToneMaxNumFreq.serialize(props);
		dwMonitorToneMaxNumEntries.serialize(props);
		dwMonitorDigitModes.serialize(props);
		dwGatherDigitsMinTimeout.serialize(props);
		dwGatherDigitsMaxTimeout.serialize(props);
		dwMedCtlDigitMaxListSize.serialize(props);
		dwMedCtlMediaMaxListSize.serialize(props);
		dwMedCtlToneMaxListSize.serialize(props);
		dwMedCtlCallStateMaxListSize.serialize(props);
		dwDevCapFlags.serialize(props);
		dwMaxNumActiveCalls.serialize(props);
		dwAnswerMode.serialize(props);
		dwRingModes.serialize(props);
		dwLineStates.serialize(props);
		dwUUIAcceptSize.serialize(props);
		dwUUIAnswerSize.serialize(props);
		dwUUIMakeCallSize.serialize(props);
		dwUUIDropSize.serialize(props);
		dwUUISendUserUserInfoSize.serialize(props);
		dwUUICallInfoSize.serialize(props);
		// Each dial parameter set is written as a whole member through its own serialize.
		MinDialParams.serialize(props);
		MaxDialParams.serialize(props);
		DefaultDialParams.serialize(props);
		dwNumTerminals.serialize(props);
		dwTerminalCapsSize.serialize(props);
		dwTerminalCapsOffset.serialize(props);
		dwTerminalTextEntrySize.serialize(props);
		dwTerminalTextSize.serialize(props);
		dwTerminalTextOffset.serialize(props);
		dwDevSpecificSize.serialize(props);
		dwDevSpecificOffset.serialize(props);
		dwLineFeatures.serialize(props);
		dwSettableDevStatus.serialize(props);
		dwDeviceClassesSize.serialize(props);
		dwDeviceClassesOffset.serialize(props);
		// The GUID, DWORD, GUID sequence here is the same as in deserialize.
		PermanentLineGuid.serialize(props);
		dwAddressTypes.serialize(props);
		ProtocolGuid.serialize(props);
		dwAvailableTracking.serialize(props);
	}

	/**
	 * The value is read back by calling deserialize on each existing member with the same props.
	 * Members are never reassigned, so any reference to a member taken before this call still
	 * points to the same object afterwards. If a member throws, the earlier members have already
	 * been read and the later ones are left untouched by this call.
	 */
	@Override
	public void deserialize(XRPCProperties props) {
		dwTotalSize.deserialize(props);
		dwNeededSize.deserialize(props);
		dwUsedSize.deserialize(props);
		dwProviderInfoSize.deserialize(props);
		dwProviderInfoOffset.deserialize(props);
		dwSwitchInfoSize.deserialize(props);
		dwSwitchInfoOffset.deserialize(props);
		dwPermanentLineID.deserialize(props);
		dwLineNameSize.deserialize(props);
		dwLineNameOffset.deserialize(props);
		dwStringFormat.deserialize(props);
		dwAddressModes.deserialize(props);
		dwNumAddresses.deserialize(props);
		dwBearerModes.deserialize(props);
		dwMaxRate.deserialize(props);
		dwMediaModes.deserialize(props);
		dwGenerateToneModes.deserialize(props);
		dwGenerateToneMaxNumFreq.deserialize(props);
		dwGenerateDigitModes.deserialize(props);
		dwMonitorToneMaxNumFreq.deserialize(props);
		dwMonitorToneMaxNumEntries.deserialize(props);
		dwMonitorDigitModes.deserialize(props);
		dwGatherDigitsMinTimeout.deserialize(props);
		dwGatherDigitsMaxTimeout.deserialize(props);
		dwMedCtlDigitMaxListSize.deserialize(props);
		dwMedCtlMediaMaxListSize.deserialize(props);
		dwMedCtlToneMaxListSize.deserialize(props);
		dwMedCtlCallStateMaxListSize.deserialize(props);
		dwDevCapFlags.deserialize(props);
		dwMaxNumActiveCalls.deserialize(props);
		dwAnswerMode.deserialize(props);
		dwRingModes.deserialize(props);
		dwLineStates.deserialize(props);
		dwUUIAcceptSize.deserialize(props);
		dwUUIAnswerSize.deserialize(props);
		dwUUIMakeCallSize.deserialize(props);
		dwUUIDropSize.deserialize(props);
		dwUUISendUserUserInfoSize.deserialize(props);
		dwUUICallInfoSize.deserialize(props);
		// The dial parameter sets are read in the same position serialize writes them.
		MinDialParams.deserialize(props);
		MaxDialParams.deserialize(props);
		DefaultDialParams.deserialize(props);
		dwNumTerminals.deserialize(props);
		dwTerminalCapsSize.deserialize(props);
		dwTerminalCapsOffset.deserialize(props);
		dwTerminalTextEntrySize.deserialize(props);
		dwTerminalTextSize.deserialize(props);
		dwTerminalTextOffset.deserialize(props);
		dwDevSpecificSize.deserialize(props);
		dwDevSpecificOffset.deserialize(props);
		dwLineFeatures.deserialize(props);
		dwSettableDevStatus.deserialize(props);
		dwDeviceClassesSize.deserialize(props);
		dwDeviceClassesOffset.deserialize(props);
		// The GUID, DWORD, GUID order mirrors serialize.
		PermanentLineGuid.deserialize(props);
		dwAddressTypes.deserialize(props);
		ProtocolGuid.deserialize(props);
		// This is the last member read. The method returns nothing, so callers take the results
		// from the public member fields.
		dwAvailableTracking.deserialize(props);
	}

}

package com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi;

import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.TValue;
import com.ixtanex.hud.extapp.win32.hudtapi.xrpc.XRPCProperties;

/**
 * Java mirror of the TAPI LINEDEVCAPS structure, with one field object per member in structure
 * order. The constructor, serialize and deserialize all walk the fields in that same order. Only
 * the scalar members are held. The data that the Size/Offset pairs locate is not carried by this
 * class.
 */
public class TValueLPLINEDEVCAPS extends TValue {

	/**
	 * Fields are final, so deserialize refills these same objects. A reference taken to one stays
	 * valid across calls.
	 */
	public final TValueDWORD 		dwTotalSize;
	public final TValueDWORD 		dwNeededSize;
	public final TValueDWORD 		dwUsedSize;
	/**
	 * Size and offset members travel as plain numbers. The bytes they point at are neither read
	 * nor written here.
	 */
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
	 * The three dial parameter sets are nested values. Each is serialized as a whole by its own
	 * class, not as single DWORDs.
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
	 * Both GUID members use TValueGUID rather than a DWORD, so they are not counted among the
	 * DWORD members.
	 */
	public final TValueGUID 			PermanentLineGuid;
	public final TValueDWORD 		dwAddressTypes;
	public final TValueGUID 			ProtocolGuid;
	public final TValueDWORD 		dwAvailableTracking;

	/**
	 * type is passed unchanged to every member, together with a name string equal to that member's
	 * Java field name. When renaming or adding a field, change the name string with it, since that
	 * string is what the member is built with. Of the 58 members, 53 are DWORDs, 3 are dial
	 * parameter sets and 2 are GUIDs.
	 */
	public TValueLPLINEDEVCAPS(String type) {
		super(type);
		dwTotalSize = new TValueDWORD(type, "dwTotalSize");
		dwNeededSize = new TValueDWORD(type, "dwNeededSize");
		dwUsedSize = new TValueDWORD(type, "dwUsedSize");
		dwProviderInfoSize = new TValueDWORD(type, "dwProviderInfoSize");
		dwProviderInfoOffset = new TValueDWORD(type, "dwProviderInfoOffset");
		dwSwitchInfoSize = new TValueDWORD(type, "dwSwitchInfoSize");
		dwSwitchInfoOffset = new TValueDWORD(type, "dwSwitchInfoOffset");
		dwPermanentLineID = new TValueDWORD(type, "dwPermanentLineID");
		dwLineNameSize = new TValueDWORD(type, "dwLineNameSize");
		dwLineNameOffset = new TValueDWORD(type, "dwLineNameOffset");
		dwStringFormat = new TValueDWORD(type, "dwStringFormat");
		dwAddressModes = new TValueDWORD(type, "dwAddressModes");
		dwNumAddresses = new TValueDWORD(type, "dwNumAddresses");
		dwBearerModes = new TValueDWORD(type, "dwBearerModes");
		dwMaxRate = new TValueDWORD(type, "dwMaxRate");
		dwMediaModes = new TValueDWORD(type, "dwMediaModes");
		dwGenerateToneModes = new TValueDWORD(type, "dwGenerateToneModes");
		dwGenerateToneMaxNumFreq = new TValueDWORD(type, "dwGenerateToneMaxNumFreq");
		dwGenerateDigitModes = new TValueDWORD(type, "dwGenerateDigitModes");
		dwMonitorToneMaxNumFreq = new TValueDWORD(type, "dwMonitorToneMaxNumFreq");
		dwMonitorToneMaxNumEntries = new TValueDWORD(type, "dwMonitorToneMaxNumEntries");
		dwMonitorDigitModes = new TValueDWORD(type, "dwMonitorDigitModes");
		dwGatherDigitsMinTimeout = new TValueDWORD(type, "dwGatherDigitsMinTimeout");
		dwGatherDigitsMaxTimeout = new TValueDWORD(type, "dwGatherDigitsMaxTimeout");
		dwMedCtlDigitMaxListSize = new TValueDWORD(type, "dwMedCtlDigitMaxListSize");
		dwMedCtlMediaMaxListSize = new TValueDWORD(type, "dwMedCtlMediaMaxListSize");
		dwMedCtlToneMaxListSize = new TValueDWORD(type, "dwMedCtlToneMaxListSize");
		dwMedCtlCallStateMaxListSize = new TValueDWORD(type, "dwMedCtlCallStateMaxListSize");
		dwDevCapFlags = new TValueDWORD(type, "dwDevCapFlags");
		dwMaxNumActiveCalls = new TValueDWORD(type, "dwMaxNumActiveCalls");
		dwAnswerMode = new TValueDWORD(type, "dwAnswerMode");
		dwRingModes = new TValueDWORD(type, "dwRingModes");
		dwLineStates = new TValueDWORD(type, "dwLineStates");
		dwUUIAcceptSize = new TValueDWORD(type, "dwUUIAcceptSize");
		dwUUIAnswerSize = new TValueDWORD(type, "dwUUIAnswerSize");
		dwUUIMakeCallSize = new TValueDWORD(type, "dwUUIMakeCallSize");
		dwUUIDropSize = new TValueDWORD(type, "dwUUIDropSize");
		dwUUISendUserUserInfoSize = new TValueDWORD(type, "dwUUISendUserUserInfoSize");
		dwUUICallInfoSize = new TValueDWORD(type, "dwUUICallInfoSize");
		// The dial parameter sets get the member name as a second argument. This differs from
		// TValueLPLINEDIALPARAMS, whose constructor takes only the containing type.
		MinDialParams = new TValueLINEDIALPARAMS(type, "MinDialParams");
		MaxDialParams = new TValueLINEDIALPARAMS(type, "MaxDialParams");
		DefaultDialParams = new TValueLINEDIALPARAMS(type, "DefaultDialParams");
		dwNumTerminals = new TValueDWORD(type, "dwNumTerminals");
		dwTerminalCapsSize = new TValueDWORD(type, "dwTerminalCapsSize");
		dwTerminalCapsOffset = new TValueDWORD(type, "dwTerminalCapsOffset");
		dwTerminalTextEntrySize = new TValueDWORD(type, "dwTerminalTextEntrySize");
		dwTerminalTextSize = new TValueDWORD(type, "dwTerminalTextSize");
		dwTerminalTextOffset = new TValueDWORD(type, "dwTerminalTextOffset");
		dwDevSpecificSize = new TValueDWORD(type, "dwDevSpecificSize");
		dwDevSpecificOffset = new TValueDWORD(type, "dwDevSpecificOffset");
		dwLineFeatures = new TValueDWORD(type, "dwLineFeatures");
		dwSettableDevStatus = new TValueDWORD(type, "dwSettableDevStatus");
		dwDeviceClassesSize = new TValueDWORD(type, "dwDeviceClassesSize");
		dwDeviceClassesOffset = new TValueDWORD(type, "dwDeviceClassesOffset");
		PermanentLineGuid = new TValueGUID(type, "PermanentLineGuid");
		dwAddressTypes = new TValueDWORD(type, "dwAddressTypes");
		ProtocolGuid = new TValueGUID(type, "ProtocolGuid");
		dwAvailableTracking = new TValueDWORD(type, "dwAvailableTracking");
	}

	/**
	 * Writes every member in declaration order. A member left out of this list is never sent, even
	 * though the constructor creates it.
	 */
	@Override
	public void serialize(XRPCProperties props) {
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
		// The nested dial parameters serialize themselves at this point, between dwUUICallInfoSize
		// and dwNumTerminals. deserialize reads them at the same point.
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
		PermanentLineGuid.serialize(props);
		dwAddressTypes.serialize(props);
		ProtocolGuid.serialize(props);
		dwAvailableTracking.serialize(props);
	}

	/**
	 * Reads back the same members in the same order as serialize. A new field needs a line in the
	 * constructor, in serialize and here. Without the line here it is not filled by a read.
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
		PermanentLineGuid.deserialize(props);
		dwAddressTypes.deserialize(props);
		ProtocolGuid.deserialize(props);
		dwAvailableTracking.deserialize(props);
	}

}

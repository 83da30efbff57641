/*
 * Mirrors the fixed-size part of the PHONECAPS structure quoted below as one public int per DWORD
 * member, and moves those numbers to and from an XRPCProperties map. serialize stores each field
 * through set_DWORD under a key spelled like the field, and deserialize reads the same keys back
 * with get_DWORD, so both methods must keep identical key strings for a round trip to restore a
 * field. Every field starts at the same constant, -0x32323233, and that constant is what serialize
 * writes for any field not assigned first. Only the size and offset numbers travel; no
 * variable-length data they describe is copied here.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi;

import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.TValue;
import com.ixtanex.hud.extapp.win32.hudtapi.xrpc.XRPCProperties;

/*
typedef struct phone_caps_tag
{
    DWORD       dwTotalSize;
    DWORD       dwNeededSize;
    DWORD       dwUsedSize;

    DWORD       dwProviderInfoSize;
    DWORD       dwProviderInfoOffset;

    DWORD       dwPhoneInfoSize;
    DWORD       dwPhoneInfoOffset;

    DWORD       dwPermanentPhoneID;

    DWORD       dwPhoneNameSize;
    DWORD       dwPhoneNameOffset;
    DWORD       dwStringFormat;

    DWORD       dwPhoneStates;

    DWORD       dwHookSwitchDevs;
    DWORD       dwHandsetHookSwitchModes;
    DWORD       dwSpeakerHookSwitchModes;
    DWORD       dwHeadsetHookSwitchModes;

    DWORD       dwVolumeFlags;
    DWORD       dwGainFlags;
    DWORD       dwDisplayNumRows;
    DWORD       dwDisplayNumColumns;

    DWORD       dwNumRingModes;
    DWORD       dwNumButtonLamps;

    DWORD       dwButtonModesSize;
    DWORD       dwButtonModesOffset;

    DWORD       dwButtonFunctionsSize;
    DWORD       dwButtonFunctionsOffset;

    DWORD       dwLampModesSize;
    DWORD       dwLampModesOffset;

    DWORD       dwNumSetData;
    DWORD       dwSetDataSize;
    DWORD       dwSetDataOffset;

    DWORD       dwNumGetData;
    DWORD       dwGetDataSize;
    DWORD       dwGetDataOffset;

    DWORD       dwDevSpecificSize;
    DWORD       dwDevSpecificOffset;

    DWORD       dwDeviceClassesSize;
    DWORD       dwDeviceClassesOffset;

    DWORD       dwPhoneFeatures;

    DWORD       dwSettableHandsetHookSwitchModes;
    DWORD       dwSettableSpeakerHookSwitchModes;
    DWORD       dwSettableHeadsetHookSwitchModes;
    DWORD       dwMonitoredHandsetHookSwitchModes;
    DWORD       dwMonitoredSpeakerHookSwitchModes;
    DWORD       dwMonitoredHeadsetHookSwitchModes;

} PHONECAPS, FAR * LPPHONECAPS;

*/

public class TValueLPPHONECAPS
	extends TValue
{
	/**
	 * Header sizes of the native structure; being Java ints they are signed, so a DWORD of
	 * 0x80000000 or more is held as a negative number, for example 0x80000000 is stored as
	 * -2147483648.
	 */
	public int dwTotalSize = -0x32323233;
	public int dwNeededSize = -0x32323233;
	public int dwUsedSize = -0x32323233;

	/**
	 * Each Size/Offset pair from here on describes a block in the native structure's variable
	 * part; this class keeps only the two numbers, never the bytes of the block itself.
	 */
	public int dwProviderInfoSize = -0x32323233;
	public int dwProviderInfoOffset = -0x32323233;

	public int dwPhoneInfoSize = -0x32323233;
	public int dwPhoneInfoOffset = -0x32323233;

	/**
	 * A single scalar member with no companion size or offset field, copied as a plain int like
	 * the rest.
	 */
	public int dwPermanentPhoneID = -0x32323233;

	public int dwPhoneNameSize = -0x32323233;
	public int dwPhoneNameOffset = -0x32323233;
	public int dwStringFormat = -0x32323233;

	public int dwPhoneStates = -0x32323233;

	/**
	 * No field in this class is masked, range-checked or validated on either path; hook-switch
	 * values, like all others, pass through as whatever int was assigned or read.
	 */
	public int dwHookSwitchDevs = -0x32323233;
	public int dwHandsetHookSwitchModes = -0x32323233;
	public int dwSpeakerHookSwitchModes = -0x32323233;
	public int dwHeadsetHookSwitchModes = -0x32323233;

	public int dwVolumeFlags = -0x32323233;
	public int dwGainFlags = -0x32323233;
	/**
	 * Display dimensions are held as independent ints, so nothing here ties rows and columns
	 * together or rejects zero or negative values.
	 */
	public int dwDisplayNumRows = -0x32323233;
	public int dwDisplayNumColumns = -0x32323233;

	public int dwNumRingModes = -0x32323233;
	public int dwNumButtonLamps = -0x32323233;

	public int dwButtonModesSize = -0x32323233;
	public int dwButtonModesOffset = -0x32323233;

	public int dwButtonFunctionsSize = -0x32323233;
	public int dwButtonFunctionsOffset = -0x32323233;

	public int dwLampModesSize = -0x32323233;
	public int dwLampModesOffset = -0x32323233;

	/**
	 * Set and get data each use a count plus a size/offset pair, stored as three independent keys,
	 * so nothing in this class keeps the count consistent with the size.
	 */
	public int dwNumSetData = -0x32323233;
	public int dwSetDataSize = -0x32323233;
	public int dwSetDataOffset = -0x32323233;

	public int dwNumGetData = -0x32323233;
	public int dwGetDataSize = -0x32323233;
	public int dwGetDataOffset = -0x32323233;

	public int dwDevSpecificSize = -0x32323233;
	public int dwDevSpecificOffset = -0x32323233;

	public int dwDeviceClassesSize = -0x32323233;
	public int dwDeviceClassesOffset = -0x32323233;

	public int dwPhoneFeatures = -0x32323233;

	/**
	 * The six trailing hook-switch members close the struct and are the last keys written by
	 * serialize and the last read by deserialize.
	 */
	public int dwSettableHandsetHookSwitchModes = -0x32323233;
	public int dwSettableSpeakerHookSwitchModes = -0x32323233;
	public int dwSettableHeadsetHookSwitchModes = -0x32323233;
	public int dwMonitoredHandsetHookSwitchModes = -0x32323233;
	public int dwMonitoredSpeakerHookSwitchModes = -0x32323233;
	public int dwMonitoredHeadsetHookSwitchModes = -0x32323233;
	
	
	/**
	 * Only passes the name to TValue; every field keeps its starting constant until deserialize
	 * runs or a caller assigns it directly.
	 */
	public TValueLPPHONECAPS(String valueName)
	{
		super(valueName);
	}

	/**
	 * Writes one DWORD entry per field, keyed by the field's own name and in the struct's
	 * declaration order, passing each value as it stands, including the starting constant for any
	 * field never set.
	 */
	@Override
	public void serialize(XRPCProperties properties)
	{
		set_DWORD(properties, "dwTotalSize", dwTotalSize);
		set_DWORD(properties, "dwNeededSize", dwNeededSize);
		set_DWORD(properties, "dwUsedSize", dwUsedSize);
		set_DWORD(properties, "dwProviderInfoSize", dwProviderInfoSize);
		set_DWORD(properties, "dwProviderInfoOffset", dwProviderInfoOffset);
		set_DWORD(properties, "dwPhoneInfoSize", dwPhoneInfoSize);
		set_DWORD(properties, "dwPhoneInfoOffset", dwPhoneInfoOffset);
		set_DWORD(properties, "dwPermanentPhoneID", dwPermanentPhoneID);
		set_DWORD(properties, "dwPhoneNameSize", dwPhoneNameSize);
		set_DWORD(properties, "dwPhoneNameOffset", dwPhoneNameOffset);
		set_DWORD(properties, "dwStringFormat", dwStringFormat);
		set_DWORD(properties, "dwPhoneStates", dwPhoneStates);
		set_DWORD(properties, "dwHookSwitchDevs", dwHookSwitchDevs);
		set_DWORD(properties, "dwHandsetHookSwitchModes", dwHandsetHookSwitchModes);
		set_DWORD(properties, "dwSpeakerHookSwitchModes", dwSpeakerHookSwitchModes);
		set_DWORD(properties, "dwHeadsetHookSwitchModes", dwHeadsetHookSwitchModes);
		set_DWORD(properties, "dwVolumeFlags", dwVolumeFlags);
		set_DWORD(properties, "dwGainFlags", dwGainFlags);
		set_DWORD(properties, "dwDisplayNumRows", dwDisplayNumRows);
		set_DWORD(properties, "dwDisplayNumColumns", dwDisplayNumColumns);
		set_DWORD(properties, "dwNumRingModes", dwNumRingModes);
		set_DWORD(properties, "dwNumButtonLamps", dwNumButtonLamps);
		set_DWORD(properties, "dwButtonModesSize", dwButtonModesSize);
		set_DWORD(properties, "dwButtonModesOffset", dwButtonModesOffset);
		set_DWORD(properties, "dwButtonFunctionsSize", dwButtonFunctionsSize);
		set_DWORD(properties, "dwButtonFunctionsOffset", dwButtonFunctionsOffset);
		set_DWORD(properties, "dwLampModesSize", dwLampModesSize);
		set_DWORD(properties, "dwLampModesOffset", dwLampModesOffset);
		set_DWORD(properties, "dwNumSetData", dwNumSetData);
		set_DWORD(properties, "dwSetDataSize", dwSetDataSize);
		set_DWORD(properties, "dwSetDataOffset", dwSetDataOffset);
		set_DWORD(properties, "dwNumGetData", dwNumGetData);
		set_DWORD(properties, "dwGetDataSize", dwGetDataSize);
		set_DWORD(properties, "dwGetDataOffset", dwGetDataOffset);
		set_DWORD(properties, "dwDevSpecificSize", dwDevSpecificSize);
		set_DWORD(properties, "dwDevSpecificOffset", dwDevSpecificOffset);
		set_DWORD(properties, "dwDeviceClassesSize", dwDeviceClassesSize);
		set_DWORD(properties, "dwDeviceClassesOffset", dwDeviceClassesOffset);
		set_DWORD(properties, "dwPhoneFeatures", dwPhoneFeatures);
		set_DWORD(properties, "dwSettableHandsetHookSwitchModes", dwSettableHandsetHookSwitchModes);
		set_DWORD(properties, "dwSettableSpeakerHookSwitchModes", dwSettableSpeakerHookSwitchModes);
		set_DWORD(properties, "dwSettableHeadsetHookSwitchModes", dwSettableHeadsetHookSwitchModes);
		set_DWORD(properties, "dwMonitoredHandsetHookSwitchModes", dwMonitoredHandsetHookSwitchModes);
		set_DWORD(properties, "dwMonitoredSpeakerHookSwitchModes", dwMonitoredSpeakerHookSwitchModes);
		set_DWORD(properties, "dwMonitoredHeadsetHookSwitchModes", dwMonitoredHeadsetHookSwitchModes);
	}

	/**
	 * Overwrites every field from the key of the same name, the inverse of serialize; a key string
	 * changed in one method must be changed in the other too, or the round trip reads a different
	 * entry than was written.
	 */
	@Override
	public void deserialize(XRPCProperties properties)
	{
		dwTotalSize = get_DWORD(properties, "dwTotalSize");
		dwNeededSize = get_DWORD(properties, "dwNeededSize");
		dwUsedSize = get_DWORD(properties, "dwUsedSize");
		dwProviderInfoSize = get_DWORD(properties, "dwProviderInfoSize");
		dwProviderInfoOffset = get_DWORD(properties, "dwProviderInfoOffset");
		dwPhoneInfoSize = get_DWORD(properties, "dwPhoneInfoSize");
		dwPhoneInfoOffset = get_DWORD(properties, "dwPhoneInfoOffset");
		dwPermanentPhoneID = get_DWORD(properties, "dwPermanentPhoneID");
		dwPhoneNameSize = get_DWORD(properties, "dwPhoneNameSize");
		dwPhoneNameOffset = get_DWORD(properties, "dwPhoneNameOffset");
		dwStringFormat = get_DWORD(properties, "dwStringFormat");
		dwPhoneStates = get_DWORD(properties, "dwPhoneStates");
		dwHookSwitchDevs = get_DWORD(properties, "dwHookSwitchDevs");
		dwHandsetHookSwitchModes = get_DWORD(properties, "dwHandsetHookSwitchModes");
		dwSpeakerHookSwitchModes = get_DWORD(properties, "dwSpeakerHookSwitchModes");
		dwHeadsetHookSwitchModes = get_DWORD(properties, "dwHeadsetHookSwitchModes");
		dwVolumeFlags = get_DWORD(properties, "dwVolumeFlags");
		dwGainFlags = get_DWORD(properties, "dwGainFlags");
		dwDisplayNumRows = get_DWORD(properties, "dwDisplayNumRows");
		dwDisplayNumColumns = get_DWORD(properties, "dwDisplayNumColumns");
		dwNumRingModes = get_DWORD(properties, "dwNumRingModes");
		dwNumButtonLamps = get_DWORD(properties, "dwNumButtonLamps");
		dwButtonModesSize = get_DWORD(properties, "dwButtonModesSize");
		dwButtonModesOffset = get_DWORD(properties, "dwButtonModesOffset");
		dwButtonFunctionsSize = get_DWORD(properties, "dwButtonFunctionsSize");
		dwButtonFunctionsOffset = get_DWORD(properties, "dwButtonFunctionsOffset");
		dwLampModesSize = get_DWORD(properties, "dwLampModesSize");
		dwLampModesOffset = get_DWORD(properties, "dwLampModesOffset");
		dwNumSetData = get_DWORD(properties, "dwNumSetData");
		dwSetDataSize = get_DWORD(properties, "dwSetDataSize");
		dwSetDataOffset = get_DWORD(properties, "dwSetDataOffset");
		dwNumGetData = get_DWORD(properties, "dwNumGetData");
		dwGetDataSize = get_DWORD(properties, "dwGetDataSize");
		dwGetDataOffset = get_DWORD(properties, "dwGetDataOffset");
		dwDevSpecificSize = get_DWORD(properties, "dwDevSpecificSize");
		dwDevSpecificOffset = get_DWORD(properties, "dwDevSpecificOffset");
		dwDeviceClassesSize = get_DWORD(properties, "dwDeviceClassesSize");
		dwDeviceClassesOffset = get_DWORD(properties, "dwDeviceClassesOffset");
		dwPhoneFeatures = get_DWORD(properties, "dwPhoneFeatures");
		dwSettableHandsetHookSwitchModes = get_DWORD(properties, "dwSettableHandsetHookSwitchModes");
		dwSettableSpeakerHookSwitchModes = get_DWORD(properties, "dwSettableSpeakerHookSwitchModes");
		dwSettableHeadsetHookSwitchModes = get_DWORD(properties, "dwSettableHeadsetHookSwitchModes");
		dwMonitoredHandsetHookSwitchModes = get_DWORD(properties, "dwMonitoredHandsetHookSwitchModes");
		dwMonitoredSpeakerHookSwitchModes = get_DWORD(properties, "dwMonitoredSpeakerHookSwitchModes");
		dwMonitoredHeadsetHookSwitchModes = get_DWORD(properties, "dwMonitoredHeadsetHookSwitchModes");
	}
}

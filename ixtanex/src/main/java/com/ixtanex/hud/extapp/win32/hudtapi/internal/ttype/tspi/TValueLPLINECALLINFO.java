/*
 * Mirrors the Windows TAPI LINECALLINFO structure as a set of named values so that call
 * information can be carried through XRPCProperties. The constructor builds one TValueDWORD for
 * each DWORD member and one nested TValueLINEDIALPARAMS for the dial parameters, and tags each
 * with the structure's name and its own member name. serializeStruct and deserializeStruct then
 * walk every member in the same fixed order, handing the shared properties object to each one so
 * it writes or reads its own piece. The field declarations, the constructor and the two walks all
 * list the members by hand and must be kept in step.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi;

import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.TValueStruct;
import com.ixtanex.hud.extapp.win32.hudtapi.xrpc.XRPCProperties;

/**
 * Extends TValueStruct and overrides its serializeStruct and deserializeStruct hooks. Every field
 * is final and public, so each field refers to the same member object from construction on.
 */
public class TValueLPLINECALLINFO extends TValueStruct {
  /**
   * dwTotalSize, dwNeededSize and dwUsedSize follow the TAPI sizing convention. Total is the
   * buffer the application supplied, needed is what the full record requires, and used is what was
   * actually filled. For example, a total of 1024 with a needed size of 1400 means the record did
   * not fit and 376 more bytes were required. These are held as plain numbers, and nothing in this
   * class checks them against each other.
   */
  final public TValueDWORD dwTotalSize;
  final public TValueDWORD dwNeededSize;
  final public TValueDWORD dwUsedSize;
  /**
   * hLine is held in a TValueDWORD like the numeric members, and nothing in this class treats it
   * differently from them.
   */
  final public TValueDWORD hLine;
  final public TValueDWORD dwLineDeviceID;
  final public TValueDWORD dwAddressID;
  final public TValueDWORD dwBearerMode;
  final public TValueDWORD dwRate;
  final public TValueDWORD dwMediaMode;
  final public TValueDWORD dwAppSpecific;
  /**
   * In TAPI, dwRelatedCallID refers to the dwCallID of another call. Here the two are independent
   * DWORD members with no link between them.
   */
  final public TValueDWORD dwCallID;
  final public TValueDWORD dwRelatedCallID;
  final public TValueDWORD dwCallParamFlags;
  final public TValueDWORD dwCallStates;
  final public TValueDWORD dwMonitorDigitModes;
  final public TValueDWORD dwMonitorMediaModes;
  /**
   * DialParams is the only member that is itself a structure. It is built, written and read
   * through TValueLINEDIALPARAMS, so its inner layout belongs to that class. Its place between
   * dwMonitorMediaModes and dwOrigin is kept the same in the declaration, the constructor and both
   * walks.
   */
  final public TValueLINEDIALPARAMS DialParams;
  final public TValueDWORD dwOrigin;
  final public TValueDWORD dwReason;
  final public TValueDWORD dwCompletionID;
  final public TValueDWORD dwNumOwners;
  final public TValueDWORD dwNumMonitors;
  final public TValueDWORD dwCountryCode;
  final public TValueDWORD dwTrunk;
  /**
   * dwCallerIDFlags, like the other ...IDFlags members, is a bit mask in TAPI. This class stores
   * it as a single DWORD and does not split it into bits.
   */
  final public TValueDWORD dwCallerIDFlags;
  /**
   * Each ...Size and ...Offset pair describes a variable-length block in the native record, where
   * the offset counts bytes from the start of the structure. For example, a size of 12 with an
   * offset of 344 places the caller ID data at bytes 344 through 355. Only the two numbers are
   * kept here, and no field of this class holds the bytes they locate.
   */
  final public TValueDWORD dwCallerIDSize;
  final public TValueDWORD dwCallerIDOffset;
  final public TValueDWORD dwCallerIDNameSize;
  final public TValueDWORD dwCallerIDNameOffset;
  final public TValueDWORD dwCalledIDFlags;
  final public TValueDWORD dwCalledIDSize;
  final public TValueDWORD dwCalledIDOffset;
  final public TValueDWORD dwCalledIDNameSize;
  final public TValueDWORD dwCalledIDNameOffset;
  final public TValueDWORD dwConnectedIDFlags;
  final public TValueDWORD dwConnectedIDSize;
  final public TValueDWORD dwConnectedIDOffset;
  final public TValueDWORD dwConnectedIDNameSize;
  final public TValueDWORD dwConnectedIDNameOffset;
  final public TValueDWORD dwRedirectionIDFlags;
  final public TValueDWORD dwRedirectionIDSize;
  final public TValueDWORD dwRedirectionIDOffset;
  final public TValueDWORD dwRedirectionIDNameSize;
  final public TValueDWORD dwRedirectionIDNameOffset;
  final public TValueDWORD dwRedirectingIDFlags;
  final public TValueDWORD dwRedirectingIDSize;
  final public TValueDWORD dwRedirectingIDOffset;
  final public TValueDWORD dwRedirectingIDNameSize;
  final public TValueDWORD dwRedirectingIDNameOffset;
  final public TValueDWORD dwAppNameSize;
  final public TValueDWORD dwAppNameOffset;
  final public TValueDWORD dwDisplayableAddressSize;
  final public TValueDWORD dwDisplayableAddressOffset;
  final public TValueDWORD dwCalledPartySize;
  final public TValueDWORD dwCalledPartyOffset;
  final public TValueDWORD dwCommentSize;
  final public TValueDWORD dwCommentOffset;
  final public TValueDWORD dwDisplaySize;
  final public TValueDWORD dwDisplayOffset;
  final public TValueDWORD dwUserUserInfoSize;
  final public TValueDWORD dwUserUserInfoOffset;
  final public TValueDWORD dwHighLevelCompSize;
  final public TValueDWORD dwHighLevelCompOffset;
  final public TValueDWORD dwLowLevelCompSize;
  final public TValueDWORD dwLowLevelCompOffset;
  final public TValueDWORD dwChargingInfoSize;
  final public TValueDWORD dwChargingInfoOffset;
  final public TValueDWORD dwTerminalModesSize;
  final public TValueDWORD dwTerminalModesOffset;
  final public TValueDWORD dwDevSpecificSize;
  final public TValueDWORD dwDevSpecificOffset;
  /**
   * dwCallTreatment is a single value sitting between the device-specific pair and the call-data
   * pair. It keeps that position in every list, so it is easy to miss when members are inserted
   * around it.
   */
  final public TValueDWORD dwCallTreatment;
  final public TValueDWORD dwCallDataSize;
  final public TValueDWORD dwCallDataOffset;
  final public TValueDWORD dwSendingFlowspecSize;
  final public TValueDWORD dwSendingFlowspecOffset;
  final public TValueDWORD dwReceivingFlowspecSize;
  final public TValueDWORD dwReceivingFlowspecOffset;
  /**
   * The five ...AddressType members come last, after the flowspec pairs, in the declaration, the
   * constructor and both walks. Appending a member means adding it at the same position in all
   * four places.
   */
  final public TValueDWORD dwCallerIDAddressType;
  final public TValueDWORD dwCalledIDAddressType;
  final public TValueDWORD dwConnectedIDAddressType;
  final public TValueDWORD dwRedirectionIDAddressType;
  final public TValueDWORD dwRedirectingIDAddressType;

  /**
   * Takes the name of the whole structure and passes it both to TValueStruct and to every member,
   * so each member carries the outer name together with its own member name. The member name
   * strings are written out to match the field names exactly. A typo in one would give that member
   * a label that differs from its field.
   */
  public TValueLPLINECALLINFO(final String name) {
    super(name);
    // Members are created in declaration order. Because every field is final, Java requires each
    // one to be assigned exactly once in this constructor, so adding a field without a line here
    // fails to compile.
    dwTotalSize = new TValueDWORD(name, "dwTotalSize");
    dwNeededSize = new TValueDWORD(name, "dwNeededSize");
    dwUsedSize = new TValueDWORD(name, "dwUsedSize");
    hLine = new TValueDWORD(name, "hLine");
    dwLineDeviceID = new TValueDWORD(name, "dwLineDeviceID");
    dwAddressID = new TValueDWORD(name, "dwAddressID");
    dwBearerMode = new TValueDWORD(name, "dwBearerMode");
    dwRate = new TValueDWORD(name, "dwRate");
    dwMediaMode = new TValueDWORD(name, "dwMediaMode");
    dwAppSpecific = new TValueDWORD(name, "dwAppSpecific");
    dwCallID = new TValueDWORD(name, "dwCallID");
    dwRelatedCallID = new TValueDWORD(name, "dwRelatedCallID");
    dwCallParamFlags = new TValueDWORD(name, "dwCallParamFlags");
    dwCallStates = new TValueDWORD(name, "dwCallStates");
    dwMonitorDigitModes = new TValueDWORD(name, "dwMonitorDigitModes");
    dwMonitorMediaModes = new TValueDWORD(name, "dwMonitorMediaModes");
    // DialParams receives the same outer name plus its own label, just like the DWORD members. The
    // only difference is the class that is built.
    DialParams = new TValueLINEDIALPARAMS(name, "DialParams");
    dwOrigin = new TValueDWORD(name, "dwOrigin");
    dwReason = new TValueDWORD(name, "dwReason");
    dwCompletionID = new TValueDWORD(name, "dwCompletionID");
    dwNumOwners = new TValueDWORD(name, "dwNumOwners");
    dwNumMonitors = new TValueDWORD(name, "dwNumMonitors");
    dwCountryCode = new TValueDWORD(name, "dwCountryCode");
    dwTrunk = new TValueDWORD(name, "dwTrunk");
    dwCallerIDFlags = new TValueDWORD(name, "dwCallerIDFlags");
    dwCallerIDSize = new TValueDWORD(name, "dwCallerIDSize");
    dwCallerIDOffset = new TValueDWORD(name, "dwCallerIDOffset");
    dwCallerIDNameSize = new TValueDWORD(name, "dwCallerIDNameSize");
    dwCallerIDNameOffset = new TValueDWORD(name, "dwCallerIDNameOffset");
    dwCalledIDFlags = new TValueDWORD(name, "dwCalledIDFlags");
    dwCalledIDSize = new TValueDWORD(name, "dwCalledIDSize");
    dwCalledIDOffset = new TValueDWORD(name, "dwCalledIDOffset");
    dwCalledIDNameSize = new TValueDWORD(name, "dwCalledIDNameSize");
    dwCalledIDNameOffset = new TValueDWORD(name, "dwCalledIDNameOffset");
    dwConnectedIDFlags = new TValueDWORD(name, "dwConnectedIDFlags");
    dwConnectedIDSize = new TValueDWORD(name, "dwConnectedIDSize");
    dwConnectedIDOffset = new TValueDWORD(name, "dwConnectedIDOffset");
    dwConnectedIDNameSize = new TValueDWORD(name, "dwConnectedIDNameSize");
    dwConnectedIDNameOffset = new TValueDWORD(name, "dwConnectedIDNameOffset");
    dwRedirectionIDFlags = new TValueDWORD(name, "dwRedirectionIDFlags");
    dwRedirectionIDSize = new TValueDWORD(name, "dwRedirectionIDSize");
    dwRedirectionIDOffset = new TValueDWORD(name, "dwRedirectionIDOffset");
    dwRedirectionIDNameSize = new TValueDWORD(name, "dwRedirectionIDNameSize");
    dwRedirectionIDNameOffset = new TValueDWORD(name, "dwRedirectionIDNameOffset");
    dwRedirectingIDFlags = new TValueDWORD(name, "dwRedirectingIDFlags");
    dwRedirectingIDSize = new TValueDWORD(name, "dwRedirectingIDSize");
    dwRedirectingIDOffset = new TValueDWORD(name, "dwRedirectingIDOffset");
    dwRedirectingIDNameSize = new TValueDWORD(name, "dwRedirectingIDNameSize");
    dwRedirectingIDNameOffset = new TValueDWORD(name, "dwRedirectingIDNameOffset");
    dwAppNameSize = new TValueDWORD(name, "dwAppNameSize");
    dwAppNameOffset = new TValueDWORD(name, "dwAppNameOffset");
    dwDisplayableAddressSize = new TValueDWORD(name, "dwDisplayableAddressSize");
    dwDisplayableAddressOffset = new TValueDWORD(name, "dwDisplayableAddressOffset");
    dwCalledPartySize = new TValueDWORD(name, "dwCalledPartySize");
    dwCalledPartyOffset = new TValueDWORD(name, "dwCalledPartyOffset");
    dwCommentSize = new TValueDWORD(name, "dwCommentSize");
    dwCommentOffset = new TValueDWORD(name, "dwCommentOffset");
    dwDisplaySize = new TValueDWORD(name, "dwDisplaySize");
    dwDisplayOffset = new TValueDWORD(name, "dwDisplayOffset");
    dwUserUserInfoSize = new TValueDWORD(name, "dwUserUserInfoSize");
    dwUserUserInfoOffset = new TValueDWORD(name, "dwUserUserInfoOffset");
    dwHighLevelCompSize = new TValueDWORD(name, "dwHighLevelCompSize");
    dwHighLevelCompOffset = new TValueDWORD(name, "dwHighLevelCompOffset");
    dwLowLevelCompSize = new TValueDWORD(name, "dwLowLevelCompSize");
    dwLowLevelCompOffset = new TValueDWORD(name, "dwLowLevelCompOffset");
    dwChargingInfoSize = new TValueDWORD(name, "dwChargingInfoSize");
    dwChargingInfoOffset = new TValueDWORD(name, "dwChargingInfoOffset");
    dwTerminalModesSize = new TValueDWORD(name, "dwTerminalModesSize");
    dwTerminalModesOffset = new TValueDWORD(name, "dwTerminalModesOffset");
    dwDevSpecificSize = new TValueDWORD(name, "dwDevSpecificSize");
    dwDevSpecificOffset = new TValueDWORD(name, "dwDevSpecificOffset");
    dwCallTreatment = new TValueDWORD(name, "dwCallTreatment");
    dwCallDataSize = new TValueDWORD(name, "dwCallDataSize");
    dwCallDataOffset = new TValueDWORD(name, "dwCallDataOffset");
    dwSendingFlowspecSize = new TValueDWORD(name, "dwSendingFlowspecSize");
    dwSendingFlowspecOffset = new TValueDWORD(name, "dwSendingFlowspecOffset");
    dwReceivingFlowspecSize = new TValueDWORD(name, "dwReceivingFlowspecSize");
    dwReceivingFlowspecOffset = new TValueDWORD(name, "dwReceivingFlowspecOffset");
    dwCallerIDAddressType = new TValueDWORD(name, "dwCallerIDAddressType");
    dwCalledIDAddressType = new TValueDWORD(name, "dwCalledIDAddressType");
    dwConnectedIDAddressType = new TValueDWORD(name, "dwConnectedIDAddressType");
    dwRedirectionIDAddressType = new TValueDWORD(name, "dwRedirectionIDAddressType");
    dwRedirectingIDAddressType = new TValueDWORD(name, "dwRedirectingIDAddressType");
  }

  /**
   * Writes every member to properties by calling serialize on each one, in declaration order. A
   * member left out here is never written by this method. The order matches deserializeStruct
   * exactly, so keep the two walks identical when adding or moving a member.
   */
  @Override
  public void serializeStruct(final XRPCProperties properties) {
    dwTotalSize.serialize(properties);
    dwNeededSize.serialize(properties);
    dwUsedSize.serialize(properties);
    hLine.serialize(properties);
    dwLineDeviceID.serialize(properties);
    dwAddressID.serialize(properties);
    dwBearerMode.serialize(properties);
    dwRate.serialize(properties);
    dwMediaMode.serialize(properties);
    dwAppSpecific.serialize(properties);
    dwCallID.serialize(properties);
    dwRelatedCallID.serialize(properties);
    dwCallParamFlags.serialize(properties);
    dwCallStates.serialize(properties);
    dwMonitorDigitModes.serialize(properties);
    dwMonitorMediaModes.serialize(properties);
    // The nested structure is serialized through its own serialize call at this point in the walk,
    // rather than member by member here.
    DialParams.serialize(properties);
    dwOrigin.serialize(properties);
    dwReason.serialize(properties);
    dwCompletionID.serialize(properties);
    dwNumOwners.serialize(properties);
    dwNumMonitors.serialize(properties);
    dwCountryCode.serialize(properties);
    dwTrunk.serialize(properties);
    dwCallerIDFlags.serialize(properties);
    dwCallerIDSize.serialize(properties);
    dwCallerIDOffset.serialize(properties);
    dwCallerIDNameSize.serialize(properties);
    dwCallerIDNameOffset.serialize(properties);
    dwCalledIDFlags.serialize(properties);
    dwCalledIDSize.serialize(properties);
    dwCalledIDOffset.serialize(properties);
    dwCalledIDNameSize.serialize(properties);
    dwCalledIDNameOffset.serialize(properties);
    dwConnectedIDFlags.serialize(properties);
    dwConnectedIDSize.serialize(properties);
    dwConnectedIDOffset.serialize(properties);
    dwConnectedIDNameSize.serialize(properties);
    dwConnectedIDNameOffset.serialize(properties);
    dwRedirectionIDFlags.serialize(properties);
    dwRedirectionIDSize.serialize(properties);
    dwRedirectionIDOffset.serialize(properties);
    dwRedirectionIDNameSize.serialize(properties);
    dwRedirectionIDNameOffset.serialize(properties);
    dwRedirectingIDFlags.serialize(properties);
    dwRedirectingIDSize.serialize(properties);
    dwRedirectingIDOffset.serialize(properties);
    dwRedirectingIDNameSize.serialize(properties);
    dwRedirectingIDNameOffset.serialize(properties);
    dwAppNameSize.serialize(properties);
    dwAppNameOffset.serialize(properties);
    dwDisplayableAddressSize.serialize(properties);
    dwDisplayableAddressOffset.serialize(properties);
    dwCalledPartySize.serialize(properties);
    dwCalledPartyOffset.serialize(properties);
    dwCommentSize.serialize(properties);
    dwCommentOffset.serialize(properties);
    dwDisplaySize.serialize(properties);
    dwDisplayOffset.serialize(properties);
    dwUserUserInfoSize.serialize(properties);
    dwUserUserInfoOffset.serialize(properties);
    dwHighLevelCompSize.serialize(properties);
    dwHighLevelCompOffset.serialize(properties);
    dwLowLevelCompSize.serialize(properties);
    dwLowLevelCompOffset.serialize(properties);
    dwChargingInfoSize.serialize(properties);
    dwChargingInfoOffset.serialize(properties);
    dwTerminalModesSize.serialize(properties);
    dwTerminalModesOffset.serialize(properties);
    dwDevSpecificSize.serialize(properties);
    dwDevSpecificOffset.serialize(properties);
    dwCallTreatment.serialize(properties);
    dwCallDataSize.serialize(properties);
    dwCallDataOffset.serialize(properties);
    dwSendingFlowspecSize.serialize(properties);
    dwSendingFlowspecOffset.serialize(properties);
    dwReceivingFlowspecSize.serialize(properties);
    dwReceivingFlowspecOffset.serialize(properties);
    // The five address-type members close the write walk, matching their place at the end of the
    // declaration.
    dwCallerIDAddressType.serialize(properties);
    dwCalledIDAddressType.serialize(properties);
    dwConnectedIDAddressType.serialize(properties);
    dwRedirectionIDAddressType.serialize(properties);
    // This is the last member written. A member appended to the class must be added after this
    // line and after the matching line in deserializeStruct.
    dwRedirectingIDAddressType.serialize(properties);
  }

  /**
   * Reads every member back from properties by calling deserialize on each one, in the same order
   * that serializeStruct writes them. The same properties object is passed to all members, and
   * nothing else is read here. The method does not look at dwTotalSize, dwNeededSize or any offset
   * to decide what to read, so every member is read whatever their values are.
   */
  @Override
  public void deserializeStruct(final XRPCProperties properties) {
    dwTotalSize.deserialize(properties);
    dwNeededSize.deserialize(properties);
    dwUsedSize.deserialize(properties);
    hLine.deserialize(properties);
    dwLineDeviceID.deserialize(properties);
    dwAddressID.deserialize(properties);
    dwBearerMode.deserialize(properties);
    dwRate.deserialize(properties);
    dwMediaMode.deserialize(properties);
    dwAppSpecific.deserialize(properties);
    dwCallID.deserialize(properties);
    dwRelatedCallID.deserialize(properties);
    dwCallParamFlags.deserialize(properties);
    dwCallStates.deserialize(properties);
    dwMonitorDigitModes.deserialize(properties);
    dwMonitorMediaModes.deserialize(properties);
    // DialParams reads its own contents through TValueLINEDIALPARAMS, at the same position it
    // holds in serializeStruct.
    DialParams.deserialize(properties);
    dwOrigin.deserialize(properties);
    dwReason.deserialize(properties);
    dwCompletionID.deserialize(properties);
    dwNumOwners.deserialize(properties);
    dwNumMonitors.deserialize(properties);
    dwCountryCode.deserialize(properties);
    dwTrunk.deserialize(properties);
    dwCallerIDFlags.deserialize(properties);
    dwCallerIDSize.deserialize(properties);
    dwCallerIDOffset.deserialize(properties);
    dwCallerIDNameSize.deserialize(properties);
    dwCallerIDNameOffset.deserialize(properties);
    dwCalledIDFlags.deserialize(properties);
    dwCalledIDSize.deserialize(properties);
    dwCalledIDOffset.deserialize(properties);
    dwCalledIDNameSize.deserialize(properties);
    dwCalledIDNameOffset.deserialize(properties);
    dwConnectedIDFlags.deserialize(properties);
    dwConnectedIDSize.deserialize(properties);
    dwConnectedIDOffset.deserialize(properties);
    dwConnectedIDNameSize.deserialize(properties);
    dwConnectedIDNameOffset.deserialize(properties);
    dwRedirectionIDFlags.deserialize(properties);
    dwRedirectionIDSize.deserialize(properties);
    dwRedirectionIDOffset.deserialize(properties);
    dwRedirectionIDNameSize.deserialize(properties);
    dwRedirectionIDNameOffset.deserialize(properties);
    dwRedirectingIDFlags.deserialize(properties);
    dwRedirectingIDSize.deserialize(properties);
    dwRedirectingIDOffset.deserialize(properties);
    dwRedirectingIDNameSize.deserialize(properties);
    dwRedirectingIDNameOffset.deserialize(properties);
    dwAppNameSize.deserialize(properties);
    dwAppNameOffset.deserialize(properties);
    dwDisplayableAddressSize.deserialize(properties);
    dwDisplayableAddressOffset.deserialize(properties);
    dwCalledPartySize.deserialize(properties);
    dwCalledPartyOffset.deserialize(properties);
    dwCommentSize.deserialize(properties);
    dwCommentOffset.deserialize(properties);
    dwDisplaySize.deserialize(properties);
    dwDisplayOffset.deserialize(properties);
    dwUserUserInfoSize.deserialize(properties);
    dwUserUserInfoOffset.deserialize(properties);
    dwHighLevelCompSize.deserialize(properties);
    dwHighLevelCompOffset.deserialize(properties);
    dwLowLevelCompSize.deserialize(properties);
    dwLowLevelCompOffset.deserialize(properties);
    dwChargingInfoSize.deserialize(properties);
    dwChargingInfoOffset.deserialize(properties);
    dwTerminalModesSize.deserialize(properties);
    dwTerminalModesOffset.deserialize(properties);
    dwDevSpecificSize.deserialize(properties);
    dwDevSpecificOffset.deserialize(properties);
    dwCallTreatment.deserialize(properties);
    dwCallDataSize.deserialize(properties);
    dwCallDataOffset.deserialize(properties);
    dwSendingFlowspecSize.deserialize(properties);
    dwSendingFlowspecOffset.deserialize(properties);
    dwReceivingFlowspecSize.deserialize(properties);
    dwReceivingFlowspecOffset.deserialize(properties);
    // The address-type members are read last, in the same order they are written in
    // serializeStruct.
    dwCallerIDAddressType.deserialize(properties);
    dwCalledIDAddressType.deserialize(properties);
    dwConnectedIDAddressType.deserialize(properties);
    dwRedirectionIDAddressType.deserialize(properties);
    // This is the last member read, and nothing follows it in this method. A member added to the
    // class but not appended here is never read by this method.
    dwRedirectingIDAddressType.deserialize(properties);
  }

}

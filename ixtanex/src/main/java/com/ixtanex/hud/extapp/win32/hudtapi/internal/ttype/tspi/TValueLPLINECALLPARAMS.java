/*
 * Holds a fixed list of DWORD-valued child values plus one nested dial-parameters value, and
 * copies them to and from an XRPCProperties container. The constructor builds every child once,
 * giving each the struct's fullname and its own field name. serializeStruct then has each child
 * write itself in declaration order, and deserializeStruct has each child read itself back in that
 * same order. Both methods must list the same children in the same sequence. A child listed in
 * only one of them would be written but never read back, or read without ever having been written.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi;

import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.TValueStruct;
import com.ixtanex.hud.extapp.win32.hudtapi.xrpc.XRPCProperties;

/**
 * Extends TValueStruct and overrides the struct-level hooks serializeStruct and deserializeStruct,
 * rather than serialize and deserialize themselves; TValueLPLINECALLSTATUS differs by extending
 * TValue directly.
 */
public class TValueLPLINECALLPARAMS extends TValueStruct {

  /**
   * These fields are package-private and not final, so code in this package can read or reassign
   * them. Every one is assigned in the constructor, so none is null right after construction.
   */
  TValueDWORD  dwTotalSize;
  TValueDWORD  dwBearerMode;
  TValueDWORD  dwMinRate;
  TValueDWORD  dwMaxRate;
  TValueDWORD  dwMediaMode;
  TValueDWORD  dwCallParamFlags;
  TValueDWORD  dwAddressMode;
  TValueDWORD  dwAddressID;
  /**
   * The only child that is not a TValueDWORD. Its own serialize and deserialize calls handle
   * whatever values it carries, and it sits between dwAddressID and dwOrigAddressSize in both
   * methods.
   */
  TValueLINEDIALPARAMS   DialParams;
  /**
   * From here on, the Size/Offset pairs are carried only as plain DWORD numbers. No method here
   * writes or reads any bytes they might refer to, so that data is not part of what this class
   * serializes.
   */
  TValueDWORD  dwOrigAddressSize;
  TValueDWORD  dwOrigAddressOffset;
  TValueDWORD  dwDisplayableAddressSize;
  TValueDWORD  dwDisplayableAddressOffset;
  TValueDWORD  dwCalledPartySize;
  TValueDWORD  dwCalledPartyOffset;
  TValueDWORD  dwCommentSize;
  TValueDWORD  dwCommentOffset;
  TValueDWORD  dwUserUserInfoSize;
  TValueDWORD  dwUserUserInfoOffset;
  TValueDWORD  dwHighLevelCompSize;
  TValueDWORD  dwHighLevelCompOffset;
  TValueDWORD  dwLowLevelCompSize;
  TValueDWORD  dwLowLevelCompOffset;
  TValueDWORD  dwDevSpecificSize;
  TValueDWORD  dwDevSpecificOffset;
  /**
   * One of two standalone DWORDs, the other being dwNoAnswerTimeout, that break the Size/Offset
   * pairing in the second half of the list.
   */
  TValueDWORD  dwPredictiveAutoTransferStates;
  TValueDWORD  dwTargetAddressSize;
  TValueDWORD  dwTargetAddressOffset;
  TValueDWORD     dwSendingFlowspecSize;
  TValueDWORD     dwSendingFlowspecOffset;
  TValueDWORD     dwReceivingFlowspecSize;
  TValueDWORD     dwReceivingFlowspecOffset;
  TValueDWORD     dwDeviceClassSize;
  TValueDWORD     dwDeviceClassOffset;
  TValueDWORD     dwDeviceConfigSize;
  TValueDWORD     dwDeviceConfigOffset;
  TValueDWORD     dwCallDataSize;
  TValueDWORD     dwCallDataOffset;
  TValueDWORD     dwNoAnswerTimeout;
  TValueDWORD     dwCallingPartyIDSize;
  TValueDWORD     dwCallingPartyIDOffset;

  /**
   * fullname goes both to the superclass and to every child, so the children differ only by the
   * second argument. The literal given for each child matches its field name exactly, so keep the
   * two in step when renaming a field.
   */
  public TValueLPLINECALLPARAMS(String fullname) { 
	super(fullname);
    dwTotalSize                    = new TValueDWORD (fullname, "dwTotalSize");
    dwBearerMode                   = new TValueDWORD (fullname, "dwBearerMode");
    dwMinRate                      = new TValueDWORD (fullname, "dwMinRate");
    dwMaxRate                      = new TValueDWORD (fullname, "dwMaxRate");
    dwMediaMode                    = new TValueDWORD (fullname, "dwMediaMode");
    dwCallParamFlags               = new TValueDWORD (fullname, "dwCallParamFlags");
    dwAddressMode                  = new TValueDWORD (fullname, "dwAddressMode");
    dwAddressID                    = new TValueDWORD (fullname, "dwAddressID");
    // Built with the same two-argument pattern as the DWORD children: fullname plus the field
    // name.
    DialParams                     = new TValueLINEDIALPARAMS (fullname, "DialParams");
    dwOrigAddressSize              = new TValueDWORD (fullname, "dwOrigAddressSize");
    dwOrigAddressOffset            = new TValueDWORD (fullname, "dwOrigAddressOffset");
    dwDisplayableAddressSize       = new TValueDWORD (fullname, "dwDisplayableAddressSize");
    dwDisplayableAddressOffset     = new TValueDWORD (fullname, "dwDisplayableAddressOffset");
    dwCalledPartySize              = new TValueDWORD (fullname, "dwCalledPartySize");
    dwCalledPartyOffset            = new TValueDWORD (fullname, "dwCalledPartyOffset");
    dwCommentSize                  = new TValueDWORD (fullname, "dwCommentSize");
    dwCommentOffset                = new TValueDWORD (fullname, "dwCommentOffset");
    dwUserUserInfoSize             = new TValueDWORD (fullname, "dwUserUserInfoSize");
    dwUserUserInfoOffset           = new TValueDWORD (fullname, "dwUserUserInfoOffset");
    dwHighLevelCompSize            = new TValueDWORD (fullname, "dwHighLevelCompSize");
    dwHighLevelCompOffset          = new TValueDWORD (fullname, "dwHighLevelCompOffset");
    dwLowLevelCompSize             = new TValueDWORD (fullname, "dwLowLevelCompSize");
    dwLowLevelCompOffset           = new TValueDWORD (fullname, "dwLowLevelCompOffset");
    dwDevSpecificSize              = new TValueDWORD (fullname, "dwDevSpecificSize");
    dwDevSpecificOffset            = new TValueDWORD (fullname, "dwDevSpecificOffset");
    dwPredictiveAutoTransferStates = new TValueDWORD (fullname, "dwPredictiveAutoTransferStates");
    dwTargetAddressSize            = new TValueDWORD (fullname, "dwTargetAddressSize");
    dwTargetAddressOffset          = new TValueDWORD (fullname, "dwTargetAddressOffset");
    dwSendingFlowspecSize          = new TValueDWORD (fullname, "dwSendingFlowspecSize");
    dwSendingFlowspecOffset        = new TValueDWORD (fullname, "dwSendingFlowspecOffset");
    dwReceivingFlowspecSize        = new TValueDWORD (fullname, "dwReceivingFlowspecSize");
    dwReceivingFlowspecOffset      = new TValueDWORD (fullname, "dwReceivingFlowspecOffset");
    dwDeviceClassSize              = new TValueDWORD (fullname, "dwDeviceClassSize");
    dwDeviceClassOffset            = new TValueDWORD (fullname, "dwDeviceClassOffset");
    dwDeviceConfigSize             = new TValueDWORD (fullname, "dwDeviceConfigSize");
    dwDeviceConfigOffset           = new TValueDWORD (fullname, "dwDeviceConfigOffset");
    dwCallDataSize                 = new TValueDWORD (fullname, "dwCallDataSize");
    dwCallDataOffset               = new TValueDWORD (fullname, "dwCallDataOffset");
    dwNoAnswerTimeout              = new TValueDWORD (fullname, "dwNoAnswerTimeout");
    dwCallingPartyIDSize           = new TValueDWORD (fullname, "dwCallingPartyIDSize");
    dwCallingPartyIDOffset         = new TValueDWORD (fullname, "dwCallingPartyIDOffset");
  }
	
  /**
   * Delegates to each child's own serialize method, one after another in declaration order. This
   * method writes nothing to props beyond what the children write.
   */
  @Override
  public void serializeStruct(XRPCProperties props) { 
    dwTotalSize                   .serialize(props);
    dwBearerMode                  .serialize(props);
    dwMinRate                     .serialize(props);
    dwMaxRate                     .serialize(props);
    dwMediaMode                   .serialize(props);
    dwCallParamFlags              .serialize(props);
    dwAddressMode                 .serialize(props);
    dwAddressID                   .serialize(props);
    // The nested struct is serialized in place, so everything it writes falls between dwAddressID
    // and dwOrigAddressSize in the sequence.
    DialParams                    .serialize(props);
    dwOrigAddressSize             .serialize(props);
    dwOrigAddressOffset           .serialize(props);
    dwDisplayableAddressSize      .serialize(props);
    dwDisplayableAddressOffset    .serialize(props);
    dwCalledPartySize             .serialize(props);
    dwCalledPartyOffset           .serialize(props);
    dwCommentSize                 .serialize(props);
    dwCommentOffset               .serialize(props);
    dwUserUserInfoSize            .serialize(props);
    dwUserUserInfoOffset          .serialize(props);
    dwHighLevelCompSize           .serialize(props);
    dwHighLevelCompOffset         .serialize(props);
    dwLowLevelCompSize            .serialize(props);
    dwLowLevelCompOffset          .serialize(props);
    dwDevSpecificSize             .serialize(props);
    dwDevSpecificOffset           .serialize(props);
    dwPredictiveAutoTransferStates.serialize(props);
    dwTargetAddressSize           .serialize(props);
    dwTargetAddressOffset         .serialize(props);
    dwSendingFlowspecSize         .serialize(props);
    dwSendingFlowspecOffset       .serialize(props);
    dwReceivingFlowspecSize       .serialize(props);
    dwReceivingFlowspecOffset     .serialize(props);
    dwDeviceClassSize             .serialize(props);
    dwDeviceClassOffset           .serialize(props);
    dwDeviceConfigSize            .serialize(props);
    dwDeviceConfigOffset          .serialize(props);
    dwCallDataSize                .serialize(props);
    dwCallDataOffset              .serialize(props);
    dwNoAnswerTimeout             .serialize(props);
    dwCallingPartyIDSize          .serialize(props);
    dwCallingPartyIDOffset        .serialize(props);
  }
	
  /**
   * Mirror of serializeStruct: each child calls its own deserialize on props in the same sequence,
   * so a struct written by serializeStruct is read back child by child in matching positions.
   */
  @Override
  public void deserializeStruct(XRPCProperties props) { 
    dwTotalSize                   .deserialize(props);
    dwBearerMode                  .deserialize(props);
    dwMinRate                     .deserialize(props);
    dwMaxRate                     .deserialize(props);
    dwMediaMode                   .deserialize(props);
    dwCallParamFlags              .deserialize(props);
    dwAddressMode                 .deserialize(props);
    dwAddressID                   .deserialize(props);
    // Kept at the same position as in serializeStruct, so the nested struct reads at the point
    // where it was written.
    DialParams                    .deserialize(props);
    dwOrigAddressSize             .deserialize(props);
    dwOrigAddressOffset           .deserialize(props);
    dwDisplayableAddressSize      .deserialize(props);
    dwDisplayableAddressOffset    .deserialize(props);
    dwCalledPartySize             .deserialize(props);
    dwCalledPartyOffset           .deserialize(props);
    dwCommentSize                 .deserialize(props);
    dwCommentOffset               .deserialize(props);
    dwUserUserInfoSize            .deserialize(props);
    dwUserUserInfoOffset          .deserialize(props);
    dwHighLevelCompSize           .deserialize(props);
    dwHighLevelCompOffset         .deserialize(props);
    dwLowLevelCompSize            .deserialize(props);
    dwLowLevelCompOffset          .deserialize(props);
    dwDevSpecificSize             .deserialize(props);
    dwDevSpecificOffset           .deserialize(props);
    dwPredictiveAutoTransferStates.deserialize(props);
    dwTargetAddressSize           .deserialize(props);
    dwTargetAddressOffset         .deserialize(props);
    dwSendingFlowspecSize         .deserialize(props);
    dwSendingFlowspecOffset       .deserialize(props);
    dwReceivingFlowspecSize       .deserialize(props);
    dwReceivingFlowspecOffset     .deserialize(props);
    dwDeviceClassSize             .deserialize(props);
    dwDeviceClassOffset           .deserialize(props);
    dwDeviceConfigSize            .deserialize(props);
    dwDeviceConfigOffset          .deserialize(props);
    dwCallDataSize                .deserialize(props);
    dwCallDataOffset              .deserialize(props);
    dwNoAnswerTimeout             .deserialize(props);
    dwCallingPartyIDSize          .deserialize(props);
    // The last child read, matching the last one written. A new field needs a declaration, a
    // constructor line and an entry at the same position in both methods.
    dwCallingPartyIDOffset        .deserialize(props);
  }
}

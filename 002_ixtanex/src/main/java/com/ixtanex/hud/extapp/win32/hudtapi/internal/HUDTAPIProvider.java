package com.ixtanex.hud.extapp.win32.hudtapi.internal;

import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueASYNC_COMPLETION;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueDRV_REQUESTID;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueDWORD;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueDWORD_PTR;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueHANDLE;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueHDRVCALL;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueHDRVDIALOGINSTANCE;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueHDRVLINE;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueHDRVPHONE;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueHTAPICALL;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueHTAPIDIALOGINSTANCE;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueHTAPILINE;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueHTAPIPHONE;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueHWND;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLINEEVENT;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPCSTR;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPCWSTR;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPDWORD;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPHDRVCALL;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPHDRVLINE;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPHDRVPHONE;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPHICON;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPLINEADDRESSCAPS;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPLINEADDRESSSTATUS;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPLINECALLINFO;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPLINECALLPARAMS;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPLINECALLSTATUS;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPLINEDEVSTATUS;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPLINEDIALPARAMS;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPLINEFORWARDLIST;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPLINEGENERATETONE;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPLINEMEDIACONTROLCALLSTATE;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPLINEMEDIACONTROLDIGIT;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPLINEMEDIACONTROLMEDIA;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPLINEMEDIACONTROLTONE;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPLINEMONITORTONE;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPPHONEBUTTONINFO;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPPHONECAPS;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPPHONEEXTENSIONID;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPPHONESTATUS;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPVARSTRING;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPVOID;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPWSTR;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValuePHONEEVENT;

/**
 * Java counterpart of the TSPI entry points, one method per native function and named after it.
 * Every method takes two Strings ahead of the TSPI arguments, and the remaining parameters keep
 * the native parameter order. The long result is the TSPI status code, where zero means success
 * and negative values are LINEERR or PHONEERR codes.
 */
public abstract interface HUDTAPIProvider
{
  /**
   * In TSPI order, the third and fourth DWORDs are the line and phone device ID bases, and the two
   * DWORD_PTRs are the line and phone counts. With a line base of 5 and 3 lines, this provider
   * owns line IDs 5, 6 and 7. The ASYNC_COMPLETION passed here is the callback that later finishes
   * every request carrying a DRV_REQUESTID.
   */
  public abstract long TSPI_providerInit(String string1, String string2, TValueDWORD dword1, TValueDWORD dword2, TValueDWORD dword3, TValueDWORD dword4, TValueDWORD_PTR dwordPtr1, TValueDWORD_PTR dwordPtr2, TValueASYNC_COMPLETION asyncCompletion, TValueLPDWORD dwordPointer);
  
  public abstract long TSPI_lineGetAddressCaps(String string1, String string2, TValueDWORD dword1, TValueDWORD dword2, TValueDWORD dword3, TValueDWORD dword4, TValueLPLINEADDRESSCAPS addressCaps);
  
  /**
   * The HTAPILINE is TAPI's handle and must be passed back with every LINEEVENT raised for this
   * line. The provider writes its own handle through driverLinePointer, and TAPI passes that value
   * back as the HDRVLINE in later line calls.
   */
  public abstract long TSPI_lineOpen(String string1, String string2, TValueDWORD dword1, TValueHTAPILINE tapiLine, TValueLPHDRVLINE driverLinePointer, TValueDWORD dword2, TValueLINEEVENT lineEvent);
  
  /**
   * After this returns, the HDRVLINE handed out by TSPI_lineOpen is no longer passed in, and
   * events for the line stop.
   */
  public abstract long TSPI_lineClose(String string1, String string2, TValueHDRVLINE driverLine);
  
  /**
   * Asynchronous: a positive return equal to requestId means the request was accepted, and the
   * final result arrives later through the ASYNC_COMPLETION callback. The provider's call handle
   * is written through driverCallPointer and stays in use until TSPI_lineCloseCall. The DWORD is
   * the country code for the wide destination string.
   */
  public abstract long TSPI_lineMakeCall(String string1, String string2, TValueDRV_REQUESTID requestId, TValueHDRVLINE driverLine, TValueHTAPICALL tapiCall, TValueLPHDRVCALL driverCallPointer, TValueLPCWSTR wideString, TValueDWORD dword, TValueLPLINECALLPARAMS callParams);
  
  /**
   * The ANSI pointer is a raw user-user information buffer, not text. The DWORD is its size in
   * bytes, and zero means none is sent. TSPI_lineAccept, TSPI_lineAnswer and
   * TSPI_lineSendUserUserInfo use the same pair.
   */
  public abstract long TSPI_lineDrop(String string1, String string2, TValueDRV_REQUESTID requestId, TValueHDRVCALL driverCall, TValueLPCSTR ansiString, TValueDWORD dword);
  
  /**
   * Ends TAPI's use of driverCall, so no later call may carry that handle.
   */
  public abstract long TSPI_lineCloseCall(String string1, String string2, TValueHDRVCALL driverCall);
  
  public abstract long TSPI_lineGetLineDevStatus(String string1, String string2, TValueHDRVLINE driverLine, TValueLPLINEDEVSTATUS lineDevStatus);
  
  /**
   * Has the same parameters as TSPI_lineGetAddressStatus, and an implementation has to supply both
   * methods.
   */
  public abstract long TSPI_lineGetAdressStatus(String string1, String string2, TValueHDRVLINE driverLine, TValueDWORD dword, TValueLPLINEADDRESSSTATUS addressStatus);
  
  public abstract long TSPI_lineGetCallStatus(String string1, String string2, TValueHDRVCALL driverCall, TValueLPLINECALLSTATUS callStatus);
  
  /**
   * The LINE… result structures are variable-sized. The caller sets the total size, and when it is
   * too small the provider reports the needed size instead of failing. The same rule holds for
   * every LPVARSTRING and every Get…Caps or Get…Status structure here.
   */
  public abstract long TSPI_lineGetCallInfo(String string1, String string2, TValueHDRVCALL driverCall, TValueLPLINECALLINFO callInfo);
  
  public abstract long TSPI_lineGetCallAddressID(String string1, String string2, TValueHDRVCALL driverCall, TValueLPDWORD dwordPointer);
  
  public abstract long TSPI_providerInstall(String string1, String string2, TValueHWND window, TValueDWORD dword);
  
  public abstract long TSPI_providerRemove(String string1, String string2, TValueHWND window, TValueDWORD dword);
  
  /**
   * Exchanges a buffer with TUISPI_providerGenericDialogData on the user-interface side. The
   * second DWORD is the buffer length in bytes.
   */
  public abstract long TSPI_providerGenericDialogData(String string1, String string2, TValueDWORD_PTR dwordPtr, TValueDWORD dword1, TValueLPVOID buffer, TValueDWORD dword2);
  
  public abstract long TSPI_lineAccept(String string1, String string2, TValueDRV_REQUESTID requestId, TValueHDRVCALL driverCall, TValueLPCSTR ansiString, TValueDWORD dword);
  
  public abstract long TSPI_lineAddToConference(String string1, String string2, TValueDRV_REQUESTID requestId, TValueHDRVCALL driverCall1, TValueHDRVCALL driverCall2);
  
  public abstract long TSPI_lineAnswer(String string1, String string2, TValueDRV_REQUESTID requestId, TValueHDRVCALL driverCall, TValueLPCSTR ansiString, TValueDWORD dword);
  
  public abstract long TSPI_lineBlindTransfer(String string1, String string2, TValueDRV_REQUESTID requestId, TValueHDRVCALL driverCall, TValueLPCWSTR wideString, TValueDWORD dword);
  
  public abstract long TSPI_lineCompleteCall(String string1, String string2, TValueDRV_REQUESTID requestId, TValueHDRVCALL driverCall, TValueLPDWORD dwordPointer, TValueDWORD dword1, TValueDWORD dword2);
  
  /**
   * The DWORD is the transfer mode. The HTAPICALL and driverCallPointer pair is used only when the
   * transfer resolves into a conference, so a provider must not depend on it otherwise.
   */
  public abstract long TSPI_lineCompleteTransfer(String string1, String string2, TValueDRV_REQUESTID requestId, TValueHDRVCALL driverCall1, TValueHDRVCALL driverCall2, TValueHTAPICALL tapiCall, TValueLPHDRVCALL driverCallPointer, TValueDWORD dword);
  
  public abstract long TSPI_lineConditionalMediaDetection(String string1, String string2, TValueHDRVLINE driverLine, TValueDWORD dword, TValueLPLINECALLPARAMS callParams);
  
  public abstract long TSPI_lineDevSpecific(String string1, String string2, TValueDRV_REQUESTID requestId, TValueHDRVLINE driverLine, TValueDWORD dword1, TValueHDRVCALL driverCall, TValueLPVOID buffer, TValueDWORD dword2);
  
  public abstract long TSPI_lineDevSpecificFeature(String string1, String string2, TValueDRV_REQUESTID requestId, TValueHDRVLINE driverLine, TValueDWORD dword1, TValueLPVOID buffer, TValueDWORD dword2);
  
  public abstract long TSPI_lineDial(String string1, String string2, TValueDRV_REQUESTID requestId, TValueHDRVCALL driverCall, TValueLPCWSTR wideString, TValueDWORD dword);
  
  /**
   * Synchronous, with no request ID. Both drop variants must return their final result directly
   * rather than through the completion callback.
   */
  public abstract long TSPI_lineDropOnClose(String string1, String string2, TValueHDRVCALL driverCall);
  
  public abstract long TSPI_lineDropNoOwner(String string1, String string2, TValueHDRVCALL driverCall);
  
  public abstract long TSPI_lineForward(String string1, String string2, TValueDRV_REQUESTID requestId, TValueHDRVLINE driverLine, TValueDWORD dword1, TValueDWORD dword2, TValueLPLINEFORWARDLIST forwardList, TValueDWORD dword3, TValueHTAPICALL tapiCall, TValueLPHDRVCALL driverCallPointer, TValueLPLINECALLPARAMS callParams);
  
  /**
   * Has no request ID. Completion is reported as a line event carrying dword1, the end-to-end ID.
   * The wide buffer must hold dword3 digits, and the last two DWORDs are the first-digit and
   * inter-digit timeouts in milliseconds.
   */
  public abstract long TSPI_lineGatherDigits(String string1, String string2, TValueHDRVCALL driverCall, TValueDWORD dword1, TValueDWORD dword2, TValueLPWSTR wideBuffer, TValueDWORD dword3, TValueLPCWSTR wideString, TValueDWORD dword4, TValueDWORD dword5);
  
  public abstract long TSPI_lineGenerateDigits(String string1, String string2, TValueHDRVCALL driverCall, TValueDWORD dword1, TValueDWORD dword2, TValueLPCWSTR wideString, TValueDWORD dword3);
  
  public abstract long TSPI_lineGenerateTone(String string1, String string2, TValueHDRVCALL driverCall, TValueDWORD dword1, TValueDWORD dword2, TValueDWORD dword3, TValueDWORD dword4, TValueLPLINEGENERATETONE generateTone);
  
  public abstract long TSPI_lineGetAddressID(String string1, String string2, TValueHDRVLINE driverLine, TValueLPDWORD dwordPointer, TValueDWORD dword1, TValueLPCWSTR wideString, TValueDWORD dword2);
  
  public abstract long TSPI_lineGetAddressStatus(String string1, String string2, TValueHDRVLINE driverLine, TValueDWORD dword, TValueLPLINEADDRESSSTATUS addressStatus);
  
  public abstract long TSPI_lineGetDevConfig(String string1, String string2, TValueDWORD dword, TValueLPVARSTRING varString, TValueLPCWSTR wideString);
  
  public abstract long TSPI_lineGetIcon(String string1, String string2, TValueDWORD dword, TValueLPCWSTR wideString, TValueLPHICON iconPointer);
  
  /**
   * dword2 selects whether the line, the address dword1 or driverCall is queried. The wide string
   * names the device class whose ID is written into the VARSTRING. The HANDLE is the target
   * process for any handle returned.
   */
  public abstract long TSPI_lineGetID(String string1, String string2, TValueHDRVLINE driverLine, TValueDWORD dword1, TValueHDRVCALL driverCall, TValueDWORD dword2, TValueLPVARSTRING varString, TValueLPCWSTR wideString, TValueHANDLE handle);
  
  public abstract long TSPI_lineGetNumAddressIDs(String string1, String string2, TValueHDRVLINE driverLine, TValueLPDWORD dwordPointer);
  
  public abstract long TSPI_lineHold(String string1, String string2, TValueDRV_REQUESTID requestId, TValueHDRVCALL driverCall);
  
  public abstract long TSPI_lineMonitorDigits(String string1, String string2, TValueHDRVCALL driverCall, TValueDWORD dword);
  
  public abstract long TSPI_lineMonitorMedia(String string1, String string2, TValueHDRVCALL driverCall, TValueDWORD dword);
  
  public abstract long TSPI_lineMonitorTones(String string1, String string2, TValueHDRVCALL driverCall, TValueDWORD dword1, TValueLPLINEMONITORTONE monitorTone, TValueDWORD dword2);
  
  public abstract long TSPI_linePark(String string1, String string2, TValueDRV_REQUESTID requestId, TValueHDRVCALL driverCall, TValueDWORD dword, TValueLPCWSTR wideString, TValueLPVARSTRING varString);
  
  public abstract long TSPI_linePickup(String string1, String string2, TValueDRV_REQUESTID requestId, TValueHDRVLINE driverLine, TValueDWORD dword, TValueHTAPICALL tapiCall, TValueLPHDRVCALL driverCallPointer, TValueLPCWSTR wideString1, TValueLPCWSTR wideString2);
  
  public abstract long TSPI_linePrepareAddToConference(String string1, String string2, TValueDRV_REQUESTID requestId, TValueHDRVCALL driverCall, TValueHTAPICALL tapiCall, TValueLPHDRVCALL driverCallPointer, TValueLPLINECALLPARAMS callParams);
  
  public abstract long TSPI_lineRedirect(String string1, String string2, TValueDRV_REQUESTID requestId, TValueHDRVCALL driverCall, TValueLPCWSTR wideString, TValueDWORD dword);
  
  public abstract long TSPI_lineReleaseUserUserInfo(String string1, String string2, TValueDRV_REQUESTID requestId, TValueHDRVCALL driverCall);
  
  public abstract long TSPI_lineRemoveFromConference(String string1, String string2, TValueDRV_REQUESTID requestId, TValueHDRVCALL driverCall);
  
  public abstract long TSPI_lineSecureCall(String string1, String string2, TValueDRV_REQUESTID requestId, TValueHDRVCALL driverCall);
  
  public abstract long TSPI_lineSelectExtVersion(String string1, String string2, TValueHDRVLINE driverLine, TValueDWORD dword);
  
  public abstract long TSPI_lineSendUserUserInfo(String string1, String string2, TValueDRV_REQUESTID requestId, TValueHDRVCALL driverCall, TValueLPCSTR ansiString, TValueDWORD dword);
  
  public abstract long TSPI_lineSetAppSpecific(String string1, String string2, TValueHDRVCALL driverCall, TValueDWORD dword);
  
  public abstract long TSPI_lineSetCallData(String string1, String string2, TValueDRV_REQUESTID requestId, TValueHDRVCALL driverCall, TValueLPVOID buffer, TValueDWORD dword);
  
  public abstract long TSPI_lineSetCallParams(String string1, String string2, TValueDRV_REQUESTID requestId, TValueHDRVCALL driverCall, TValueDWORD dword1, TValueDWORD dword2, TValueDWORD dword3, TValueLPLINEDIALPARAMS dialParams);
  
  public abstract long TSPI_lineSetCallQualityOfService(String string1, String string2, TValueDRV_REQUESTID requestId, TValueHDRVCALL driverCall, TValueLPVOID buffer1, TValueDWORD dword1, TValueLPVOID buffer2, TValueDWORD dword2);
  
  public abstract long TSPI_lineSetCallTreatment(String string1, String string2, TValueDRV_REQUESTID requestId, TValueHDRVCALL driverCall, TValueDWORD dword);
  
  public abstract long TSPI_lineSetCurrentLocation(String string1, String string2, TValueDWORD dword);
  
  public abstract long TSPI_lineSetDefaultMediaDetection(String string1, String string2, TValueHDRVLINE driverLine, TValueDWORD dword);
  
  public abstract long TSPI_lineSetDevConfig(String string1, String string2, TValueDWORD dword1, TValueLPVOID buffer, TValueDWORD dword2, TValueLPCWSTR wideString);
  
  public abstract long TSPI_lineSetLineDevStatus(String string1, String string2, TValueDRV_REQUESTID requestId, TValueHDRVLINE driverLine, TValueDWORD dword1, TValueDWORD dword2);
  
  /**
   * Each media-control list pointer is followed by its entry count, so a null list must come with
   * a zero count. The first DWORD is the address ID, and the second selects line, address or call
   * scope.
   */
  public abstract long TSPI_lineSetMediaControl(String string1, String string2, TValueHDRVLINE driverLine, TValueDWORD dword1, TValueHDRVCALL driverCall, TValueDWORD dword2, TValueLPLINEMEDIACONTROLDIGIT mediaControlDigit, TValueDWORD dword3, TValueLPLINEMEDIACONTROLMEDIA mediaControlMedia, TValueDWORD dword4, TValueLPLINEMEDIACONTROLTONE mediaControlTone, TValueDWORD dword5, TValueLPLINEMEDIACONTROLCALLSTATE mediaControlCallState, TValueDWORD dword6);
  
  public abstract long TSPI_lineSetMediaMode(String string1, String string2, TValueHDRVCALL driverCall, TValueDWORD dword);
  
  public abstract long TSPI_lineSetStatusMessages(String string1, String string2, TValueHDRVLINE driverLine, TValueDWORD dword1, TValueDWORD dword2);
  
  public abstract long TSPI_lineSetTerminal(String string1, String string2, TValueDRV_REQUESTID requestId, TValueHDRVLINE driverLine, TValueDWORD dword1, TValueHDRVCALL driverCall, TValueDWORD dword2, TValueDWORD dword3, TValueDWORD dword4, TValueDWORD dword5);
  
  /**
   * Produces two new calls: the first HTAPICALL and pointer pair is the conference call, and the
   * second pair is the consultation call. The DWORD is the number of parties expected.
   */
  public abstract long TSPI_lineSetupConference(String string1, String string2, TValueDRV_REQUESTID requestId, TValueHDRVCALL driverCall1, TValueHDRVLINE driverLine, TValueHTAPICALL tapiCall1, TValueLPHDRVCALL driverCallPointer1, TValueHTAPICALL tapiCall2, TValueLPHDRVCALL driverCallPointer2, TValueDWORD dword, TValueLPLINECALLPARAMS callParams);
  
  public abstract long TSPI_lineSetupTransfer(String string1, String string2, TValueDRV_REQUESTID requestId, TValueHDRVCALL driverCall, TValueHTAPICALL tapiCall, TValueLPHDRVCALL driverCallPointer, TValueLPLINECALLPARAMS callParams);
  
  public abstract long TSPI_lineSwapHold(String string1, String string2, TValueDRV_REQUESTID requestId, TValueHDRVCALL driverCall1, TValueHDRVCALL driverCall2);
  
  public abstract long TSPI_lineUncompleteCall(String string1, String string2, TValueDRV_REQUESTID requestId, TValueHDRVLINE driverLine, TValueDWORD dword);
  
  public abstract long TSPI_lineUnhold(String string1, String string2, TValueDRV_REQUESTID requestId, TValueHDRVCALL driverCall);
  
  public abstract long TSPI_lineUnpark(String string1, String string2, TValueDRV_REQUESTID requestId, TValueHDRVLINE driverLine, TValueDWORD dword, TValueHTAPICALL tapiCall, TValueLPHDRVCALL driverCallPointer, TValueLPCWSTR wideString);
  
  public abstract long TSPI_phoneClose(String string1, String string2, TValueHDRVPHONE driverPhone);
  
  public abstract long TSPI_phoneDevSpecific(String string1, String string2, TValueDRV_REQUESTID requestId, TValueHDRVPHONE driverPhone, TValueLPVOID buffer, TValueDWORD dword);
  
  public abstract long TSPI_phoneGetButtonInfo(String string1, String string2, TValueHDRVPHONE driverPhone, TValueDWORD dword, TValueLPPHONEBUTTONINFO buttonInfo);
  
  public abstract long TSPI_phoneGetData(String string1, String string2, TValueHDRVPHONE driverPhone, TValueDWORD dword1, TValueLPVOID buffer, TValueDWORD dword2);
  
  public abstract long TSPI_phoneGetDevCaps(String string1, String string2, TValueDWORD dword1, TValueDWORD dword2, TValueDWORD dword3, TValueLPPHONECAPS phoneCaps);
  
  public abstract long TSPI_phoneGetDisplay(String string1, String string2, TValueHDRVPHONE driverPhone, TValueLPVARSTRING varString);
  
  public abstract long TSPI_phoneGetExtensionID(String string1, String string2, TValueDWORD dword1, TValueDWORD dword2, TValueLPPHONEEXTENSIONID extensionId);
  
  public abstract long TSPI_phoneGetGain(String string1, String string2, TValueHDRVPHONE driverPhone, TValueDWORD dword, TValueLPDWORD dwordPointer);
  
  public abstract long TSPI_phoneGetHookSwitch(String string1, String string2, TValueHDRVPHONE driverPhone, TValueLPDWORD dwordPointer);
  
  public abstract long TSPI_phoneGetIcon(String string1, String string2, TValueDWORD dword, TValueLPCWSTR wideString, TValueLPHICON iconPointer);
  
  public abstract long TSPI_phoneGetID(String string1, String string2, TValueHDRVPHONE driverPhone, TValueLPVARSTRING varString, TValueLPCWSTR wideString, TValueHANDLE handle);
  
  public abstract long TSPI_phoneGetLamp(String string1, String string2, TValueHDRVPHONE driverPhone, TValueDWORD dword, TValueLPDWORD dwordPointer);
  
  public abstract long TSPI_phoneGetRing(String string1, String string2, TValueHDRVPHONE driverPhone, TValueLPDWORD dwordPointer1, TValueLPDWORD dwordPointer2);
  
  public abstract long TSPI_phoneGetStatus(String string1, String string2, TValueHDRVPHONE driverPhone, TValueLPPHONESTATUS phoneStatus);
  
  public abstract long TSPI_phoneGetVolume(String string1, String string2, TValueHDRVPHONE driverPhone, TValueDWORD dword, TValueLPDWORD dwordPointer);
  
  /**
   * Versions pack the major number in the high word and the minor number in the low word, so
   * 0x00020000 is 2.0. The negotiated extension version, written through dwordPointer, must lie
   * within dword3 and dword4.
   */
  public abstract long TSPI_phoneNegotiateExtVersion(String string1, String string2, TValueDWORD dword1, TValueDWORD dword2, TValueDWORD dword3, TValueDWORD dword4, TValueLPDWORD dwordPointer);
  
  /**
   * Mirrors TSPI_lineOpen. The HTAPIPHONE goes with every PHONEEVENT, and the provider's handle is
   * written through driverPhonePointer for later phone calls.
   */
  public abstract long TSPI_phoneOpen(String string1, String string2, TValueDWORD dword1, TValueHTAPIPHONE tapiPhone, TValueLPHDRVPHONE driverPhonePointer, TValueDWORD dword2, TValuePHONEEVENT phoneEvent);
  
  public abstract long TSPI_phoneSelectExtVersion(String string1, String string2, TValueHDRVPHONE driverPhone, TValueDWORD dword);
  
  public abstract long TSPI_phoneSetButtonInfo(String string1, String string2, TValueDRV_REQUESTID requestId, TValueHDRVPHONE driverPhone, TValueDWORD dword, TValueLPPHONEBUTTONINFO buttonInfo);
  
  public abstract long TSPI_phoneSetData(String string1, String string2, TValueDRV_REQUESTID requestId, TValueHDRVPHONE driverPhone, TValueDWORD dword1, TValueLPVOID buffer, TValueDWORD dword2);
  
  public abstract long TSPI_phoneSetDisplay(String string1, String string2, TValueDRV_REQUESTID requestId, TValueHDRVPHONE driverPhone, TValueDWORD dword1, TValueDWORD dword2, TValueLPCWSTR wideString, TValueDWORD dword3);
  
  public abstract long TSPI_phoneSetGain(String string1, String string2, TValueDRV_REQUESTID requestId, TValueHDRVPHONE driverPhone, TValueDWORD dword1, TValueDWORD dword2);
  
  public abstract long TSPI_phoneSetHookSwitch(String string1, String string2, TValueDRV_REQUESTID requestId, TValueHDRVPHONE driverPhone, TValueDWORD dword1, TValueDWORD dword2);
  
  public abstract long TSPI_phoneSetLamp(String string1, String string2, TValueDRV_REQUESTID requestId, TValueHDRVPHONE driverPhone, TValueDWORD dword1, TValueDWORD dword2);
  
  public abstract long TSPI_phoneSetRing(String string1, String string2, TValueDRV_REQUESTID requestId, TValueHDRVPHONE driverPhone, TValueDWORD dword1, TValueDWORD dword2);
  
  public abstract long TSPI_phoneSetStatusMessages(String string1, String string2, TValueHDRVPHONE driverPhone, TValueDWORD dword1, TValueDWORD dword2, TValueDWORD dword3);
  
  public abstract long TSPI_phoneSetVolume(String string1, String string2, TValueDRV_REQUESTID requestId, TValueHDRVPHONE driverPhone, TValueDWORD dword1, TValueDWORD dword2);
  
  public abstract long TSPI_providerConfig(String string1, String string2, TValueHWND window, TValueDWORD dword);
  
  public abstract long TSPI_providerCreateLineDevice(String string1, String string2, TValueDWORD_PTR dwordPtr, TValueDWORD dword);
  
  public abstract long TSPI_providerCreatePhoneDevice(String string1, String string2, TValueDWORD_PTR dwordPtr, TValueDWORD dword);
  
  public abstract long TSPI_providerFreeDialogInstance(String string1, String string2, TValueHDRVDIALOGINSTANCE driverDialogInstance);
  
  /**
   * User-interface side of TSPI_providerGenericDialogData. The buffer and its byte length are
   * delivered to the dialog instance that TAPI identifies.
   */
  public abstract long TUISPI_providerGenericDialogData(String string1, String string2, TValueHTAPIDIALOGINSTANCE tapiDialogInstance, TValueLPVOID buffer, TValueDWORD dword);
}

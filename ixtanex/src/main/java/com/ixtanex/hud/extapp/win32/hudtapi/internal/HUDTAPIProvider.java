/*
 * Declares the Java side of a Windows TAPI service provider, with one method per TSPI function for
 * providers, lines and phones, plus one TUISPI dialog-data function. Every method takes two
 * leading Strings, clientType and clientId, before the TSPI arguments. The TSPI arguments arrive
 * as TValue wrapper types named after their Win32 types, and the pointer-named wrappers carry
 * results back to the caller. Each method returns a long holding the TSPI result: zero for
 * success, a negative error code, or, for methods that take a DRV_REQUESTID, that request ID when
 * the work finishes later through the completion callback handed to TSPI_providerInit. Handles
 * follow a fixed order: initialise the provider, open a line or phone to get its HDRV handle,
 * create calls on that line, and use each handle until its matching close.
 */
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

public abstract interface HUDTAPIProvider
{
  /**
   * Must run before any line or phone method, because it supplies the ASYNC_COMPLETION callback
   * that every request-ID method later reports through. The device ID bases set the numbering of
   * the provider's devices. For example, with dwLineDeviceIDBase 5 and three lines, the line
   * device IDs are 5, 6 and 7. The provider reports its counts through dwNumLines and dwNumPhones,
   * and its option flags through lpdwTSPIOptions.
   */
  public abstract long TSPI_providerInit(String clientType, String clientId, TValueDWORD dwTSPIVersion, TValueDWORD dwPermanentProviderID, TValueDWORD dwLineDeviceIDBase, TValueDWORD dwPhoneDeviceIDBase, TValueDWORD_PTR dwNumLines, TValueDWORD_PTR dwNumPhones, TValueASYNC_COMPLETION lpfnCompletionProc, TValueLPDWORD lpdwTSPIOptions);
  
  /**
   * Works on a device ID rather than an open handle, so it can be called before TSPI_lineOpen.
   * Valid address IDs run from zero to the address count minus one. For example, a line with two
   * addresses has IDs 0 and 1. LINEADDRESSCAPS is variably sized: the caller sets its total size,
   * and the provider reports the size it needs when the buffer is too small.
   */
  public abstract long TSPI_lineGetAddressCaps(String clientType, String clientId, TValueDWORD dwDeviceID, TValueDWORD dwAddressID, TValueDWORD dwTSPIVersion, TValueDWORD dwExtVersion, TValueLPLINEADDRESSCAPS lpAddressCaps);
  
  /**
   * The HTAPILINE is TAPI's handle and must be passed back with every LINEEVENT raised for this
   * line. The provider writes its own handle through phdLine, and TAPI passes that value
   * back as the HDRVLINE in later line calls.
   */
  public abstract long TSPI_lineOpen(String clientType, String clientId, TValueDWORD dwDeviceID, TValueHTAPILINE htLine, TValueLPHDRVLINE phdLine, TValueDWORD dwTSPIVersion, TValueLINEEVENT pfnEventProc);
  
  /**
   * Ends use of the hdLine written by TSPI_lineOpen. No later line call may carry that handle.
   */
  public abstract long TSPI_lineClose(String clientType, String clientId, TValueHDRVLINE hdLine);
  
  /**
   * Asynchronous: a positive return equal to dwRequestID means the request was accepted, and the
   * final result arrives later through the ASYNC_COMPLETION callback. The provider's call handle
   * is written through phdCall and stays in use until TSPI_lineCloseCall. The DWORD is
   * the country code for the wide destination string.
   */
  public abstract long TSPI_lineMakeCall(String clientType, String clientId, TValueDRV_REQUESTID dwRequestID, TValueHDRVLINE hdLine, TValueHTAPICALL htCall, TValueLPHDRVCALL phdCall, TValueLPCWSTR pszDestAddress, TValueDWORD dwCountryCode, TValueLPLINECALLPARAMS pCallParams);
  
  /**
   * Asynchronous, like the other methods that take a DRV_REQUESTID. The user-user information is
   * dwSize bytes long and is sent to the far party as the call is dropped. Dropping a call does
   * not free its handle; TSPI_lineCloseCall does that.
   */
  public abstract long TSPI_lineDrop(String clientType, String clientId, TValueDRV_REQUESTID dwRequestID, TValueHDRVCALL hdCall, TValueLPCSTR lpsUserInfo, TValueDWORD dwSize);
  
  /**
   * Ends TAPI's use of hdCall, so no later call may carry that handle.
   */
  public abstract long TSPI_lineCloseCall(String clientType, String clientId, TValueHDRVCALL hdCall);
  
  /**
   * Fills a variably sized LINEDEVSTATUS for the whole open line. It is synchronous, so the return
   * value is the final result.
   */
  public abstract long TSPI_lineGetLineDevStatus(String clientType, String clientId, TValueHDRVLINE hdLine, TValueLPLINEDEVSTATUS plds);
  
  public abstract long TSPI_lineGetAdressStatus(String clientType, String clientId, TValueHDRVLINE hdLine, TValueDWORD dwAddressID, TValueLPLINEADDRESSSTATUS pas);
  
  /**
   * Reports the current state of one call through a variably sized LINECALLSTATUS. Call info for
   * the same call comes from TSPI_lineGetCallInfo instead.
   */
  public abstract long TSPI_lineGetCallStatus(String clientType, String clientId, TValueHDRVCALL hdCall, TValueLPLINECALLSTATUS pls);
  
  public abstract long TSPI_lineGetCallInfo(String clientType, String clientId, TValueHDRVCALL hdCall, TValueLPLINECALLINFO lpCallInfo);
  
  /**
   * Writes the address ID on which hdCall exists. The ID falls in the same zero-based range that
   * TSPI_lineGetNumAddressIDs reports.
   */
  public abstract long TSPI_lineGetCallAddressID(String clientType, String clientId, TValueHDRVCALL hdCall, TValueLPDWORD pdwAddressID);
  
  /**
   * The owner window is the parent for any dialog the provider shows while it is installed under
   * dwPermanentProviderID. TSPI_providerRemove and TSPI_providerConfig take the same window and ID
   * pair.
   */
  public abstract long TSPI_providerInstall(String clientType, String clientId, TValueHWND hwndOwner, TValueDWORD dwPermanentProviderID);
  
  public abstract long TSPI_providerRemove(String clientType, String clientId, TValueHWND hwndOwner, TValueDWORD dwPermanentProviderID);
  
  /**
   * Exchanges dwSize bytes with the provider's UI side. dwObjectType decides what dwObjectID
   * names, such as a line, a phone, the provider or a dialog instance.
   * TUISPI_providerGenericDialogData is the UI-side counterpart.
   */
  public abstract long TSPI_providerGenericDialogData(String clientType, String clientId, TValueDWORD_PTR dwObjectID, TValueDWORD dwObjectType, TValueLPVOID lpParams, TValueDWORD dwSize);
  
  /**
   * Accepting an offered call comes before answering it. TSPI_lineAnswer takes the same user-user
   * information and size pair.
   */
  public abstract long TSPI_lineAccept(String clientType, String clientId, TValueDRV_REQUESTID dwRequestID, TValueHDRVCALL hdCall, TValueLPCSTR lpsUserUserInfo, TValueDWORD dwSize);
  
  /**
   * Joins hdConsultCall to the conference identified by hdConfCall. The consultation call usually
   * comes from TSPI_linePrepareAddToConference or TSPI_lineSetupConference.
   */
  public abstract long TSPI_lineAddToConference(String clientType, String clientId, TValueDRV_REQUESTID dwRequestID, TValueHDRVCALL hdConfCall, TValueHDRVCALL hdConsultCall);
  
  public abstract long TSPI_lineAnswer(String clientType, String clientId, TValueDRV_REQUESTID dwRequestID, TValueHDRVCALL hdCall, TValueLPCSTR lpsUserUserInfo, TValueDWORD dwSize);
  
  /**
   * Transfers hdCall to the wide destination string without a consultation call. The country code
   * has the same meaning as in TSPI_lineMakeCall.
   */
  public abstract long TSPI_lineBlindTransfer(String clientType, String clientId, TValueDRV_REQUESTID dwRequestID, TValueHDRVCALL hdCall, TValueLPCWSTR lpszDestAddress, TValueDWORD dwCountryCode);
  
  /**
   * The completion ID written through lpdwCompletionID is the only value that
   * TSPI_lineUncompleteCall accepts to cancel this request later. dwMessageID is used only when
   * dwCompletionMode asks for a message.
   */
  public abstract long TSPI_lineCompleteCall(String clientType, String clientId, TValueDRV_REQUESTID dwRequestID, TValueHDRVCALL hdCall, TValueLPDWORD lpdwCompletionID, TValueDWORD dwCompletionMode, TValueDWORD dwMessageID);
  
  /**
   * The DWORD is the transfer mode. The HTAPICALL and lphdConfCall pair is used only when the
   * transfer resolves into a conference, so a provider must not depend on it otherwise.
   */
  public abstract long TSPI_lineCompleteTransfer(String clientType, String clientId, TValueDRV_REQUESTID dwRequestID, TValueHDRVCALL hdCall, TValueHDRVCALL hdConsultCall, TValueHTAPICALL htConfCall, TValueLPHDRVCALL lphdConfCall, TValueDWORD dwTransferMode);
  
  /**
   * Synchronous check of whether the line can monitor dwMediaModes for calls that match
   * lpCallParams.
   */
  public abstract long TSPI_lineConditionalMediaDetection(String clientType, String clientId, TValueHDRVLINE hdLine, TValueDWORD dwMediaModes, TValueLPLINECALLPARAMS lpCallParams);
  
  /**
   * The parameter block of dwSize bytes passes through uninterpreted. Depending on the provider,
   * the request targets the line, the address dwAddressID or hdCall.
   */
  public abstract long TSPI_lineDevSpecific(String clientType, String clientId, TValueDRV_REQUESTID dwRequestID, TValueHDRVLINE hdLine, TValueDWORD dwAddressID, TValueHDRVCALL hdCall, TValueLPVOID lpParams, TValueDWORD dwSize);
  
  public abstract long TSPI_lineDevSpecificFeature(String clientType, String clientId, TValueDRV_REQUESTID dwRequestID, TValueHDRVLINE hdLine, TValueDWORD dwFeature, TValueLPVOID lpParams, TValueDWORD dwSize);
  
  /**
   * Dials more digits on an existing call, whereas TSPI_lineMakeCall creates a new call.
   */
  public abstract long TSPI_lineDial(String clientType, String clientId, TValueDRV_REQUESTID dwRequestID, TValueHDRVCALL hdCall, TValueLPCWSTR lpszDestAddress, TValueDWORD dwCountryCode);
  
  /**
   * Both drop variants take only a call handle and no request ID, so they finish synchronously.
   * They differ in when TAPI calls them: when an application closes the line, or when a call has
   * no owner.
   */
  public abstract long TSPI_lineDropOnClose(String clientType, String clientId, TValueHDRVCALL hdCall);
  
  public abstract long TSPI_lineDropNoOwner(String clientType, String clientId, TValueHDRVCALL hdCall);
  
  /**
   * When bAllAddresses is nonzero, the forwarding applies to every address and dwAddressID is
   * ignored. If forwarding needs a consultation call, TAPI's handle goes in as htConsultCall, and
   * the provider's handle comes back through lphdConsultCall.
   */
  public abstract long TSPI_lineForward(String clientType, String clientId, TValueDRV_REQUESTID dwRequestID, TValueHDRVLINE hdLine, TValueDWORD bAllAddresses, TValueDWORD dwAddressID, TValueLPLINEFORWARDLIST lpForwardList, TValueDWORD dwNumRingsNoAnswer, TValueHTAPICALL htConsultCall, TValueLPHDRVCALL lphdConsultCall, TValueLPLINECALLPARAMS lpCallParams);
  
  /**
   * Has no request ID. Completion is reported as a line event carrying dwEndToEndID.
   * The wide buffer must hold dwNumDigits digits, and the last two DWORDs are the first-digit and
   * inter-digit timeouts in milliseconds.
   */
  public abstract long TSPI_lineGatherDigits(String clientType, String clientId, TValueHDRVCALL hdCall, TValueDWORD dwEndToEndID, TValueDWORD dwDigitModes, TValueLPWSTR lpsDigits, TValueDWORD dwNumDigits, TValueLPCWSTR lpszTerminationDigits, TValueDWORD dwFirstDigitTimeout, TValueDWORD dwInterDigitTimeout);
  
  /**
   * Completion is reported as a line event that carries dwEndToEndID, as in TSPI_lineGatherDigits.
   * dwDuration is in milliseconds for each generated digit.
   */
  public abstract long TSPI_lineGenerateDigits(String clientType, String clientId, TValueHDRVCALL hdCall, TValueDWORD dwEndToEndID, TValueDWORD dwDigitMode, TValueLPCWSTR lpszDigits, TValueDWORD dwDuration);
  
  /**
   * The tone list holds dwNumTones entries, and it is read only when dwToneMode asks for custom
   * tones. dwDuration is in milliseconds.
   */
  public abstract long TSPI_lineGenerateTone(String clientType, String clientId, TValueHDRVCALL hdCall, TValueDWORD dwEndToEndID, TValueDWORD dwToneMode, TValueDWORD dwDuration, TValueDWORD dwNumTones, TValueLPLINEGENERATETONE lpTones);
  
  /**
   * Maps the address text of dwSize bytes to an address ID. dwAddressMode tells how that text is
   * to be read.
   */
  public abstract long TSPI_lineGetAddressID(String clientType, String clientId, TValueHDRVLINE hdLine, TValueLPDWORD lpdwAddressID, TValueDWORD dwAddressMode, TValueLPCWSTR lpsAddress, TValueDWORD dwSize);
  
  public abstract long TSPI_lineGetAddressStatus(String clientType, String clientId, TValueHDRVLINE hdLine, TValueDWORD dwAddressID, TValueLPLINEADDRESSSTATUS lpAddressStatus);
  
  /**
   * Fills a VARSTRING with the device configuration for the named device class.
   * TSPI_lineSetDevConfig writes back a block of the same form.
   */
  public abstract long TSPI_lineGetDevConfig(String clientType, String clientId, TValueDWORD dwDeviceID, TValueLPVARSTRING lpDeviceConfig, TValueLPCWSTR lpszDeviceClass);
  
  public abstract long TSPI_lineGetIcon(String clientType, String clientId, TValueDWORD dwDeviceID, TValueLPCWSTR lpszDeviceClass, TValueLPHICON lphIcon);
  
  /**
   * dwSelect selects whether the line, the address dwAddressID or hdCall is queried. The wide string
   * names the device class whose ID is written into the VARSTRING. The HANDLE is the target
   * process for any handle returned.
   */
  public abstract long TSPI_lineGetID(String clientType, String clientId, TValueHDRVLINE hdLine, TValueDWORD dwAddressID, TValueHDRVCALL hdCall, TValueDWORD dwSelect, TValueLPVARSTRING lpDeviceID, TValueLPCWSTR lpszDeviceClass, TValueHANDLE hTargetProcess);
  
  /**
   * The count written here bounds every dwAddressID accepted elsewhere. For example, a count of 3
   * allows IDs 0, 1 and 2.
   */
  public abstract long TSPI_lineGetNumAddressIDs(String clientType, String clientId, TValueHDRVLINE hdLine, TValueLPDWORD lpdwNumAddressIDs);
  
  /**
   * TSPI_lineUnhold reverses this request. TSPI_lineSwapHold exchanges an active call with a held
   * one in a single request.
   */
  public abstract long TSPI_lineHold(String clientType, String clientId, TValueDRV_REQUESTID dwRequestID, TValueHDRVCALL hdCall);
  
  /**
   * These monitor methods take no request ID. Each detected digit, media mode or tone is reported
   * later as a line event on the call.
   */
  public abstract long TSPI_lineMonitorDigits(String clientType, String clientId, TValueHDRVCALL hdCall, TValueDWORD dwDigitModes);
  
  public abstract long TSPI_lineMonitorMedia(String clientType, String clientId, TValueHDRVCALL hdCall, TValueDWORD dwMediaModes);
  
  /**
   * The tone list holds dwNumEntries entries, and detections are tagged with dwToneListID. Passing
   * an empty list stops tone monitoring on the call.
   */
  public abstract long TSPI_lineMonitorTones(String clientType, String clientId, TValueHDRVCALL hdCall, TValueDWORD dwToneListID, TValueLPLINEMONITORTONE lpToneList, TValueDWORD dwNumEntries);
  
  /**
   * dwParkMode chooses directed parking, which uses lpszDirAddress, or undirected parking, where
   * the provider writes the park address into lpNonDirAddress. That address is what
   * TSPI_lineUnpark later needs.
   */
  public abstract long TSPI_linePark(String clientType, String clientId, TValueDRV_REQUESTID dwRequestID, TValueHDRVCALL hdCall, TValueDWORD dwParkMode, TValueLPCWSTR lpszDirAddress, TValueLPVARSTRING lpNonDirAddress);
  
  /**
   * Follows the same handle pairing as TSPI_lineMakeCall: TAPI's htCall goes in, and the
   * provider's handle for the picked-up call comes out through lphdCall.
   */
  public abstract long TSPI_linePickup(String clientType, String clientId, TValueDRV_REQUESTID dwRequestID, TValueHDRVLINE hdLine, TValueDWORD dwAddressID, TValueHTAPICALL htCall, TValueLPHDRVCALL lphdCall, TValueLPCWSTR lpszDestAddress, TValueLPCWSTR lpszGroupID);
  
  public abstract long TSPI_linePrepareAddToConference(String clientType, String clientId, TValueDRV_REQUESTID dwRequestID, TValueHDRVCALL hdConfCall, TValueHTAPICALL htConsultCall, TValueLPHDRVCALL lphdConsultCall, TValueLPLINECALLPARAMS lpCallParams);
  
  /**
   * Deflects an offered call to another address. The call must be redirected before it is
   * answered.
   */
  public abstract long TSPI_lineRedirect(String clientType, String clientId, TValueDRV_REQUESTID dwRequestID, TValueHDRVCALL hdCall, TValueLPCWSTR lpszDestAddress, TValueDWORD dwCountryCode);
  
  public abstract long TSPI_lineReleaseUserUserInfo(String clientType, String clientId, TValueDRV_REQUESTID dwRequestID, TValueHDRVCALL hdCall);
  
  public abstract long TSPI_lineRemoveFromConference(String clientType, String clientId, TValueDRV_REQUESTID dwRequestID, TValueHDRVCALL hdCall);
  
  public abstract long TSPI_lineSecureCall(String clientType, String clientId, TValueDRV_REQUESTID dwRequestID, TValueHDRVCALL hdCall);
  
  /**
   * dwExtVersion should be a version already agreed for the device through extension version
   * negotiation. Passing zero drops the extension mode.
   */
  public abstract long TSPI_lineSelectExtVersion(String clientType, String clientId, TValueHDRVLINE hdLine, TValueDWORD dwExtVersion);
  
  public abstract long TSPI_lineSendUserUserInfo(String clientType, String clientId, TValueDRV_REQUESTID dwRequestID, TValueHDRVCALL hdCall, TValueLPCSTR lpsUserUserInfo, TValueDWORD dwSize);
  
  /**
   * Synchronous. The value is stored in the call's info and is not interpreted by the provider.
   */
  public abstract long TSPI_lineSetAppSpecific(String clientType, String clientId, TValueHDRVCALL hdCall, TValueDWORD dwAppSpecific);
  
  public abstract long TSPI_lineSetCallData(String clientType, String clientId, TValueDRV_REQUESTID dwRequestID, TValueHDRVCALL hdCall, TValueLPVOID lpCallData, TValueDWORD dwSize);
  
  /**
   * dwMinRate and dwMaxRate bound the data rate in bits per second for dwBearerMode. The dial
   * parameters can be changed in the same request.
   */
  public abstract long TSPI_lineSetCallParams(String clientType, String clientId, TValueDRV_REQUESTID dwRequestID, TValueHDRVCALL hdCall, TValueDWORD dwBearerMode, TValueDWORD dwMinRate, TValueDWORD dwMaxRate, TValueLPLINEDIALPARAMS lpDialParams);
  
  /**
   * Each flowspec buffer has its own size, so the sending and receiving directions can differ.
   */
  public abstract long TSPI_lineSetCallQualityOfService(String clientType, String clientId, TValueDRV_REQUESTID dwRequestID, TValueHDRVCALL hdCall, TValueLPVOID lpSendingFlowspec, TValueDWORD dwSendingFlowspecSize, TValueLPVOID lpReceivingFlowspec, TValueDWORD dwReceivingFlowspecSize);
  
  public abstract long TSPI_lineSetCallTreatment(String clientType, String clientId, TValueDRV_REQUESTID dwRequestID, TValueHDRVCALL hdCall, TValueDWORD dwTreatment);
  
  /**
   * dwLocation names the dialing location that now applies to address translation.
   */
  public abstract long TSPI_lineSetCurrentLocation(String clientType, String clientId, TValueDWORD dwLocation);
  
  /**
   * Sets the media modes for which the line accepts incoming calls. Zero means no media modes.
   */
  public abstract long TSPI_lineSetDefaultMediaDetection(String clientType, String clientId, TValueHDRVLINE hdLine, TValueDWORD dwMediaModes);
  
  public abstract long TSPI_lineSetDevConfig(String clientType, String clientId, TValueDWORD dwDeviceID, TValueLPVOID lpDeviceConfig, TValueDWORD dwSize, TValueLPCWSTR lpszDeviceClass);
  
  /**
   * dwStatusToChange selects the status bits. A nonzero fStatus sets them and zero clears them.
   */
  public abstract long TSPI_lineSetLineDevStatus(String clientType, String clientId, TValueDRV_REQUESTID dwRequestID, TValueHDRVLINE hdLine, TValueDWORD dwStatusToChange, TValueDWORD fStatus);
  
  /**
   * Each list pointer is paired with its own entry count. dwSelect picks line, address or call
   * scope in the same way as in TSPI_lineGetID.
   */
  public abstract long TSPI_lineSetMediaControl(String clientType, String clientId, TValueHDRVLINE hdLine, TValueDWORD dwAddressID, TValueHDRVCALL hdCall, TValueDWORD dwSelect, TValueLPLINEMEDIACONTROLDIGIT lpDigitList, TValueDWORD dwDigitNumEntries, TValueLPLINEMEDIACONTROLMEDIA lpMediaList, TValueDWORD dwMediaNumEntries, TValueLPLINEMEDIACONTROLTONE lpToneList, TValueDWORD dwToneNumEntries, TValueLPLINEMEDIACONTROLCALLSTATE lpCallStateList, TValueDWORD dwCallStateNumEntries);
  
  public abstract long TSPI_lineSetMediaMode(String clientType, String clientId, TValueHDRVCALL hdCall, TValueDWORD dwMediaMode);
  
  /**
   * Both DWORDs are bitmasks of line states and address states. Only the selected changes are
   * raised as events through the LINEEVENT callback.
   */
  public abstract long TSPI_lineSetStatusMessages(String clientType, String clientId, TValueHDRVLINE hdLine, TValueDWORD dwLineStates, TValueDWORD dwAddressStates);
  
  public abstract long TSPI_lineSetTerminal(String clientType, String clientId, TValueDRV_REQUESTID dwRequestID, TValueHDRVLINE hdLine, TValueDWORD dwAddressID, TValueHDRVCALL hdCall, TValueDWORD dwSelect, TValueDWORD dwTerminalModes, TValueDWORD dwTerminalID, TValueDWORD bEnable);
  
  /**
   * Creates two calls at once. Each TAPI handle, htConfCall and htConsultCall, is paired with an
   * out pointer that receives the provider's handle. dwNumParties is the expected conference size.
   */
  public abstract long TSPI_lineSetupConference(String clientType, String clientId, TValueDRV_REQUESTID dwRequestID, TValueHDRVCALL hdCall, TValueHDRVLINE hdLine, TValueHTAPICALL htConfCall, TValueLPHDRVCALL lphdConfCall, TValueHTAPICALL htConsultCall, TValueLPHDRVCALL lphdConsultCall, TValueDWORD dwNumParties, TValueLPLINECALLPARAMS lpCallParams);
  
  /**
   * The consultation call returned through lphdConsultCall is later passed as hdConsultCall to
   * TSPI_lineCompleteTransfer.
   */
  public abstract long TSPI_lineSetupTransfer(String clientType, String clientId, TValueDRV_REQUESTID dwRequestID, TValueHDRVCALL hdCall, TValueHTAPICALL htConsultCall, TValueLPHDRVCALL lphdConsultCall, TValueLPLINECALLPARAMS lpCallParams);
  
  public abstract long TSPI_lineSwapHold(String clientType, String clientId, TValueDRV_REQUESTID dwRequestID, TValueHDRVCALL hdActiveCall, TValueHDRVCALL hdHeldCall);
  
  /**
   * dwCompletionID must be a value previously written by TSPI_lineCompleteCall on this line.
   */
  public abstract long TSPI_lineUncompleteCall(String clientType, String clientId, TValueDRV_REQUESTID dwRequestID, TValueHDRVLINE hdLine, TValueDWORD dwCompletionID);
  
  public abstract long TSPI_lineUnhold(String clientType, String clientId, TValueDRV_REQUESTID dwRequestID, TValueHDRVCALL hdCall);
  
  /**
   * lpszDestAddress is the park address that TSPI_linePark used or reported.
   */
  public abstract long TSPI_lineUnpark(String clientType, String clientId, TValueDRV_REQUESTID dwRequestID, TValueHDRVLINE hdLine, TValueDWORD dwAddressID, TValueHTAPICALL htCall, TValueLPHDRVCALL lphdCall, TValueLPCWSTR lpszDestAddress);
  
  /**
   * Ends use of the hdPhone written by TSPI_phoneOpen, just as TSPI_lineClose ends use of a line
   * handle.
   */
  public abstract long TSPI_phoneClose(String clientType, String clientId, TValueHDRVPHONE hdPhone);
  
  public abstract long TSPI_phoneDevSpecific(String clientType, String clientId, TValueDRV_REQUESTID dwRequestID, TValueHDRVPHONE hdPhone, TValueLPVOID lpParams, TValueDWORD dwSize);
  
  public abstract long TSPI_phoneGetButtonInfo(String clientType, String clientId, TValueHDRVPHONE hdPhone, TValueDWORD dwButtonLampID, TValueLPPHONEBUTTONINFO lpButtonInfo);
  
  /**
   * Reads dwSize bytes from the phone's data area dwDataID. TSPI_phoneSetData writes the same
   * areas asynchronously.
   */
  public abstract long TSPI_phoneGetData(String clientType, String clientId, TValueHDRVPHONE hdPhone, TValueDWORD dwDataID, TValueLPVOID lpData, TValueDWORD dwSize);
  
  /**
   * Takes a device ID, so it works without an open phone. PHONECAPS follows the variably sized
   * total and needed size convention.
   */
  public abstract long TSPI_phoneGetDevCaps(String clientType, String clientId, TValueDWORD dwDeviceID, TValueDWORD dwTSPIVersion, TValueDWORD dwExtVersion, TValueLPPHONECAPS lpPhoneCaps);
  
  public abstract long TSPI_phoneGetDisplay(String clientType, String clientId, TValueHDRVPHONE hdPhone, TValueLPVARSTRING lpDisplay);
  
  public abstract long TSPI_phoneGetExtensionID(String clientType, String clientId, TValueDWORD dwDeviceID, TValueDWORD dwTSPIVersion, TValueLPPHONEEXTENSIONID lpExtensionID);
  
  /**
   * dwHookSwitchDev names one hookswitch device, such as the handset or speaker. Gain and volume
   * values run from 0 to 0xFFFF.
   */
  public abstract long TSPI_phoneGetGain(String clientType, String clientId, TValueHDRVPHONE hdPhone, TValueDWORD dwHookSwitchDev, TValueLPDWORD lpdwGain);
  
  /**
   * The written value is a bitmask of the hookswitch devices that are off hook.
   */
  public abstract long TSPI_phoneGetHookSwitch(String clientType, String clientId, TValueHDRVPHONE hdPhone, TValueLPDWORD lpdwHookSwitchDevs);
  
  public abstract long TSPI_phoneGetIcon(String clientType, String clientId, TValueDWORD dwDeviceID, TValueLPCWSTR lpszDeviceClass, TValueLPHICON lphIcon);
  
  public abstract long TSPI_phoneGetID(String clientType, String clientId, TValueHDRVPHONE hdPhone, TValueLPVARSTRING lpDeviceID, TValueLPCWSTR lpszDeviceClass, TValueHANDLE hTargetProcess);
  
  /**
   * The button and lamp ID selects the lamp. The lamp mode written back uses the same values that
   * TSPI_phoneSetLamp accepts.
   */
  public abstract long TSPI_phoneGetLamp(String clientType, String clientId, TValueHDRVPHONE hdPhone, TValueDWORD dwButtonLampID, TValueLPDWORD lpdwLampMode);
  
  /**
   * Writes both the ring mode and its volume. Zero ring mode means the phone does not ring.
   */
  public abstract long TSPI_phoneGetRing(String clientType, String clientId, TValueHDRVPHONE hdPhone, TValueLPDWORD lpdwRingMode, TValueLPDWORD lpdwVolume);
  
  public abstract long TSPI_phoneGetStatus(String clientType, String clientId, TValueHDRVPHONE hdPhone, TValueLPPHONESTATUS lpPhoneStatus);
  
  public abstract long TSPI_phoneGetVolume(String clientType, String clientId, TValueHDRVPHONE hdPhone, TValueDWORD dwHookSwitchDev, TValueLPDWORD lpdwVolume);
  
  /**
   * Versions pack the major number in the high word and the minor number in the low word, so
   * 0x00020000 is 2.0. The negotiated extension version, written through lpdwExtVersion, must lie
   * within dwLowVersion and dwHighVersion.
   */
  public abstract long TSPI_phoneNegotiateExtVersion(String clientType, String clientId, TValueDWORD dwDeviceID, TValueDWORD dwTSPIVersion, TValueDWORD dwLowVersion, TValueDWORD dwHighVersion, TValueLPDWORD lpdwExtVersion);
  
  /**
   * Mirrors TSPI_lineOpen. The HTAPIPHONE goes with every PHONEEVENT, and the provider's handle is
   * written through lphdPhone for later phone calls.
   */
  public abstract long TSPI_phoneOpen(String clientType, String clientId, TValueDWORD dwDeviceID, TValueHTAPIPHONE htPhone, TValueLPHDRVPHONE lphdPhone, TValueDWORD dwTSPIVersion, TValuePHONEEVENT lpfnEventProc);
  
  /**
   * dwExtVersion must come from TSPI_phoneNegotiateExtVersion for this device.
   */
  public abstract long TSPI_phoneSelectExtVersion(String clientType, String clientId, TValueHDRVPHONE hdPhone, TValueDWORD dwExtVersion);
  
  public abstract long TSPI_phoneSetButtonInfo(String clientType, String clientId, TValueDRV_REQUESTID dwRequestID, TValueHDRVPHONE hdPhone, TValueDWORD dwButtonLampID, TValueLPPHONEBUTTONINFO lpButtonInfo);
  
  public abstract long TSPI_phoneSetData(String clientType, String clientId, TValueDRV_REQUESTID dwRequestID, TValueHDRVPHONE hdPhone, TValueDWORD dwDataID, TValueLPVOID lpData, TValueDWORD dwSize);
  
  /**
   * The text of dwSize bytes is written starting at dwRow and dwColumn. TSPI_phoneGetDisplay reads
   * the whole display back.
   */
  public abstract long TSPI_phoneSetDisplay(String clientType, String clientId, TValueDRV_REQUESTID dwRequestID, TValueHDRVPHONE hdPhone, TValueDWORD dwRow, TValueDWORD dwColumn, TValueLPCWSTR lpsDisplay, TValueDWORD dwSize);
  
  public abstract long TSPI_phoneSetGain(String clientType, String clientId, TValueDRV_REQUESTID dwRequestID, TValueHDRVPHONE hdPhone, TValueDWORD dwHookSwitchDev, TValueDWORD dwGain);
  
  /**
   * Unlike the Get methods, dwHookSwitchDevs is a bitmask, so one request can change several
   * devices to dwHookSwitchMode.
   */
  public abstract long TSPI_phoneSetHookSwitch(String clientType, String clientId, TValueDRV_REQUESTID dwRequestID, TValueHDRVPHONE hdPhone, TValueDWORD dwHookSwitchDevs, TValueDWORD dwHookSwitchMode);
  
  public abstract long TSPI_phoneSetLamp(String clientType, String clientId, TValueDRV_REQUESTID dwRequestID, TValueHDRVPHONE hdPhone, TValueDWORD dwButtonLampID, TValueDWORD dwLampMode);
  
  public abstract long TSPI_phoneSetRing(String clientType, String clientId, TValueDRV_REQUESTID dwRequestID, TValueHDRVPHONE hdPhone, TValueDWORD dwRingMode, TValueDWORD dwVolume);
  
  /**
   * The three DWORDs are masks of the phone states, button modes and button states that are raised
   * as PHONEEVENTs.
   */
  public abstract long TSPI_phoneSetStatusMessages(String clientType, String clientId, TValueHDRVPHONE hdPhone, TValueDWORD dwPhoneStates, TValueDWORD dwButtonModes, TValueDWORD dwButtonStates);
  
  public abstract long TSPI_phoneSetVolume(String clientType, String clientId, TValueDRV_REQUESTID dwRequestID, TValueHDRVPHONE hdPhone, TValueDWORD dwHookSwitchDev, TValueDWORD dwVolume);
  
  public abstract long TSPI_providerConfig(String clientType, String clientId, TValueHWND hwndOwner, TValueDWORD dwPermanentProviderID);
  
  /**
   * dwTempID is the temporary ID the provider used when it announced the new device. dwDeviceID is
   * the permanent ID that TAPI assigns to it. TSPI_providerCreatePhoneDevice applies the same
   * pairing to phones.
   */
  public abstract long TSPI_providerCreateLineDevice(String clientType, String clientId, TValueDWORD_PTR dwTempID, TValueDWORD dwDeviceID);
  
  public abstract long TSPI_providerCreatePhoneDevice(String clientType, String clientId, TValueDWORD_PTR dwTempID, TValueDWORD dwDeviceID);
  
  /**
   * Releases the dialog instance handle. After this call, TUISPI_providerGenericDialogData for
   * that dialog must not be used.
   */
  public abstract long TSPI_providerFreeDialogInstance(String clientType, String clientId, TValueHDRVDIALOGINSTANCE hdDlgInst);
  
  /**
   * The UI-side partner of TSPI_providerGenericDialogData. It takes TAPI's dialog instance handle
   * and carries dwSize bytes of parameters.
   */
  public abstract long TUISPI_providerGenericDialogData(String clientType, String clientId, TValueHTAPIDIALOGINSTANCE htDlgInst, TValueLPVOID lpParams, TValueDWORD dwSize);
}

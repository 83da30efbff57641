/*
 * Supplies a default body for each service-provider entry point of HUDTAPIProvider declared here.
 * Each one logs a severe message naming the entry point and returns the fixed code 0x80000049
 * without reading any argument. The provider-init entry point is the only one that returns 0
 * instead, so initialisation succeeds although nothing else in this class does any work. The class
 * is abstract and package-private, so only a concrete subclass in this package can be created, and
 * it may override the entry points it serves while inheriting these defaults for the rest. No
 * state is kept; the only shared member is the logger taken from the platform.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.internal.provider;

import com.ixtanex.hud.extapp.win32.hudtapi.internal.HUDTAPIProvider;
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
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueHTAPIPHONE;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueHWND;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPCSTR;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPCWSTR;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPDWORD;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPHDRVCALL;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPHDRVPHONE;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPHICON;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPLINECALLPARAMS;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPLINEDIALPARAMS;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPLINEFORWARDLIST;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPLINEGENERATETONE;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPLINEMEDIACONTROLCALLSTATE;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPLINEMEDIACONTROLDIGIT;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPLINEMEDIACONTROLMEDIA;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPLINEMEDIACONTROLTONE;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPLINEMONITORTONE;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPPHONEBUTTONINFO;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPPHONEEXTENSIONID;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPPHONESTATUS;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPVARSTRING;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPVOID;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPWSTR;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValuePHONEEVENT;
import com.ixtanex.hud.platform.HUDPlatform;

import java.util.logging.Logger;

/**
 * Because every method here has a body, a subclass only has to override the entry points it
 * actually handles; any it leaves alone fall back to the log-and-return behaviour below.
 */
abstract class HUDTAPIProviderFuture extends HUDTAPIProviderBase implements HUDTAPIProvider {
	/**
	 * Reuses the platform-wide logger instead of creating one per class, so these messages go
	 * wherever HUDPlatform.log is set to write. Being static and final, it is shared by all
	 * instances and subclasses.
	 */
	static final Logger log = HUDPlatform.log;

	/**
	 * Takes no arguments and does no setup, so a subclass has nothing in this class to initialise
	 * or release.
	 */
	public HUDTAPIProviderFuture() {
	}

	/**
	 * Builds the message by plain concatenation, so calledFrom appears verbatim after the fixed
	 * prefix, and a null label prints as the word null rather than throwing. Every call logs at
	 * SEVERE with no throttling, so a client repeatedly calling an unsupported entry point
	 * produces one severe line per call.
	 */
	private void  logNotImplemented(String calledFrom){
		log.severe("ERROR!!!!!!!!! call not implemented method "+calledFrom);
	}

	@Override
	public long TSPI_lineAccept(String strServiceUID, String strClientName,
			TValueDRV_REQUESTID dwRequestID, TValueHDRVCALL hdCall,
			TValueLPCSTR lpsUserUserInfo, TValueDWORD dwSize) {
		// The label is the entry point's own name, so the log line identifies which request
		// arrived; the methods below follow the same pattern, each with its own name.
		logNotImplemented("TSPI_lineAccept");
		// 0x80000049 is an int literal with the top bit set, so as an int it is -2147483575, and
		// widening to the long return type sign-extends it to 0xFFFFFFFF80000049. A caller
		// comparing against the unsigned 32-bit value 2147483721 will only see a match after
		// masking with 0xFFFFFFFFL.
		return 0x80000049;
	}
	@Override
	public long TSPI_lineAddToConference(String strServiceUID,
			String strClientName, TValueDRV_REQUESTID dwRequestID,
			TValueHDRVCALL hdConfCall, TValueHDRVCALL hdConsultCall) {
		// The request ID is never stored, so nothing in this class can later report a completion
		// for it; the same holds for every method taking dwRequestID.
		logNotImplemented("TSPI_lineAddToConference");
		return 0x80000049;
	}
	@Override
	public long TSPI_lineAnswer(String strServiceUID, String strClientName,
			TValueDRV_REQUESTID dwRequestID, TValueHDRVCALL hdCall,
			TValueLPCSTR lpsUserUserInfo, TValueDWORD dwSize) {
		// lpsUserUserInfo and dwSize are ignored, so no user-to-user data is read, whatever the
		// size, zero included.
		logNotImplemented("TSPI_lineAnswer");
		return 0x80000049;
	}
	@Override
	public long TSPI_lineBlindTransfer(String strServiceUID,
			String strClientName, TValueDRV_REQUESTID dwRequestID,
			TValueHDRVCALL hdCall, TValueLPCWSTR lpszDestAddress,
			TValueDWORD dwCountryCode) {
		// The destination address and country code are not inspected, so an empty or malformed
		// address yields the same code as a valid one.
		logNotImplemented("TSPI_lineBlindTransfer");
		return 0x80000049;
	}
	@Override
	public long TSPI_lineCompleteCall(String strServiceUID,
			String strClientName, TValueDRV_REQUESTID dwRequestID,
			TValueHDRVCALL hdCall, TValueLPDWORD lpdwCompletionID,
			TValueDWORD dwCompletionMode, TValueDWORD dwMessageID) {
		// lpdwCompletionID is an output holder left untouched, so a caller must not read a
		// completion identifier from it after this returns.
		logNotImplemented("TSPI_lineCompleteCall");
		return 0x80000049;
	}
	@Override
	public long TSPI_lineCompleteTransfer(String strServiceUID,
			String strClientName, TValueDRV_REQUESTID dwRequestID,
			TValueHDRVCALL hdCall, TValueHDRVCALL hdConsultCall,
			TValueHTAPICALL htConfCall, TValueLPHDRVCALL lphdConfCall,
			TValueDWORD dwTransferMode) {
		// Neither the output holder lphdConfCall nor either call handle changes, so no driver
		// handle is produced to pair with htConfCall.
		logNotImplemented("TSPI_lineCompleteTransfer");
		return 0x80000049;
	}
	@Override
	public long TSPI_lineConditionalMediaDetection(String strServiceUID,
			String strClientName, TValueHDRVLINE hdLine,
			TValueDWORD dwMediaModes, TValueLPLINECALLPARAMS lpCallParams) {
		// Returns the same code whatever media modes are asked for, including zero, and
		// lpCallParams is never examined.
		logNotImplemented("TSPI_lineConditionalMediaDetection");
		return 0x80000049;
	}
	@Override
	public long TSPI_lineDevSpecific(String strServiceUID,
			String strClientName, TValueDRV_REQUESTID dwRequestID,
			TValueHDRVLINE hdLine, TValueDWORD dwAddressID,
			TValueHDRVCALL hdCall, TValueLPVOID lpParams, TValueDWORD dwSize) {
		// lpParams and dwSize are never read; a size that disagrees with the buffer cannot cause a
		// failure here because nothing is copied.
		logNotImplemented("TSPI_lineDevSpecific");
		return 0x80000049;
	}
	@Override
	public long TSPI_lineDevSpecificFeature(String strServiceUID,
			String strClientName, TValueDRV_REQUESTID dwRequestID,
			TValueHDRVLINE hdLine, TValueDWORD dwFeature, TValueLPVOID lpParams,
			TValueDWORD dwSize) {
		// dwFeature is not checked, so known and unknown feature codes alike get 0x80000049.
		logNotImplemented("TSPI_lineDevSpecificFeature");
		return 0x80000049;
	}
	@Override
	public long TSPI_lineDial(String strServiceUID, String strClientName,
			TValueDRV_REQUESTID dwRequestID, TValueHDRVCALL hdCall,
			TValueLPCWSTR lpszDestAddress, TValueDWORD dwCountryCode) {
		// The request is refused before any digit handling, so nothing here changes the state of
		// the call handle.
		logNotImplemented("TSPI_lineDial");
		return 0x80000049;
	}
	@Override
	public long TSPI_lineDropNoOwner(String strServiceUID,
			String strClientName, TValueHDRVCALL hdCall) {
		// Takes no request ID, so the outcome is reported only through the return value and the
		// log line.
		logNotImplemented("TSPI_lineDropNoOwner");
		return 0x80000049;
	}
	@Override
	public long TSPI_lineDropOnClose(String strServiceUID,
			String strClientName, TValueHDRVCALL hdCall) {
		// Gives the same outcome as TSPI_lineDropNoOwner; nothing in this class drops the call.
		logNotImplemented("TSPI_lineDropOnClose");
		return 0x80000049;
	}
	@Override
	public long TSPI_lineForward(String strServiceUID, String strClientName,
			TValueDRV_REQUESTID dwRequestID, TValueHDRVLINE hdLine,
			TValueDWORD bAllAddresses, TValueDWORD dwAddressID,
			TValueLPLINEFORWARDLIST lpForwardList,
			TValueDWORD dwNumRingsNoAnswer, TValueHTAPICALL htConsultCall,
			TValueLPHDRVCALL lphdConsultCall, TValueLPLINECALLPARAMS lpCallParams) {
		// Neither the forward list nor lphdConsultCall is read or filled, so no consultation call
		// is created even when dwNumRingsNoAnswer is non-zero.
		logNotImplemented("TSPI_lineForward");
		return 0x80000049;
	}
	@Override
	public long TSPI_lineGatherDigits(String strServiceUID,
			String strClientName, TValueHDRVCALL hdCall,
			TValueDWORD dwEndToEndID, TValueDWORD dwDigitModes,
			TValueLPWSTR lpsDigits, TValueDWORD dwNumDigits,
			TValueLPCWSTR lpszTerminationDigits,
			TValueDWORD dwFirstDigitTimeout, TValueDWORD dwInterDigitTimeout) {
		// The lpsDigits buffer is never written, so it keeps whatever the caller put in it, and
		// neither timeout is started.
		logNotImplemented("TSPI_lineGatherDigits");
		return 0x80000049;
	}
	@Override
	public long TSPI_lineGenerateDigits(String strServiceUID,
			String strClientName, TValueHDRVCALL hdCall,
			TValueDWORD dwEndToEndID, TValueDWORD dwDigitMode,
			TValueLPCWSTR lpszDigits, TValueDWORD dwDuration) {
		// dwDuration and lpszDigits are ignored; an empty digit string gets the same code as a
		// long one.
		logNotImplemented("TSPI_lineGenerateDigits");
		return 0x80000049;
	}
	@Override
	public long TSPI_lineGenerateTone(String strServiceUID,
			String strClientName, TValueHDRVCALL hdCall,
			TValueDWORD dwEndToEndID, TValueDWORD dwToneMode,
			TValueDWORD dwDuration, TValueDWORD dwNumTones,
			TValueLPLINEGENERATETONE lpTones) {
		// dwNumTones is not compared with lpTones, so a count of zero and a non-zero count behave
		// alike.
		logNotImplemented("TSPI_lineGenerateTone");
		return 0x80000049;
	}
	@Override
	public long TSPI_lineGetAddressID(String strServiceUID,
			String strClientName, TValueHDRVLINE hdLine,
			TValueLPDWORD lpdwAddressID, TValueDWORD dwAddressMode,
			TValueLPCWSTR lpsAddress, TValueDWORD dwSize) {
		// lpdwAddressID is an output holder left unchanged; callers must check the return value
		// before trusting its contents.
		logNotImplemented("TSPI_lineGetAddressID");
		return 0x80000049;
	}
	@Override
	public long TSPI_lineGetCallAddressID(String strServiceUID,
			String strClientName, TValueHDRVCALL hdCall,
			TValueLPDWORD pdwAddressID) {
		// pdwAddressID is likewise not filled.
		logNotImplemented("TSPI_lineGetCallAddressID");
		return 0x80000049;
	}
	@Override
	public long TSPI_lineGetDevConfig(String strServiceUID,
			String strClientName, TValueDWORD dwDeviceID,
			TValueLPVARSTRING lpDeviceConfig, TValueLPCWSTR lpszDeviceClass) {
		// lpDeviceConfig is not written, so it holds only what the caller supplied.
		logNotImplemented("TSPI_lineGetDevConfig");
		return 0x80000049;
	}
	@Override
	public long TSPI_lineGetIcon(String strServiceUID, String strClientName,
			TValueDWORD dwDeviceID, TValueLPCWSTR lpszDeviceClass,
			TValueLPHICON lphIcon) {
		// lphIcon receives no icon handle.
		logNotImplemented("TSPI_lineGetIcon");
		return 0x80000049;
	}
	@Override
	public long TSPI_lineGetID(String strServiceUID, String strClientName,
			TValueHDRVLINE hdLine, TValueDWORD dwAddressID,
			TValueHDRVCALL hdCall, TValueDWORD dwSelect,
			TValueLPVARSTRING lpDeviceID, TValueLPCWSTR lpszDeviceClass,
			TValueHANDLE hTargetProcess) {
		// dwSelect is not consulted, so line, address and call selections all get the same code,
		// and lpDeviceID stays unwritten.
		logNotImplemented("TSPI_lineGetID");
		return 0x80000049;
	}
	@Override
	public long TSPI_lineHold(String strServiceUID, String strClientName,
			TValueDRV_REQUESTID dwRequestID, TValueHDRVCALL hdCall) {
		// Hold is refused synchronously, and dwRequestID is discarded as in the other
		// request-based entry points.
		logNotImplemented("TSPI_lineHold");
		return 0x80000049;
	}
	@Override
	public long TSPI_lineMonitorDigits(String strServiceUID,
			String strClientName, TValueHDRVCALL hdCall,
			TValueDWORD dwDigitModes) {
		// Nothing is registered, so this class never starts digit monitoring for the call.
		logNotImplemented("TSPI_lineMonitorDigits");
		return 0x80000049;
	}
	@Override
	public long TSPI_lineMonitorMedia(String strServiceUID,
			String strClientName, TValueHDRVCALL hdCall,
			TValueDWORD dwMediaModes) {
		// As with digit monitoring, no media monitoring is started for hdCall.
		logNotImplemented("TSPI_lineMonitorMedia");
		return 0x80000049;
	}
	@Override
	public long TSPI_lineMonitorTones(String strServiceUID,
			String strClientName, TValueHDRVCALL hdCall,
			TValueDWORD dwToneListID, TValueLPLINEMONITORTONE lpToneList,
			TValueDWORD dwNumEntries) {
		// dwToneListID and dwNumEntries are unread, and the tone list is never walked.
		logNotImplemented("TSPI_lineMonitorTones");
		return 0x80000049;
	}
	@Override
	public long TSPI_linePark(String strServiceUID, String strClientName,
			TValueDRV_REQUESTID dwRequestID, TValueHDRVCALL hdCall,
			TValueDWORD dwParkMode, TValueLPCWSTR lpszDirAddress,
			TValueLPVARSTRING lpNonDirAddress) {
		// lpNonDirAddress, an output holder, is left as passed whatever dwParkMode is.
		logNotImplemented("TSPI_linePark");
		return 0x80000049;
	}
	@Override
	public long TSPI_linePickup(String strServiceUID, String strClientName,
			TValueDRV_REQUESTID dwRequestID, TValueHDRVLINE hdLine,
			TValueDWORD dwAddressID, TValueHTAPICALL htCall,
			TValueLPHDRVCALL lphdCall, TValueLPCWSTR lpszDestAddress,
			TValueLPCWSTR lpszGroupID) {
		// lphdCall is not filled, so no driver call handle is paired with htCall.
		logNotImplemented("TSPI_linePickup");
		return 0x80000049;
	}
	public long TSPI_linePrepareAddToConference(String strServiceUID,
			String strClientName, TValueDRV_REQUESTID dwRequestID,
			TValueHDRVCALL hdConfCall, TValueHTAPICALL htConsultCall,
			TValueLPHDRVCALL lphdConsultCall, TValueLPLINECALLPARAMS lpCallParams) {
		logNotImplemented("TSPI_linePrepareAddToConference");
		return 0x80000049;
		
	}
	@Override
	public long TSPI_lineRedirect(String strServiceUID, String strClientName,
			TValueDRV_REQUESTID dwRequestID, TValueHDRVCALL hdCall,
			TValueLPCWSTR lpszDestAddress, TValueDWORD dwCountryCode) {
		// dwCountryCode is not validated; zero is treated like any other value.
		logNotImplemented("TSPI_lineRedirect");
		return 0x80000049;
	}
	@Override
	public long TSPI_lineReleaseUserUserInfo(String strServiceUID,
			String strClientName, TValueDRV_REQUESTID dwRequestID,
			TValueHDRVCALL hdCall) {
		// The request ID and call handle are both ignored, so no user-to-user buffer is released
		// by this class.
		logNotImplemented("TSPI_lineReleaseUserUserInfo");
		return 0x80000049;
	}
	@Override
	public long TSPI_lineRemoveFromConference(String strServiceUID,
			String strClientName, TValueDRV_REQUESTID dwRequestID,
			TValueHDRVCALL hdCall) {
		// hdCall's conference membership is not changed.
		logNotImplemented("TSPI_lineRemoveFromConference");
		return 0x80000049;
	}
	@Override
	public long TSPI_lineSecureCall(String strServiceUID,
			String strClientName, TValueDRV_REQUESTID dwRequestID,
			TValueHDRVCALL hdCall) {
		// No change is applied to hdCall.
		logNotImplemented("TSPI_lineSecureCall");
		return 0x80000049;
	}
	@Override
	public long TSPI_lineSelectExtVersion(String strServiceUID,
			String strClientName, TValueHDRVLINE hdLine,
			TValueDWORD dwExtVersion) {
		// dwExtVersion is not recorded, so no extension version is selected for hdLine.
		logNotImplemented("TSPI_lineSelectExtVersion");
		return 0x80000049;
	}
	@Override
	public long TSPI_lineSendUserUserInfo(String strServiceUID,
			String strClientName, TValueDRV_REQUESTID dwRequestID,
			TValueHDRVCALL hdCall, TValueLPCSTR lpsUserUserInfo,
			TValueDWORD dwSize) {
		// The user-to-user payload is neither read nor sent, whatever dwSize says.
		logNotImplemented("TSPI_lineSendUserUserInfo");
		return 0x80000049;
	}
	@Override
	public long TSPI_lineSetAppSpecific(String strServiceUID,
			String strClientName, TValueHDRVCALL hdCall, TValueDWORD dwAppSpecific) {
		// dwAppSpecific is not stored on the call.
		logNotImplemented("TSPI_lineSetAppSpecific");
		return 0x80000049;
	}
	@Override
	public long TSPI_lineSetCallData(String strServiceUID,
			String strClientName, TValueDRV_REQUESTID dwRequestID,
			TValueHDRVCALL hdCall, TValueLPVOID lpCallData, TValueDWORD dwSize) {
		// lpCallData is neither copied nor retained.
		logNotImplemented("TSPI_lineSetCallData");
		return 0x80000049;
	}
	@Override
	public long TSPI_lineSetCallParams(String strServiceUID,
			String strClientName, TValueDRV_REQUESTID dwRequestID,
			TValueHDRVCALL hdCall, TValueDWORD dwBearerMode, TValueDWORD dwMinRate,
			TValueDWORD dwMaxRate, TValueLPLINEDIALPARAMS lpDialParams) {
		// The rates are not range-checked: a dwMinRate above dwMaxRate returns the same code as a
		// valid range.
		logNotImplemented("TSPI_lineSetCallParams");
		return 0x80000049;
	}
	@Override
	public long TSPI_lineSetCallQualityOfService(String strServiceUID,
			String strClientName, TValueDRV_REQUESTID dwRequestID,
			TValueHDRVCALL hdCall, TValueLPVOID lpSendingFlowspec,
			TValueDWORD dwSendingFlowspecSize, TValueLPVOID lpReceivingFlowspec,
			TValueDWORD dwReceivingFlowspecSize) {
		// Neither flowspec buffer is read, so the size arguments cannot lead to an out-of-range
		// access here.
		logNotImplemented("TSPI_lineSetCallQualityOfService");
		return 0x80000049;
	}
	@Override
	public long TSPI_lineSetCallTreatment(String strServiceUID,
			String strClientName, TValueDRV_REQUESTID dwRequestID,
			TValueHDRVCALL hdCall, TValueDWORD dwTreatment) {
		// dwTreatment is not applied or stored.
		logNotImplemented("TSPI_lineSetCallTreatment");
		return 0x80000049;
	}
	@Override
	public long TSPI_lineSetCurrentLocation(String strServiceUID,
			String strClientName, TValueDWORD dwLocation) {
		// dwLocation is not stored, so later calls see no change of location.
		logNotImplemented("TSPI_lineSetCurrentLocation");
		return 0x80000049;
	}
	@Override
	public long TSPI_lineSetDevConfig(String strServiceUID,
			String strClientName, TValueDWORD dwDeviceID,
			TValueLPVOID lpDeviceConfig, TValueDWORD dwSize,
			TValueLPCWSTR lpszDeviceClass) {
		// The configuration bytes are not applied to dwDeviceID.
		logNotImplemented("TSPI_lineSetDevConfig");
		return 0x80000049;
	}
	@Override
	public long TSPI_lineSetLineDevStatus(String strServiceUID,
			String strClientName, TValueDRV_REQUESTID dwRequestID,
			TValueHDRVLINE hdLine, TValueDWORD dwStatusToChange, TValueDWORD fStatus) {
		// fStatus is ignored, whether it is zero or non-zero.
		logNotImplemented("TSPI_lineSetLineDevStatus");
		return 0x80000049;
	}
	@Override
	public long TSPI_lineSetMediaControl(String strServiceUID,
			String strClientName, TValueHDRVLINE hdLine, TValueDWORD dwAddressID,
			TValueHDRVCALL hdCall, TValueDWORD dwSelect,
			TValueLPLINEMEDIACONTROLDIGIT lpDigitList,
			TValueDWORD dwDigitNumEntries,
			TValueLPLINEMEDIACONTROLMEDIA lpMediaList,
			TValueDWORD dwMediaNumEntries,
			TValueLPLINEMEDIACONTROLTONE lpToneList,
			TValueDWORD dwToneNumEntries,
			TValueLPLINEMEDIACONTROLCALLSTATE lpCallStateList,
			TValueDWORD dwCallStateNumEntries) {
		// None of the four lists is walked and no entry count is checked against its list, so
		// mismatched counts have no effect here.
		logNotImplemented("TSPI_lineSetMediaControl");
		return 0x80000049;
	}
	@Override
	public long TSPI_lineSetMediaMode(String strServiceUID,
			String strClientName, TValueHDRVCALL hdCall, TValueDWORD dwMediaMode) {
		// dwMediaMode is not stored on the call.
		logNotImplemented("TSPI_lineSetMediaMode");
		return 0x80000049;
	}
	@Override
	public long TSPI_lineSetTerminal(String strServiceUID,
			String strClientName, TValueDRV_REQUESTID dwRequestID,
			TValueHDRVLINE hdLine, TValueDWORD dwAddressID, TValueHDRVCALL hdCall,
			TValueDWORD dwSelect, TValueDWORD dwTerminalModes,
			TValueDWORD dwTerminalID, TValueDWORD bEnable) {
		// bEnable has no effect; neither enabling nor disabling a terminal is carried out.
		logNotImplemented("TSPI_lineSetTerminal");
		return 0x80000049;
	}
	@Override
	public long TSPI_lineSetupConference(String strServiceUID,
			String strClientName, TValueDRV_REQUESTID dwRequestID,
			TValueHDRVCALL hdCall, TValueHDRVLINE hdLine,
			TValueHTAPICALL htConfCall, TValueLPHDRVCALL lphdConfCall,
			TValueHTAPICALL htConsultCall, TValueLPHDRVCALL lphdConsultCall,
			TValueDWORD dwNumParties, TValueLPLINECALLPARAMS lpCallParams) {
		// Neither output holder receives a handle, and dwNumParties is not checked.
		logNotImplemented("TSPI_lineSetupConference");
		return 0x80000049;
	}
	@Override
	public long TSPI_lineSetupTransfer(String strServiceUID,
			String strClientName, TValueDRV_REQUESTID dwRequestID,
			TValueHDRVCALL hdCall, TValueHTAPICALL htConsultCall,
			TValueLPHDRVCALL lphdConsultCall, TValueLPLINECALLPARAMS lpCallParams) {
		// lphdConsultCall stays unfilled, so no consultation call exists for htConsultCall.
		logNotImplemented("TSPI_lineSetupTransfer");
		return 0x80000049;
	}
	@Override
	public long TSPI_lineSwapHold(String strServiceUID, String strClientName,
			TValueDRV_REQUESTID dwRequestID, TValueHDRVCALL hdActiveCall,
			TValueHDRVCALL hdHeldCall) {
		// Passing the same handle for both calls gives the same result as passing two distinct
		// ones.
		logNotImplemented("TSPI_lineSwapHold");
		return 0x80000049;
	}
	@Override
	public long TSPI_lineUncompleteCall(String strServiceUID,
			String strClientName, TValueDRV_REQUESTID dwRequestID,
			TValueHDRVLINE hdLine, TValueDWORD dwCompletionID) {
		// dwCompletionID is not looked up.
		logNotImplemented("TSPI_lineUncompleteCall");
		return 0x80000049;
	}
	@Override
	public long TSPI_lineUnhold(String strServiceUID, String strClientName,
			TValueDRV_REQUESTID dwRequestID, TValueHDRVCALL hdCall) {
		// hdCall is left as it is.
		logNotImplemented("TSPI_lineUnhold");
		return 0x80000049;
	}
	@Override
	public long TSPI_lineUnpark(String strServiceUID, String strClientName,
			TValueDRV_REQUESTID dwRequestID, TValueHDRVLINE hdLine,
			TValueDWORD dwAddressID, TValueHTAPICALL htCall, TValueLPHDRVCALL lphdCall,
			TValueLPCWSTR lpszDestAddress) {
		// lphdCall is not filled, and lpszDestAddress is unread.
		logNotImplemented("TSPI_lineUnpark");
		return 0x80000049;
	}
	@Override
	public long TSPI_phoneClose(String strServiceUID, String strClientName,
			TValueHDRVPHONE hdPhone) {
		// The phone entry points from here on follow the same pattern. Closing returns the failure
		// code even though nothing was opened, since TSPI_phoneOpen below also refuses.
		logNotImplemented("TSPI_phoneClose");
		return 0x80000049;
	}
	@Override
	public long TSPI_phoneDevSpecific(String strServiceUID,
			String strClientName, TValueDRV_REQUESTID dwRequestID,
			TValueHDRVPHONE hdPhone, TValueLPVOID lpParams, TValueDWORD dwSize) {
		// lpParams and dwSize pass through unread, as in the line-level device-specific call.
		logNotImplemented("TSPI_phoneDevSpecific");
		return 0x80000049;
	}
	@Override
	public long TSPI_phoneGetButtonInfo(String strServiceUID,
			String strClientName, TValueHDRVPHONE hdPhone,
			TValueDWORD dwButtonLampID, TValueLPPHONEBUTTONINFO lpButtonInfo) {
		// lpButtonInfo is not filled.
		logNotImplemented("TSPI_phoneGetButtonInfo");
		return 0x80000049;
	}
	@Override
	public long TSPI_phoneGetData(String strServiceUID, String strClientName,
			TValueHDRVPHONE hdPhone, TValueDWORD dwDataID, TValueLPVOID lpData,
			TValueDWORD dwSize) {
		// lpData is left unwritten for any dwSize, including zero.
		logNotImplemented("TSPI_phoneGetData");
		return 0x80000049;
	}
	@Override
	public long TSPI_phoneGetDisplay(String strServiceUID,
			String strClientName, TValueHDRVPHONE hdPhone,
			TValueLPVARSTRING lpDisplay) {
		// lpDisplay receives no display contents.
		logNotImplemented("TSPI_phoneGetDisplay");
		return 0x80000049;
	}
	@Override
	public long TSPI_phoneGetExtensionID(String strServiceUID,
			String strClientName, TValueDWORD dwDeviceID, TValueDWORD dwTSPIVersion,
			TValueLPPHONEEXTENSIONID lpExtensionID) {
		// lpExtensionID is not filled for any dwTSPIVersion.
		logNotImplemented("TSPI_phoneGetExtensionID");
		return 0x80000049;
	}
	@Override
	public long TSPI_phoneGetGain(String strServiceUID, String strClientName,
			TValueHDRVPHONE hdPhone, TValueDWORD dwHookSwitchDev, TValueLPDWORD lpdwGain) {
		// lpdwGain keeps whatever the caller put in it.
		logNotImplemented("TSPI_phoneGetGain");
		return 0x80000049;
	}
	@Override
	public long TSPI_phoneGetHookSwitch(String strServiceUID,
			String strClientName, TValueHDRVPHONE hdPhone,
			TValueLPDWORD lpdwHookSwitchDevs) {
		// lpdwHookSwitchDevs is left as passed.
		logNotImplemented("TSPI_phoneGetHookSwitch");
		return 0x80000049;
	}
	@Override
	public long TSPI_phoneGetIcon(String strServiceUID, String strClientName,
			TValueDWORD dwDeviceID, TValueLPCWSTR lpszDeviceClass, TValueLPHICON lphIcon) {
		// As with the line icon call, lphIcon receives no handle.
		logNotImplemented("TSPI_phoneGetIcon");
		return 0x80000049;
	}
	@Override
	public long TSPI_phoneGetID(String strServiceUID, String strClientName,
			TValueHDRVPHONE hdPhone, TValueLPVARSTRING lpDeviceID,
			TValueLPCWSTR lpszDeviceClass, TValueHANDLE hTargetProcess) {
		// hTargetProcess is not used, and lpDeviceID stays unwritten.
		logNotImplemented("TSPI_phoneGetID");
		return 0x80000049;
	}
	@Override
	public long TSPI_phoneGetLamp(String strServiceUID, String strClientName,
			TValueHDRVPHONE hdPhone, TValueDWORD dwButtonLampID, TValueLPDWORD lpdwLampMode) {
		// lpdwLampMode is not set for any button or lamp ID.
		logNotImplemented("TSPI_phoneGetLamp");
		return 0x80000049;
	}
	@Override
	public long TSPI_phoneGetRing(String strServiceUID, String strClientName,
			TValueHDRVPHONE hdPhone, TValueLPDWORD lpdwRingMode,
			TValueLPDWORD lpdwVolume) {
		// Both lpdwRingMode and lpdwVolume are left as passed.
		logNotImplemented("TSPI_phoneGetRing");
		return 0x80000049;
	}
	@Override
	public long TSPI_phoneGetStatus(String strServiceUID, String strClientName,
			TValueHDRVPHONE hdPhone, TValueLPPHONESTATUS lpPhoneStatus) {
		// lpPhoneStatus is not populated.
		logNotImplemented("TSPI_phoneGetStatus");
		return 0x80000049;
	}
	@Override
	public long TSPI_phoneGetVolume(String strServiceUID, String strClientName,
			TValueHDRVPHONE hdPhone, TValueDWORD dwHookSwitchDev, TValueLPDWORD lpdwVolume) {
		// lpdwVolume is not written for any hook-switch device.
		logNotImplemented("TSPI_phoneGetVolume");
		return 0x80000049;
	}
	@Override
	public long TSPI_phoneNegotiateExtVersion(String strServiceUID,
			String strClientName, TValueDWORD dwDeviceID, TValueDWORD dwTSPIVersion,
			TValueDWORD dwLowVersion, TValueDWORD dwHighVersion,
			TValueLPDWORD lpdwExtVersion) {
		// No version is chosen from the dwLowVersion to dwHighVersion range, so lpdwExtVersion
		// gets no value even when the range is valid.
		logNotImplemented("TSPI_phoneNegotiateExtVersion");
		return 0x80000049;
	}
	@Override
	public long TSPI_phoneOpen(String strServiceUID, String strClientName,
			TValueDWORD dwDeviceID, TValueHTAPIPHONE htPhone, TValueLPHDRVPHONE lphdPhone,
			TValueDWORD dwTSPIVersion, TValuePHONEEVENT lpfnEventProc) {
		// lphdPhone is not set and lpfnEventProc is not kept, so this class never raises phone
		// events for htPhone.
		logNotImplemented("TSPI_phoneOpen");
		return 0x80000049;
	}
	@Override
	public long TSPI_phoneSelectExtVersion(String strServiceUID,
			String strClientName, TValueHDRVPHONE hdPhone, TValueDWORD dwExtVersion) {
		// dwExtVersion is not recorded for hdPhone.
		logNotImplemented("TSPI_phoneSelectExtVersion");
		return 0x80000049;
	}
	@Override
	public long TSPI_phoneSetButtonInfo(String strServiceUID,
			String strClientName, TValueDRV_REQUESTID dwRequestID,
			TValueHDRVPHONE hdPhone, TValueDWORD dwButtonLampID,
			TValueLPPHONEBUTTONINFO lpButtonInfo) {
		// The button information is not applied.
		logNotImplemented("TSPI_phoneSetButtonInfo");
		return 0x80000049;
	}
	@Override
	public long TSPI_phoneSetData(String strServiceUID, String strClientName,
			TValueDRV_REQUESTID dwRequestID, TValueHDRVPHONE hdPhone,
			TValueDWORD dwDataID, TValueLPVOID lpData, TValueDWORD dwSize) {
		// lpData is not copied or retained.
		logNotImplemented("TSPI_phoneSetData");
		return 0x80000049;
	}
	@Override
	public long TSPI_phoneSetDisplay(String strServiceUID,
			String strClientName, TValueDRV_REQUESTID dwRequestID,
			TValueHDRVPHONE hdPhone, TValueDWORD dwRow, TValueDWORD dwColumn,
			TValueLPCWSTR lpsDisplay, TValueDWORD dwSize) {
		// dwRow and dwColumn are not bounds-checked, and the display text is never read.
		logNotImplemented("TSPI_phoneSetDisplay");
		return 0x80000049;
	}
	@Override
	public long TSPI_phoneSetGain(String strServiceUID, String strClientName,
			TValueDRV_REQUESTID dwRequestID, TValueHDRVPHONE hdPhone,
			TValueDWORD dwHookSwitchDev, TValueDWORD dwGain) {
		// dwGain is not applied.
		logNotImplemented("TSPI_phoneSetGain");
		return 0x80000049;
	}
	@Override
	public long TSPI_phoneSetHookSwitch(String strServiceUID,
			String strClientName, TValueDRV_REQUESTID dwRequestID,
			TValueHDRVPHONE hdPhone, TValueDWORD dwHookSwitchDevs,
			TValueDWORD dwHookSwitchMode) {
		// The hook-switch mode is not changed for any of dwHookSwitchDevs.
		logNotImplemented("TSPI_phoneSetHookSwitch");
		return 0x80000049;
	}
	@Override
	public long TSPI_phoneSetLamp(String strServiceUID, String strClientName,
			TValueDRV_REQUESTID dwRequestID, TValueHDRVPHONE hdPhone,
			TValueDWORD dwButtonLampID, TValueDWORD dwLampMode) {
		// The lamp mode is not applied.
		logNotImplemented("TSPI_phoneSetLamp");
		return 0x80000049;
	}
	@Override
	public long TSPI_phoneSetRing(String strServiceUID, String strClientName,
			TValueDRV_REQUESTID dwRequestID, TValueHDRVPHONE hdPhone,
			TValueDWORD dwRingMode, TValueDWORD dwVolume) {
		// Neither the ring mode nor the volume is applied.
		logNotImplemented("TSPI_phoneSetRing");
		return 0x80000049;
	}
	@Override
	public long TSPI_phoneSetStatusMessages(String strServiceUID,
			String strClientName, TValueHDRVPHONE hdPhone, TValueDWORD dwPhoneStates,
			TValueDWORD dwButtonModes, TValueDWORD dwButtonStates) {
		// The three event masks are not stored, so no phone status messages are enabled.
		logNotImplemented("TSPI_phoneSetStatusMessages");
		return 0x80000049;
	}
	@Override
	public long TSPI_phoneSetVolume(String strServiceUID,
			String strClientName, TValueDRV_REQUESTID dwRequestID,
			TValueHDRVPHONE hdPhone, TValueDWORD dwHookSwitchDev, TValueDWORD dwVolume) {
		// dwVolume is not applied.
		logNotImplemented("TSPI_phoneSetVolume");
		return 0x80000049;
	}
	@Override
	public long TSPI_providerConfig(String strServiceUID, String strClientName,
			TValueHWND hwndOwner, TValueDWORD dwPermanentProviderID) {
		// Nothing is shown or configured for hwndOwner.
		logNotImplemented("TSPI_providerConfig");
		return 0x80000049;
	}
	@Override
	public long TSPI_providerCreateLineDevice(String strServiceUID,
			String strClientName, TValueDWORD_PTR dwTempID, TValueDWORD dwDeviceID) {
		// dwTempID and dwDeviceID are not recorded, so no line device is bound to the new ID.
		logNotImplemented("TSPI_providerCreateLineDevice");
		return 0x80000049;
	}
	@Override
	public long TSPI_providerCreatePhoneDevice(String strServiceUID,
			String strClientName, TValueDWORD_PTR dwTempID, TValueDWORD dwDeviceID) {
		// No phone device is bound to dwDeviceID either.
		logNotImplemented("TSPI_providerCreatePhoneDevice");
		return 0x80000049;
	}
	@Override
	public long TSPI_providerFreeDialogInstance(String strServiceUID,
			String strClientName, TValueHDRVDIALOGINSTANCE hdDlgInst) {
		// hdDlgInst is not looked up or freed.
		logNotImplemented("TSPI_providerFreeDialogInstance");
		return 0x80000049;
	}
	@Override
	public long TSPI_providerGenericDialogData(String strServiceUID,
			String strClientName, TValueDWORD_PTR dwObjectID, TValueDWORD dwObjectType,
			TValueLPVOID lpParams, TValueDWORD dwSize) {
		// lpParams is not read, whatever dwObjectType is.
		logNotImplemented("TSPI_providerGenericDialogData");
		return 0x80000049;
	}

	public long TSPI_providerInit(String strServiceUID, String strClientName,
			TValueDWORD dwTSPIVersion, TValueDWORD dwPermanentProviderID,
			TValueDWORD dwLineDeviceIDBase, TValueDWORD dwPhoneDeviceIDBase,
			TValueDWORD_PTR dwNumLines, TValueDWORD_PTR dwNumPhones,
			TValueASYNC_COMPLETION lpfnCompletionProc, TValueLPDWORD lpdwTSPIOptions) {
		// Still logs at SEVERE, so every successful initialisation leaves an error-level line in
		// the log.
		logNotImplemented("TSPI_providerInit");
		return 0;// SUCCESS
	}
	@Override
	public long TSPI_providerInstall(String strServiceUID, String strClientName,
			TValueHWND hwndOwner, TValueDWORD dwPermanentProviderID) {
		// Installation is refused for any dwPermanentProviderID.
		logNotImplemented("TSPI_providerInstall");
		return 0x80000049;
	}
	@Override
	public long TSPI_providerRemove(String strServiceUID, String strClientName,
			TValueHWND hwndOwner, TValueDWORD dwPermanentProviderID) {
		// Removal is refused in the same way.
		logNotImplemented("TSPI_providerRemove");
		return 0x80000049;
	}
	@Override
	public long TUISPI_providerGenericDialogData(String strServiceUID,
			String strClientName, TValueHTAPIDIALOGINSTANCE htDlgInst,
			TValueLPVOID lpParams, TValueDWORD dwSize) {
		// Logs directly instead of through logNotImplemented, so the message is only the entry
		// point name with no error prefix, still at SEVERE; the return value matches the other
		// refusals.
		log.severe("TUISPI_providerGenericDialogData");
		return 0x80000049;
	}

	
}

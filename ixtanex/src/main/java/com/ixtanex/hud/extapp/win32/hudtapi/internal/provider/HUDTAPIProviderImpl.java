/*
 * Answers TSPI line and phone requests by reading and changing the shared TAPIDevice singleton and
 * its TAPILine and TAPICall objects, and by filling caller-supplied TValue structures as
 * out-parameters. Most handlers lock TAPIDevice.Instance for the whole lookup and update, resolve
 * a line or call handle to a TAPILine, delegate to it, and turn any Throwable into a logged
 * failure code. A line must be opened through TSPI_lineOpen before the handle-based methods can
 * find it; until then they return their not-found codes. Capability queries return fixed values
 * without touching the device. Placing a call first sets it up on the line, then runs an
 * enablement check, a permission check and the PBX command through HUDPlatform.syncExec.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.internal.provider;

import com.ixtanex.eswt.script.IScriptContext;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.model.TAPICall;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.model.TAPIDevice;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.model.TAPILine;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueDRV_REQUESTID;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueDWORD;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueHDRVCALL;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueHDRVLINE;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueHTAPICALL;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueHTAPILINE;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLINEEVENT;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPCSTR;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPCWSTR;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPDWORD;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPHDRVCALL;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPHDRVLINE;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPLINEADDRESSCAPS;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPLINEADDRESSSTATUS;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPLINECALLINFO;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPLINECALLPARAMS;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPLINECALLSTATUS;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPLINEDEVSTATUS;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPPHONECAPS;
import com.ixtanex.hud.permissions.Permissions;
import com.ixtanex.hud.platform.HUDPlatform;
import com.ixtanex.pbxtray.basic.dnd.CommandHelper;
import com.ixtanex.pbxtray.basic.irc.ModelUtils;
import com.ixtanex.util.ObjectHolder;
import com.ixtanex.util.StringUtils;

import java.math.BigInteger;
import java.util.logging.Level;

/**
 * Single shared provider: the constructor is private, so Instance is the only object, and it is
 * created when the class is initialized.
 */
public class HUDTAPIProviderImpl extends HUDTAPIProviderFuture {

	public static final HUDTAPIProviderImpl Instance = new HUDTAPIProviderImpl();

	/**
	 * Receives model events from TAPIDevice.Instance and is given the line and address state masks
	 * from TSPI_lineSetStatusMessages.
	 */
	public final TAPIModelListenerImpl modelListener;

	private HUDTAPIProviderImpl() {
		modelListener = new TAPIModelListenerImpl(this);

		// Attached in the constructor, so the listener is in place before any TSPI request can
		// open a line.
		TAPIDevice.Instance.setListener(modelListener);

	}

	public long TSPI_lineClose(final String clientType, final String clientId, final TValueHDRVLINE hdLine) {
		log.info("TSPI_lineClose");
		// Starts at the value the catch returns, so the log line still shows a result if closeLine
		// throws before assigning r.
		long r = -2147483576L;
		try {
			// Every device-backed handler locks the device singleton, so line and call lookups and
			// changes from concurrent TSPI requests do not interleave.
			synchronized (TAPIDevice.Instance) {
				r = TAPIDevice.Instance.closeLine(hdLine.value);
				return r;
			}
		} catch (Throwable ex) {
			log.log(Level.SEVERE, "TSPI_lineClose failed. result=" + r, ex);
			// Catching Throwable keeps Errors as well as exceptions from reaching the caller; the
			// cause is logged and the fixed failure value is returned.
			return -2147483576L;
		}
	}

	public long TSPI_lineCloseCall(final String clientType, final String clientId, final TValueHDRVCALL hdCall) {
		log.info("TSPI_lineCloseCall");
		long r = -2147483576L;
		try {
			synchronized (TAPIDevice.Instance) {
				final TAPILine line = TAPIDevice.Instance.getLineForCall(hdCall.value);
				// An unknown call handle is treated as already closed and reports success, unlike
				// TSPI_lineDrop, which returns an error for the same case.
				if (line == null)
					return 0L;
				r = line.closeCall(hdCall.value);
				return r;
			}
		} catch (Throwable ex) {
			log.log(Level.SEVERE, "TSPI_lineCloseCall failed. result=" + r, ex);
			return -2147483576L;
		}
	}

	public long TSPI_lineDrop(final String clientType, final String clientId, TValueDRV_REQUESTID dwRequestID,
			final TValueHDRVCALL hdCall, TValueLPCSTR lpsUserInfo, TValueDWORD dwSize) {
		log.info("TSPI_lineDrop hdCall=" + hdCall.value);

		long r = -2147483576L;
		try {
			synchronized (TAPIDevice.Instance) {
				final TAPILine line = TAPIDevice.Instance.getLineForCall(hdCall.value);
				if (line == null) {
					// Dropping a call whose handle maps to no line is reported as an error rather
					// than ignored.
					return -2147483573L;
				}
				r = line.dropCall(hdCall.value);
				return r;
			}
		} catch (Throwable ex) {
			log.log(Level.SEVERE, "TSPI_lineDrop failed. result=" + r, ex);
			return -2147483576L;
		}
	}

	/**
	 * Fills fixed capabilities for the single address, ignoring the address ID and both versions.
	 * The only value taken from the request is the device ID, and no lock is taken because nothing
	 * shared is read.
	 */
	public long TSPI_lineGetAddressCaps(String clientType, String clientId, TValueDWORD dwDeviceID,
			TValueDWORD dwAddressID, TValueDWORD dwTSPIVersion, TValueDWORD dwExtVersion,
			TValueLPLINEADDRESSCAPS lpAddressCaps) {
		lpAddressCaps.dwLineDeviceID.value = dwDeviceID.value;
		lpAddressCaps.dwAddressSharing.value = 1;
		lpAddressCaps.dwAddressStates.value = 0;
		lpAddressCaps.dwCallInfoStates.value = 0;
		lpAddressCaps.dwCallerIDFlags.value = 8 | 32;
		lpAddressCaps.dwCalledIDFlags.value = 8 | 32;
		lpAddressCaps.dwConnectedIDFlags.value = 8 | 32;
		lpAddressCaps.dwRedirectionIDFlags.value = 8 | 32;
		lpAddressCaps.dwRedirectingIDFlags.value = 8 | 32;
		lpAddressCaps.dwCallStates.value = 49441;
		lpAddressCaps.dwDialToneModes.value = 32;
		lpAddressCaps.dwBusyModes.value = 32;
		lpAddressCaps.dwSpecialInfo.value = 16; // LINESPECIALINFO_UNAVAIL;
		lpAddressCaps.dwDisconnectModes.value = 1; // LINEDISCONNECTMODE_NORMAL;
		// One active call and no held, conferenced or transferred calls, matching the single-call
		// counts the status methods report.
		lpAddressCaps.dwMaxNumActiveCalls.value = 1;
		lpAddressCaps.dwMaxNumOnHoldCalls.value = 0;
		lpAddressCaps.dwMaxNumOnHoldPendingCalls.value = 0;
		lpAddressCaps.dwMaxNumConference.value = 0;
		lpAddressCaps.dwMaxNumTransConf.value = 0;
		lpAddressCaps.dwAddrCapFlags.value = 32 | 64;
		lpAddressCaps.dwCallFeatures.value = 0;
		lpAddressCaps.dwRemoveFromConfCaps.value = 0;
		lpAddressCaps.dwRemoveFromConfState.value = 0;
		lpAddressCaps.dwTransferModes.value = 0;
		lpAddressCaps.dwParkModes.value = 0;
		lpAddressCaps.dwForwardModes.value = 0;
		lpAddressCaps.dwMaxForwardEntries.value = 0;
		lpAddressCaps.dwMaxSpecificEntries.value = 0;
		lpAddressCaps.dwMinFwdNumRings.value = 0;
		lpAddressCaps.dwMaxFwdNumRings.value = 0;
		lpAddressCaps.dwMaxCallCompletions.value = 0;
		lpAddressCaps.dwCallCompletionConds.value = 0;
		lpAddressCaps.dwCallCompletionModes.value = 0;
		lpAddressCaps.dwNumCompletionMessages.value = 0;
		lpAddressCaps.dwCompletionMsgTextEntrySize.value = 0;
		lpAddressCaps.dwCompletionMsgTextSize.value = 0;
		lpAddressCaps.dwCompletionMsgTextOffset.value = 0;
		lpAddressCaps.dwAddressFeatures.value = 2;
		lpAddressCaps.dwPredictiveAutoTransferStates.value = 0;
		lpAddressCaps.dwNumCallTreatments.value = 0;
		lpAddressCaps.dwCallTreatmentListSize.value = 0;
		lpAddressCaps.dwCallTreatmentListOffset.value = 0;
		lpAddressCaps.dwDeviceClassesSize.value = 0;
		lpAddressCaps.dwDeviceClassesOffset.value = 0;
		lpAddressCaps.dwMaxCallDataSize.value = 0;
		lpAddressCaps.dwCallFeatures2.value = 0;
		lpAddressCaps.dwMaxNoAnswerTimeout.value = 0;
		lpAddressCaps.dwConnectedModes.value = 0;
		lpAddressCaps.dwOfferingModes.value = 0;
		lpAddressCaps.dwAvailableMediaModes.value = 0;
		return 0;
	}

	public long TSPI_lineGetAddressStatus(final String clientType, final String clientId, final TValueHDRVLINE hdLine,
			final TValueDWORD dwAddressID, final TValueLPLINEADDRESSSTATUS lpAddressStatus) {
		// The logged counts are the caller's values from before they are overwritten below.
		log.info("TSPI_lineGetAddressStatus(type = " + clientType + " id=" + clientId + " line=" + hdLine.value
				+ " addressId=" + dwAddressID.value + ")\n" + "NumInUse=" + lpAddressStatus.dwNumInUse + " ActiveCalls="
				+ lpAddressStatus.dwNumActiveCalls + " OnHoldCalls=" + lpAddressStatus.dwNumOnHoldCalls
				+ " OnHoldPendCalls=" + lpAddressStatus.dwNumOnHoldPendCalls);
		long r = -2147483576L;
		try {
			synchronized (TAPIDevice.Instance) {
				TAPILine line = TAPIDevice.Instance.getLine(hdLine.value);
				if (line == null) {
					// Unknown line handle; every line-handle lookup in this class returns this
					// code, while the call-handle lookups in the info and status methods return
					// -2147483624.
					return -2147483605L;
				}
				// Only the active-call count comes from the line; the other counts and the feature
				// value are fixed.
				lpAddressStatus.dwNumInUse.value = 1;
				lpAddressStatus.dwNumActiveCalls.value = line.getActiveCallCount();
				lpAddressStatus.dwNumOnHoldCalls.value = 0;
				lpAddressStatus.dwNumOnHoldPendCalls.value = 0;
				lpAddressStatus.dwAddressFeatures.value = 2;
				return 0;
			}
		} catch (Throwable ex) {
			log.log(Level.SEVERE, "TSPI_lineGetAddressStatus failed. result=" + r, ex);
			return -2147483576L;
		}
	}

	/**
	 * Second entry point under this spelling; it delegates unchanged, so both names behave
	 * identically.
	 */
	public long TSPI_lineGetAdressStatus(String clientType, String clientId, TValueHDRVLINE hdLine,
			TValueDWORD dwAddressID, TValueLPLINEADDRESSSTATUS pas) {
		return TSPI_lineGetAddressStatus(clientType, clientId, hdLine, dwAddressID, pas);
	}

	public long TSPI_lineGetCallInfo(final String clientType, final String clientId, final TValueHDRVCALL hdCall,
			final TValueLPLINECALLINFO lpCallInfo) {
		log.info("TSPI_lineGetCallInfo");
		long r = -2147483576L;
		try {
			synchronized (TAPIDevice.Instance) {
				// The line is resolved first and the call is then looked up on that line, so a
				// handle whose line exists but whose call is gone still gets the not-found code.
				final TAPILine line = TAPIDevice.Instance.getLineForCall(hdCall.value);
				if (line == null) {
					return -2147483624L;
				}
				final TAPICall call = line.getCall(hdCall.value);
				if (call == null) {
					return -2147483624L;
				}
				// The state mask, bearer mode and media mode are fixed; only dwOrigin comes from
				// the call. All caller-ID and connected-ID sizes and offsets are zeroed, so no
				// variable-length data is described.
				lpCallInfo.dwCallStates.value = 50465;
				lpCallInfo.dwLineDeviceID.value = TAPIDevice.Instance.getDwDeviceID();
				lpCallInfo.dwAddressID.value = 0;
				lpCallInfo.dwBearerMode.value = 1; // LINEBEARERMODE_VOICE
				lpCallInfo.dwMediaMode.value = 4;
				lpCallInfo.dwOrigin.value = call.getTAPIOrigin();
				lpCallInfo.dwReason.value = 1; // LINECALLREASON_DIRECT
				lpCallInfo.dwCompletionID.value = 0;
				lpCallInfo.dwCountryCode.value = 0;
				lpCallInfo.dwTrunk.value = 0xFFFFFFFF;

				lpCallInfo.dwCallerIDFlags.value = 0;
				lpCallInfo.dwConnectedIDFlags.value = 0;

				lpCallInfo.dwConnectedIDSize.value = 0;
				lpCallInfo.dwConnectedIDOffset.value = 0;
				lpCallInfo.dwConnectedIDNameSize.value = 0;
				lpCallInfo.dwConnectedIDNameOffset.value = 0;

				lpCallInfo.dwCallerIDOffset.value = 0;
				lpCallInfo.dwCallerIDSize.value = 0;
				lpCallInfo.dwCallerIDFlags.value = 0;

			}
			return 0L;
		} catch (Throwable ex) {
			log.log(Level.SEVERE, "TSPI_lineGetCallInfo failed. result=" + r, ex);
			return -2147483576L;
		}
	}

	public long TSPI_lineGetCallStatus(final String clientType, final String clientId, final TValueHDRVCALL hdCall,
			final TValueLPLINECALLSTATUS pls) {
		log.info("TSPI_lineGetCallStatus");
		long r = -2147483576L;
		try {
			synchronized (TAPIDevice.Instance) {
				final TAPILine line = TAPIDevice.Instance.getLineForCall(hdCall.value);
				if (line == null) {
					return -2147483624L;
				}
				TAPICall call = line.getCall(hdCall.value);
				if (call == null) {
					return -2147483624L;
				}
				// State and mode come from the call, while privilege and features are fixed, so
				// drop is the only feature offered in every state.
				pls.dwCallState.value = call.getTAPICallState();
				pls.dwCallStateMode.value = call.getTAPICallStateMode();
				pls.dwCallPrivilege.value = 4; // LINECALLPRIVILEGE_OWNER;
				pls.dwCallFeatures.value = 128; // LINECALLFEATURE_DROP
				pls.tStateEntryTime.setCurrent();
			}
			return 0L;
		} catch (Throwable ex) {
			log.log(Level.SEVERE, "TSPI_lineGetCallStatus failed. result=" + r, ex);
			return -2147483576L;
		}
	}

	public long TSPI_lineGetLineDevStatus(final String clientType, final String clientId, final TValueHDRVLINE hdLine,
			final TValueLPLINEDEVSTATUS plds) {
		log.info("TSPI_lineGetLineDevStatus");
		long r = -2147483576L;
		try {
			synchronized (TAPIDevice.Instance) {
				TAPILine line = TAPIDevice.Instance.getLine(hdLine.value);
				if (line == null) {
					return -2147483605L;
				}
				// Only the active-call count and the device status flags are live. Signal and
				// battery levels are set to 0xFFFF, and the remaining fields get zero or fixed
				// values.
				plds.dwNumActiveCalls.value = line.getActiveCallCount();
				plds.dwNumOnHoldCalls.value = 0;
				plds.dwNumOnHoldPendCalls.value = 0;
				plds.dwLineFeatures.value = 8;
				plds.dwNumCallCompletions.value = 0;
				plds.dwRingMode.value = 0;
				plds.dwSignalLevel.value = 0xFFFF;
				plds.dwBatteryLevel.value = 0xFFFF;
				plds.dwRoamMode.value = 1; // LINEROAMMODE_UNKNOWN;
				plds.dwDevStatusFlags.value = TAPIDevice.Instance.getTAPIDevStatus();
				// 1=LINEDEVSTATUSFLAGS_CONNECTED;
				plds.dwTerminalModesSize.value = 0;
				plds.dwTerminalModesOffset.value = 0;
				plds.dwDevSpecificSize.value = 0;
				plds.dwDevSpecificOffset.value = 0;
				plds.dwAppInfoSize.value = 0;
				plds.dwAppInfoOffset.value = 0;
			}
			return 0L;
		} catch (Throwable ex) {
			log.log(Level.SEVERE, "TSPI_lineGetLineDevStatus failed. result=" + r, ex);
			return -2147483576L;
		}
	}

	public long TSPI_lineGetNumAddressIDs(String clientType, String clientId, final TValueHDRVLINE hdLine,
			TValueLPDWORD lpdwNumAddressIDs) {
		log.info("TRACE:TSPI_lineGetNumAddressIDs - set number of supported ids to 1");
		// Always one address per line, which fits TSPI_lineGetCallInfo reporting address ID 0.
		lpdwNumAddressIDs.value = 1;
		return 0;
	}

	public long TSPI_lineMakeCall(final String clientType, final String clientId,
			final TValueDRV_REQUESTID dwRequestID, final TValueHDRVLINE hdLine, final TValueHTAPICALL htCall,
			final TValueLPHDRVCALL phdCall, final TValueLPCWSTR pszDestAddress, final TValueDWORD dwCountryCode,
			final TValueLPLINECALLPARAMS pCallParams) {
		log.info("TSPI_lineMakeCall -> dwRequestID:" + dwRequestID.value + " callParams:" + pCallParams.isNULL);

		long r = -2147483576L;
		try {
			synchronized (TAPIDevice.Instance) {
				// A disconnected device is rejected before the line lookup, so no call is set up
				// on the line.
				if (!TAPIDevice.Instance.isDeviceConnected())
					return -2147483565L;

				TAPILine line = TAPIDevice.Instance.getLine(hdLine.value);
				if (line == null)
					return -2147483605L;

				String phone = pszDestAddress.value;
				// makeCall receives phdCall along with the request ID and call handle; a nonzero
				// result is returned as is, before the PBX is contacted.
				r = line.makeCall(dwRequestID.value, htCall.value, phone, dwCountryCode.value, phdCall);
				if (r != 0) {
					return r;
				}

				// One-element array so the anonymous Runnable can pass its result back, since the
				// locals it captures must be effectively final; it reads 0 if run never sets it.
				final int[] returnValue = new int[1];
				HUDPlatform.syncExec(new Runnable(){
					public void run() {
						try {
							// If the lookup yields null, unboxing throws NullPointerException, and
							// a non-Boolean value throws ClassCastException; the catch below then
							// drops the call and returns the failure value.
							boolean isIntegrationEnabled = (Boolean) IScriptContext.Instance
									.getProperty("[/config/@outlook-2003-address-book-enabled]");
							if (!isIntegrationEnabled) {
								// With the integration off, the call that makeCall set up is
								// dropped, so the line does not keep it.
								line.dropCall(null, false);
								returnValue[0] = -2147483576;
								return;
							}

							int ext = TAPIDevice.Instance.getMyExt();
							String cleanPhoneNumber = StringUtils.cleanPhoneNumber(phone, false);
							boolean enabled = false;

							try {
								// BigInteger accepts digit strings beyond the range of long, such
								// as a 20-digit number, where Long.parseLong would throw. Text
								// that is not a plain integer throws NumberFormatException and
								// skips the permission check.
								BigInteger toCheck = new BigInteger(cleanPhoneNumber);
								// Arguments are alternating keys and values: from_ext with the own
								// extension, to_ext with the parsed number, and uc paired with pe.
								enabled = Permissions.isAllowed("create_call", 
										new Object[]{"from_ext", ext, "to_ext", toCheck, "uc", "pe"} );
							}
							catch (NumberFormatException e) {
								// not a number, allow the call
								enabled =true;
							}

							if (enabled) {
								// send command to pbx
								final int commandId = CommandHelper.makeExt2ManualCall(
										ModelUtils.selectExtension(ext, true), phone, ext);
								line.getCall(null).setCommandId(commandId);
								returnValue[0] = 0;
							} else {
								// A denied call is dropped just as a disabled integration is, but
								// it returns a different code.
								line.dropCall(null, false);
								returnValue[0] = -2147483565; //no permission
							}
						} catch (Exception ex) {
							HUDPlatform.logException(ex);
							// Any exception from the lookup, the permission check or the PBX
							// command drops the call through the one-argument dropCall and reports
							// the failure value.
							line.dropCall(null);
							returnValue[0] = -2147483576;
						}
					}
				});
				// Returns what the Runnable stored, which is 0 only when the PBX command was sent.
				return returnValue[0];
			}
		} catch (Throwable ex) {
			log.log(Level.SEVERE, "TSPI_lineMakeCall failed. result=" + r, ex);
			return -2147483576L;
		}
	}

	public long TSPI_lineOpen(final String clientType, final String clientId, final TValueDWORD dwDeviceID,
			final TValueHTAPILINE htLine, final TValueLPHDRVLINE phdLine, final TValueDWORD dwTSPIVersion,
			final TValueLINEEVENT pfnEventProc) {
		log.info("TSPI_lineOpen");
		long r = -2147483576L;
		try {
			synchronized (TAPIDevice.Instance) {
				// ObjectHolder acts as an out-parameter for the new line. It is read only when
				// createLine returns 0, so on failure phdLine is left untouched.
				final ObjectHolder<TAPILine> pline = new ObjectHolder<TAPILine>();
				r = TAPIDevice.Instance.createLine(pline, dwDeviceID.value, htLine.value, dwTSPIVersion.value,
						pfnEventProc.value);
				if (r != 0)
					return r;
				phdLine.value = pline.value.getHandle();
				return r;
			}
		} catch (Throwable ex) {
			log.log(Level.SEVERE, "TSPI_lineOpen failed. result=" + r, ex);
			return -2147483576L;
		}
	}

	/**
	 * Accepts any media modes and reports success without checking the line handle or storing the
	 * modes.
	 */
	@Override
	public long TSPI_lineSetDefaultMediaDetection(final String clientType,
			final String clientId, final TValueHDRVLINE hdLine, TValueDWORD dwMediaModes) {
		return 0;
	}

	public long TSPI_lineSetStatusMessages(final String clientType, final String clientId, final TValueHDRVLINE hdLine, final TValueDWORD dwLineStates,
			final TValueDWORD dwAddressStates) {
		log.info("TSPI_lineSetStatusMessages(clientType=" + clientType + " clientId=" + clientId + " hdLine="
				+ hdLine.value + " dwLineStates=" + dwLineStates.value + " dwAddressStates="
				+ dwAddressStates.value);
		long r = -2147483576L;
		try {
			synchronized (TAPIDevice.Instance) {
				TAPILine line = TAPIDevice.Instance.getLine(hdLine.value);
				if (line == null) {
					return -2147483605L;
				}
				// The masks go to the single shared listener rather than to the line; the line
				// lookup only validates the handle.
				modelListener.setStatusMessages(dwLineStates.value, dwAddressStates.value);
				return 0L;
			}
		} catch (Throwable ex) {
			log.log(Level.SEVERE, "TSPI_lineSetStatusMessages failed. result=" + r, ex);
			return -2147483576L;
		}
	}

	/**
	 * Fills fixed phone capabilities without a lock, assigning the fields directly rather than
	 * through value holders. The speaker is the only hook-switch device advertised, with speaker
	 * mode 8 and no settable or monitored modes. Every size and offset is zero, so no
	 * variable-length data follows the structure.
	 */
	public long TSPI_phoneGetDevCaps(final String clientType, final String clientId, final TValueDWORD dwDeviceID,
			final TValueDWORD dwTSPIVersion, final TValueDWORD dwExtVersion, final TValueLPPHONECAPS lpPhoneCaps) {
		log.info("id:" + dwDeviceID.value + " n:" + lpPhoneCaps.dwNeededSize + " d:" + lpPhoneCaps.dwTotalSize);

		lpPhoneCaps.dwProviderInfoSize = 0;
		lpPhoneCaps.dwProviderInfoOffset = 0;
		lpPhoneCaps.dwPhoneInfoSize = 0;
		lpPhoneCaps.dwPhoneInfoOffset = 0;
		lpPhoneCaps.dwPermanentPhoneID = 0;
		lpPhoneCaps.dwPhoneNameSize = 0;
		lpPhoneCaps.dwPhoneNameOffset = 0;
		lpPhoneCaps.dwStringFormat = 3; // STRINGFORMAT_UNICODE;
		lpPhoneCaps.dwPhoneStates = 0;
		lpPhoneCaps.dwHookSwitchDevs = 0x00000002; // PHONEHOOKSWITCHDEV_SPEAKER;

		lpPhoneCaps.dwHandsetHookSwitchModes = 0x00000000;
		lpPhoneCaps.dwSpeakerHookSwitchModes = 8;
		lpPhoneCaps.dwHeadsetHookSwitchModes = 0x00000000;
		lpPhoneCaps.dwVolumeFlags = 0x00000000; // No volume controls
		lpPhoneCaps.dwGainFlags = 0x00000000; // No gain controls
		lpPhoneCaps.dwDisplayNumColumns = 0x00000000; // No display
		lpPhoneCaps.dwDisplayNumRows = 0x00000000; // No display
		lpPhoneCaps.dwNumRingModes = 0x00000000;
		lpPhoneCaps.dwNumButtonLamps = 0x00000000; // No lamps
		lpPhoneCaps.dwButtonModesSize = 0x00000000; // None
		lpPhoneCaps.dwButtonModesOffset = 0;
		lpPhoneCaps.dwButtonFunctionsSize = 0;
		lpPhoneCaps.dwButtonFunctionsOffset = 0;
		lpPhoneCaps.dwLampModesSize = 0;
		lpPhoneCaps.dwLampModesOffset = 0;
		lpPhoneCaps.dwNumSetData = 0;
		lpPhoneCaps.dwSetDataSize = 0;
		lpPhoneCaps.dwSetDataOffset = 0;
		lpPhoneCaps.dwNumGetData = 0;
		lpPhoneCaps.dwGetDataSize = 0;
		lpPhoneCaps.dwGetDataOffset = 0;
		lpPhoneCaps.dwDevSpecificSize = 0;
		lpPhoneCaps.dwDevSpecificOffset = 0;
		lpPhoneCaps.dwDeviceClassesSize = 0;
		lpPhoneCaps.dwDeviceClassesOffset = 0;
		lpPhoneCaps.dwPhoneFeatures = 0;
		lpPhoneCaps.dwSettableHandsetHookSwitchModes = 0;
		lpPhoneCaps.dwSettableSpeakerHookSwitchModes = 0;
		lpPhoneCaps.dwSettableHeadsetHookSwitchModes = 0;
		lpPhoneCaps.dwMonitoredHandsetHookSwitchModes = 0;
		lpPhoneCaps.dwMonitoredSpeakerHookSwitchModes = 0;
		lpPhoneCaps.dwMonitoredHeadsetHookSwitchModes = 0;
		return 0;
	}

}

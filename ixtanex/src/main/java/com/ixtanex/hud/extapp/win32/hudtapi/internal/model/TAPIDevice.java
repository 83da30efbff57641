/*
 * Holds the single shared device state for the TAPI layer: at most one TAPILine, the PBX
 * connection state, the user's extension, the model listener and a record of one call made outside
 * TAPI. Lines are created and closed by handle, returning TAPI result codes, with 0 for success.
 * Lookups by line handle, call handle or command id resolve to that one line or to null. Going
 * offline drops the line's call and the non-TAPI record, while coming online only updates the
 * state.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.internal.model;

import com.ixtanex.hud.CallState;
import com.ixtanex.hud.ConnectionState;
import com.ixtanex.hud.OfflineReason;
import com.ixtanex.util.ObjectHolder;

public class TAPIDevice {
  public static final TAPIDevice Instance = new TAPIDevice();

  private TAPIModelListener listener;

  private TAPILine line;
  private long dwDeviceID;

  private ConnectionState connectionState = ConnectionState.Offline;
  private OfflineReason connectionOfflineReason;

  /**
   * Starts at 0 and stays so until setMyExt is called.
   */
  private int myExt = 0;

  private NonTAPICall nonTAPICall;
  private boolean callExistsInModel;

  private TAPIDevice() {
  }

  public TAPIModelListener getListener() {
    return this.listener;
  }

  public void setListener(TAPIModelListener listener) {
    this.listener = listener;
  }

  public TAPILine getLine(long lineHandle) {
    if (this.line == null) {
      return null;
    }

    if (this.line.getHandle() != lineHandle) {
      return null;
    }

    return this.line;
  }

  public TAPILine getSingletonLine() {
    return this.line;
  }

  /**
   * Stores the device id and puts the new line both in the field and in the caller's holder; an
   * existing line is replaced without being closed, and 0 is returned.
   */
  public long createLine(ObjectHolder<TAPILine> pline, long dwDeviceID, long htLine, long dwTSPIVersion,
      long pfnEventProc) {
    this.dwDeviceID = dwDeviceID;
    pline.value = this.line = new TAPILine(this, htLine, dwTSPIVersion, pfnEventProc);

    return 0L;
  }

  /**
   * The line is forgotten only when its close returns 0; for a non-zero result it stays and that
   * code is passed up.
   */
  public long closeLine(long lineHandle) {
    // TAPI error code for an unknown line handle
    if (this.line == null) {
      return -2147483605L;
    }

    if (this.line.getHandle() != lineHandle) {
      return -2147483605L;
    }

    long result = this.line.close();
    if (result != 0L) {
      return result;
    }

    this.line = null;

    return 0L;
  }

  public long getDwDeviceID() {
    return this.dwDeviceID;
  }

  /**
   * Matches only the line's current call by command id.
   */
  public TAPILine getLineByCommandId(int commandId) {
    if (this.line != null) {
      TAPICall call = this.line.getCallByCommandId(commandId);
      if (call != null) {
        return this.line;
      }
    }

    return null;
  }

  public TAPILine getLineForCall(long callHandle) {
    if (this.line == null) {
      return null;
    }

    TAPICall call = this.line.getCall(Long.valueOf(callHandle));
    if (call == null) {
      return this.line;
    }

    return this.line;
  }

  /**
   * Example: when online, connected (1) plus in service (4) give 5; offline gives 0, since locked
   * and message waiting are always false.
   */
  public int getTAPIDevStatus() {
    int status = 0;

    // device status bit flags: connected, in service, locked, message waiting
    status |= isDeviceConnected() ? 1 : 0;
    status |= isDeviceInService() ? 4 : 0;
    status |= isDeviceLocked() ? 8 : 0;
    status |= isDeviceMessageWaiting() ? 2 : 0;

    return status;
  }

  private boolean isDeviceMessageWaiting() {
    return false;
  }

  private boolean isDeviceLocked() {
    return false;
  }

  private boolean isDeviceInService() {
    return isDeviceConnected();
  }

  public boolean isDeviceConnected() {
    if (this.connectionState == ConnectionState.Online) {
      return true;
    }

    return false;
  }

  /**
   * The non-TAPI record is cleared only when a line exists; the offline reason is kept until
   * onConnectionState resets it.
   */
  public void onOfflineState(OfflineReason reason) {
    this.connectionState = ConnectionState.Offline;

    this.connectionOfflineReason = reason;

    if (this.line != null) {
      this.line.onIRCDisconnect();

      this.nonTAPICall = null;
    }
  }

  /**
   * Any state other than Online still leaves isDeviceConnected false.
   */
  public void onConnectionState(ConnectionState connectionState) {
    this.connectionState = connectionState;
    this.connectionOfflineReason = null;
  }

  public void setMyExt(int myExt) {
    this.myExt = myExt;
  }

  public int getMyExt() {
    return this.myExt;
  }

  public void setNonTapiCall(String asteriskId, int origin, CallState state) {
    this.nonTAPICall = new NonTAPICall(asteriskId, origin, state);
  }

  @Deprecated
  public NonTAPICall getNonTAPICall() {
    return this.nonTAPICall;
  }

  public boolean isCallExistsInModel() {
    return this.callExistsInModel;
  }

  public void setCallExistsInModel(boolean callExistsInModel) {
    this.callExistsInModel = callExistsInModel;
  }

  public void clearNonTapiCall() {
    this.nonTAPICall = null;
  }
}

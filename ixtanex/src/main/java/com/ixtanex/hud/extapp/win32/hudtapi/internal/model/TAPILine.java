/*
 * Holds one TAPI line and at most one call on it; makeCall replaces the current call and returns
 * its handle through the output value. closeCall and dropCall close the call, with a PBX hangup
 * when asked, and forget it only when closing returned 0; dropCall also tells the device listener.
 * The active call count comes from the device's model flag, not from the stored call.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.internal.model;

import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPHDRVCALL;

public class TAPILine {
  private final TAPIDevice device;

  private final long handle;
  private final long htLine;
  private final long dwTSPIVersion;
  private final long pfnEventProc;

  private TAPICall call;

  public TAPILine(TAPIDevice device, long htLine, long dwTSPIVersion, long pfnEventProc) {
    this.device = device;
    this.htLine = htLine;
    this.dwTSPIVersion = dwTSPIVersion;
    this.pfnEventProc = pfnEventProc;

    // Fixed at 0, the value TAPIDevice.getLine and closeLine compare with the caller's handle.
    this.handle = 0;
  }

  public long close() {
    if (this.call != null) {
      return this.call.close(true);
    }

    return 0L;
  }

  public long closeCall(long callHandle) {
    if (this.call == null) {
      return 0L;
    }

    if (this.call.getCallHandle() != callHandle) {
      // TAPI error code
      return -2147483573L;
    }

    long result = this.call.close(true);
    if (result != 0L) {
      return result;
    }

    this.call = null;

    return 0L;
  }

  public long dropCall(Long notUsedCallHandle) {
    return dropCall(notUsedCallHandle, true);
  }

  /**
   * Nothing happens and 0 is returned unless both a listener and a call exist; callHandle is not
   * read.
   */
  public long dropCall(Object callHandle, boolean hangupNeeded) {
    TAPICall c = this.call;

    TAPIModelListener listener = this.device.getListener();

    if ((listener != null) && (c != null)) {
      long closeResult = c.close(hangupNeeded);
      if (closeResult != 0L) {
        return closeResult;
      }

      listener.onCallDisconnected(this, c);

      this.call = null;
    }

    return 0L;
  }

  public int getActiveCallCount() {
    return this.device.isCallExistsInModel() ? 1 : 0;
  }

  public TAPICall getCall(Long callHandle) {
    if (callHandle == null) {
      return this.call;
    }

    if (this.call == null) {
      return null;
    }

    return this.call;
  }

  public TAPICall getCallByCommandId(int commandId) {
    if ((this.call != null) && (this.call.getCommandId() == commandId)) {
      return this.call;
    }

    return null;
  }

  public long getHandle() {
    return this.handle;
  }

  public long getHtLine() {
    return this.htLine;
  }

  public long getPfnEventProc() {
    return this.pfnEventProc;
  }

  /**
   * Any previous call is replaced without being closed; returns 0.
   */
  public long makeCall(long dwRequestID, long htCall, String phone, long dwCountryCode, TValueLPHDRVCALL phdCall) {
    this.call = new TAPICall(this, dwRequestID, htCall, phone, dwCountryCode);

    phdCall.value = this.call.handle;

    return 0;
  }

  /**
   * Forgets the call without a hangup or a listener notification.
   */
  public void onIRCDisconnect() {
    this.call = null;
  }
}

/*
 * Models one TAPI call on a line. Each instance takes a unique handle from a synchronized static
 * counter and starts outbound in the allocated state. It then moves between ringing, talking and
 * finished through setters that notify the device's listener only when the state changes.
 * getTAPICallState maps the internal state onto TAPI line call state values. close can ask the PBX
 * to hang up, using the own extension, the stored channel and the call id.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.internal.model;

import com.ixtanex.hud.CallState;
import com.ixtanex.hud.platform.HUDPlatform;
import com.ixtanex.pbxtray.basic.dnd.CommandHelper;

public class TAPICall {
  /**
   * Shared by all calls; the synchronized getter hands out distinct handles 0, 1, 2 and so on.
   */
  private static long nextHandle = 0;

  private static synchronized long getNextHandle() {
    return nextHandle++;
  }

  /**
   * The field initializer runs before the constructor body, so the handle is fixed once the object
   * exists.
   */
  public final long handle = getNextHandle();

  private final TAPILine line;
  private final long dwRequestID;

  public final long htCall;
  public final String phone;
  public final long countryCode;

  private int origin;
  private int commandId;
  private CallState callState;

  private String asteriskId;
  public String localAstChannel;

  public TAPICall(TAPILine line, long dwRequestID, long htCall, String phone, long dwCountryCode) {
    this.line = line;
    this.dwRequestID = dwRequestID;
    this.htCall = htCall;
    this.phone = phone;
    this.countryCode = dwCountryCode;
    this.origin = 1; // LINECALLORIGIN_OUTBOUND
    this.callState = CallState.allocated;
  }

  public long getCallHandle() {
    return this.handle;
  }

  /**
   * Returns 0 on success; a hangup failure is logged and returned as the error code below instead
   * of being thrown, so callers such as TAPILine.closeCall keep the call when the result is
   * non-zero.
   */
  public long close(boolean hangupNeeded) {
    try {
      if (hangupNeeded) {
        CommandHelper.requestHangup(TAPIDevice.Instance.getMyExt(), this.localAstChannel, this.asteriskId);
      }

      return 0L;
    } catch (Exception e) {
      HUDPlatform.logException(e);

      // TAPI error code
      return -2147483576L;
    }
  }

  /**
   * Only states other than null, allocated and finished count as active, for example ringing,
   * talking or holding.
   */
  public boolean isActiveCall() {
    if (this.callState == null) {
      return false;
    } else if (this.callState == CallState.allocated) {
      return false;
    } else if (this.callState == CallState.finished) {
      return false;
    } else {
      return true;
    }
  }

  public int getTAPIOrigin() {
    return this.origin;
  }

  /**
   * Returns 0 whatever the call state.
   */
  public int getTAPICallStateMode() {
    return 0;
  }

  public int getTAPICallState() {
    if (this.callState == CallState.allocated) {
      return 512; // LINECALLSTATE_PROCEEDING

    } else if (this.callState == CallState.finished) {
      return 1; // LINECALLSTATE_IDLE

    } else if (this.callState == CallState.ringing) {
      return 32; // LINECALLSTATE_RINGBACK

    } else if (this.callState == CallState.talking) {
      return 256; // LINECALLSTATE_CONNECTED

    } else if (this.callState == CallState.holding) {
      return 1024; // LINECALLSTATE_ONHOLD

    } else {
      return 32768; // LINECALLSTATE_UNKNOWN

    }
  }

  public CallState getCallState() {
    return this.callState;
  }

  public long getDwRequestID() {
    return this.dwRequestID;
  }

  public String getAsteriskId() {
    return this.asteriskId;
  }

  /**
   * The channel is stored even when the call is already talking, so a repeated connect updates it
   * without a second notification.
   */
  public void setConnectedState(String locAstChId) {
    localAstChannel = locAstChId;

    if (this.callState == CallState.talking) {
      return;
    }

    this.callState = CallState.talking;

    TAPIModelListener listener = getListener();
    if (listener != null) {
      listener.onCallConnected(this.line, this);
    }
  }

  public void setDisconnectedState() {
    if (this.callState == CallState.finished) {
      return;
    }

    this.callState = CallState.finished;

    TAPIModelListener listener = getListener();
    if (listener != null) {
      listener.onCallDisconnected(this.line, this);
    }
  }

  /**
   * The call id and channel change only on the first move to ringing; repeated ringing events
   * leave them untouched.
   */
  public void setRingingState(String callId, String locAstChId) {
    if (this.callState == CallState.ringing) {
      return;
    }

    this.asteriskId = callId;
    this.localAstChannel = locAstChId;
    this.callState = CallState.ringing;

    TAPIModelListener listener = getListener();
    if (listener != null) {
      listener.onCallRinging(this.line, this);
    }
  }

  public TAPILine getLine() {
    return this.line;
  }

  /**
   * The listener comes from the device singleton and may be null, in which case state changes go
   * unannounced.
   */
  private TAPIModelListener getListener() {
    return TAPIDevice.Instance.getListener();
  }

  public void setCommandId(int commandId) {
    this.commandId = commandId;
  }

  public int getCommandId() {
    return this.commandId;
  }

  public void setAsteriskId(String asteriskId) {
    this.asteriskId = asteriskId;
  }
}

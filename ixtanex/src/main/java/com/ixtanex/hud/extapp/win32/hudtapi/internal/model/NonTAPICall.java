/*
 * Immutable record of a call not made through TAPI, holding its call id, origin code and state;
 * TAPIDevice keeps at most one.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.internal.model;

import com.ixtanex.hud.CallState;

public class NonTAPICall {
  private final String asteriskId;
  private final int origin;
  private final CallState state;

  public NonTAPICall(String asteriskId, int origin, CallState state) {
    this.asteriskId = asteriskId;
    this.origin = origin;
    this.state = state;
  }

  public String getAsteriskId() {
    return asteriskId;
  }

  public int getOrigin() {
    return origin;
  }

  public CallState getState() {
    return state;
  }
}

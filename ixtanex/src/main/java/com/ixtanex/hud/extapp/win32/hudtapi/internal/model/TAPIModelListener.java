/*
 * Receives ringing, connected and disconnected events for a call on a line.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.internal.model;

public interface TAPIModelListener {
  void onCallRinging(TAPILine line, TAPICall call);

  void onCallDisconnected(TAPILine line, TAPICall call);

  void onCallConnected(TAPILine line, TAPICall call);
}

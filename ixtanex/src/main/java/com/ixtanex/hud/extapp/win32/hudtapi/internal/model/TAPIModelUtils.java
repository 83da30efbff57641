/*
 * Finds the model call that matches a TAPI call on the user's own extension. It tries the
 * extension's current call first, then the on-hold call with the TAPI call's id. isCallsEqual
 * compares a TAPI call and a model call using the queue channel rule, the call id or the local
 * channel.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.internal.model;

import com.ixtanex.hud.CallType;
import com.ixtanex.hud.model.MBCall;
import com.ixtanex.hud.model.MBExtension;
import com.ixtanex.hud.model.MBModelUtils;
import com.ixtanex.hud.workarounds.WorkaroundsPlatform;
import com.ixtanex.util.ObjectUtils;
import com.ixtanex.util.StringUtils;

public class TAPIModelUtils {
  public static MBCall searchMyCall(TAPICall tapiCall) {
    if (tapiCall == null) {
      return null;
    }

    MBExtension myExt = MBModelUtils.selectMyExt(false);
    if (myExt == null) {
      return null;
    }

    MBCall currentCall = myExt.getElementCurrentCall(false);
    if (currentCall != null) {
      String callerName = currentCall.getElementCaller(true).getName();

      // The current call is accepted when its caller name is not a system calling name and either
      // the TAPI call has no id yet or the two calls match.
      if (!WorkaroundsPlatform.isSystemCallingCallerIdName(callerName)
          && ((tapiCall.getAsteriskId() == null) || isCallsEqual(tapiCall, currentCall))) {
        return currentCall;
      }
    }

    String tapiCallId = tapiCall.getAsteriskId();
    if (tapiCallId == null) {
      return null;
    }

    MBCall onHoldCall = myExt.getElementOnHold(true).getRecord(tapiCallId, false);
    if (onHoldCall != null) {
      return onHoldCall;
    }

    return null;
  }

  /**
   * Queue calls are compared only by channel through the queue rule; other calls match on call id
   * first, then on equal local channels.
   */
  public static final boolean isCallsEqual(TAPICall tapiCall, MBCall modelCall) {
    if ((modelCall == null) || (tapiCall == null)) {
      return false;
    }

    String modelLAC = modelCall.getLocalAstChannel();

    String tapiLAC = tapiCall.localAstChannel;

    if (ObjectUtils.equals(modelCall.getType(), CallType.Queue)) {
      return WorkaroundsPlatform.isCallChannelsEqualsForQueueCall(modelLAC, tapiLAC);
    }

    String modelCallId = modelCall.getId();
    String tapiCallId = tapiCall.getAsteriskId();

    if (WorkaroundsPlatform.isCallIdEquals(modelCallId, tapiCallId)) {
      return true;
    }

    if (StringUtils.equals(modelLAC, tapiLAC)) {
      return true;
    }

    return false;
  }
}

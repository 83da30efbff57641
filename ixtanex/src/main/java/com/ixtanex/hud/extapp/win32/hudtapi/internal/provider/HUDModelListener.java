/*
 * Keeps the single line of the TAPI device in step with the current call of the user's own
 * extension in the model. register selects the current-call node, its id, type, state and caller
 * name, and the on-hold node, all with this listener. Each onModelEvent selects them again, looks
 * up the model call matching the line's TAPI call, and then does one of three things. It updates
 * the TAPI call's state, records a call that was not placed through TAPI on the device, or drops
 * the line's call.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.internal.provider;

import com.ixtanex.eswt.model.ModelListener;
import com.ixtanex.eswt.script.IScriptContext;
import com.ixtanex.hud.CallState;
import com.ixtanex.hud.CallType;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.model.TAPICall;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.model.TAPIDevice;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.model.TAPILine;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.model.TAPIModelUtils;
import com.ixtanex.hud.model.MBCall;
import com.ixtanex.hud.platform.HUDPlatform;
import com.ixtanex.hud.workarounds.WorkaroundsPlatform;
import com.ixtanex.util.StringUtils;

public class HUDModelListener implements ModelListener
{
    public static final HUDModelListener Instance = new HUDModelListener();

    private HUDModelListener()
    {
    }

    public void register()
    {
        IScriptContext.Instance.select("[/extensions/#[/status/@my-ext]/current-call]", this);
        IScriptContext.Instance.select("[/extensions/#[/status/@my-ext]/current-call/@id]", this);
        IScriptContext.Instance.select("[/extensions/#[/status/@my-ext]/current-call/@type]", this);
        IScriptContext.Instance.select("[/extensions/#[/status/@my-ext]/current-call/@state]", this);
        IScriptContext.Instance.select(
                "[/extensions/#[/status/@my-ext]/current-call/caller/@name]", this);
        IScriptContext.Instance.select("[/extensions/#[/status/@my-ext]/on-hold]", this);
    }

    public boolean isDisposed()
    {
        return false;
    }

    public void onModelEvent()
    {
        // The six paths are selected anew on every event before the model is read.
        register();

        TAPILine line = TAPIDevice.Instance.getSingletonLine();
        // With no line there is no TAPI call either, so the matching search below runs with null.
        TAPICall call = line == null ? null : line.getCall(null);

        MBCall myMBCall = TAPIModelUtils.searchMyCall(call);

        // The flag is set before any branch, so it is refreshed even when the line or its call is
        // missing.
        TAPIDevice.Instance.setCallExistsInModel(myMBCall != null);

        if (call != null)
        {
            if (myMBCall != null)
            {
                setCurrentCall(myMBCall.getId(), myMBCall.getType(), myMBCall.getState());
            }
            else
            {
                // A TAPI call with no model match is dropped only if it already carries a model
                // call id. A TAPI call that has not yet been given an id is left in place.
                if (call.getAsteriskId() != null) clearCurrentCall();
            }
        }
        else
        {
            clearCurrentCall();
        }

    }

    private void clearCurrentCall()
    {
        // Clears the device's record of a call not placed through TAPI, then drops any TAPI call
        // on the line.
        TAPIDevice.Instance.clearNonTapiCall();

        TAPILine line = TAPIDevice.Instance.getSingletonLine();

        if (line != null)
        {
            line.dropCall(null, false);
        }
    }

    /**
     * Applies one model call's id, type and state to the line's TAPI call. Each handled case
     * returns early, and every other combination reaches clearCurrentCall at the end. For example,
     * a talking non-conference call whose id and local channel both differ from the TAPI call's is
     * cleared, and so is a state other than ringing or talking, after it is logged.
     */
    private void setCurrentCall(String id, CallType type, CallState state)
    {

        TAPILine line = TAPIDevice.Instance.getSingletonLine();
        if (line == null)
        {
            // Without a line there is nothing to update or clear.
            return;
        }
        TAPICall call = line.getCall(null);

        String localChannel = getLocalAstChannel();

        if (call != null)
        {
            if (CallState.ringing == state)
            {
                // Ringing records the model id and local channel on the existing TAPI call.
                call.setRingingState(id, localChannel);
                return;
            }
            else if (CallState.talking == state)
            {
                if (type == CallType.Conference)
                {
                    // A conference call is marked connected and takes the model id with no
                    // matching check.
                    call.setConnectedState(localChannel);
                    call.setAsteriskId(id);
                    return;
                }
                else if (WorkaroundsPlatform.isCallIdEquals(id, call.getAsteriskId())
                        || StringUtils.equals(localChannel, call.localAstChannel))
                {
                    // Reached only when the model id matches the TAPI call's id or the local
                    // channels are equal.
                    call.setConnectedState(localChannel);
                    HUDPlatform.println("TAPI connected: " + id);
                    return;
                }
            }
            else
            {
                HUDPlatform.logFinest("TAPI: Unexpected state: \n" + "model: id="
                        + id + " state=" + state + " type=" + type + "\n" + "tapi: id="
                        + call.getAsteriskId() + " state=" + call.getCallState());
            }
        }
        else
        {

            // With no TAPI call, any model call that is not finished is recorded on the device as
            // a non-TAPI call with a TAPI origin. A finished call falls through to the final
            // clear.
            if (CallState.finished != state)
            {
                {
                    TAPIDevice.Instance.setNonTapiCall(id, getCallOrigin(type), state);
                    HUDPlatform.println("TAPI non-tapi: id=" + id + " state=" + state
                            + " type=" + type);
                    return;
                }
            }

        }

        clearCurrentCall();
    }

    private String getLocalAstChannel()
    {
        return (String) IScriptContext.Instance.getProperty("[/extensions/"
                + "#[/status/@my-ext]/current-call/@localAstChannel]");
    }

    // Maps the model call type to a TAPI LINECALLORIGIN_* value
    private static int getCallOrigin(CallType type)
    {
        if (CallType.Ext2Ext == type)
            return 2; // LINECALLORIGIN_INTERNAL
        if (CallType.Incoming == type)
            return 128; // LINECALLORIGIN_INBOUND
        if (CallType.Outbound == type)
            return 1; // LINECALLORIGIN_OUTBOUND
        // Parked, Queue and any other type, null included, all map to 16.
        if (CallType.Parked == type)
            return 16; // LINECALLORIGIN_UNKNOWN
        if (CallType.Queue == type)
            return 16; // LINECALLORIGIN_UNKNOWN

        return 16; // LINECALLORIGIN_UNKNOWN
    }

}

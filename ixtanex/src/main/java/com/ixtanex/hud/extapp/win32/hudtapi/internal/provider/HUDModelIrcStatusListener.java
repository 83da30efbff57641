/*
 * Pushes the model's IRC connection state into the TAPI device singleton, and when that state is
 * Offline also pushes the reason. register just runs one update straight away, and this listener
 * is passed along with each property read.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.internal.provider;

import com.ixtanex.eswt.model.ModelListener;
import com.ixtanex.eswt.script.IScriptContext;
import com.ixtanex.hud.ConnectionState;
import com.ixtanex.hud.OfflineReason;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.model.TAPIDevice;

public class HUDModelIrcStatusListener implements ModelListener
{
    public static final HUDModelIrcStatusListener Instance = new HUDModelIrcStatusListener();

    private HUDModelIrcStatusListener()
    {
    }

    public void register()
    {
        onModelEvent();
    }

    public boolean isDisposed()
    {
        return false;
    }

    public void onModelEvent()
    {

        ConnectionState state = (ConnectionState) IScriptContext.Instance.getProperty(
                "[/status/@ircState]", this);
        // A null state leaves the device untouched. The offline reason is read only for the
        // Offline state, and a null reason is not forwarded.
        if (state != null) TAPIDevice.Instance.onConnectionState(state);

        if (state == ConnectionState.Offline)
        {
            OfflineReason offlineReason = (OfflineReason) IScriptContext.Instance.getProperty(
                    "[/status/@offlineReason]", this);
            if (offlineReason != null) TAPIDevice.Instance.onOfflineState(offlineReason);
        }

    }

}

/*
 * Turns TAPI model notifications into line events sent over XRPC. The connected, disconnected and
 * ringing callbacks each choose a LINE_CALLSTATE message and fixed parameters. They pass these to
 * fireLineEvent, whose shorter overloads fill the missing parameters with zero. The six-argument
 * overload packs the line's event procedure, the line and call handles, the message and its three
 * parameters into properties. It then makes a remote Line_Event invocation and logs the return
 * code when the listener is called back.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.internal.provider;

import com.ixtanex.hud.extapp.win32.hudtapi.internal.model.TAPICall;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.model.TAPILine;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.model.TAPIModelListener;
import com.ixtanex.hud.extapp.win32.hudtapi.xrpc.InvokeListener;
import com.ixtanex.hud.extapp.win32.hudtapi.xrpc.XRPCProperties;
import com.ixtanex.hud.extapp.win32.hudtapi.xrpc.XRPCServer;
import com.ixtanex.hud.platform.HUDPlatform;

class TAPIModelListenerImpl implements TAPIModelListener
{

    public TAPIModelListenerImpl(HUDTAPIProviderImpl provider)
    {
    }

    public void fireLineEvent(TAPILine line, TAPICall call, int msg, int param1, int param2)
    {
        // Delegates with param3 set to 0.
        fireLineEvent(line, call, msg, param1, param2, 0);
    }

    public void fireLineEvent(TAPILine line, TAPICall call, int msg, int param1)
    {
        fireLineEvent(line, call, msg, param1, 0, 0);
    }

    public void fireLineEvent(TAPILine line, TAPICall call, int msg)
    {
        fireLineEvent(line, call, msg, 0, 0, 0);
    }

    public void fireLineEvent(TAPILine line, final TAPICall call, int msg, int param1, int param2,
            int param3)
    {
        // The property keys proc, htLine, htCall, dwMsg and dwParam1 to dwParam3 are the names the
        // remote Line_Event side receives.
        XRPCProperties out = new XRPCProperties();

        out.setParamLong("proc", line.getPfnEventProc());
        out.setParamLong("htLine", line.getHtLine());
        // When there is no call, the htCall key is left out entirely rather than sent as zero.
        if (call != null) out.setParamLong("htCall", call.htCall);

        out.setParamInt("dwMsg", msg);
        out.setParamInt("dwParam1", param1);
        out.setParamInt("dwParam2", param2);
        out.setParamInt("dwParam3", param3);

        XRPCServer.Instance.invoke("HUDTAPI", "Outlook 2003", "Line_Event", out,
                new InvokeListener()
                {
                    public void onReturn(XRPCProperties out, long retcode)
                    {
                        // Only a return code of -1 is logged as a failure, and any other value is
                        // logged as success.
                        if (retcode == -1)
                            HUDPlatform.log.severe("LINE EVENT Failed:");
                        else
                            HUDPlatform.log.info("LINE EVENT ok:");
                    }
                });

    }

    public void setStatusMessages(long dwLineStates, long dwAddressStates)
    {
        // Only logs the two masks, and nothing is stored or forwarded.
        HUDPlatform.log.info("setStatusMessages(int dwLineStates=" + dwLineStates
                + ", int dwAddressStates=" + dwAddressStates + ")");
    }

    public void onCallConnected(TAPILine line, TAPICall call)
    {
        // LINE_CALLSTATE: LINECALLSTATE_CONNECTED, LINECONNECTEDMODE_ACTIVE, LINECALLPRIVILEGE_OWNER
        fireLineEvent(line, call, 2, 256, 1, 4);
    }

    public void onCallDisconnected(TAPILine line, TAPICall call)
    {
        // LINE_CALLSTATE: LINECALLSTATE_IDLE
        fireLineEvent(line, call, 2, 1);
    }

    public void onCallRinging(TAPILine line, TAPICall call)
    {
        // LINE_CALLSTATE: LINECALLSTATE_RINGBACK, the far end of the outgoing TAPI call rings
        fireLineEvent(line, call, 2, 32);
    }

}

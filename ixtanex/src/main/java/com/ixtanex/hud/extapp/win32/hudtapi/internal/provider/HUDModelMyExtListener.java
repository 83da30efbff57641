/*
 * Copies the user's own extension number from the model status into the TAPI device. register
 * performs one update immediately.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.internal.provider;

import com.ixtanex.eswt.model.ModelListener;
import com.ixtanex.eswt.script.IScriptContext;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.model.TAPIDevice;

public class HUDModelMyExtListener implements ModelListener
{
    public static final HUDModelMyExtListener Instance = new HUDModelMyExtListener();

    private HUDModelMyExtListener()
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
        final Integer myExt = (Integer) IScriptContext.Instance.getProperty("[/status/@my-ext]",
                this);
        // -1 stands in when the model has no extension, and the Integer is unboxed only when it is
        // non-null.
        TAPIDevice.Instance.setMyExt(myExt == null ? -1 : myExt);

    }

}

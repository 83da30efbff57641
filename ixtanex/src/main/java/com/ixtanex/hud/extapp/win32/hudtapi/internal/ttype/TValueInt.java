/*
 * Holds one long value stored directly under the value's own name, with no sub-keys, and read and
 * written as a long.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype;

import com.ixtanex.hud.extapp.win32.hudtapi.xrpc.XRPCProperties;

public class TValueInt extends TValue
{
    public long value;

    public TValueInt(String name)
    {
        super(name);
    }

    @Override
    public void serialize(XRPCProperties out)
    {
        out.setParamLong(name, value);
    }

    @Override
    public void deserialize(XRPCProperties in)
    {
        value = in.getParamLong(name);
    }
}

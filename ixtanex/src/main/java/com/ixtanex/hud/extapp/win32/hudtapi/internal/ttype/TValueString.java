/*
 * Holds one string stored under the value's own name. serialize writes the current field, and
 * deserialize overwrites it from the properties.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype;

import com.ixtanex.hud.extapp.win32.hudtapi.xrpc.XRPCProperties;

public class TValueString extends TValue
{
    public String value;
    
    public TValueString(String name)
    {
        super(name);
    }

    @Override
    public void serialize(XRPCProperties out)
    {
        out.setParamString(name, value);
    }

    @Override
    public void deserialize(XRPCProperties in)
    {
        value = in.getParamString(name);
    }
}

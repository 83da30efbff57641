/*
 * Base for named values exchanged through XRPC properties. Each subclass writes and reads its
 * value under the name given at construction. Structure fields use keys of the form name.subname,
 * built by the DWORD helpers.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype;

import com.ixtanex.hud.extapp.win32.hudtapi.xrpc.XRPCProperties;

public abstract class TValue
{
    protected final String name;

    public TValue(String name)
    {
        this.name = name;
    }

    /**
     * Сериализация структуры
     */
    public abstract void serialize(XRPCProperties out);

    /**
     * Десереализация структуры
     */
    public abstract void  deserialize(XRPCProperties in);

    /**
     * Вспомогательный метод для дес-ии
     */
    protected int get_DWORD(XRPCProperties in, String subname)
    {
        try
        {
           // Any Throwable from the read yields 0 instead of propagating.
           return in.getParamInt(this.name + '.' + subname);
        }
        catch(Throwable th)
        {
            return 0;
        }
    }

    /**
     * Вспомогательный метод для сериализации
     */
    protected void set_DWORD(XRPCProperties out, String subname, int data)
    {
        // For example, the name params and the subname dwSize give the key params.dwSize.
        out.setParamInt(this.name + '.' + subname, data);
    }
}

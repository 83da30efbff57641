/*
 * Adds null handling for structures. A boolean under the structure's own name marks it as present,
 * and the subclass writes or reads the fields only when the structure is present. serialize and
 * deserialize are final, so subclasses implement only the Struct variants.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype;

import com.ixtanex.hud.extapp.win32.hudtapi.xrpc.XRPCProperties;

public abstract class TValueStruct extends TValue
{
    public boolean isNULL = false;

    public TValueStruct(String name)
    {
        super(name);
    }

    /**
     * Десереализация структуры
     */
    public abstract void deserializeStruct(XRPCProperties m);

    
    /**
     * Десереализация структуры
     */
    public final void deserialize(XRPCProperties m)
    {
        // A false flag sets isNULL and leaves every field unchanged.
        isNULL = !m.getParamBoolean(this.name);
        if(!isNULL)
            deserializeStruct(m);
    }

    /**
     * Сериализация структуры
     */
    public abstract void serializeStruct(XRPCProperties m);

    /**
     * Сериализация структуры
     */
    public final void serialize(XRPCProperties m)
    {
        // true is written when the structure is present, so deserialize reads that flag back as
        // non-null before reading the fields.
        m.setParamBoolean(this.name, !isNULL );
        if(!isNULL)
            serializeStruct(m);
    }
}

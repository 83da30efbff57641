/*
 * Holds a call-status record as eleven child values, ten DWORDs and one SYSTEMTIME value, and
 * moves them to and from XRPCProperties. The class extends TValue directly and overrides serialize
 * and deserialize themselves. Both methods walk the children in one shared fixed order, which must
 * stay identical between them.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi;

import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.TValue;
import com.ixtanex.hud.extapp.win32.hudtapi.xrpc.XRPCProperties;

public  class TValueLPLINECALLSTATUS extends TValue{

    /**
     * Public and final, so callers can read each child after deserialize, but the child references
     * cannot be replaced.
     */
    public final TValueDWORD       dwTotalSize;
    public final TValueDWORD       dwNeededSize;
    public final TValueDWORD       dwUsedSize;

    public final TValueDWORD       dwCallState;
    public final TValueDWORD       dwCallStateMode;
    public final TValueDWORD       dwCallPrivilege;
    public final TValueDWORD       dwCallFeatures;

    public final TValueDWORD       dwDevSpecificSize;
    public final TValueDWORD       dwDevSpecificOffset;

    public final TValueDWORD       dwCallFeatures2;
    /**
     * The only non-DWORD child; it comes last in both methods.
     */
    public final TValueSYSTEMTIME  tStateEntryTime;

    /**
     * Every field is final, so each must be assigned exactly once here; each child gets fullname
     * plus its own field name.
     */
    public TValueLPLINECALLSTATUS(String fullname){
    	super(fullname);
        dwTotalSize       = new TValueDWORD(fullname, "dwTotalSize");
        dwNeededSize      = new TValueDWORD(fullname, "dwNeededSize");
        dwUsedSize        = new TValueDWORD(fullname, "dwUsedSize");
        dwCallState       = new TValueDWORD(fullname, "dwCallState");
        dwCallStateMode   = new TValueDWORD(fullname, "dwCallStateMode");
        dwCallPrivilege   = new TValueDWORD(fullname, "dwCallPrivilege");
        dwCallFeatures    = new TValueDWORD(fullname, "dwCallFeatures");
        dwDevSpecificSize  = new TValueDWORD(fullname, "dwDevSpecificSize");
        dwDevSpecificOffset= new TValueDWORD(fullname, "dwDevSpecificOffset");
        dwCallFeatures2   = new TValueDWORD(fullname, "dwCallFeatures2");
        tStateEntryTime   = new TValueSYSTEMTIME(fullname, "tStateEntryTime");
    }
    
    /**
     * Has each child write itself in declaration order; deserialize must keep the identical order.
     */
    @Override
    public void serialize(XRPCProperties props){      
        dwTotalSize       .serialize(props);
        dwNeededSize      .serialize(props);
        dwUsedSize        .serialize(props);
        dwCallState       .serialize(props);
        dwCallStateMode   .serialize(props);
        dwCallPrivilege   .serialize(props);
        dwCallFeatures    .serialize(props);
        dwDevSpecificSize .serialize(props);
        dwDevSpecificOffset.serialize(props);
        dwCallFeatures2   .serialize(props);
        tStateEntryTime   .serialize(props);
    }
    
    @Override
    public void deserialize(XRPCProperties props){      
        dwTotalSize       .deserialize(props);
        dwNeededSize      .deserialize(props);
        dwUsedSize        .deserialize(props);
        dwCallState       .deserialize(props);
        dwCallStateMode   .deserialize(props);
        dwCallPrivilege   .deserialize(props);
        dwCallFeatures    .deserialize(props);
        dwDevSpecificSize .deserialize(props);
        dwDevSpecificOffset.deserialize(props);
        dwCallFeatures2   .deserialize(props);
        // The last child read. A new field must go into the constructor and into both methods at
        // matching positions.
        tStateEntryTime   .deserialize(props);
    }
    
}

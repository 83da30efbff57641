/*
 * Represents a date-and-time structure as eight word values, each named under the structure's
 * variable name, and serializes or deserializes them one by one. setCurrent fills them from the
 * local clock.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi;

import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.TValue;
import com.ixtanex.hud.extapp.win32.hudtapi.xrpc.XRPCProperties;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class TValueSYSTEMTIME extends TValue {
	
	public final TValueWORD wYear;
	public final TValueWORD wMonth;
	public final TValueWORD wDayOfWeek;
	public final TValueWORD wDay;
	public final TValueWORD wHour;
	public final TValueWORD wMinute;
	public final TValueWORD wSecond;
	public final TValueWORD wMilliseconds;
	
	
	public TValueSYSTEMTIME(String varName) {
		super(varName);
        wYear = new TValueWORD(varName, "wYear"); 
        wMonth = new TValueWORD(varName, "wMonth"); 
        wDayOfWeek = new TValueWORD(varName, "wDayOfWeek"); 
        wDay = new TValueWORD(varName, "wDay");
        wHour = new TValueWORD(varName, "wHour"); 
        wMinute = new TValueWORD(varName, "wMinute"); 
        wSecond = new TValueWORD(varName, "wSecond"); 
        wMilliseconds = new TValueWORD(varName, "wMilliseconds");
	}
	
	/**
	 * Joins root and varName with a dot; for root "req" and varName "time", the year field becomes
	 * "req.time.wYear" through TValueWORD's own root constructor.
	 */
	public TValueSYSTEMTIME(String root, String varName) {
		this(root+"."+varName);
	}
	
	@Override
	public void serialize(XRPCProperties prop) {
        wYear.serialize(prop); 
        wMonth.serialize(prop); 
        wDayOfWeek.serialize(prop);
        wDay.serialize(prop);
        wHour.serialize(prop); 
        wMinute.serialize(prop); 
        wSecond.serialize(prop); 
        wMilliseconds.serialize(prop);
	}
	
	@Override
	public void deserialize(XRPCProperties prop) {
        wYear.deserialize(prop); 
        wMonth.deserialize(prop); 
        wDayOfWeek.deserialize(prop);
        wDay.deserialize(prop);
        wHour.deserialize(prop); 
        wMinute.deserialize(prop); 
        wSecond.deserialize(prop); 
        wMilliseconds.deserialize(prop);
	}
	
	/**
	 * Fills all fields with the current local time
	 */
	public void setCurrent() {
		// The no-argument GregorianCalendar uses the default time zone and locale, so results
		// follow the host's settings.
		Calendar now = new GregorianCalendar();
		wYear.value = now.get(Calendar.YEAR);
		// Calendar months run from 0 to 11, so January, 0, becomes 1.
		wMonth.value = now.get(Calendar.MONTH) + 1;
		// Calendar gives Sunday as 1 and Saturday as 7, so Saturday becomes 6.
		wDayOfWeek.value = now.get(Calendar.DAY_OF_WEEK) - 1; // Win32 counts from Sunday = 0
		wDay.value = now.get(Calendar.DAY_OF_MONTH);
		// HOUR_OF_DAY runs from 0 to 23, so 3 pm is stored as 15.
		wHour.value = now.get(Calendar.HOUR_OF_DAY);
		wMinute.value = now.get(Calendar.MINUTE);
		wSecond.value = now.get(Calendar.SECOND);
		wMilliseconds.value = now.get(Calendar.MILLISECOND);
	}
	

}

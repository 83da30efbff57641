package com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi;

import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.TValue;
import com.ixtanex.hud.extapp.win32.hudtapi.xrpc.XRPCProperties;

/**
 * Type definition for GUID data.
 * Currently, this type has not been fully implemented.
 *
 */

public class TValueGUID extends TValue {
	
	/**
	 * Constructs an instance of the type.
	 * 
	 * @param name			the name of the value
	 */
	public TValueGUID(String name) {
		// The name is passed up unchanged, so a caller can supply an already dotted name here.
		super(name);
	}
	
	/**
	 * Constructs an instance of the type.
	 * 
	 * @param prefix		the prefix for the name
	 * @param name			the name
	 */
	public TValueGUID(String prefix, String name) {
		// Delegates to the single-name constructor, so prefix "line" and name "id" give "line.id".
		this(prefix + "." + name);
	}

	@Override
	public void serialize(XRPCProperties properties) {
		//TODO not yet implemented
	}

	@Override
	public void deserialize(XRPCProperties properties) {
		//TODO not yet implemented

	}

}

/*
 * A TValue subtype with empty serialize and deserialize, so passing it through XRPCProperties
 * neither stores nor restores any value beyond its constructor name.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi;

import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.TValue;
import com.ixtanex.hud.extapp.win32.hudtapi.xrpc.XRPCProperties;

public class TValueLPLINEMEDIACONTROLTONE
	extends TValue
{	
	public TValueLPLINEMEDIACONTROLTONE(String valueName)
	{
		super(valueName);
	}

	@Override
	public void serialize(XRPCProperties properties)
	{
	}

	@Override
	public void deserialize(XRPCProperties properties)
	{
	}
}

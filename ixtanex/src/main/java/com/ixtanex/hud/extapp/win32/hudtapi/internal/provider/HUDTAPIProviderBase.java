/*
 * Package-private empty base class with a public no-argument constructor.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.internal.provider;

class HUDTAPIProviderBase
{
    public HUDTAPIProviderBase()
    {
    }
}

package com.ixtanex.hud.extapp.win32.hudtapi.internal.provider;

/**
 * Marks the classes that speak to TAPI.
 */
public interface TAPI {
}

/*
 * Turns the raw status returned by the native TSPI install and uninstall calls into a return code,
 * and logs each outcome. Zero maps to RETURN_INSTALL_OK (10) or RETURN_UNINSTALL_OK (20).
 * 0x80000056 maps to RETURN_ALREADY_INSTALLED (11) in both methods. The other listed codes are
 * logged under a name and returned unchanged, and any unlisted value is logged in hex and passed
 * through. Neither method checks HUDTAPI.isLoadLibrary, so calling it when the library failed to
 * load throws UnsatisfiedLinkError.
 */
package com.ixtanex.hud.extapp.win32.hudtapi;

import com.ixtanex.hud.extapp.win32.hudtapi.internal.provider.TAPI;
import com.ixtanex.hud.platform.HUDPlatform;

public class HUDTAPIWrapper implements TAPI {
    /**
     * For example, a native result of 0 logs RETURN_INSTALL_OK and returns 10, while a result of 5
     * logs "UNKNOWN: 5" and returns 5.
     */
    public static long installMethod(String name) {
        long result = HUDTAPI.installTSPI(name);
        if (result == 0) {
            HUDPlatform.log.info("RETURN_INSTALL_OK"); 
            return HUDTAPI.RETURN_INSTALL_OK;
        }
        else if (result == 0x80000056) {
            HUDPlatform.log.info("RETURN_ALREADY_INSTALLED");
            return HUDTAPI.RETURN_ALREADY_INSTALLED;
        }
        else if (result == 0x8000000E) {
            HUDPlatform.log.info("LINEERR_INIFILECORRUPT");
            return 0x8000000E;
        }
        else if (result == 0x80000032) {
            HUDPlatform.log.info("LINEERR_INVALPARAM");
            return 0x80000032;
        }
        else if (result == 0x80000035) {
            HUDPlatform.log.info("LINEERR_INVALPOINTER");
            return 0x80000035;
        }
        else if (result == 0x80000044) {
            HUDPlatform.log.info("LINEERR_NOMEM");
            return 0x80000044;
        }
        else if (result == 0x80000048) {
            HUDPlatform.log.info("LINEERR_OPERATIONFAILED");
            return 0x80000048;
        }
        else if (result == 0x80000049) {
            HUDPlatform.log.info("LINEERR_OPERATIONUNAVAIL");
            return 0x80000049;
        }
        else {
            // For negative results, Long.toHexString prints the two's-complement form; for
            // example, -1 is logged as ffffffffffffffff.
            HUDPlatform.log.info("UNKNOWN: " + Long.toHexString(result));
            return result;
        }
    }
    

    /**
     * Applies the same table as installMethod, except that 0 becomes 20. The int from
     * uninstallTSPI is widened to long before comparison, and 0x80000056 still yields 11 here.
     */
    public static long uninstallMethod(String name) {
        long result = HUDTAPI.uninstallTSPI(name);
        if (result == 0) {
            HUDPlatform.log.info("RETURN_UNINSTALL_OK"); 
            return HUDTAPI.RETURN_UNINSTALL_OK;
        }
        else if (result == 0x80000056) {
            HUDPlatform.log.info("RETURN_ALREADY_INSTALLED");
            return HUDTAPI.RETURN_ALREADY_INSTALLED;
        }
        else if (result == 0x8000000E) {
            HUDPlatform.log.info("LINEERR_INIFILECORRUPT");
            return 0x8000000E;
        }
        else if (result == 0x80000032) {
            HUDPlatform.log.info("LINEERR_INVALPARAM");
            return 0x80000032;
        }
        else if (result == 0x80000035) {
            HUDPlatform.log.info("LINEERR_INVALPOINTER");
            return 0x80000035;
        }
        else if (result == 0x80000044) {
            HUDPlatform.log.info("LINEERR_NOMEM");
            return 0x80000044;
        }
        else if (result == 0x80000048) {
            HUDPlatform.log.info("LINEERR_OPERATIONFAILED");
            return 0x80000048;
        }
        else if (result == 0x80000049) {
            HUDPlatform.log.info("LINEERR_OPERATIONUNAVAIL");
            return 0x80000049;
        }
        else {
            HUDPlatform.log.info("UNKNOWN: " + Long.toHexString(result));
            return result;
        }
    }
    

}

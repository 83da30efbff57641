/*
 * Native bridge for the add-on code: it loads the "addon" library once when the class initialises
 * and exposes registry access and mail-client checks as static native methods. A load failure is
 * only logged, so any later native call then throws UnsatisfiedLinkError.
 */
package com.ixtanex.hud.extapp.win32.outlook2003.addon;

import com.ixtanex.hud.platform.HUDPlatform;

public class OutlookJNI {
    /**
     * isCOMAddonInstalled returns one of these three codes, not a boolean.
     */
    public final static int RETURN_FALSE = 0;
    public final static int RETURN_TRUE = 1;
    public final static int RETURN_ERROR = 2;
    
    /**
     * Passed as the type argument to pick the registry hive.
     */
    public final static int HKEY_LOCAL_MACHINE = 0;
    public final static int HKEY_CURRENT_USER = 1;
    
    static {
        try {
            System.loadLibrary("addon"); //$NON-NLS-1$
        } catch (Throwable t) {
            HUDPlatform.logException(t);
        }
    }
    
    
    public static native boolean isOutlookStarted();
    public static native boolean setIntParamToReg(int type, String path, String param, int value);
    public static native boolean setStringParamToReg(int type, String path, String param, String value);
    public static native String getStringParamFromReg(int type, String path, String param);
    public static native void deleteRegistryPath(int type, String path, String param);    
    public static native int isCOMAddonInstalled(boolean dotNetMode);
    public static native boolean isOutlookInstalled();
    public static native boolean isDotNetInstalled();
}

/*
 * Declares the Java entry points into the native hudtapi_jni library. They cover installing and
 * removing a TSPI, named-pipe I/O, registry parameter access, a process check and TAPI provider
 * checks. The static initializer tries to load the library once, when the class is initialized,
 * and records the outcome in isLoadLibrary. A load failure is logged rather than thrown, so
 * callers check that flag before calling any native method; without the library, those calls throw
 * UnsatisfiedLinkError. The RETURN_ constants are the codes HUDTAPIWrapper turns raw install and
 * uninstall results into.
 */
package com.ixtanex.hud.extapp.win32.hudtapi;

import com.ixtanex.hud.platform.HUDPlatform;

public class HUDTAPI {
    public static native long installTSPI(String name);
    public static native int uninstallTSPI(String name);
    
    public final static boolean isLoadLibrary;
    public final static int RETURN_INSTALL_OK = 10;
    public final static int RETURN_ALREADY_INSTALLED = 11;
    public final static int RETURN_INSTALL_FAILED = 12;
    public final static int RETURN_UNINSTALL_OK = 20;
    public final static int RETURN_UNINSTALL_FAILED = 21;
    
    static {
        // A local is used because a static final field can be assigned only once, and assigning it
        // in both the try and the catch would break Java's definite-assignment rule.
        boolean tmp;
        // Catching Throwable keeps UnsatisfiedLinkError or SecurityException from failing class
        // initialization, which would make every later use of this class throw.
        try {
            System.loadLibrary("hudtapi_jni");
            tmp = true;
        }
        catch (Throwable e) {
            HUDPlatform.logException(e);
            tmp = false;
        }
        isLoadLibrary = tmp;
    }
    
    public static final int INVALID_HANDLE_VALUE = -1;
    public static native int invokePipe(String pipe, byte[] data, byte[] result);
    public static native int CreateNamedPipe (String lpName, int nBufferSize, int nDefaultTimeOut, long security);
    public static native boolean ConnectNamedPipe (int pipe);
    public static native void CloseNamedPipe(int pipe);
    public static native int PipeWrite(int pipe, byte[] data, int startOffset, int size);
    public static native int PipeRead(int pipe, byte[] buff, int startOffset, int size);
    
    public static native boolean setIntParamToReg(String id, int value);
    public static native boolean isProcessExists(String name);
    
    public static native boolean setStringParamToReg(String id, String value);
    public static native String getStringParamFromReg(String id);
    
    public static native boolean fixDefaultTAPIProvider();
    
    public static native boolean isTAPIInstalled();
    public static native void clearTAPIId();
}

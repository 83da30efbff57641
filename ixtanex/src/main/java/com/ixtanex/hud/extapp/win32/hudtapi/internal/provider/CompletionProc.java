/*
 * Holds a completion procedure handle together with a request ID and a result value, all set by
 * the constructor.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.internal.provider;

public class CompletionProc
{
    private final long completionProc;
    private int dwRequestID;
    private long lResult;

    public CompletionProc(long completionProc, int dwRequestID, long lResult)
    {
        this.completionProc = completionProc;
        this.dwRequestID = dwRequestID;
        this.lResult = lResult;
    }

}

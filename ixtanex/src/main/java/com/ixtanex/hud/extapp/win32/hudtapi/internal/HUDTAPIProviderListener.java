/*
 * Bridges remote calls that arrive through an XRPCServer to a HUDTAPIProvider. For one client
 * type, addProvider registers a listener for each TSPI or TUISPI method name. When a request
 * arrives, its listener builds fresh typed value wrappers for that method's parameters and has
 * each wrapper read itself from the incoming XRPCProperties. It then calls the provider method
 * whose name matches the registered one, passing the client type, the caller's client id and the
 * wrappers. Where the method hands values back, chosen wrappers then write themselves into the
 * outgoing properties. The provider's long result goes back unchanged; the only shared state is
 * the server, the client type and the provider that every listener captures.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.internal;

import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueASYNC_COMPLETION;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueDRV_REQUESTID;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueDWORD;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueDWORD_PTR;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueHANDLE;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueHDRVCALL;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueHDRVDIALOGINSTANCE;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueHDRVLINE;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueHDRVPHONE;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueHTAPICALL;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueHTAPIDIALOGINSTANCE;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueHTAPILINE;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueHTAPIPHONE;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueHWND;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLINEEVENT;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPCSTR;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPCWSTR;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPDWORD;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPHDRVCALL;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPHDRVLINE;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPHDRVPHONE;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPHICON;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPLINEADDRESSCAPS;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPLINEADDRESSSTATUS;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPLINECALLINFO;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPLINECALLPARAMS;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPLINECALLSTATUS;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPLINEDEVSTATUS;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPLINEDIALPARAMS;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPLINEFORWARDLIST;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPLINEGENERATETONE;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPLINEMEDIACONTROLCALLSTATE;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPLINEMEDIACONTROLDIGIT;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPLINEMEDIACONTROLMEDIA;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPLINEMEDIACONTROLTONE;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPLINEMONITORTONE;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPPHONEBUTTONINFO;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPPHONECAPS;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPPHONEEXTENSIONID;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPPHONESTATUS;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPVARSTRING;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPVOID;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPWSTR;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValuePHONEEVENT;
import com.ixtanex.hud.extapp.win32.hudtapi.xrpc.XRPCMethodListener;
import com.ixtanex.hud.extapp.win32.hudtapi.xrpc.XRPCProperties;
import com.ixtanex.hud.extapp.win32.hudtapi.xrpc.XRPCServer;

/**
 * Package-private, so only code in this package can create it. An instance holds the registration
 * target and the client type but no provider; a provider is handed to addProvider and captured by
 * the anonymous listeners, and it lives as long as the server keeps those listeners.
 */
class HUDTAPIProviderListener {

    /**
     * Used twice for every method: passed to addListener next to the method name, and passed as
     * the first argument of every provider call. The provider can therefore tell which client type
     * a request came through without reading it from the request.
     */
    private final String clientType;
    /**
     * Only touched inside addProvider to register listeners. Later requests reach the provider
     * through those listeners, not through this field.
     */
    private final XRPCServer server;

    /**
     * Stores both values without checks. A null server fails only when addProvider first calls
     * addListener, and a null clientType is handed on unchanged to the server and to the provider.
     */
    public HUDTAPIProviderListener(XRPCServer server, String clientType) {
        this.clientType = clientType;
        this.server = server;
    }

    /**
     * Registers every method listener for this client type in one pass, and each one closes over
     * the same final provider. Calling it again repeats every addListener call with the new
     * provider; how the server treats a name registered twice is up to XRPCServer. Registration
     * order carries no meaning here, because each listener is looked up by its own name.
     */
    public void addProvider(final HUDTAPIProvider provider) {
        server.addListener(clientType, "TSPI_providerInit", new XRPCMethodListener(){
            // clientId names the caller of this one request and is passed through untouched. in
            // holds the serialized arguments and out receives values written back. Every
            // invocation creates new wrappers, so repeated or concurrent calls share nothing
            // through them. If a deserialize call or the provider throws, the exception leaves
            // onInvoke and no later serialize step runs.
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDWORD dwTSPIVersion = new TValueDWORD("dwTSPIVersion");
                // The permanent provider ID and the two device ID bases are plain inputs: they are
                // read from in, handed over and not written back.
                TValueDWORD dwPermanentProviderID = new TValueDWORD("dwPermanentProviderID");
                TValueDWORD dwLineDeviceIDBase = new TValueDWORD("dwLineDeviceIDBase");
                TValueDWORD dwPhoneDeviceIDBase = new TValueDWORD("dwPhoneDeviceIDBase");
                // [inout]
                TValueDWORD_PTR dwNumLines = new TValueDWORD_PTR("dwNumLines");
                // Each count is both read from in and, after the call, written to out. For
                // example, if the provider sets dwNumLines to 3 in place of a sent 2, out carries
                // 3, because the same wrapper object is serialized after the call returns.
                TValueDWORD_PTR dwNumPhones = new TValueDWORD_PTR("dwNumPhones");
                // The completion procedure is carried as a wrapped value like the numbers. This
                // class only reads it and hands it to the provider; it never invokes it.
                TValueASYNC_COMPLETION lpfnCompletionProc = new TValueASYNC_COMPLETION("lpfnCompletionProc");
                // The options value is read and passed to the provider but is not among the values
                // serialized afterwards.
                TValueLPDWORD lpdwTSPIOptions = new TValueLPDWORD("lpdwTSPIOptions");
                
                // Deserialization
                dwTSPIVersion.deserialize(in);
                // Reads run in the same order as the declarations above, which also matches the
                // order of the provider's parameters.
                dwPermanentProviderID.deserialize(in);
                dwLineDeviceIDBase.deserialize(in);
                dwPhoneDeviceIDBase.deserialize(in);
                // [inout]
                dwNumLines.deserialize(in);
                dwNumPhones.deserialize(in);
                lpfnCompletionProc.deserialize(in);
                lpdwTSPIOptions.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_providerInit(clientType, clientId,
                        dwTSPIVersion, dwPermanentProviderID, dwLineDeviceIDBase, dwPhoneDeviceIDBase,
                        dwNumLines, dwNumPhones, lpfnCompletionProc, lpdwTSPIOptions);
                
                // Serialization [inout]
                dwNumLines.serialize(out);
                // Only the two counts go to out, dwNumLines first. Everything else in this request
                // travels one way.
                dwNumPhones.serialize(out);

                // Return value
                return ret;
            }
        });
        // Capability query for one address of one device. The four numbers travel in only, while
        // the capability structure is read from in before the call and serialized to out after it.
        // The caller therefore sends its current content, and the reply carries what the provider
        // left in it.
        server.addListener(clientType, "TSPI_lineGetAddressCaps", new XRPCMethodListener(){
            // The provider receives the structure wrapper after all four numbers have been read,
            // so it sees a complete argument set before it fills in anything.
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDWORD dwDeviceID = new TValueDWORD("dwDeviceID");
                TValueDWORD dwAddressID = new TValueDWORD("dwAddressID");
                TValueDWORD dwTSPIVersion = new TValueDWORD("dwTSPIVersion");
                TValueDWORD dwExtVersion = new TValueDWORD("dwExtVersion");
                // [out]
                TValueLPLINEADDRESSCAPS lpAddressCaps = new TValueLPLINEADDRESSCAPS("lpAddressCaps");
                
                // Deserialization
                dwDeviceID.deserialize(in);
                dwAddressID.deserialize(in);
                dwTSPIVersion.deserialize(in);
                dwExtVersion.deserialize(in);
                // [out]
                lpAddressCaps.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineGetAddressCaps(clientType, clientId,
                        dwDeviceID, dwAddressID, dwTSPIVersion, dwExtVersion,
                        lpAddressCaps);
                
                // Serialization [out]
                lpAddressCaps.serialize(out);

                // Return value
                return ret;
            }
        });
        // Opens a line device. The TAPI-side line handle, version and event procedure are inputs,
        // while the driver-side handle phdLine is the only value written back. A caller that needs
        // the driver handle for later lineClose or lineMakeCall requests must take it from out.
        server.addListener(clientType, "TSPI_lineOpen", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDWORD dwDeviceID = new TValueDWORD("dwDeviceID");
                // The TAPI-side handle is read and passed along only; it is not echoed to out.
                TValueHTAPILINE htLine = new TValueHTAPILINE("htLine");
                // [out]
                TValueLPHDRVLINE phdLine = new TValueLPHDRVLINE("phdLine");
                // Read after phdLine even though it is an input, keeping the read order identical
                // to the provider's parameter order.
                TValueDWORD dwTSPIVersion = new TValueDWORD("dwTSPIVersion");
                // The event procedure is read and handed over like any other value; this listener
                // never calls it.
                TValueLINEEVENT pfnEventProc = new TValueLINEEVENT("pfnEventProc");
                
                // Deserialization
                dwDeviceID.deserialize(in);
                // Reads follow the declaration order exactly, including the out-only handle
                // slotted between the inputs.
                htLine.deserialize(in);
                // [out]
                phdLine.deserialize(in);
                dwTSPIVersion.deserialize(in);
                pfnEventProc.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineOpen(clientType, clientId,
                        dwDeviceID, htLine,
                        phdLine, dwTSPIVersion, pfnEventProc);
                
                // Serialization [out]
                phdLine.serialize(out);

                // Return value
                return ret;
            }
        });
        // Closes a line by its driver-side handle. Only the handle is read and nothing is written
        // to out, so the reply carries just the provider's return code.
        server.addListener(clientType, "TSPI_lineClose", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueHDRVLINE hdLine = new TValueHDRVLINE("hdLine");
                
                // Deserialization
                hdLine.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineClose(clientType, clientId, hdLine);
                
                // Return value
                return ret;
            }
        });
        // Places a call on an open line. The request ID, line handle, TAPI-side call handle,
        // destination, country code and call parameters go in, and the driver-side call handle
        // phdCall is the only value serialized back after the provider returns.
        server.addListener(clientType, "TSPI_lineMakeCall", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDRV_REQUESTID dwRequestID = new TValueDRV_REQUESTID("dwRequestID");
                // The driver-side line handle is expected to be one that a lineOpen reply
                // produced; this listener does not check that, it only hands it on.
                TValueHDRVLINE hdLine = new TValueHDRVLINE("hdLine");
                // The TAPI-side call handle travels in only and is not written back.
                TValueHTAPICALL htCall = new TValueHTAPICALL("htCall");
                // [out]
                TValueLPHDRVCALL phdCall = new TValueLPHDRVCALL("phdCall");
                // The destination is read as a wide string and passed on unchanged; an empty or
                // missing value is left to the wrapper and the provider.
                TValueLPCWSTR pszDestAddress = new TValueLPCWSTR("pszDestAddress");
                // The country code is read and handed over with no range check here.
                TValueDWORD dwCountryCode = new TValueDWORD("dwCountryCode");
                // The call parameter structure is read after the country code, matching the
                // provider's argument order, and is not written back.
                TValueLPLINECALLPARAMS pCallParams = new TValueLPLINECALLPARAMS("pCallParams");
                
                // Deserialization
                dwRequestID.deserialize(in);
                // Deserialization follows the declaration order, phdCall included, before the
                // provider sees any argument.
                hdLine.deserialize(in);
                htCall.deserialize(in);
                // [out]
                phdCall.deserialize(in);
                pszDestAddress.deserialize(in);
                dwCountryCode.deserialize(in);
                pCallParams.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineMakeCall(clientType, clientId,
                        dwRequestID, hdLine,
                        htCall, phdCall, pszDestAddress, dwCountryCode,
                        pCallParams);
                
                // Serialization [out]
                phdCall.serialize(out);

                // Return value
                return ret;
            }
        });
        // Drops a call. Besides the request ID and call handle, it reads a byte string of user
        // information and a separate size value. The listener does not compare the two, it hands
        // both to the provider, and nothing is written back.
        server.addListener(clientType, "TSPI_lineDrop", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDRV_REQUESTID dwRequestID = new TValueDRV_REQUESTID("dwRequestID");
                // The call handle identifies the call to drop; it is read and passed on without
                // any lookup here.
                TValueHDRVCALL hdCall = new TValueHDRVCALL("hdCall");
                // [in]
                TValueLPCSTR lpsUserInfo = new TValueLPCSTR("lpsUserInfo");
                // The size arrives as its own value, read after the buffer, and reaches the
                // provider as given.
                TValueDWORD dwSize = new TValueDWORD("dwSize");
                
                // Deserialization
                dwRequestID.deserialize(in);
                // The call handle is read before the user-information buffer, in the same order as
                // the declarations.
                hdCall.deserialize(in);
                // [in]
                lpsUserInfo.deserialize(in);
                // Read last, so the size sits after the buffer in the incoming data.
                dwSize.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineDrop(clientType, clientId,
                        dwRequestID, hdCall,
                        lpsUserInfo, dwSize);
                
                // Return value
                return ret;
            }
        });
        // Releases a call handle. Only the handle is read and nothing is serialized, so the caller
        // receives the provider's return code alone.
        server.addListener(clientType, "TSPI_lineCloseCall", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueHDRVCALL hdCall = new TValueHDRVCALL("hdCall");
                
                // Deserialization
                hdCall.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineCloseCall(clientType, clientId,
                        hdCall);
                
                // Return value
                return ret;
            }
        });
        // Line device status query. The structure is read from in, filled or changed by the
        // provider, then serialized to out, so the caller receives the provider's final version of
        // the same wrapper.
        server.addListener(clientType, "TSPI_lineGetLineDevStatus", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueHDRVLINE hdLine = new TValueHDRVLINE("hdLine");
                // [inout]
                TValueLPLINEDEVSTATUS plds = new TValueLPLINEDEVSTATUS("plds");
                
                // Deserialization
                hdLine.deserialize(in);
                // [inout]
                plds.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineGetLineDevStatus(clientType, clientId,
                        hdLine, plds);
                
                // Serialization [out]
                plds.serialize(out);

                // Return value
                return ret;
            }
        });
        // Registered under this exact spelling and distinct from TSPI_lineGetAddressStatus
        // registered further on; a request must use this spelling to reach
        // provider.TSPI_lineGetAdressStatus. The status structure is read from in and written back
        // after the call.
        server.addListener(clientType, "TSPI_lineGetAdressStatus", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueHDRVLINE hdLine = new TValueHDRVLINE("hdLine");
                // The address ID selects which address of the line to report on and is only read.
                TValueDWORD dwAddressID = new TValueDWORD("dwAddressID");
                // [inout]
                TValueLPLINEADDRESSSTATUS pas = new TValueLPLINEADDRESSSTATUS("pas");
                
                // Deserialization
                hdLine.deserialize(in);
                // Read between the line handle and the status structure, matching the provider's
                // argument order.
                dwAddressID.deserialize(in);
                // [inout]
                pas.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineGetAdressStatus(clientType, clientId,
                        hdLine, dwAddressID, pas);
                
                // Serialization [out]
                pas.serialize(out);

                // Return value
                return ret;
            }
        });
        // Call status query. The driver call handle is read as input, and the status structure is
        // read, passed to the provider and then serialized to out.
        server.addListener(clientType, "TSPI_lineGetCallStatus", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueHDRVCALL hdCall = new TValueHDRVCALL("hdCall");
                // [inout]
                TValueLPLINECALLSTATUS pls = new TValueLPLINECALLSTATUS("pls");
                
                // Deserialization
                hdCall.deserialize(in);
                // [inout]
                pls.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineGetCallStatus(clientType, clientId,
                        hdCall, pls);
                
                // Serialization [out]
                pls.serialize(out);

                // Return value
                return ret;
            }
        });
        // Call information query with the same shape as the call status query: a handle in, and
        // one structure read before the call and written back after it.
        server.addListener(clientType, "TSPI_lineGetCallInfo", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueHDRVCALL hdCall = new TValueHDRVCALL("hdCall");
                // [inout]
                TValueLPLINECALLINFO lpCallInfo = new TValueLPLINECALLINFO("lpCallInfo");
                
                // Deserialization
                hdCall.deserialize(in);
                // [inout]
                lpCallInfo.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineGetCallInfo(clientType, clientId,
                        hdCall, lpCallInfo);
                
                // Serialization [out]
                lpCallInfo.serialize(out);

                // Return value
                return ret;
            }
        });
        // Returns the address ID of a call. The single value wrapper is read from in, so the
        // caller sends a starting value, and it is serialized after the call, so out carries
        // whatever the provider left in it.
        server.addListener(clientType, "TSPI_lineGetCallAddressID", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueHDRVCALL hdCall = new TValueHDRVCALL("hdCall");
                // [out]
                TValueLPDWORD pdwAddressID = new TValueLPDWORD("pdwAddressID");
                
                // Deserialization
                hdCall.deserialize(in);
                // [out]
                pdwAddressID.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineGetCallAddressID(clientType, clientId,
                        hdCall, pdwAddressID);
                
                // Serialization [out]
                pdwAddressID.serialize(out);

                // Return value
                return ret;
            }
        });
        // Provider installation request. The owner window handle and permanent provider ID are
        // read and passed on; nothing is written back.
        server.addListener(clientType, "TSPI_providerInstall", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueHWND hwndOwner = new TValueHWND("hwndOwner");
                // The permanent provider ID is read after the window handle, the same order as the
                // provider's parameters.
                TValueDWORD dwPermanentProviderID = new TValueDWORD("dwPermanentProviderID");
                
                // Deserialization
                hwndOwner.deserialize(in);
                // Both values are read before the provider is called, so a failed read stops the
                // request before installation starts.
                dwPermanentProviderID.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_providerInstall(clientType, clientId,
                        hwndOwner, dwPermanentProviderID);
                
                // Return value
                return ret;
            }
        });
        // Provider removal request with the same two inputs as installation. It writes nothing
        // back and returns only the provider's result.
        server.addListener(clientType, "TSPI_providerRemove", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueHWND hwndOwner = new TValueHWND("hwndOwner");
                // Read after the window handle, matching the provider's parameter order.
                TValueDWORD dwPermanentProviderID = new TValueDWORD("dwPermanentProviderID");
                
                // Deserialization
                hwndOwner.deserialize(in);
                // As with installation, both reads finish before the provider is called.
                dwPermanentProviderID.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_providerRemove(clientType, clientId,
                        hwndOwner, dwPermanentProviderID);
                
                // Return value
                return ret;
            }
        });
        // Generic dialog data exchange with the provider. The object ID is read as a pointer-sized
        // value, not a plain 32-bit one, followed by the object type, a raw parameter buffer and
        // its size. None of them is written back, so any answer must travel by other means.
        server.addListener(clientType, "TSPI_providerGenericDialogData", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDWORD_PTR dwObjectID = new TValueDWORD_PTR("dwObjectID");
                // The object type tells the provider how to read the object ID; this listener does
                // not interpret either value.
                TValueDWORD dwObjectType = new TValueDWORD("dwObjectType");
                // The raw buffer is passed on as read, without any check against dwSize.
                TValueLPVOID lpParams = new TValueLPVOID("lpParams");
                // Read after the buffer, so the size sits after the data in the incoming request.
                TValueDWORD dwSize = new TValueDWORD("dwSize");
                
                // Deserialization
                dwObjectID.deserialize(in);
                // Reads follow the declaration order before the provider is called.
                dwObjectType.deserialize(in);
                lpParams.deserialize(in);
                dwSize.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_providerGenericDialogData(clientType, clientId,
                        dwObjectID, dwObjectType,
                        lpParams, dwSize);
                
                // Return value
                return ret;
            }
        });
        // Accepts an offered call, optionally with user-to-user information as a byte string and a
        // size. It has the same shape as lineDrop and lineAnswer: four values in and nothing
        // written back.
        server.addListener(clientType, "TSPI_lineAccept", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDRV_REQUESTID dwRequestID = new TValueDRV_REQUESTID("dwRequestID");
                TValueHDRVCALL hdCall = new TValueHDRVCALL("hdCall");
                // [in]
                TValueLPCSTR lpsUserUserInfo = new TValueLPCSTR("lpsUserUserInfo");
                TValueDWORD dwSize = new TValueDWORD("dwSize");
                
                // Deserialization
                dwRequestID.deserialize(in);
                hdCall.deserialize(in);
                // [in]
                lpsUserUserInfo.deserialize(in);
                dwSize.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineAccept(clientType, clientId,
                        dwRequestID, hdCall,
                        lpsUserUserInfo, dwSize);
                
                // Return value
                return ret;
            }
        });
        // Adds a consultation call to a conference. Both driver-side call handles are inputs and
        // nothing is returned but the provider's code.
        server.addListener(clientType, "TSPI_lineAddToConference", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDRV_REQUESTID dwRequestID = new TValueDRV_REQUESTID("dwRequestID");
                // The conference call handle comes first and the consultation call second;
                // swapping the reads would hand the provider the two calls the other way round.
                TValueHDRVCALL hdConfCall = new TValueHDRVCALL("hdConfCall");
                // The consultation call is the one being added; it is read after the conference
                // handle.
                TValueHDRVCALL hdConsultCall = new TValueHDRVCALL("hdConsultCall");
                
                // Deserialization
                dwRequestID.deserialize(in);
                // The request ID is read first, as in every method here that carries one.
                hdConfCall.deserialize(in);
                // Last read, just before the provider call.
                hdConsultCall.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineAddToConference(clientType, clientId,
                        dwRequestID, hdConfCall, hdConsultCall);
                
                // Return value
                return ret;
            }
        });
        // Answers an offered call, optionally sending user-to-user information. The request ID,
        // call handle, buffer and size are read, and nothing is written back.
        server.addListener(clientType, "TSPI_lineAnswer", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDRV_REQUESTID dwRequestID = new TValueDRV_REQUESTID("dwRequestID");
                TValueHDRVCALL hdCall = new TValueHDRVCALL("hdCall");
                // [in]
                TValueLPCSTR lpsUserUserInfo = new TValueLPCSTR("lpsUserUserInfo");
                TValueDWORD dwSize = new TValueDWORD("dwSize");
                
                // Deserialization
                dwRequestID.deserialize(in);
                hdCall.deserialize(in);
                // [in]
                lpsUserUserInfo.deserialize(in);
                dwSize.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineAnswer(clientType, clientId,
                        dwRequestID, hdCall,
                        lpsUserUserInfo, dwSize);
                
                // Return value
                return ret;
            }
        });
        // Blind transfer of a call to a destination. It reads the request ID, call handle,
        // wide-string address and country code, passes all four to the provider and writes nothing
        // back.
        server.addListener(clientType, "TSPI_lineBlindTransfer", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDRV_REQUESTID dwRequestID = new TValueDRV_REQUESTID("dwRequestID");
                TValueHDRVCALL hdCall = new TValueHDRVCALL("hdCall");
                TValueLPCWSTR lpszDestAddress = new TValueLPCWSTR("lpszDestAddress");
                TValueDWORD dwCountryCode = new TValueDWORD("dwCountryCode");
                
                // Deserialization
                dwRequestID.deserialize(in);
                hdCall.deserialize(in);
                lpszDestAddress.deserialize(in);
                dwCountryCode.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineBlindTransfer(clientType, clientId,
                        dwRequestID, hdCall,
                        lpszDestAddress, dwCountryCode);
                
                // Return value
                return ret;
            }
        });
        // Call completion request, for example camp-on or callback. The completion ID pointer is
        // declared with no in/out marker and is only read before the call; it is not among the
        // values serialized afterwards. The mode and message ID are plain inputs.
        server.addListener(clientType, "TSPI_lineCompleteCall", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDRV_REQUESTID dwRequestID = new TValueDRV_REQUESTID("dwRequestID");
                TValueHDRVCALL hdCall = new TValueHDRVCALL("hdCall");
                // Read from in like the inputs and handed to the provider; out never receives it.
                TValueLPDWORD lpdwCompletionID = new TValueLPDWORD("lpdwCompletionID");
                TValueDWORD dwCompletionMode = new TValueDWORD("dwCompletionMode");
                TValueDWORD dwMessageID = new TValueDWORD("dwMessageID");
                
                // Deserialization
                dwRequestID.deserialize(in);
                hdCall.deserialize(in);
                lpdwCompletionID.deserialize(in);
                dwCompletionMode.deserialize(in);
                dwMessageID.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineCompleteCall(clientType, clientId,
                        dwRequestID, hdCall,
                        lpdwCompletionID, dwCompletionMode, dwMessageID);
                
                // Return value
                return ret;
            }
        });
        // Completes a transfer. Two driver call handles and a TAPI-side conference handle go in.
        // After the call, both the TAPI-side conference handle and the driver-side conference
        // handle lphdConfCall are written back, in that order.
        server.addListener(clientType, "TSPI_lineCompleteTransfer", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDRV_REQUESTID dwRequestID = new TValueDRV_REQUESTID("dwRequestID");
                TValueHDRVCALL hdCall = new TValueHDRVCALL("hdCall");
                TValueHDRVCALL hdConsultCall = new TValueHDRVCALL("hdConsultCall");
                // Although it is an input, this handle is also serialized to out after the call,
                // so the reply echoes the value it ends with.
                TValueHTAPICALL htConfCall = new TValueHTAPICALL("htConfCall");
                // [out]
                TValueLPHDRVCALL lphdConfCall = new TValueLPHDRVCALL("lphdConfCall");
                // The transfer mode is read after the out handle and handed over; it is not
                // written back.
                TValueDWORD dwTransferMode = new TValueDWORD("dwTransferMode");
                
                // Deserialization
                dwRequestID.deserialize(in);
                hdCall.deserialize(in);
                hdConsultCall.deserialize(in);
                htConfCall.deserialize(in);
                // [out]
                lphdConfCall.deserialize(in);
                dwTransferMode.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineCompleteTransfer(clientType, clientId,
                        dwRequestID, hdCall,
                        hdConsultCall, htConfCall, lphdConfCall, dwTransferMode);
                
                // Serialization [out]
                htConfCall.serialize(out);
                // Serialized second, after htConfCall. A reader of out should expect both handles.
                lphdConfCall.serialize(out);

                // Return value
                return ret;
            }
        });
        // Conditional media detection on a line. The line handle, media mode mask and call
        // parameter structure are read and handed over; nothing is written back.
        server.addListener(clientType, "TSPI_lineConditionalMediaDetection", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueHDRVLINE hdLine = new TValueHDRVLINE("hdLine");
                TValueDWORD dwMediaModes = new TValueDWORD("dwMediaModes");
                TValueLPLINECALLPARAMS lpCallParams = new TValueLPLINECALLPARAMS("lpCallParams");
                
                // Deserialization
                hdLine.deserialize(in);
                dwMediaModes.deserialize(in);
                lpCallParams.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineConditionalMediaDetection(clientType, clientId,
                        hdLine, dwMediaModes, lpCallParams);
                
                // Return value
                return ret;
            }
        });
        // Device-specific line request that can address a line, an address and a call at once. It
        // reads the request ID, line handle, address ID, call handle, a raw buffer and its size,
        // and only returns the provider's code.
        server.addListener(clientType, "TSPI_lineDevSpecific", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDRV_REQUESTID dwRequestID = new TValueDRV_REQUESTID("dwRequestID");
                TValueHDRVLINE hdLine = new TValueHDRVLINE("hdLine");
                TValueDWORD dwAddressID = new TValueDWORD("dwAddressID");
                TValueHDRVCALL hdCall = new TValueHDRVCALL("hdCall");
                // [in]
                TValueLPVOID lpParams = new TValueLPVOID("lpParams");
                TValueDWORD dwSize = new TValueDWORD("dwSize");
                
                // Deserialization
                dwRequestID.deserialize(in);
                hdLine.deserialize(in);
                dwAddressID.deserialize(in);
                hdCall.deserialize(in);
                // [in]
                lpParams.deserialize(in);
                dwSize.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineDevSpecific(clientType, clientId,
                        dwRequestID, hdLine,
                        dwAddressID, hdCall, lpParams, dwSize);
                
                // Return value
                return ret;
            }
        });
        // Device-specific feature request on a line. The feature number selects what the raw
        // buffer means to the provider; the listener passes buffer and size through without
        // inspecting them and writes nothing back.
        server.addListener(clientType, "TSPI_lineDevSpecificFeature", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDRV_REQUESTID dwRequestID = new TValueDRV_REQUESTID("dwRequestID");
                TValueHDRVLINE hdLine = new TValueHDRVLINE("hdLine");
                TValueDWORD dwFeature = new TValueDWORD("dwFeature");
                // [in]
                TValueLPVOID lpParams = new TValueLPVOID("lpParams");
                TValueDWORD dwSize = new TValueDWORD("dwSize");
                
                // Deserialization
                dwRequestID.deserialize(in);
                hdLine.deserialize(in);
                dwFeature.deserialize(in);
                // [in]
                lpParams.deserialize(in);
                dwSize.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineDevSpecificFeature(clientType, clientId,
                        dwRequestID, hdLine,
                        dwFeature, lpParams, dwSize);
                
                // Return value
                return ret;
            }
        });
        // Dials digits on an existing call. It has the same parameter shape as lineBlindTransfer
        // and lineRedirect: request ID, call handle, wide-string address and country code, with
        // nothing written back.
        server.addListener(clientType, "TSPI_lineDial", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDRV_REQUESTID dwRequestID = new TValueDRV_REQUESTID("dwRequestID");
                TValueHDRVCALL hdCall = new TValueHDRVCALL("hdCall");
                TValueLPCWSTR lpszDestAddress = new TValueLPCWSTR("lpszDestAddress");
                TValueDWORD dwCountryCode = new TValueDWORD("dwCountryCode");
                
                // Deserialization
                dwRequestID.deserialize(in);
                hdCall.deserialize(in);
                lpszDestAddress.deserialize(in);
                dwCountryCode.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineDial(clientType, clientId,
                        dwRequestID, hdCall,
                        lpszDestAddress, dwCountryCode);
                
                // Return value
                return ret;
            }
        });
        // Drop-on-close request for a call. Only the call handle is read and the reply carries
        // only the provider's code.
        server.addListener(clientType, "TSPI_lineDropOnClose", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueHDRVCALL hdCall = new TValueHDRVCALL("hdCall");
                
                // Deserialization
                hdCall.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineDropOnClose(clientType, clientId,
                        hdCall);
                
                // Return value
                return ret;
            }
        });
        // No-owner drop request; the same shape as lineDropOnClose, with a single call handle in
        // and nothing out.
        server.addListener(clientType, "TSPI_lineDropNoOwner", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueHDRVCALL hdCall = new TValueHDRVCALL("hdCall");
                
                // Deserialization
                hdCall.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineDropNoOwner(clientType, clientId,
                        hdCall);
                
                // Return value
                return ret;
            }
        });
        // Sets or clears forwarding on a line or an address. Many inputs are read, including the
        // forward list and ring count. After the call the TAPI-side consultation handle and the
        // driver-side consultation handle are written back, in that order.
        server.addListener(clientType, "TSPI_lineForward", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDRV_REQUESTID dwRequestID = new TValueDRV_REQUESTID("dwRequestID");
                TValueHDRVLINE hdLine = new TValueHDRVLINE("hdLine");
                // Declared as a DWORD and passed unchanged; this listener does not turn it into a
                // boolean.
                TValueDWORD bAllAddresses = new TValueDWORD("bAllAddresses");
                TValueDWORD dwAddressID = new TValueDWORD("dwAddressID");
                // [in]
                TValueLPLINEFORWARDLIST lpForwardList = new TValueLPLINEFORWARDLIST("lpForwardList");
                // The ring count is read after the forward list, matching the provider's argument
                // order.
                TValueDWORD dwNumRingsNoAnswer = new TValueDWORD("dwNumRingsNoAnswer");
                // [inout]
                TValueHTAPICALL htConsultCall = new TValueHTAPICALL("htConsultCall");
                // [out]
                TValueLPHDRVCALL lphdConsultCall = new TValueLPHDRVCALL("lphdConsultCall");
                // The call parameters are read last and passed on but not written back.
                TValueLPLINECALLPARAMS lpCallParams = new TValueLPLINECALLPARAMS("lpCallParams");
                
                // Deserialization
                dwRequestID.deserialize(in);
                hdLine.deserialize(in);
                bAllAddresses.deserialize(in);
                dwAddressID.deserialize(in);
                // [in]
                lpForwardList.deserialize(in);
                dwNumRingsNoAnswer.deserialize(in);
                // [inout]
                htConsultCall.deserialize(in);
                // [out]
                lphdConsultCall.deserialize(in);
                lpCallParams.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineForward(clientType, clientId,
                        dwRequestID, hdLine,
                        bAllAddresses, dwAddressID, lpForwardList, dwNumRingsNoAnswer,
                        htConsultCall, lphdConsultCall, lpCallParams);
                
                // Serialization [out]
                htConsultCall.serialize(out);
                // Written after htConsultCall, so out holds both consultation handles.
                lphdConsultCall.serialize(out);

                // Return value
                return ret;
            }
        });
        // Starts digit gathering on a call. The end-to-end ID, digit modes, a wide-string digit
        // buffer, the digit count, termination digits and two timeouts are read in declaration
        // order and handed to the provider.
        server.addListener(clientType, "TSPI_lineGatherDigits", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueHDRVCALL hdCall = new TValueHDRVCALL("hdCall");
                TValueDWORD dwEndToEndID = new TValueDWORD("dwEndToEndID");
                TValueDWORD dwDigitModes = new TValueDWORD("dwDigitModes");
                // [out]
                TValueLPWSTR lpsDigits = new TValueLPWSTR("lpsDigits");
                // The digit count is read after the buffer and passed on without being compared to
                // the buffer's length.
                TValueDWORD dwNumDigits = new TValueDWORD("dwNumDigits");
                // [in]
                TValueLPCWSTR lpszTerminationDigits = new TValueLPCWSTR("lpszTerminationDigits");
                // The first-digit timeout and the inter-digit timeout are separate values, read in
                // that order.
                TValueDWORD dwFirstDigitTimeout = new TValueDWORD("dwFirstDigitTimeout");
                // Read last; swapping this read with the one above would hand the provider the two
                // timeouts the other way round.
                TValueDWORD dwInterDigitTimeout = new TValueDWORD("dwInterDigitTimeout");
                
                // Deserialization
                hdCall.deserialize(in);
                dwEndToEndID.deserialize(in);
                dwDigitModes.deserialize(in);
                // [out]
                lpsDigits.deserialize(in);
                dwNumDigits.deserialize(in);
                // [in]
                lpszTerminationDigits.deserialize(in);
                dwFirstDigitTimeout.deserialize(in);
                dwInterDigitTimeout.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineGatherDigits(clientType, clientId,
                        hdCall, dwEndToEndID, dwDigitModes,
                        lpsDigits, dwNumDigits, lpszTerminationDigits, dwFirstDigitTimeout,
                        dwInterDigitTimeout);
                
                // Return value
                return ret;
            }
        });
        // Generates digits on a call. After the call, the digit string and the duration are
        // serialized to out in that order, although both are declared as inputs.
        server.addListener(clientType, "TSPI_lineGenerateDigits", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueHDRVCALL hdCall = new TValueHDRVCALL("hdCall");
                TValueDWORD dwEndToEndID = new TValueDWORD("dwEndToEndID");
                TValueDWORD dwDigitMode = new TValueDWORD("dwDigitMode");
                TValueLPCWSTR lpszDigits = new TValueLPCWSTR("lpszDigits");
                TValueDWORD dwDuration = new TValueDWORD("dwDuration");
                
                // Deserialization
                hdCall.deserialize(in);
                dwEndToEndID.deserialize(in);
                dwDigitMode.deserialize(in);
                lpszDigits.deserialize(in);
                dwDuration.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineGenerateDigits(clientType, clientId,
                        hdCall, dwEndToEndID, dwDigitMode,
                        lpszDigits, dwDuration);
                
                // Serialization [out]
                lpszDigits.serialize(out);
                // Written after the digit string, so out carries both values as they stand once
                // the provider has returned.
                dwDuration.serialize(out);

                // Return value
                return ret;
            }
        });
        // Generates tones on a call. The tone list structure is read after the count that
        // describes it, and the listener passes both through without checking one against the
        // other. Nothing is written back.
        server.addListener(clientType, "TSPI_lineGenerateTone", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueHDRVCALL hdCall = new TValueHDRVCALL("hdCall");
                TValueDWORD dwEndToEndID = new TValueDWORD("dwEndToEndID");
                TValueDWORD dwToneMode = new TValueDWORD("dwToneMode");
                TValueDWORD dwDuration = new TValueDWORD("dwDuration");
                TValueDWORD dwNumTones = new TValueDWORD("dwNumTones");
                // [in]
                TValueLPLINEGENERATETONE lpTones = new TValueLPLINEGENERATETONE("lpTones");
                
                // Deserialization
                hdCall.deserialize(in);
                dwEndToEndID.deserialize(in);
                dwToneMode.deserialize(in);
                dwDuration.deserialize(in);
                dwNumTones.deserialize(in);
                // [in]
                lpTones.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineGenerateTone(clientType, clientId,
                        hdCall, dwEndToEndID, dwToneMode,
                        dwDuration, dwNumTones, lpTones);
                
                // Return value
                return ret;
            }
        });
        // The [out] marker covers only lpdwAddressID. The [in] marker starts at dwAddressMode, and
        // lpsAddress and dwSize follow it. lpdwAddressID, lpsAddress and dwSize are written back.
        server.addListener(clientType, "TSPI_lineGetAddressID", new XRPCMethodListener(){
            // After the call, out receives the address ID followed by the address string and its
            // size, as the comment above describes. The provider therefore sees all five arguments
            // before anything is serialized.
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueHDRVLINE hdLine = new TValueHDRVLINE("hdLine");
                // [out]
                TValueLPDWORD lpdwAddressID = new TValueLPDWORD("lpdwAddressID");
                // [in]
                TValueDWORD dwAddressMode = new TValueDWORD("dwAddressMode");
                // The address string is read as a wide string, and dwAddressMode tells the
                // provider how to read it.
                TValueLPCWSTR lpsAddress = new TValueLPCWSTR("lpsAddress");
                // The size is read after the string and is not compared with it here.
                TValueDWORD dwSize = new TValueDWORD("dwSize");
                
                // Deserialization
                hdLine.deserialize(in);
                // [out]
                lpdwAddressID.deserialize(in);
                // [in]
                dwAddressMode.deserialize(in);
                // The address string is read after the mode, in declaration order.
                lpsAddress.deserialize(in);
                // Last read before the provider call.
                dwSize.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineGetAddressID(clientType, clientId,
                        hdLine, lpdwAddressID, dwAddressMode,
                        lpsAddress, dwSize);
                
                // Serialization [out]
                lpdwAddressID.serialize(out);
                // Serialized after lpdwAddressID, so the address string follows the ID in out.
                lpsAddress.serialize(out);
                // The size comes last in out, matching the read order of the last two inputs.
                dwSize.serialize(out);

                // Return value
                return ret;
            }
        });
        // Address status query registered under the conventional spelling; it calls
        // provider.TSPI_lineGetAddressStatus, not the TSPI_lineGetAdressStatus method registered
        // earlier. The structure is read before the call and written back after it.
        server.addListener(clientType, "TSPI_lineGetAddressStatus", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueHDRVLINE hdLine = new TValueHDRVLINE("hdLine");
                TValueDWORD dwAddressID = new TValueDWORD("dwAddressID");
                // [out]
                TValueLPLINEADDRESSSTATUS lpAddressStatus = new TValueLPLINEADDRESSSTATUS("lpAddressStatus");
                
                // Deserialization
                hdLine.deserialize(in);
                dwAddressID.deserialize(in);
                // [out]
                lpAddressStatus.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineGetAddressStatus(clientType, clientId,
                        hdLine, dwAddressID, lpAddressStatus);
                
                // Serialization [out]
                lpAddressStatus.serialize(out);

                // Return value
                return ret;
            }
        });
        // Reads a device configuration for a device class. After the call the configuration string
        // and then the device class string are both serialized to out.
        server.addListener(clientType, "TSPI_lineGetDevConfig", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDWORD dwDeviceID = new TValueDWORD("dwDeviceID");
                // [out]
                TValueLPVARSTRING lpDeviceConfig = new TValueLPVARSTRING("lpDeviceConfig");
                // [in]
                TValueLPCWSTR lpszDeviceClass = new TValueLPCWSTR("lpszDeviceClass");
                
                // Deserialization
                dwDeviceID.deserialize(in);
                // [out]
                lpDeviceConfig.deserialize(in);
                // [in]
                lpszDeviceClass.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineGetDevConfig(clientType, clientId,
                        dwDeviceID, lpDeviceConfig, lpszDeviceClass);
                
                // Serialization [out]
                lpDeviceConfig.serialize(out);
                // Written after lpDeviceConfig, so the reply carries the class string as well as
                // the configuration.
                lpszDeviceClass.serialize(out);

                // Return value
                return ret;
            }
        });
        // Line icon query. The device ID and device class go in. After the call the class string
        // and then the icon handle are serialized, which makes out differ from the phone icon
        // query, where only the icon goes back.
        server.addListener(clientType, "TSPI_lineGetIcon", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDWORD dwDeviceID = new TValueDWORD("dwDeviceID");
                // Read as an input, yet also written to out after the call.
                TValueLPCWSTR lpszDeviceClass = new TValueLPCWSTR("lpszDeviceClass");
                // [out]
                TValueLPHICON lphIcon = new TValueLPHICON("lphIcon");
                
                // Deserialization
                dwDeviceID.deserialize(in);
                lpszDeviceClass.deserialize(in);
                // [out]
                lphIcon.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineGetIcon(clientType, clientId,
                        dwDeviceID, lpszDeviceClass, lphIcon);
                
                // Serialization [out]
                lpszDeviceClass.serialize(out);
                // The icon handle follows the class string in out.
                lphIcon.serialize(out);

                // Return value
                return ret;
            }
        });
        // Line, address or call ID query, chosen by dwSelect. The device ID string is read and
        // written back; after it, the class string and the target process handle are also
        // serialized, in that order.
        server.addListener(clientType, "TSPI_lineGetID", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueHDRVLINE hdLine = new TValueHDRVLINE("hdLine");
                TValueDWORD dwAddressID = new TValueDWORD("dwAddressID");
                TValueHDRVCALL hdCall = new TValueHDRVCALL("hdCall");
                TValueDWORD dwSelect = new TValueDWORD("dwSelect");
                // [inout]
                TValueLPVARSTRING lpDeviceID = new TValueLPVARSTRING("lpDeviceID");
                // [in]
                TValueLPCWSTR lpszDeviceClass = new TValueLPCWSTR("lpszDeviceClass");
                TValueHANDLE hTargetProcess = new TValueHANDLE("hTargetProcess");
                
                // Deserialization
                hdLine.deserialize(in);
                dwAddressID.deserialize(in);
                hdCall.deserialize(in);
                dwSelect.deserialize(in);
                // [inout]
                lpDeviceID.deserialize(in);
                // [in]
                lpszDeviceClass.deserialize(in);
                hTargetProcess.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineGetID(clientType, clientId,
                        hdLine, dwAddressID, hdCall, dwSelect,
                        lpDeviceID, lpszDeviceClass, hTargetProcess);
                
                // Serialization [out]
                lpDeviceID.serialize(out);
                // Serialized after lpDeviceID even though it is declared as an input.
                lpszDeviceClass.serialize(out);
                // The process handle is written last, after the two strings.
                hTargetProcess.serialize(out);

                // Return value
                return ret;
            }
        });
        // Returns how many address IDs a line has. The count wrapper is read before the call and
        // serialized after it, so out carries the provider's value.
        server.addListener(clientType, "TSPI_lineGetNumAddressIDs", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueHDRVLINE hdLine = new TValueHDRVLINE("hdLine");
                // [out]
                TValueLPDWORD lpdwNumAddressIDs = new TValueLPDWORD("lpdwNumAddressIDs");
                
                // Deserialization
                hdLine.deserialize(in);
                // [out]
                lpdwNumAddressIDs.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineGetNumAddressIDs(clientType, clientId,
                        hdLine, lpdwNumAddressIDs);
                
                // Serialization [out]
                lpdwNumAddressIDs.serialize(out);

                // Return value
                return ret;
            }
        });
        // Places a call on hold. Only the request ID and call handle are read, and nothing besides
        // the return code goes back.
        server.addListener(clientType, "TSPI_lineHold", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDRV_REQUESTID dwRequestID = new TValueDRV_REQUESTID("dwRequestID");
                TValueHDRVCALL hdCall = new TValueHDRVCALL("hdCall");
                
                // Deserialization
                dwRequestID.deserialize(in);
                hdCall.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineHold(clientType, clientId,
                        dwRequestID, hdCall);
                
                // Return value
                return ret;
            }
        });
        // Turns digit monitoring on a call on or off. The mode mask is the only value echoed: it
        // is read, passed on and then serialized to out after the call.
        server.addListener(clientType, "TSPI_lineMonitorDigits", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueHDRVCALL hdCall = new TValueHDRVCALL("hdCall");
                TValueDWORD dwDigitModes = new TValueDWORD("dwDigitModes");
                
                // Deserialization
                hdCall.deserialize(in);
                dwDigitModes.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineMonitorDigits(clientType, clientId,
                        hdCall, dwDigitModes);
                
                // Serialization [out]
                dwDigitModes.serialize(out);

                // Return value
                return ret;
            }
        });
        // Media monitoring on a call. It reads the call handle and media mode mask, hands them
        // over and writes nothing back, unlike lineMonitorDigits.
        server.addListener(clientType, "TSPI_lineMonitorMedia", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueHDRVCALL hdCall = new TValueHDRVCALL("hdCall");
                TValueDWORD dwMediaModes = new TValueDWORD("dwMediaModes");
                
                // Deserialization
                hdCall.deserialize(in);
                dwMediaModes.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineMonitorMedia(clientType, clientId,
                        hdCall, dwMediaModes);
                
                // Return value
                return ret;
            }
        });
        // Tone monitoring on a call. It reads the handle, a list ID, the tone list structure and
        // its entry count in that order and passes them on without cross-checks; nothing is
        // written back.
        server.addListener(clientType, "TSPI_lineMonitorTones", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueHDRVCALL hdCall = new TValueHDRVCALL("hdCall");
                TValueDWORD dwToneListID = new TValueDWORD("dwToneListID");
                TValueLPLINEMONITORTONE lpToneList = new TValueLPLINEMONITORTONE("lpToneList");
                TValueDWORD dwNumEntries = new TValueDWORD("dwNumEntries");
                
                // Deserialization
                hdCall.deserialize(in);
                dwToneListID.deserialize(in);
                lpToneList.deserialize(in);
                dwNumEntries.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineMonitorTones(clientType, clientId,
                        hdCall, dwToneListID,
                        lpToneList, dwNumEntries);
                
                // Return value
                return ret;
            }
        });
        // Parks a call. The mode, directed address and non-directed address string are read. After
        // the call both address values are serialized, the directed one first.
        server.addListener(clientType, "TSPI_linePark", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDRV_REQUESTID dwRequestID = new TValueDRV_REQUESTID("dwRequestID");
                TValueHDRVCALL hdCall = new TValueHDRVCALL("hdCall");
                TValueDWORD dwParkMode = new TValueDWORD("dwParkMode");
                // [in]
                TValueLPCWSTR lpszDirAddress = new TValueLPCWSTR("lpszDirAddress");
                // Declared after the [in] marker but also written back to out once the provider
                // returns.
                TValueLPVARSTRING lpNonDirAddress = new TValueLPVARSTRING("lpNonDirAddress");
                
                // Deserialization
                dwRequestID.deserialize(in);
                hdCall.deserialize(in);
                dwParkMode.deserialize(in);
                lpszDirAddress.deserialize(in);
                lpNonDirAddress.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_linePark(clientType, clientId,
                        dwRequestID, hdCall,
                        dwParkMode, lpszDirAddress, lpNonDirAddress);
                
                // Serialization [out]
                lpszDirAddress.serialize(out);
                // Follows lpszDirAddress in out.
                lpNonDirAddress.serialize(out);

                // Return value
                return ret;
            }
        });
        // The [out] marker covers only lphdCall. It, hdLine, lpszDestAddress and lpszGroupID are
        // written to out after the call.
        server.addListener(clientType, "TSPI_linePickup", new XRPCMethodListener(){
            // Reads seven values in declaration order and calls the provider. The line handle is
            // among the values written back with the driver call handle.
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDRV_REQUESTID dwRequestID = new TValueDRV_REQUESTID("dwRequestID");
                TValueHDRVLINE hdLine = new TValueHDRVLINE("hdLine");
                TValueDWORD dwAddressID = new TValueDWORD("dwAddressID");
                TValueHTAPICALL htCall = new TValueHTAPICALL("htCall");
                // [out]
                TValueLPHDRVCALL lphdCall = new TValueLPHDRVCALL("lphdCall");
                TValueLPCWSTR lpszDestAddress = new TValueLPCWSTR("lpszDestAddress");
                TValueLPCWSTR lpszGroupID = new TValueLPCWSTR("lpszGroupID");
                
                // Deserialization
                dwRequestID.deserialize(in);
                hdLine.deserialize(in);
                dwAddressID.deserialize(in);
                htCall.deserialize(in);
                // [out]
                lphdCall.deserialize(in);
                lpszDestAddress.deserialize(in);
                lpszGroupID.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_linePickup(clientType, clientId,
                        dwRequestID, hdLine,
                        dwAddressID, htCall, lphdCall, lpszDestAddress,
                        lpszGroupID);
                
                // Serialization [out]
                lphdCall.serialize(out);
                // Written after lphdCall and before the two strings, so a reader of out finds the
                // line handle second.
                hdLine.serialize(out);
                lpszDestAddress.serialize(out);
                lpszGroupID.serialize(out);

                // Return value
                return ret;
            }
        });
        // Prepares a consultation call for a conference. The TAPI-side consultation handle and the
        // driver-side consultation handle are written back after the call, the TAPI-side one
        // first.
        server.addListener(clientType, "TSPI_linePrepareAddToConference", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDRV_REQUESTID dwRequestID = new TValueDRV_REQUESTID("dwRequestID");
                TValueHDRVCALL hdConfCall = new TValueHDRVCALL("hdConfCall");
                TValueHTAPICALL htConsultCall = new TValueHTAPICALL("htConsultCall");
                // [out]
                TValueLPHDRVCALL lphdConsultCall = new TValueLPHDRVCALL("lphdConsultCall");
                TValueLPLINECALLPARAMS lpCallParams = new TValueLPLINECALLPARAMS("lpCallParams");
                
                // Deserialization
                dwRequestID.deserialize(in);
                hdConfCall.deserialize(in);
                htConsultCall.deserialize(in);
                // [out]
                lphdConsultCall.deserialize(in);
                lpCallParams.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_linePrepareAddToConference(clientType, clientId,
                        dwRequestID, hdConfCall, htConsultCall, lphdConsultCall,
                        lpCallParams);
                
                // Serialization [out]
                htConsultCall.serialize(out);
                lphdConsultCall.serialize(out);

                // Return value
                return ret;
            }
        });
        // Redirects an offered call to another address. It has the same shape as lineDial: four
        // inputs and nothing written back.
        server.addListener(clientType, "TSPI_lineRedirect", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDRV_REQUESTID dwRequestID = new TValueDRV_REQUESTID("dwRequestID");
                TValueHDRVCALL hdCall = new TValueHDRVCALL("hdCall");
                TValueLPCWSTR lpszDestAddress = new TValueLPCWSTR("lpszDestAddress");
                TValueDWORD dwCountryCode = new TValueDWORD("dwCountryCode");
                
                // Deserialization
                dwRequestID.deserialize(in);
                hdCall.deserialize(in);
                lpszDestAddress.deserialize(in);
                dwCountryCode.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineRedirect(clientType, clientId,
                        dwRequestID, hdCall,
                        lpszDestAddress, dwCountryCode);
                
                // Return value
                return ret;
            }
        });
        // Releases user-to-user information on a call. It reads the request ID and call handle
        // only.
        server.addListener(clientType, "TSPI_lineReleaseUserUserInfo", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDRV_REQUESTID dwRequestID = new TValueDRV_REQUESTID("dwRequestID");
                TValueHDRVCALL hdCall = new TValueHDRVCALL("hdCall");
                
                // Deserialization
                dwRequestID.deserialize(in);
                hdCall.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineReleaseUserUserInfo(clientType, clientId,
                        dwRequestID, hdCall);
                
                // Return value
                return ret;
            }
        });
        // Removes a call from its conference. Only the request ID and that call's handle are
        // needed.
        server.addListener(clientType, "TSPI_lineRemoveFromConference", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDRV_REQUESTID dwRequestID = new TValueDRV_REQUESTID("dwRequestID");
                TValueHDRVCALL hdCall = new TValueHDRVCALL("hdCall");
                
                // Deserialization
                dwRequestID.deserialize(in);
                hdCall.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineRemoveFromConference(clientType, clientId,
                        dwRequestID, hdCall);
                
                // Return value
                return ret;
            }
        });
        // Secure call request with only the request ID and call handle; no result beyond the
        // return code.
        server.addListener(clientType, "TSPI_lineSecureCall", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDRV_REQUESTID dwRequestID = new TValueDRV_REQUESTID("dwRequestID");
                TValueHDRVCALL hdCall = new TValueHDRVCALL("hdCall");
                
                // Deserialization
                dwRequestID.deserialize(in);
                hdCall.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineSecureCall(clientType, clientId,
                        dwRequestID, hdCall);
                
                // Return value
                return ret;
            }
        });
        // Selects an extension version on an open line. Both values are plain inputs and nothing
        // is serialized.
        server.addListener(clientType, "TSPI_lineSelectExtVersion", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueHDRVLINE hdLine = new TValueHDRVLINE("hdLine");
                TValueDWORD dwExtVersion = new TValueDWORD("dwExtVersion");
                
                // Deserialization
                hdLine.deserialize(in);
                dwExtVersion.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineSelectExtVersion(clientType, clientId,
                        hdLine, dwExtVersion);
                
                // Return value
                return ret;
            }
        });
        // Sends user-to-user information on a call. The byte buffer and its size are read and
        // handed over as they are.
        server.addListener(clientType, "TSPI_lineSendUserUserInfo", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDRV_REQUESTID dwRequestID = new TValueDRV_REQUESTID("dwRequestID");
                TValueHDRVCALL hdCall = new TValueHDRVCALL("hdCall");
                // [in]
                TValueLPCSTR lpsUserUserInfo = new TValueLPCSTR("lpsUserUserInfo");
                TValueDWORD dwSize = new TValueDWORD("dwSize");
                
                // Deserialization
                dwRequestID.deserialize(in);
                hdCall.deserialize(in);
                // [in]
                lpsUserUserInfo.deserialize(in);
                dwSize.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineSendUserUserInfo(clientType, clientId,
                        dwRequestID, hdCall,
                        lpsUserUserInfo, dwSize);
                
                // Return value
                return ret;
            }
        });
        // Sets the application-specific value on a call. It carries no request ID, and only the
        // provider's code is returned.
        server.addListener(clientType, "TSPI_lineSetAppSpecific", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueHDRVCALL hdCall = new TValueHDRVCALL("hdCall");
                TValueDWORD dwAppSpecific = new TValueDWORD("dwAppSpecific");
                
                // Deserialization
                hdCall.deserialize(in);
                dwAppSpecific.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineSetAppSpecific(clientType, clientId,
                        hdCall, dwAppSpecific);
                
                // Return value
                return ret;
            }
        });
        // Sets call data from a raw buffer. The size is read after the buffer and passed alongside
        // it; nothing is written back.
        server.addListener(clientType, "TSPI_lineSetCallData", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDRV_REQUESTID dwRequestID = new TValueDRV_REQUESTID("dwRequestID");
                TValueHDRVCALL hdCall = new TValueHDRVCALL("hdCall");
                // [in]
                TValueLPVOID lpCallData = new TValueLPVOID("lpCallData");
                TValueDWORD dwSize = new TValueDWORD("dwSize");
                
                // Deserialization
                dwRequestID.deserialize(in);
                hdCall.deserialize(in);
                // [in]
                lpCallData.deserialize(in);
                dwSize.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineSetCallData(clientType, clientId,
                        dwRequestID, hdCall,
                        lpCallData, dwSize);
                
                // Return value
                return ret;
            }
        });
        // Changes call parameters. The bearer mode and rate limits go in, and the dial parameter
        // structure is read before the call and written to out after it.
        server.addListener(clientType, "TSPI_lineSetCallParams", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDRV_REQUESTID dwRequestID = new TValueDRV_REQUESTID("dwRequestID");
                TValueHDRVCALL hdCall = new TValueHDRVCALL("hdCall");
                TValueDWORD dwBearerMode = new TValueDWORD("dwBearerMode");
                TValueDWORD dwMinRate = new TValueDWORD("dwMinRate");
                TValueDWORD dwMaxRate = new TValueDWORD("dwMaxRate");
                // [out]
                TValueLPLINEDIALPARAMS lpDialParams = new TValueLPLINEDIALPARAMS("lpDialParams");
                
                // Deserialization
                dwRequestID.deserialize(in);
                hdCall.deserialize(in);
                dwBearerMode.deserialize(in);
                dwMinRate.deserialize(in);
                dwMaxRate.deserialize(in);
                // [out]
                lpDialParams.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineSetCallParams(clientType, clientId,
                        dwRequestID, hdCall,
                        dwBearerMode, dwMinRate, dwMaxRate, lpDialParams);
                
                // Serialization [out]
                lpDialParams.serialize(out);

                // Return value
                return ret;
            }
        });
        // Quality of service request. The sending flowspec travels one way. The receiving flowspec
        // and its size are read, passed on, and then both written back, buffer first.
        server.addListener(clientType, "TSPI_lineSetCallQualityOfService", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDRV_REQUESTID dwRequestID = new TValueDRV_REQUESTID("dwRequestID");
                TValueHDRVCALL hdCall = new TValueHDRVCALL("hdCall");
                // [in]
                TValueLPVOID lpSendingFlowspec = new TValueLPVOID("lpSendingFlowspec");
                TValueDWORD dwSendingFlowspecSize = new TValueDWORD("dwSendingFlowspecSize");
                // [inout]
                TValueLPVOID lpReceivingFlowspec = new TValueLPVOID("lpReceivingFlowspec");
                TValueDWORD dwReceivingFlowspecSize = new TValueDWORD("dwReceivingFlowspecSize");
                
                // Deserialization
                dwRequestID.deserialize(in);
                hdCall.deserialize(in);
                // [in]
                lpSendingFlowspec.deserialize(in);
                dwSendingFlowspecSize.deserialize(in);
                // [inout]
                lpReceivingFlowspec.deserialize(in);
                dwReceivingFlowspecSize.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineSetCallQualityOfService(clientType, clientId,
                        dwRequestID, hdCall, lpSendingFlowspec,
                        dwSendingFlowspecSize, lpReceivingFlowspec, dwReceivingFlowspecSize);
                
                // Serialization [out]
                lpReceivingFlowspec.serialize(out);
                dwReceivingFlowspecSize.serialize(out);

                // Return value
                return ret;
            }
        });
        // Sets a call treatment. The treatment value is read last and handed over; nothing is
        // returned beyond the code.
        server.addListener(clientType, "TSPI_lineSetCallTreatment", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDRV_REQUESTID dwRequestID = new TValueDRV_REQUESTID("dwRequestID");
                TValueHDRVCALL hdCall = new TValueHDRVCALL("hdCall");
                TValueDWORD dwTreatment = new TValueDWORD("dwTreatment");
                
                // Deserialization
                dwRequestID.deserialize(in);
                hdCall.deserialize(in);
                dwTreatment.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineSetCallTreatment(clientType, clientId,
                        dwRequestID, hdCall,
                        dwTreatment);
                
                // Return value
                return ret;
            }
        });
        // Sets the current location; the single location value is the whole request.
        server.addListener(clientType, "TSPI_lineSetCurrentLocation", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDWORD dwLocation = new TValueDWORD("dwLocation");
                
                // Deserialization
                dwLocation.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineSetCurrentLocation(clientType, clientId,
                        dwLocation);
                
                // Return value
                return ret;
            }
        });
        // Sets default media detection on a line: a handle and a mode mask in, nothing out.
        server.addListener(clientType, "TSPI_lineSetDefaultMediaDetection", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueHDRVLINE hdLine = new TValueHDRVLINE("hdLine");
                TValueDWORD dwMediaModes = new TValueDWORD("dwMediaModes");
                
                // Deserialization
                hdLine.deserialize(in);
                dwMediaModes.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineSetDefaultMediaDetection(clientType, clientId,
                        hdLine, dwMediaModes);
                
                // Return value
                return ret;
            }
        });

        // Writes a device configuration. The raw buffer, its size and the class string are read in
        // that order and passed on, with nothing written back; the read-back counterpart is
        // lineGetDevConfig.
        server.addListener(clientType, "TSPI_lineSetDevConfig", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDWORD dwDeviceID = new TValueDWORD("dwDeviceID");
                // [in]
                TValueLPVOID lpDeviceConfig = new TValueLPVOID("lpDeviceConfig");
                TValueDWORD dwSize = new TValueDWORD("dwSize");
                TValueLPCWSTR lpszDeviceClass = new TValueLPCWSTR("lpszDeviceClass");
                
                // Deserialization
                dwDeviceID.deserialize(in);
                // [in]
                lpDeviceConfig.deserialize(in);
                dwSize.deserialize(in);
                lpszDeviceClass.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineSetDevConfig(clientType, clientId,
                        dwDeviceID, lpDeviceConfig, dwSize, lpszDeviceClass);
                
                // Return value
                return ret;
            }
        });
        // Changes line device status flags. The status mask and the flag value are read as plain
        // DWORDs and handed over.
        server.addListener(clientType, "TSPI_lineSetLineDevStatus", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDRV_REQUESTID dwRequestID = new TValueDRV_REQUESTID("dwRequestID");
                TValueHDRVLINE hdLine = new TValueHDRVLINE("hdLine");
                TValueDWORD dwStatusToChange = new TValueDWORD("dwStatusToChange");
                TValueDWORD fStatus = new TValueDWORD("fStatus");
                
                // Deserialization
                dwRequestID.deserialize(in);
                hdLine.deserialize(in);
                dwStatusToChange.deserialize(in);
                fStatus.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineSetLineDevStatus(clientType, clientId,
                        dwRequestID, hdLine,
                        dwStatusToChange, fStatus);
                
                // Return value
                return ret;
            }
        });
        // Media control setup on a line, address or call. Four lists, each followed by its entry
        // count, are read and handed to the provider in that order; no count is checked against
        // its list, and nothing is written back.
        server.addListener(clientType, "TSPI_lineSetMediaControl", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueHDRVLINE hdLine = new TValueHDRVLINE("hdLine");
                TValueDWORD dwAddressID = new TValueDWORD("dwAddressID");
                TValueHDRVCALL hdCall = new TValueHDRVCALL("hdCall");
                TValueDWORD dwSelect = new TValueDWORD("dwSelect");
                // [in]
                TValueLPLINEMEDIACONTROLDIGIT lpDigitList = new TValueLPLINEMEDIACONTROLDIGIT("lpDigitList");
                TValueDWORD dwDigitNumEntries = new TValueDWORD("dwDigitNumEntries");
                TValueLPLINEMEDIACONTROLMEDIA lpMediaList = new TValueLPLINEMEDIACONTROLMEDIA("lpMediaList");
                TValueDWORD dwMediaNumEntries = new TValueDWORD("dwMediaNumEntries");
                TValueLPLINEMEDIACONTROLTONE lpToneList = new TValueLPLINEMEDIACONTROLTONE("lpToneList");
                TValueDWORD dwToneNumEntries = new TValueDWORD("dwToneNumEntries");
                TValueLPLINEMEDIACONTROLCALLSTATE lpCallStateList = new TValueLPLINEMEDIACONTROLCALLSTATE("lpCallStateList");
                TValueDWORD dwCallStateNumEntries = new TValueDWORD("dwCallStateNumEntries");
                
                // Deserialization
                hdLine.deserialize(in);
                dwAddressID.deserialize(in);
                hdCall.deserialize(in);
                dwSelect.deserialize(in);
                // [in]
                lpDigitList.deserialize(in);
                dwDigitNumEntries.deserialize(in);
                lpMediaList.deserialize(in);
                dwMediaNumEntries.deserialize(in);
                lpToneList.deserialize(in);
                dwToneNumEntries.deserialize(in);
                lpCallStateList.deserialize(in);
                dwCallStateNumEntries.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineSetMediaControl(clientType, clientId,
                        hdLine, dwAddressID, hdCall, dwSelect,
                        lpDigitList, dwDigitNumEntries, lpMediaList, dwMediaNumEntries,
                        lpToneList, dwToneNumEntries, lpCallStateList, dwCallStateNumEntries);
                
                // Return value
                return ret;
            }
        });
        // Sets the media mode of a call: a handle and one mode value, no reply data.
        server.addListener(clientType, "TSPI_lineSetMediaMode", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueHDRVCALL hdCall = new TValueHDRVCALL("hdCall");
                TValueDWORD dwMediaMode = new TValueDWORD("dwMediaMode");
                
                // Deserialization
                hdCall.deserialize(in);
                dwMediaMode.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineSetMediaMode(clientType, clientId,
                        hdCall, dwMediaMode);
                
                // Return value
                return ret;
            }
        });
        // Selects which line and address state changes the provider reports; both masks are read
        // and handed over.
        server.addListener(clientType, "TSPI_lineSetStatusMessages", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueHDRVLINE hdLine = new TValueHDRVLINE("hdLine");
                TValueDWORD dwLineStates = new TValueDWORD("dwLineStates");
                TValueDWORD dwAddressStates  = new TValueDWORD("dwAddressStates");
                
                // Deserialization
                hdLine.deserialize(in);
                dwLineStates.deserialize(in);
                dwAddressStates.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineSetStatusMessages(clientType, clientId,
                        hdLine, dwLineStates, dwAddressStates);
                
                // Return value
                return ret;
            }
        });
        // Terminal routing for a line, address or call. It reads eight values, with bEnable as a
        // DWORD, and writes nothing back.
        server.addListener(clientType, "TSPI_lineSetTerminal", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDRV_REQUESTID dwRequestID = new TValueDRV_REQUESTID("dwRequestID");
                TValueHDRVLINE hdLine = new TValueHDRVLINE("hdLine");
                TValueDWORD dwAddressID = new TValueDWORD("dwAddressID");
                TValueHDRVCALL hdCall = new TValueHDRVCALL("hdCall");
                TValueDWORD dwSelect = new TValueDWORD("dwSelect");
                TValueDWORD dwTerminalModes = new TValueDWORD("dwTerminalModes");
                TValueDWORD dwTerminalID = new TValueDWORD("dwTerminalID");
                TValueDWORD bEnable = new TValueDWORD("bEnable");
                
                // Deserialization
                dwRequestID.deserialize(in);
                hdLine.deserialize(in);
                dwAddressID.deserialize(in);
                hdCall.deserialize(in);
                dwSelect.deserialize(in);
                dwTerminalModes.deserialize(in);
                dwTerminalID.deserialize(in);
                bEnable.deserialize(in);

                // Driver call
                long ret = provider.TSPI_lineSetTerminal(clientType, clientId,
                        dwRequestID, hdLine,
                        dwAddressID, hdCall, dwSelect, dwTerminalModes,
                        dwTerminalID, bEnable);
                
                // Return value
                return ret;
            }
        });
        // Sets up a conference. After the call, both TAPI-side handles and both driver-side
        // handles are written to out, conference first and consultation second.
        server.addListener(clientType, "TSPI_lineSetupConference", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDRV_REQUESTID dwRequestID = new TValueDRV_REQUESTID("dwRequestID");
                TValueHDRVCALL hdCall = new TValueHDRVCALL("hdCall");
                TValueHDRVLINE hdLine = new TValueHDRVLINE("hdLine");
                TValueHTAPICALL htConfCall = new TValueHTAPICALL("htConfCall");
                // Declared before the [out] marker, yet written back like lphdConsultCall.
                TValueLPHDRVCALL lphdConfCall = new TValueLPHDRVCALL("lphdConfCall");
                TValueHTAPICALL htConsultCall = new TValueHTAPICALL("htConsultCall");
                // [out]
                TValueLPHDRVCALL lphdConsultCall = new TValueLPHDRVCALL("lphdConsultCall");
                TValueDWORD dwNumParties = new TValueDWORD("dwNumParties");
                TValueLPLINECALLPARAMS lpCallParams = new TValueLPLINECALLPARAMS("lpCallParams");
                
                // Deserialization
                dwRequestID.deserialize(in);
                hdCall.deserialize(in);
                hdLine.deserialize(in);
                htConfCall.deserialize(in);
                lphdConfCall.deserialize(in);
                htConsultCall.deserialize(in);
                // [out]
                lphdConsultCall.deserialize(in);
                dwNumParties.deserialize(in);
                lpCallParams.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineSetupConference(clientType, clientId,
                        dwRequestID, hdCall, hdLine, htConfCall,
                        lphdConfCall, htConsultCall, lphdConsultCall, dwNumParties,
                        lpCallParams);
                
                // Serialization [out]
                htConfCall.serialize(out);
                // Serialized right after htConfCall; the consultation pair follows.
                lphdConfCall.serialize(out);
                htConsultCall.serialize(out);
                lphdConsultCall.serialize(out);

                // Return value
                return ret;
            }
        });
        // Sets up a transfer. It has the same shape as linePrepareAddToConference: the
        // consultation handle pair is written back after the call.
        server.addListener(clientType, "TSPI_lineSetupTransfer", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDRV_REQUESTID dwRequestID = new TValueDRV_REQUESTID("dwRequestID");
                TValueHDRVCALL hdCall = new TValueHDRVCALL("hdCall");
                TValueHTAPICALL htConsultCall = new TValueHTAPICALL("htConsultCall");
                // [out]
                TValueLPHDRVCALL lphdConsultCall = new TValueLPHDRVCALL("lphdConsultCall");
                TValueLPLINECALLPARAMS lpCallParams = new TValueLPLINECALLPARAMS("lpCallParams");
                
                // Deserialization
                dwRequestID.deserialize(in);
                hdCall.deserialize(in);
                htConsultCall.deserialize(in);
                // [out]
                lphdConsultCall.deserialize(in);
                lpCallParams.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineSetupTransfer(clientType, clientId,
                        dwRequestID, hdCall, htConsultCall,
                        lphdConsultCall, lpCallParams);
                
                // Serialization [out]
                htConsultCall.serialize(out);
                lphdConsultCall.serialize(out);

                // Return value
                return ret;
            }
        });
        // Swaps the active and held calls. Reading them in the other order would hand the provider
        // the two roles reversed.
        server.addListener(clientType, "TSPI_lineSwapHold", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDRV_REQUESTID dwRequestID = new TValueDRV_REQUESTID("dwRequestID");
                TValueHDRVCALL hdActiveCall = new TValueHDRVCALL("hdActiveCall");
                TValueHDRVCALL hdHeldCall = new TValueHDRVCALL("hdHeldCall");
                
                // Deserialization
                dwRequestID.deserialize(in);
                hdActiveCall.deserialize(in);
                hdHeldCall.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineSwapHold(clientType, clientId,
                        dwRequestID, hdActiveCall, hdHeldCall);
                
                // Return value
                return ret;
            }
        });
        // Cancels a call completion by its completion ID on a line; nothing is written back.
        server.addListener(clientType, "TSPI_lineUncompleteCall", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDRV_REQUESTID dwRequestID = new TValueDRV_REQUESTID("dwRequestID");
                TValueHDRVLINE hdLine = new TValueHDRVLINE("hdLine");
                TValueDWORD dwCompletionID = new TValueDWORD("dwCompletionID");
                
                // Deserialization
                dwRequestID.deserialize(in);
                hdLine.deserialize(in);
                dwCompletionID.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineUncompleteCall(clientType, clientId,
                        dwRequestID, hdLine, dwCompletionID);
                
                // Return value
                return ret;
            }
        });
        // Takes a call off hold; the counterpart of lineHold, with the same two inputs.
        server.addListener(clientType, "TSPI_lineUnhold", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDRV_REQUESTID dwRequestID = new TValueDRV_REQUESTID("dwRequestID");
                TValueHDRVCALL hdCall = new TValueHDRVCALL("hdCall");
                
                // Deserialization
                dwRequestID.deserialize(in);
                hdCall.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineUnhold(clientType, clientId,
                        dwRequestID, hdCall);
                
                // Return value
                return ret;
            }
        });
        // Unparks a call. After the call, the TAPI-side handle, the driver-side handle and the
        // address string are all written back, in that order.
        server.addListener(clientType, "TSPI_lineUnpark", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDRV_REQUESTID dwRequestID = new TValueDRV_REQUESTID("dwRequestID");
                TValueHDRVLINE hdLine = new TValueHDRVLINE("hdLine");
                TValueDWORD dwAddressID = new TValueDWORD("dwAddressID");
                TValueHTAPICALL htCall = new TValueHTAPICALL("htCall");
                // [inout]
                TValueLPHDRVCALL lphdCall = new TValueLPHDRVCALL("lphdCall");
                TValueLPCWSTR lpszDestAddress = new TValueLPCWSTR("lpszDestAddress");
                
                // Deserialization
                dwRequestID.deserialize(in);
                hdLine.deserialize(in);
                dwAddressID.deserialize(in);
                htCall.deserialize(in);
                // [inout]
                lphdCall.deserialize(in);
                lpszDestAddress.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_lineUnpark(clientType, clientId,
                        dwRequestID, hdLine,
                        dwAddressID, htCall, lphdCall, lpszDestAddress);
                
                // Serialization [out]
                htCall.serialize(out);
                lphdCall.serialize(out);
                lpszDestAddress.serialize(out);

                // Return value
                return ret;
            }
        });
        // Closes a phone device by its driver handle; the reply carries only the code.
        server.addListener(clientType, "TSPI_phoneClose", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueHDRVPHONE hdPhone = new TValueHDRVPHONE("hdPhone");
                
                // Deserialization
                hdPhone.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_phoneClose(clientType, clientId, hdPhone);
                
                // Return value
                return ret;
            }
        });
        // Device-specific phone request. The buffer and size are passed through as read, with
        // nothing written back.
        server.addListener(clientType, "TSPI_phoneDevSpecific", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDRV_REQUESTID dwRequestID = new TValueDRV_REQUESTID("dwRequestID");
                TValueHDRVPHONE hdPhone = new TValueHDRVPHONE("hdPhone");
                // [in]
                TValueLPVOID lpParams = new TValueLPVOID("lpParams");
                TValueDWORD dwSize = new TValueDWORD("dwSize");
                
                // Deserialization
                dwRequestID.deserialize(in);
                hdPhone.deserialize(in);
                // [in]
                lpParams.deserialize(in);
                dwSize.deserialize(in);

                // Driver call
                long ret = provider.TSPI_phoneDevSpecific(clientType, clientId,
                        dwRequestID, hdPhone,
                        lpParams, dwSize);
                
                // Return value
                return ret;
            }
        });
        // Phone button query. The info structure is read before the call and serialized after it.
        server.addListener(clientType, "TSPI_phoneGetButtonInfo", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueHDRVPHONE hdPhone = new TValueHDRVPHONE("hdPhone");
                TValueDWORD dwButtonLampID = new TValueDWORD("dwButtonLampID");
                // [out]
                TValueLPPHONEBUTTONINFO lpButtonInfo = new TValueLPPHONEBUTTONINFO("lpButtonInfo");
                
                // Deserialization
                hdPhone.deserialize(in);
                dwButtonLampID.deserialize(in);
                // [out]
                lpButtonInfo.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_phoneGetButtonInfo(clientType, clientId,
                        hdPhone, dwButtonLampID, lpButtonInfo);
                
                // Serialization [out]
                lpButtonInfo.serialize(out);

                // Return value
                return ret;
            }
        });
        // Reads phone data into a buffer. Both the buffer and its size are written back after the
        // call.
        server.addListener(clientType, "TSPI_phoneGetData", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueHDRVPHONE hdPhone = new TValueHDRVPHONE("hdPhone");
                TValueDWORD dwDataID = new TValueDWORD("dwDataID");
                // [inout]
                TValueLPVOID lpData = new TValueLPVOID("lpData");
                TValueDWORD dwSize = new TValueDWORD("dwSize");
                
                // Deserialization
                hdPhone.deserialize(in);
                dwDataID.deserialize(in);
                // [inout]
                lpData.deserialize(in);
                dwSize.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_phoneGetData(clientType, clientId,
                        hdPhone, dwDataID, lpData, dwSize);
                
                // Serialization [out]
                lpData.serialize(out);
                dwSize.serialize(out);

                // Return value
                return ret;
            }
        });
        // Phone capabilities query. The caps structure is read and then written back after the
        // provider returns.
        server.addListener(clientType, "TSPI_phoneGetDevCaps", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDWORD dwDeviceID = new TValueDWORD("dwDeviceID");
                TValueDWORD dwTSPIVersion = new TValueDWORD("dwTSPIVersion");
                TValueDWORD dwExtVersion = new TValueDWORD("dwExtVersion");
                // [out]
                TValueLPPHONECAPS lpPhoneCaps = new TValueLPPHONECAPS("lpPhoneCaps");
                
                // Deserialization
                dwDeviceID.deserialize(in);
                dwTSPIVersion.deserialize(in);
                dwExtVersion.deserialize(in);
                // [out]
                lpPhoneCaps.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_phoneGetDevCaps(clientType, clientId,
                        dwDeviceID, dwTSPIVersion, dwExtVersion, lpPhoneCaps);
                
                // Serialization [out]
                lpPhoneCaps.serialize(out);

                // Return value
                return ret;
            }
        });
        // Phone display query. The display string wrapper is read, filled by the provider and
        // written to out.
        server.addListener(clientType, "TSPI_phoneGetDisplay", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueHDRVPHONE hdPhone = new TValueHDRVPHONE("hdPhone");
                // [out]
                TValueLPVARSTRING lpDisplay = new TValueLPVARSTRING("lpDisplay");
                
                // Deserialization
                hdPhone.deserialize(in);
                // [out]
                lpDisplay.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_phoneGetDisplay(clientType, clientId, hdPhone, lpDisplay);
                
                // Serialization [out]
                lpDisplay.serialize(out);

                // Return value
                return ret;
            }
        });
        // Extension ID query for a phone device. Only the extension ID structure is written back.
        server.addListener(clientType, "TSPI_phoneGetExtensionID", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDWORD dwDeviceID = new TValueDWORD("dwDeviceID");
                TValueDWORD dwTSPIVersion = new TValueDWORD("dwTSPIVersion");
                // [out]
                TValueLPPHONEEXTENSIONID lpExtensionID = new TValueLPPHONEEXTENSIONID("lpExtensionID");
                
                // Deserialization
                dwDeviceID.deserialize(in);
                dwTSPIVersion.deserialize(in);
                // [out]
                lpExtensionID.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_phoneGetExtensionID(clientType, clientId,
                        dwDeviceID, dwTSPIVersion, lpExtensionID);
                
                // Serialization [out]
                lpExtensionID.serialize(out);

                // Return value
                return ret;
            }
        });
        // Phone gain query for one hookswitch device. The gain value is written back.
        server.addListener(clientType, "TSPI_phoneGetGain", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueHDRVPHONE hdPhone = new TValueHDRVPHONE("hdPhone");
                TValueDWORD dwHookSwitchDev = new TValueDWORD("dwHookSwitchDev");
                // [out]
                TValueLPDWORD lpdwGain = new TValueLPDWORD("lpdwGain");
                
                // Deserialization
                hdPhone.deserialize(in);
                dwHookSwitchDev.deserialize(in);
                // [out]
                lpdwGain.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_phoneGetGain(clientType, clientId,
                        hdPhone, dwHookSwitchDev, lpdwGain);
                
                // Serialization [out]
                lpdwGain.serialize(out);

                // Return value
                return ret;
            }
        });
        // Hookswitch state query; the single mask is written back.
        server.addListener(clientType, "TSPI_phoneGetHookSwitch", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueHDRVPHONE hdPhone = new TValueHDRVPHONE("hdPhone");
                // [out]
                TValueLPDWORD lpdwHookSwitchDevs = new TValueLPDWORD("lpdwHookSwitchDevs");
                
                // Deserialization
                hdPhone.deserialize(in);
                // [out]
                lpdwHookSwitchDevs.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_phoneGetHookSwitch(clientType, clientId,
                        hdPhone, lpdwHookSwitchDevs);
                
                // Serialization [out]
                lpdwHookSwitchDevs.serialize(out);

                // Return value
                return ret;
            }
        });
        // Phone icon query. Unlike lineGetIcon, only the icon handle goes to out.
        server.addListener(clientType, "TSPI_phoneGetIcon", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDWORD dwDeviceID = new TValueDWORD("dwDeviceID");
                TValueLPCWSTR lpszDeviceClass = new TValueLPCWSTR("lpszDeviceClass");
                // [out]
                TValueLPHICON lphIcon = new TValueLPHICON("lphIcon");
                
                // Deserialization
                dwDeviceID.deserialize(in);
                lpszDeviceClass.deserialize(in);
                // [out]
                lphIcon.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_phoneGetIcon(clientType, clientId,
                        dwDeviceID, lpszDeviceClass, lphIcon);
                
                // Serialization [out]
                lphIcon.serialize(out);

                // Return value
                return ret;
            }
        });
        // Phone ID query. The device ID string, class string and process handle are written back
        // in that order.
        server.addListener(clientType, "TSPI_phoneGetID", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueHDRVPHONE hdPhone = new TValueHDRVPHONE("hdPhone");
                // [inout]
                TValueLPVARSTRING lpDeviceID = new TValueLPVARSTRING("lpDeviceID");
                // [in]
                TValueLPCWSTR lpszDeviceClass = new TValueLPCWSTR("lpszDeviceClass");
                TValueHANDLE hTargetProcess = new TValueHANDLE("hTargetProcess");
                
                // Deserialization
                hdPhone.deserialize(in);
                // [inout]
                lpDeviceID.deserialize(in);
                // [in]
                lpszDeviceClass.deserialize(in);
                hTargetProcess.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_phoneGetID(clientType, clientId,
                        hdPhone, lpDeviceID, lpszDeviceClass, hTargetProcess);
                
                // Serialization [inout]
                lpDeviceID.serialize(out);
                lpszDeviceClass.serialize(out);
                hTargetProcess.serialize(out);

                // Return value
                return ret;
            }
        });
        // Lamp mode query for one button lamp; the mode is written back.
        server.addListener(clientType, "TSPI_phoneGetLamp", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueHDRVPHONE hdPhone = new TValueHDRVPHONE("hdPhone");
                TValueDWORD dwButtonLampID = new TValueDWORD("dwButtonLampID");
                // [out]
                TValueLPDWORD lpdwLampMode = new TValueLPDWORD("lpdwLampMode");
                
                // Deserialization
                hdPhone.deserialize(in);
                dwButtonLampID.deserialize(in);
                // [out]
                lpdwLampMode.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_phoneGetLamp(clientType, clientId,
                        hdPhone, dwButtonLampID, lpdwLampMode);
                
                // Serialization [out]
                lpdwLampMode.serialize(out);

                // Return value
                return ret;
            }
        });
        // Ring query. The ring mode and then the volume are written back, in the same order they
        // were read.
        server.addListener(clientType, "TSPI_phoneGetRing", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueHDRVPHONE hdPhone = new TValueHDRVPHONE("hdPhone");
                // [out]
                TValueLPDWORD lpdwRingMode = new TValueLPDWORD("lpdwRingMode");
                TValueLPDWORD lpdwVolume = new TValueLPDWORD("lpdwVolume");
                
                // Deserialization
                hdPhone.deserialize(in);
                // [out]
                lpdwRingMode.deserialize(in);
                lpdwVolume.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_phoneGetRing(clientType, clientId,
                        hdPhone, lpdwRingMode, lpdwVolume);
                
                // Serialization [out]
                lpdwRingMode.serialize(out);
                lpdwVolume.serialize(out);

                // Return value
                return ret;
            }
        });
        // Phone status query; only the status structure is written back.
        server.addListener(clientType, "TSPI_phoneGetStatus", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueHDRVPHONE hdPhone = new TValueHDRVPHONE("hdPhone");
                // [out]
                TValueLPPHONESTATUS lpPhoneStatus = new TValueLPPHONESTATUS("lpPhoneStatus");
                
                // Deserialization
                hdPhone.deserialize(in);
                // [out]
                lpPhoneStatus.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_phoneGetStatus(clientType, clientId,
                        hdPhone, lpPhoneStatus);
                
                // Serialization [out]
                lpPhoneStatus.serialize(out);

                // Return value
                return ret;
            }
        });
        // Volume query for one hookswitch device; the volume is written back.
        server.addListener(clientType, "TSPI_phoneGetVolume", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueHDRVPHONE hdPhone = new TValueHDRVPHONE("hdPhone");
                TValueDWORD dwHookSwitchDev = new TValueDWORD("dwHookSwitchDev");
                // [out]
                TValueLPDWORD lpdwVolume = new TValueLPDWORD("lpdwVolume");
                
                // Deserialization
                hdPhone.deserialize(in);
                dwHookSwitchDev.deserialize(in);
                // [out]
                lpdwVolume.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_phoneGetVolume(clientType, clientId,
                        hdPhone, dwHookSwitchDev, lpdwVolume);
                
                // Serialization [out]
                lpdwVolume.serialize(out);

                // Return value
                return ret;
            }
        });
        // Extension version negotiation. The version range goes in and the chosen version is
        // written back.
        server.addListener(clientType, "TSPI_phoneNegotiateExtVersion", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDWORD dwDeviceID = new TValueDWORD("dwDeviceID");
                TValueDWORD dwTSPIVersion = new TValueDWORD("dwTSPIVersion");
                TValueDWORD dwLowVersion = new TValueDWORD("dwLowVersion");
                TValueDWORD dwHighVersion = new TValueDWORD("dwHighVersion");
                // [out]
                TValueLPDWORD lpdwExtVersion = new TValueLPDWORD("lpdwExtVersion");
                
                // Deserialization
                dwDeviceID.deserialize(in);
                dwTSPIVersion.deserialize(in);
                dwLowVersion.deserialize(in);
                dwHighVersion.deserialize(in);
                // [out]
                lpdwExtVersion.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_phoneNegotiateExtVersion(clientType, clientId,
                        dwDeviceID, dwTSPIVersion, dwLowVersion, dwHighVersion,
                        lpdwExtVersion);
                
                // Serialization [out]
                lpdwExtVersion.serialize(out);

                // Return value
                return ret;
            }
        });
        // Opens a phone device; only the driver phone handle is written back.
        server.addListener(clientType, "TSPI_phoneOpen", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDWORD dwDeviceID = new TValueDWORD("dwDeviceID");
                TValueHTAPIPHONE htPhone = new TValueHTAPIPHONE("htPhone");
                // [out]
                TValueLPHDRVPHONE lphdPhone = new TValueLPHDRVPHONE("lphdPhone");
                TValueDWORD dwTSPIVersion = new TValueDWORD("dwTSPIVersion");
                TValuePHONEEVENT lpfnEventProc = new TValuePHONEEVENT("lpfnEventProc");
                
                // Deserialization
                dwDeviceID.deserialize(in);
                htPhone.deserialize(in);
                // [out]
                lphdPhone.deserialize(in);
                dwTSPIVersion.deserialize(in);
                lpfnEventProc.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_phoneOpen(clientType, clientId,
                        dwDeviceID, htPhone, lphdPhone,
                        dwTSPIVersion, lpfnEventProc);
                
                // Serialization [out]
                lphdPhone.serialize(out);

                // Return value
                return ret;
            }
        });
        // Selects a phone extension version; both values are inputs only.
        server.addListener(clientType, "TSPI_phoneSelectExtVersion", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueHDRVPHONE hdPhone = new TValueHDRVPHONE("hdPhone");
                TValueDWORD dwExtVersion = new TValueDWORD("dwExtVersion");
                
                // Deserialization
                hdPhone.deserialize(in);
                dwExtVersion.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_phoneSelectExtVersion(clientType, clientId,
                        hdPhone, dwExtVersion);
                
                // Return value
                return ret;
            }
        });
        // Sets button info from a structure read from in; nothing is written back.
        server.addListener(clientType, "TSPI_phoneSetButtonInfo", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDRV_REQUESTID dwRequestID = new TValueDRV_REQUESTID("dwRequestID");
                TValueHDRVPHONE hdPhone = new TValueHDRVPHONE("hdPhone");
                TValueDWORD dwButtonLampID = new TValueDWORD("dwButtonLampID");
                // [in]
                TValueLPPHONEBUTTONINFO lpButtonInfo = new TValueLPPHONEBUTTONINFO("lpButtonInfo");
                
                // Deserialization
                dwRequestID.deserialize(in);
                hdPhone.deserialize(in);
                dwButtonLampID.deserialize(in);
                // [in]
                lpButtonInfo.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_phoneSetButtonInfo(clientType, clientId,
                        dwRequestID, hdPhone, dwButtonLampID, lpButtonInfo);
                
                // Return value
                return ret;
            }
        });
        // Writes phone data from a raw buffer and its size; no reply data.
        server.addListener(clientType, "TSPI_phoneSetData", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDRV_REQUESTID dwRequestID = new TValueDRV_REQUESTID("dwRequestID");
                TValueHDRVPHONE hdPhone = new TValueHDRVPHONE("hdPhone");
                TValueDWORD dwDataID = new TValueDWORD("dwDataID");
                // [in]
                TValueLPVOID lpData = new TValueLPVOID("lpData");
                TValueDWORD dwSize = new TValueDWORD("dwSize");
                
                // Deserialization
                dwRequestID.deserialize(in);
                hdPhone.deserialize(in);
                dwDataID.deserialize(in);
                // [in]
                lpData.deserialize(in);
                dwSize.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_phoneSetData(clientType, clientId,
                        dwRequestID, hdPhone, dwDataID, lpData, dwSize);
                
                // Return value
                return ret;
            }
        });
        // Writes text to the display at a row and column; the size is read after the string.
        server.addListener(clientType, "TSPI_phoneSetDisplay", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDRV_REQUESTID dwRequestID = new TValueDRV_REQUESTID("dwRequestID");
                TValueHDRVPHONE hdPhone = new TValueHDRVPHONE("hdPhone");
                TValueDWORD dwRow = new TValueDWORD("dwRow");
                TValueDWORD dwColumn = new TValueDWORD("dwColumn");
                // [in]
                TValueLPCWSTR lpsDisplay = new TValueLPCWSTR("lpsDisplay");
                TValueDWORD dwSize = new TValueDWORD("dwSize");
                
                // Deserialization
                dwRequestID.deserialize(in);
                hdPhone.deserialize(in);
                dwRow.deserialize(in);
                dwColumn.deserialize(in);
                // [in]
                lpsDisplay.deserialize(in);
                dwSize.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_phoneSetDisplay(clientType, clientId,
                        dwRequestID, hdPhone, dwRow, dwColumn,
                        lpsDisplay, dwSize);
                
                // Return value
                return ret;
            }
        });
        // Sets gain for one hookswitch device; four inputs, no reply data.
        server.addListener(clientType, "TSPI_phoneSetGain", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDRV_REQUESTID dwRequestID = new TValueDRV_REQUESTID("dwRequestID");
                TValueHDRVPHONE hdPhone = new TValueHDRVPHONE("hdPhone");
                TValueDWORD dwHookSwitchDev = new TValueDWORD("dwHookSwitchDev");
                TValueDWORD dwGain = new TValueDWORD("dwGain");
                
                // Deserialization
                dwRequestID.deserialize(in);
                hdPhone.deserialize(in);
                dwHookSwitchDev.deserialize(in);
                dwGain.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_phoneSetGain(clientType, clientId,
                        dwRequestID, hdPhone, dwHookSwitchDev, dwGain);
                
                // Return value
                return ret;
            }
        });
        // Sets hookswitch mode for a device mask; four inputs, no reply data.
        server.addListener(clientType, "TSPI_phoneSetHookSwitch", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDRV_REQUESTID dwRequestID = new TValueDRV_REQUESTID("dwRequestID");
                TValueHDRVPHONE hdPhone = new TValueHDRVPHONE("hdPhone");
                TValueDWORD dwHookSwitchDevs = new TValueDWORD("dwHookSwitchDevs");
                TValueDWORD dwHookSwitchMode = new TValueDWORD("dwHookSwitchMode");
                
                // Deserialization
                dwRequestID.deserialize(in);
                hdPhone.deserialize(in);
                dwHookSwitchDevs.deserialize(in);
                dwHookSwitchMode.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_phoneSetHookSwitch(clientType, clientId,
                        dwRequestID, hdPhone, dwHookSwitchDevs, dwHookSwitchMode);
                
                // Return value
                return ret;
            }
        });
        // Sets a lamp mode for one button lamp; nothing is written back.
        server.addListener(clientType, "TSPI_phoneSetLamp", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDRV_REQUESTID dwRequestID = new TValueDRV_REQUESTID("dwRequestID");
                TValueHDRVPHONE hdPhone = new TValueHDRVPHONE("hdPhone");
                TValueDWORD dwButtonLampID = new TValueDWORD("dwButtonLampID");
                TValueDWORD dwLampMode = new TValueDWORD("dwLampMode");
                
                // Deserialization
                dwRequestID.deserialize(in);
                hdPhone.deserialize(in);
                dwButtonLampID.deserialize(in);
                dwLampMode.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_phoneSetLamp(clientType, clientId,
                        dwRequestID, hdPhone, dwButtonLampID, dwLampMode);
                
                // Return value
                return ret;
            }
        });
        // Sets the ring mode and volume; nothing is written back.
        server.addListener(clientType, "TSPI_phoneSetRing", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDRV_REQUESTID dwRequestID = new TValueDRV_REQUESTID("dwRequestID");
                TValueHDRVPHONE hdPhone = new TValueHDRVPHONE("hdPhone");
                TValueDWORD dwRingMode = new TValueDWORD("dwRingMode");
                TValueDWORD dwVolume = new TValueDWORD("dwVolume");
                
                // Deserialization
                dwRequestID.deserialize(in);
                hdPhone.deserialize(in);
                dwRingMode.deserialize(in);
                dwVolume.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_phoneSetRing(clientType, clientId,
                        dwRequestID, hdPhone, dwRingMode, dwVolume);
                
                // Return value
                return ret;
            }
        });
        // Selects which phone and button state changes are reported; three masks are handed over.
        server.addListener(clientType, "TSPI_phoneSetStatusMessages", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueHDRVPHONE hdPhone = new TValueHDRVPHONE("hdPhone");
                TValueDWORD dwPhoneStates = new TValueDWORD("dwPhoneStates");
                TValueDWORD dwButtonModes = new TValueDWORD("dwButtonModes");
                TValueDWORD dwButtonStates = new TValueDWORD("dwButtonStates");
                
                // Deserialization
                hdPhone.deserialize(in);
                dwPhoneStates.deserialize(in);
                dwButtonModes.deserialize(in);
                dwButtonStates.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_phoneSetStatusMessages(clientType, clientId,
                        hdPhone, dwPhoneStates, dwButtonModes, dwButtonStates);
                
                // Return value
                return ret;
            }
        });
        // Sets volume for one hookswitch device; nothing is written back.
        server.addListener(clientType, "TSPI_phoneSetVolume", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDRV_REQUESTID dwRequestID = new TValueDRV_REQUESTID("dwRequestID");
                TValueHDRVPHONE hdPhone = new TValueHDRVPHONE("hdPhone");
                TValueDWORD dwHookSwitchDev = new TValueDWORD("dwHookSwitchDev");
                TValueDWORD dwVolume = new TValueDWORD("dwVolume");
                
                // Deserialization
                dwRequestID.deserialize(in);
                hdPhone.deserialize(in);
                dwHookSwitchDev.deserialize(in);
                dwVolume.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_phoneSetVolume(clientType, clientId,
                        dwRequestID, hdPhone, dwHookSwitchDev, dwVolume);
                
                // Return value
                return ret;
            }
        });

        // Provider configuration request, with the same two inputs as install and remove.
        server.addListener(clientType, "TSPI_providerConfig", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueHWND hwndOwner = new TValueHWND("hwndOwner");
                TValueDWORD dwPermanentProviderID = new TValueDWORD("dwPermanentProviderID");
                
                // Deserialization
                hwndOwner.deserialize(in);
                dwPermanentProviderID.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_providerConfig(clientType, clientId, hwndOwner, dwPermanentProviderID);
                
                // Return value
                return ret;
            }
        });
        // Creates a line device. The temporary ID is pointer-sized and the device ID is 32-bit;
        // both are inputs.
        server.addListener(clientType, "TSPI_providerCreateLineDevice", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDWORD_PTR dwTempID = new TValueDWORD_PTR("dwTempID");
                TValueDWORD dwDeviceID = new TValueDWORD("dwDeviceID");
                
                // Deserialization
                dwTempID.deserialize(in);
                dwDeviceID.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_providerCreateLineDevice(clientType, clientId, dwTempID, dwDeviceID);
                
                // Return value
                return ret;
            }
        });
        // Phone counterpart of the line device creation, with the same two inputs.
        server.addListener(clientType, "TSPI_providerCreatePhoneDevice", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueDWORD_PTR dwTempID = new TValueDWORD_PTR("dwTempID");
                TValueDWORD dwDeviceID = new TValueDWORD("dwDeviceID");
                
                // Deserialization
                dwTempID.deserialize(in);
                dwDeviceID.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_providerCreatePhoneDevice(clientType, clientId, dwTempID, dwDeviceID);
                
                // Return value
                return ret;
            }
        });
        // Frees a dialog instance by its driver handle.
        server.addListener(clientType, "TSPI_providerFreeDialogInstance", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueHDRVDIALOGINSTANCE hdDlgInst = new TValueHDRVDIALOGINSTANCE("hdDlgInst");
                
                // Deserialization
                hdDlgInst.deserialize(in);
                
                // Driver call
                long ret = provider.TSPI_providerFreeDialogInstance(clientType, clientId, hdDlgInst);
                
                // Return value
                return ret;
            }
        });
        // Dialog data keyed by the TAPI-side dialog instance rather than an object ID and type;
        // nothing is written back.
        server.addListener(clientType, "TUISPI_providerGenericDialogData", new XRPCMethodListener(){
            public long onInvoke(String clientId, XRPCProperties in, XRPCProperties out) {
                // Parameters
                TValueHTAPIDIALOGINSTANCE htDlgInst = new TValueHTAPIDIALOGINSTANCE("htDlgInst");
                TValueLPVOID lpParams = new TValueLPVOID("lpParams");
                TValueDWORD dwSize = new TValueDWORD("dwSize");
                
                // Deserialization
                htDlgInst.deserialize(in);
                lpParams.deserialize(in);
                dwSize.deserialize(in);
                
                // Driver call
                long ret = provider.TUISPI_providerGenericDialogData(clientType, clientId, htDlgInst, lpParams, dwSize);
                
                // Return value
                return ret;
            }
        });
    }
}

/*
 * Mirrors the phone status structure as a set of named DWORD values and moves it in and out of an
 * XRPCProperties set. The constructor ties every field to the structure's variable name plus the
 * field's own name. serialize asks each field to write itself, and deserialize asks each field to
 * read itself back, visiting the fields in the same sequence. The class adds no logic beyond this
 * fan-out, so the constructor and both methods must list the same fields.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi;

import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.TValue;
import com.ixtanex.hud.extapp.win32.hudtapi.xrpc.XRPCProperties;

public class TValueLPPHONESTATUS extends TValue {

	/* structure size */
	public final TValueDWORD dwTotalSize; 
	public final TValueDWORD dwNeededSize; 
	public final TValueDWORD dwUsedSize; 
	/* phone status */
    public final TValueDWORD dwStatusFlags; 
    public final TValueDWORD dwNumOwners;
    public final TValueDWORD dwNumMonitors;
	/* ring mode */ 
    public final TValueDWORD dwRingMode; 
    public final TValueDWORD dwRingVolume; 
	/* handset hookswitch, volume, and gain */ 
    public final TValueDWORD dwHandsetHookSwitchMode; 
    public final TValueDWORD dwHandsetVolume; 
    public final TValueDWORD dwHandsetGain; 
	/* speaker phone hookswitch, volume, and gain	*/
    public final TValueDWORD dwSpeakerHookSwitchMode; 
    public final TValueDWORD dwSpeakerVolume; 
    public final TValueDWORD dwSpeakerGain; 
	/* headset hookswitch, volume, and gain */
    public final TValueDWORD dwHeadsetHookSwitchMode; 
    public final TValueDWORD dwHeadsetVolume; 
    public final TValueDWORD dwHeadsetGain;
	/* display */
    public final TValueDWORD dwDisplaySize; 
    public final TValueDWORD dwDisplayOffset; 
	/* lamps. */ 
    public final TValueDWORD dwLampModesSize;
    public final TValueDWORD dwLampModesOffset; 
	/* owner name of the phone */
    public final TValueDWORD dwOwnerNameSize; 
    public final TValueDWORD dwOwnerNameOffset;
	/* device-specific data */
    public final TValueDWORD dwDevSpecificSize;
    public final TValueDWORD dwDevSpecificOffset; 
	/* line features available when this call is selected and the phone is offhook */
    public final TValueDWORD dwPhoneFeatures;

    
	/**
	 * Builds every field value up front, each tied to varName plus its own field name, so the
	 * final fields are ready before serialize or deserialize can run; varName also goes to TValue
	 * for the structure itself.
	 */
	public TValueLPPHONESTATUS(String varName) {
		super(varName);
		 
        dwTotalSize = new TValueDWORD(varName, "dwTotalSize"); 
        dwNeededSize = new TValueDWORD(varName, "dwNeededSize");
        dwUsedSize = new TValueDWORD(varName, "dwUsedSize");
	
        // Status flags and owner and monitor counts are plain numbers here; nothing in this class
        // interprets their bits.
        dwStatusFlags = new TValueDWORD(varName, "dwStatusFlags");
        dwNumOwners = new TValueDWORD(varName, "dwNumOwners"); 
        dwNumMonitors = new TValueDWORD(varName, "dwNumMonitors");
	
        dwRingMode = new TValueDWORD(varName, "dwRingMode");
        dwRingVolume = new TValueDWORD(varName, "dwRingVolume"); 
	
        dwHandsetHookSwitchMode = new TValueDWORD(varName, "dwHandsetHookSwitchMode");
        dwHandsetVolume = new TValueDWORD(varName, "dwHandsetVolume"); 
        dwHandsetGain = new TValueDWORD(varName, "dwHandsetGain");
	
        dwSpeakerHookSwitchMode = new TValueDWORD(varName, "dwSpeakerHookSwitchMode"); 
        dwSpeakerVolume = new TValueDWORD(varName, "dwSpeakerVolume");
        dwSpeakerGain = new TValueDWORD(varName, "dwSpeakerGain"); 
	
        dwHeadsetHookSwitchMode = new TValueDWORD(varName, "dwHeadsetHookSwitchMode"); 
        dwHeadsetVolume = new TValueDWORD(varName, "dwHeadsetVolume"); 
        dwHeadsetGain = new TValueDWORD(varName, "dwHeadsetGain");
	
        dwDisplaySize = new TValueDWORD(varName, "dwDisplaySize"); 
        dwDisplayOffset = new TValueDWORD(varName, "dwDisplayOffset");
	
        dwLampModesSize = new TValueDWORD(varName, "dwLampModesSize");
        dwLampModesOffset = new TValueDWORD(varName, "dwLampModesOffset"); 
	
        dwOwnerNameSize = new TValueDWORD(varName, "dwOwnerNameSize");
        dwOwnerNameOffset = new TValueDWORD(varName, "dwOwnerNameOffset");
	
        dwDevSpecificSize = new TValueDWORD(varName, "dwDevSpecificSize");
        dwDevSpecificOffset = new TValueDWORD(varName, "dwDevSpecificOffset");
	
        // Created last, matching its place at the end of both serialize and deserialize.
        dwPhoneFeatures = new TValueDWORD(varName, "dwPhoneFeatures");
	}		
		
	/**
	 * The structure itself adds nothing to prop; its content is whatever its 26 field values
	 * write, taken in declaration order.
	 */
	@Override
	public void serialize(XRPCProperties prop) {
		
		dwTotalSize.serialize(prop);
		dwNeededSize.serialize(prop);
		dwUsedSize.serialize(prop);
			
		dwStatusFlags.serialize(prop);
		dwNumOwners.serialize(prop);
	    dwNumMonitors.serialize(prop);
			
	    dwRingMode.serialize(prop);
	    dwRingVolume.serialize(prop);
			
	    dwHandsetHookSwitchMode.serialize(prop);
	    dwHandsetVolume.serialize(prop); 
	    dwHandsetGain.serialize(prop);
			
	    dwSpeakerHookSwitchMode.serialize(prop); 
	    dwSpeakerVolume.serialize(prop);
	    dwSpeakerGain.serialize(prop); 
			
	    dwHeadsetHookSwitchMode.serialize(prop); 
	    dwHeadsetVolume.serialize(prop); 
	    dwHeadsetGain.serialize(prop);
			
	    dwDisplaySize.serialize(prop); 
	    dwDisplayOffset.serialize(prop);
			
	    dwLampModesSize.serialize(prop);
	    dwLampModesOffset.serialize(prop); 
			
	    dwOwnerNameSize.serialize(prop);
	    dwOwnerNameOffset.serialize(prop);
			
	    dwDevSpecificSize.serialize(prop);
	    dwDevSpecificOffset.serialize(prop);
			
	    dwPhoneFeatures.serialize(prop);		

	}
		

	/**
	 * Reads the same 26 fields in the same order serialize wrote them; a field added to one method
	 * but not the other would be written but never read back, or read but never written.
	 */
	@Override
	public void deserialize(XRPCProperties prop) {
		dwTotalSize.deserialize(prop);
		dwNeededSize.deserialize(prop);
		dwUsedSize.deserialize(prop);
			
		dwStatusFlags.deserialize(prop);
		dwNumOwners.deserialize(prop);
	    dwNumMonitors.deserialize(prop);
			
	    dwRingMode.deserialize(prop);
	    dwRingVolume.deserialize(prop);
			
	    dwHandsetHookSwitchMode.deserialize(prop);
	    dwHandsetVolume.deserialize(prop); 
	    dwHandsetGain.deserialize(prop);
			
	    dwSpeakerHookSwitchMode.deserialize(prop); 
	    dwSpeakerVolume.deserialize(prop);
	    dwSpeakerGain.deserialize(prop); 
			
	    dwHeadsetHookSwitchMode.deserialize(prop); 
	    dwHeadsetVolume.deserialize(prop); 
	    dwHeadsetGain.deserialize(prop);
			
	    dwDisplaySize.deserialize(prop); 
	    dwDisplayOffset.deserialize(prop);
			
	    dwLampModesSize.deserialize(prop);
	    dwLampModesOffset.deserialize(prop); 
			
	    dwOwnerNameSize.deserialize(prop);
	    dwOwnerNameOffset.deserialize(prop);
			
	    dwDevSpecificSize.deserialize(prop);
	    dwDevSpecificOffset.deserialize(prop);
			
	    dwPhoneFeatures.deserialize(prop);
	}

}

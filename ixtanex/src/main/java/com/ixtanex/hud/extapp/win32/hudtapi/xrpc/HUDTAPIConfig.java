/*
 * Keeps provider settings fixed at construction, plus a completion procedure, which is the only
 * value that can be replaced afterwards through its setter.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.xrpc;

import com.ixtanex.hud.extapp.win32.hudtapi.internal.provider.CompletionProc;

class HUDTAPIConfig {

	private final long version;
	private final long permanentProviderID;
	
	private final long lineDeviceIDBase;
	private final long phoneDeviceIDBase;
	private CompletionProc completionProc;
	private final long options;
	private final int numLines;
	private final int numPhones;
	
	/**
	 * TSPIVersion is stored as version and TSPIOptions as options; the other arguments keep their
	 * own names, and no value is checked.
	 */
	public HUDTAPIConfig(
			long TSPIVersion, long permanentProviderID,
			long lineDeviceIDBase, long phoneDeviceIDBase, CompletionProc tapiCompletionProc,
			long TSPIOptions, int numLines, int numPhones) {
		this.version = TSPIVersion;
		this.permanentProviderID = permanentProviderID;
		this.lineDeviceIDBase = lineDeviceIDBase;
		this.phoneDeviceIDBase = phoneDeviceIDBase;
		this.completionProc = tapiCompletionProc;
		this.options = TSPIOptions;
		this.numLines = numLines;
		this.numPhones = numPhones;
	}

	public CompletionProc getCompletionProc() {
		return completionProc;
	}

	public void setCompletionProc(CompletionProc completionProc) {
		this.completionProc = completionProc;
	}
	
}

/*
 * Implements "settings:save", which commits the settings dialog's working copy under
 * /tmp/settings-dialog into /config. When the IRC user or password differs from the stored one,
 * the dialog mode is set to "checking" and committed before the copy. After copying, it applies
 * the startup option, marks the first run as done and commits the model. It then saves
 * preferences, reapplies shortcuts and clears the platform's changed-data flag, which
 * CloseSettingsFunction reads.
 */
package com.ixtanex.hud.edition.functions;

import com.ixtanex.eswt.ESWTPlugin;
import com.ixtanex.eswt.ShortcutsManager;
import com.ixtanex.eswt.StartupManager;
import com.ixtanex.eswt.command.UICommand;
import com.ixtanex.eswt.model.ModelContext;
import com.ixtanex.eswt.model.ModelListener;
import com.ixtanex.eswt.script.IScriptContext;
import com.ixtanex.eswt.script.functions.ESWTFunctionBase;
import com.ixtanex.eswt.widgets.IWidget;
import com.ixtanex.hud.model.MBModelUtils;
import com.ixtanex.hud.platform.HUDPlatform;
import com.ixtanex.pbxtray.basic.irc.CommunicationStatusListener;
import com.ixtanex.util.StringUtils;

class SaveSettingsFunction extends ESWTFunctionBase<UICommand>
{
	public static final SaveSettingsFunction INSTANCE = new SaveSettingsFunction();

	private SaveSettingsFunction()
	{
	}

	@Override
	public UICommand executeN(final IScriptContext context, final ModelListener listener, Object... args)
	{
		return new UICommand()
		{
			@Override
			public boolean execute(IWidget widget)
			{
				try
				{
					CommunicationStatusListener.enableOfflineTooltip();
					IScriptContext ctx = IScriptContext.Instance;

					// Missing values read as "". An unset candidate and an unset stored value
					// therefore count as equal and start no credential check.
					String ircUserCandidate = ctx.getStringProperty("[/tmp/settings-dialog/@ircUserPreference]", null, "");
					String ircPassCandidate = ctx.getStringProperty("[/tmp/settings-dialog/@ircPasswordPreference]", null, "");
					String ircUserActual = ctx.getStringProperty("[/config/@ircUserPreference]", null, "");
					String ircPassActual = ctx.getStringProperty("[/config/@ircPasswordPreference]", null, "");

					boolean isCheckingCredentials = !(StringUtils.equals(ircUserCandidate, ircUserActual) &&
											  		  StringUtils.equals(ircPassCandidate, ircPassActual));

					if (isCheckingCredentials)
					{
						ctx.setProperty("[/config/settings-dialog/@mode]", "checking");
						// This first commit publishes the "checking" mode before the copy below
						// replaces the stored credentials.
						ModelContext.Instance.commit();
					}

					MBModelUtils.copyProperties("[/tmp/settings-dialog]", "[/config]", null);
					MBModelUtils.copyAll("[/tmp/settings-dialog/settings]", "[/config/settings]", null);
					applyStartupSetting();

					ctx.setProperty("[/config/@notFirstRun]", true);
					ctx.setProperty("[/config/settings-dialog/@mode]", "default");

					ModelContext.Instance.commit();
					ESWTPlugin.savePreferences();
					ShortcutsManager.Instance.apply();

					// Reached only when every step above succeeded. After a failure the flag stays
					// set, so closing the dialog still asks whether to save.
					HUDPlatform.setDialogDataChanged(false);
				}
				catch (Throwable t)
				{
					HUDPlatform.logException(t);
					// the dialog leaves the checking mode it may have entered above
					IScriptContext.Instance.setProperty("[/config/settings-dialog/@mode]", "default");
				}
				// Failures are logged instead of returned, so callers such as settings:close
				// always see true.
				return true;
			}
		};
	}

	protected void applyStartupSetting()
	{
		// A missing value reads as false, which switches startup off where it is supported. On
		// platforms without startup support the value is ignored.
		Boolean startupEnabled = IScriptContext.Instance.getBooleanProperty("[config/@startup-enabled]", null, false);
		if (StartupManager.Instance.isStartupSupported())
		{
			StartupManager.Instance.setStartupEnabled(startupEnabled);
		}
	}

	@Override
	public String getName()
	{
		return "settings:save";
	}
}

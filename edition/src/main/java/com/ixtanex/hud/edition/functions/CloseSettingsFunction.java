/*
 * Closes the settings window for the "settings:close" script function, first asking whether to
 * save when HUDPlatform reports changed dialog data. Saving reuses the "settings:save()" command,
 * so both paths share the same model writes.
 */
package com.ixtanex.hud.edition.functions;

import com.ixtanex.eswt.command.UICommand;
import com.ixtanex.eswt.model.ModelListener;
import com.ixtanex.eswt.script.IScriptContext;
import com.ixtanex.eswt.script.functions.ESWTFunctionBase;
import com.ixtanex.eswt.widgets.IWidget;
import com.ixtanex.eswt.widgets.windows.AskQuestionDialog;
import com.ixtanex.hud.platform.HUDPlatform;

class CloseSettingsFunction extends ESWTFunctionBase<UICommand>
{
	public static final CloseSettingsFunction INSTANCE = new CloseSettingsFunction();

	private CloseSettingsFunction()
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
				Boolean isSave = null;
				
				if (HUDPlatform.isDialogDataChanged())
				{
					isSave = AskQuestionDialog.openDialog3("HUD", "Do you want to save the changes?", false, widget.getWindow());

					// A null answer keeps the window open and returns false. A yes or a no answer
					// both end with the window closed.
					if (isSave == null)
					{
						return false;
					}
					else if (isSave)
					{
						UICommand cmd = (UICommand) context.select("settings:save()");
						// The save command's return value is not checked, so the window closes
						// even when saving only logged an error.
						cmd.execute(widget);
						widget.getWindow().close();
					}
					else if (!isSave)
					{
						widget.getWindow().close();
					}
				}
				else
				{
					widget.getWindow().close();
				}
				
				return true;
			}
		};
	}

	@Override
	public String getName()
	{
		return "settings:close";
	}
}

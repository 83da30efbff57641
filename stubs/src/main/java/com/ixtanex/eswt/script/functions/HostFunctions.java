// Stand-in for the HUD host's own script functions: the setup wizard's paging, close-app() and
// full-version().
package com.ixtanex.eswt.script.functions;

import com.ixtanex.eswt.command.UICommand;
import com.ixtanex.eswt.model.ModelListener;
import com.ixtanex.eswt.script.IScriptContext;
import com.ixtanex.eswt.script.ScriptFunctionRegistry;
import com.ixtanex.eswt.widgets.IWidget;
import com.ixtanex.hud.model.MBModelUtils;
import com.ixtanex.hud.platform.HUDPlatform;
import com.ixtanex.pbxtray.basic.functions.SFFullVersion;

import java.util.List;

public class HostFunctions extends ESWTFunctionBase<Object> {
	private static final String CURRENT_PAGE = "[/eswt/setup-wizard/@current-page]";

	private final String name;

	private HostFunctions(String name) {
		this.name = name;
	}

	public static void register(ScriptFunctionRegistry registry) {
		registry.addFunction(new HostFunctions("setup-wizard:is-last-page"));
		registry.addFunction(new HostFunctions("setup-wizard:next-page"));
		registry.addFunction(new HostFunctions("setup-wizard:finish"));
		registry.addFunction(new HostFunctions("close-app"));
		registry.addFunction(SFFullVersion.Instance);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Object executeN(IScriptContext context, ModelListener listener, Object... args) {
		final List<String> pages = MBModelUtils.getSetupPages();
		if (name.endsWith("is-last-page")) {
			return !pages.isEmpty() && pages.get(pages.size() - 1).equals(toString(context, args[0]));
		}
		return new UICommand() {
			public boolean execute(IWidget widget) {
				if (name.equals("close-app")) {
					HUDPlatform.shutdown();
				} else if (name.endsWith("finish")) {
					IScriptContext.Instance.setProperty("[/eswt/setup-wizard/@finished]", true);
				} else {
					int next = pages.indexOf(IScriptContext.Instance.getProperty(CURRENT_PAGE)) + 1;
					IScriptContext.Instance.setProperty(CURRENT_PAGE, next < pages.size() ? pages.get(next) : null);
				}
				return true;
			}
		};
	}
}

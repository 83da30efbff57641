// Stand-in for the HUD host's timers; ui tasks run on the display thread.
package com.ixtanex.hud.platform;

import java.util.Timer;
import java.util.TimerTask;

public interface ITimerRegistry {
	enum Timers {
		ui
	}

	ITimerRegistry Instance = new ITimerRegistry() {
		private final Timer timer = new Timer("HUD timers", true);

		public void schedule(Timers type, final TimerTask task, long delay, long period) {
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					HUDPlatform.syncExec(task);
				}
			}, delay, period);
		}
	};

	void schedule(Timers type, TimerTask task, long delay, long period);
}

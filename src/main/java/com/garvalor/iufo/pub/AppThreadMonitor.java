/*
 * Keeps a registry of AppThread objects with their registration time, and on class load starts a
 * sweeper that prunes it. AppThread constructors call add(); getAll() returns a snapshot array.
 * The sweeper waits 20 s, then every 5 s removes entries with no associated thread or a TERMINATED
 * one; interrupts are swallowed and the loop never exits.
 */
package com.garvalor.iufo.pub;

import com.garvalor.iufo.pub.tools.AppDebug;
import com.garvalor.iufo.pub.tools.DateUtil;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class AppThreadMonitor {

	/**
	 * Weak keys let an unreferenced AppThread drop out without explicit removal; the value is its
	 * registration time with milliseconds. Synchronized, as threads register while the monitor
	 * sweeps.
	 */
	private static Map<AppThread, String > map_thrds = Collections.synchronizedMap(new WeakHashMap<AppThread, String>());

	public static void add(AppThread t) {
		if (t == null) return;
		map_thrds.put(t, DateUtil.getCurTimeWithMillisecond());
	}

	private static void remove(AppThread t) {
		if (t == null) return;
		map_thrds.remove(t);
	}

	public static AppThread[] getAll() {
		return map_thrds.keySet().toArray(new AppThread[] {});
	}

	static {
		// The sweeper is itself an AppThread, so its constructor calls add() while this class is
		// still initializing; that works only because map_thrds is declared above this block and
		// already set.
		AppThread mt = new AppThread(new Runnable() {

			@Override
			public void run() {
				try {
					Thread.sleep(20 * 1000);
				} catch (InterruptedException e) {
				}
				while (true) {
					try {

						AppThread[] thrds = getAll();
						for (AppThread t : thrds) {
							if (t == null || t.getAssociatedThread() == null
									|| t.getAssociatedThread().getState() == Thread.State.TERMINATED) { 
								remove(t);
							}
						}
					} catch (Throwable e) {
						AppDebug.debug(e);
					} finally {
						try {
							Thread.sleep(5 * 1000);
						} catch (InterruptedException e) {
						}
					}
				}
			}
		}, "AppThreadMonitor");
		mt.start();
	}
}

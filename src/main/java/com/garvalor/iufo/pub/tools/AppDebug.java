/*
 * Static logging facade over the framework Logger that also echoes messages to standard output
 * when SYS_DEBUG is on. SYS_DEBUG is fixed at class load from the "debug" system property, or from
 * the runtime's develop mode when that property is empty or unset. Object, Throwable and primitive
 * overloads all end in debug(String), after conversion with StringTools.toString or string
 * concatenation.
 */
package com.garvalor.iufo.pub.tools;

import nc.bs.framework.common.RuntimeEnv;
import nc.bs.logging.Logger;

import org.apache.commons.lang.StringUtils;

public class AppDebug {
	public static final String LOG_REPCALC = "iufoRepCalc";
	public static final String LOG_IUFO = "iufo";
	public static boolean SYS_DEBUG = false;
	static {
		SYS_DEBUG = false;
		String strDebug = System.getProperty("debug");
		if (!StringUtils.isEmpty(strDebug))
			SYS_DEBUG = Boolean.valueOf(strDebug);
		else
			SYS_DEBUG = RuntimeEnv.getInstance().isDevelopMode();
	}

	private AppDebug() {
	}

	public static void log(Object msg, String module) {
		try {
			Logger.init(module);
			Logger.info(msg);
			consoleout(msg);
		} catch (Throwable e) {
			throw e;
		}
	}

	private static void consoleout(Object msg) {
		if (!SYS_DEBUG)
			return;
		System.out.println(msg);
	}

	public static void error(Object msg) {
		msg = StringTools.toString(msg);
		consoleout(msg);
		Logger.error(msg);
	}

	public static void warn(Object msg) {
		consoleout(msg);
		Logger.warn(msg);
	}

	public static void debug(String msg) {
		consoleout(msg);
		Logger.debug(msg);
	}

	public static void info(Object msg) {
		consoleout(msg);
		Logger.info(msg);
	}

	public static void debug() {

	}

	public static void debug(Object obj) {
		// Throwables are routed to debug(Throwable); any other object is converted by
		// StringTools.toString.
		if (obj != null && obj instanceof Throwable) {
			debug((Throwable) obj);
			return;
		}

		debug(StringTools.toString(obj));
	}

	public static void debug(Throwable e) {
		debug(StringTools.toString(e));
	}

	public static void debug(Object obj, Throwable e) {
		debug(obj);
		debug(e);
	}

	public static void debug(int num) {
		debug(num + "");
	}

	public static void debug(double num) {
		debug(num + "");
	}

	public static void debug(boolean b) {
		debug(b + "");
	}

	public static String printMemory() {
		Runtime rt = Runtime.getRuntime();
		long freeMemory = rt.freeMemory();
		long totalMemory = rt.totalMemory();

		StringBuilder buf = new StringBuilder(64);
		buf.append("FREE_MEMORY: ");
		buf.append(freeMemory / 1024 / 1024);
		buf.append("M ");
		buf.append("TOTAL_MEMORY: ");
		buf.append(totalMemory / 1024 / 1024);
		buf.append("M ");
		// Integer math keeps the percentage in hundredths: free 105 of total 10000 gives 105,
		// printed as 1, then ".0" and 5, i.e. "1.05%"; without that padding it would read 1.5%.
		long hundredths = freeMemory * 10000 / totalMemory;
		buf.append(hundredths / 100);
		hundredths %= 100;
		if (hundredths < 10) {
			buf.append(".0");
		} else {
			buf.append('.');
		}
		buf.append(hundredths);
		buf.append('%');

		return buf.toString();
	}

}

/*
 * Module name constants that PerfWatch inherits by implementing this interface.
 */
package com.garvalor.zior.perfwatch;

/**
 *
 * 模块常量类
 */
public interface PerfWatchKey {
	public final static String MODULE_QDI = "QDI";
	public final static String MODULE_FREE_REPORT = "FREE_REPORT";
	public final static String MODULE_IUFO = "IUFO";
}

package com.garvalor.zior.perfwatch;

import java.io.Serializable;
import java.util.Properties;

public class PerfProperties implements Serializable {
	private static final long serialVersionUID = -4684676799297918975L;
	private final static String KEY_RUNNING = "running";
	private final static String KEY_ELAPSED_TIME = "limit_elapsed_time";
	private boolean running = false;
	private int limitElapsedTime = 100; // 指定超过多长时间的任务需要打印日志

	public boolean isRunning() {
		return running;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	public int getLimitElapsedTime() {
		return limitElapsedTime;
	}

	public void setLimitElapsedTime(int limitElapsedTime) {
		this.limitElapsedTime = limitElapsedTime;
	}

	/**
	 * Stores both values as text. fromProperties reads them back.
	 */
	public Properties toProperties() {
		Properties p = new Properties();
		p.setProperty(KEY_RUNNING, this.isRunning() + "");
		p.setProperty(KEY_ELAPSED_TIME, this.limitElapsedTime + "");
		return p;
	}

	/**
	 * Missing keys give the field defaults, running false and a limit of 100. Any running
	 * value other than "true" (case-insensitive) is false, and a non-numeric limit throws
	 * NumberFormatException.
	 */
	public static PerfProperties fromProperties(Properties p) {
		PerfProperties pprop = new PerfProperties();
		pprop.setRunning(Boolean.valueOf(p.getProperty(KEY_RUNNING, "false")));
		pprop.setLimitElapsedTime(Integer.valueOf(p.getProperty(KEY_ELAPSED_TIME, "100")));
		return pprop;
	}
}

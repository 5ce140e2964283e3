/*
 * Holds a duration as a number plus an hour, minute or second unit and converts it to
 * milliseconds.
 */
package uap.pub.ae.cache.manager;

import java.io.Serializable;

public class CacheTimeModel implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * 时间数值
	 */
	private int value;

	/**
	 * 时间单位
	 */
	private TimeUnit unit;

	public CacheTimeModel(int value, TimeUnit unit) {
		super();
		this.value = value;
		this.unit = unit;
	}

	public enum TimeUnit {
		HOUR, MINUTE, SECOND
	}

	/**
	 * @return the value
	 */
	public int getValue() {
		return value;
	}

	/**
	 * @return the unit
	 */
	public TimeUnit getUnit() {
		return unit;
	}

	/**
	 * Long literals make the products long, so 1000 HOUR gives 3600000000 without int overflow; 2
	 * MINUTE gives 120000.
	 */
	public long getTimeForMillis() {
		switch (unit) {
			case HOUR:
				return value * 60L * 60 * 1000;
			case MINUTE:
				return value * 60L * 1000;
			case SECOND:
				return value * 1000L;
			default:
				return value * 1000L;
		}
	}
}

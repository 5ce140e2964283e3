package com.garvalor.iufo.pub.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	/**
	 * Fixed-width, so that the texts sort as the times do.
	 */
	public static final String FORMAT_MILLISECOND = "yyyy-MM-dd HH:mm:ss.SSS";

	private DateUtil() {
	}

	public static String getCurTimeWithMillisecond() {
		return millis2Str(System.currentTimeMillis());
	}

	public static String millis2Str(long millis) {
		return new SimpleDateFormat(FORMAT_MILLISECOND).format(new Date(millis));
	}

	/**
	 * Milliseconds from begin to end, both in FORMAT_MILLISECOND.
	 */
	public static long diffMillisecond(String begin, String end) throws ParseException {
		SimpleDateFormat format = new SimpleDateFormat(FORMAT_MILLISECOND);
		return format.parse(end).getTime() - format.parse(begin).getTime();
	}
}

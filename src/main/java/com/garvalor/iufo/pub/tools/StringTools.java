package com.garvalor.iufo.pub.tools;

import java.io.PrintWriter;
import java.io.StringWriter;

public class StringTools {

	private StringTools() {
	}

	/**
	 * A Throwable gives its stack trace text; null gives null; anything else its toString.
	 */
	public static String toString(Object obj) {
		if (obj == null)
			return null;
		if (obj instanceof Throwable) {
			StringWriter sw = new StringWriter();
			((Throwable) obj).printStackTrace(new PrintWriter(sw));
			return sw.toString();
		}
		return obj.toString();
	}

	/**
	 * Replaces every literal occurrence of find; null text gives null.
	 */
	public static String replaceAll(String text, String find, String with) {
		if (text == null || find == null || find.length() == 0)
			return text;
		return text.replace(find, with == null ? "" : with);
	}
}

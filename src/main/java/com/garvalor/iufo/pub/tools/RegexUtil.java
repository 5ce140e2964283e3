package com.garvalor.iufo.pub.tools;

import java.util.regex.Pattern;

public class RegexUtil {

	private RegexUtil() {
	}

	/**
	 * True when the whole text matches the regex; a null text never does.
	 */
	public static boolean isLegal(String regex, String text) {
		if (regex == null || text == null)
			return false;
		return Pattern.matches(regex, text);
	}
}

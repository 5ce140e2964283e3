/*
 * Formats a plain decimal string by a pattern taken from a fixed list. The number of characters
 * after the pattern's point sets the scale. The input is padded or cut so one digit lies past that
 * scale, then rounded half up on that digit using long arithmetic. The result is regrouped by
 * threes when the pattern has a comma. Subclasses set the pattern through setFormatterStr and read
 * it back before calling formatStr.
 */
package com.garvalor.bap.spi.formatter;

import com.garvalor.iufo.pub.tools.AppDebug;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import nc.vo.ml.NCLangRes4VoTransl;

import org.apache.commons.lang.StringUtils;

public abstract class CustomFormatter {
	/**
	 * Only these exact strings are accepted. "Standard" and "Currency" are names that formatStr
	 * maps to real patterns, and any other non-empty pattern makes formatStr return its input
	 * unchanged.
	 */
	public static final String[] CELL_FORMAT_STRING = { "Standard", "Currency",
			"###", "###.0", "#,###", "#,###.0", "#,###.00", "#,###.000",
			"#,###.0000" };
	private String formatterStr;

	public void setFormatterStr(String formatterStr) {
		this.formatterStr = formatterStr;
	}

	protected String getFormatterStr() {
		return this.formatterStr;
	}

	protected String formatStr(String pattern, String input) {
		StringBuffer sbf = new StringBuffer();

		// A null or empty pattern falls back to two decimals with grouping.
		if (StringUtils.isEmpty(pattern)) {
			pattern = "#,###.00";
		}

		if (!patternCorrect(pattern)) {
			return input;
		}

		String newPattern = null;
		if (pattern.equals("Standard")) {
			newPattern = "#,###";
		} else if (pattern.equals("Currency")) {
			newPattern = "#,###.00";
		} else {
			newPattern = pattern;
		}
		boolean patternPointFlag = newPattern.indexOf(".") != -1;
		int patternCountAfterPoint = 0;
		if (patternPointFlag) {
			patternCountAfterPoint = newPattern.substring(newPattern.indexOf(".") + 1)
					.length();
		}

		String newInput = input;
		boolean inputPointFlag = newInput.indexOf(".") != -1;
		int inputCountAfterPoint = 0;
		if (inputPointFlag) {
			inputCountAfterPoint = newInput.substring(newInput.indexOf(".") + 1)
					.length();
		}

		String tempInput = input;

		if (!inputPointFlag) {
			tempInput = tempInput + ".";
		}
		// Pads or cuts the fraction so exactly one digit beyond the pattern's scale remains,
		// because that digit decides rounding. For example, "1234567.891" with "#,###.00" gives
		// dif 1 and newLen 10, so substring(0, 11) keeps all of "891".
		if (patternPointFlag) {
			if (patternCountAfterPoint >= inputCountAfterPoint) {
				int dif = patternCountAfterPoint - inputCountAfterPoint;
				for (int i = 0; i < dif + 1; i++)
					tempInput = tempInput + "0";
			} else {
				int dif = inputCountAfterPoint - patternCountAfterPoint;
				int newLen = input.length() - dif;

				tempInput = tempInput.substring(0, newLen + 1);
			}
		} else if (inputPointFlag) {
			int pointIndex = tempInput.indexOf(".");
			if (tempInput.length() - 1 - pointIndex >= 1)
				tempInput = tempInput.substring(0, pointIndex + 2);
			else
				tempInput = tempInput + "0";
		} else {
			tempInput = tempInput + 0;
		}

		// Strips every non-digit, including a minus sign, so the point is now implied. Callers
		// remove and reapply the sign themselves.
		tempInput = exceptNotNum(tempInput);
		// Drops the last digit and adds one when that digit is 5 or more, so "1234567891" becomes
		// 123456789. A digit string too long for a long throws, and the input is returned as
		// given.
		try {
			Long lastInt = Long.valueOf(tempInput.substring(tempInput.length() - 1,
					tempInput.length())).longValue();
			Long beforeInt = Long.valueOf(tempInput.substring(0,
					tempInput.length() - 1)).longValue();
			if (lastInt.longValue() > 4L) {
				beforeInt = Long.valueOf(beforeInt.longValue() + 1L);
			}
			tempInput = beforeInt.toString();
		} catch (Exception e) {
			AppDebug.error("输入值位数超过Long类型范围。");

			return input;
		}
		String afterPoint = null;
		String beforePoint = null;

		// Splits the rounded integer back at the pattern's scale, left-padding with zeros when it
		// is shorter, so 123456789 at scale 2 gives "1234567" and "89".
		if (patternPointFlag) {
			if (tempInput.length() >= patternCountAfterPoint) {
				afterPoint = tempInput.substring(tempInput.length()
						- patternCountAfterPoint, tempInput.length());
				if (tempInput.length() > patternCountAfterPoint) {
					beforePoint = tempInput.substring(0, tempInput.length()
							- patternCountAfterPoint);
				} else {
					beforePoint = "0";
				}
			} else {
				int dif = patternCountAfterPoint - tempInput.length();
				afterPoint = tempInput;
				for (int i = 0; i < dif; i++) {
					afterPoint = "0" + afterPoint;
				}

				beforePoint = "0";
			}
		} else {
			beforePoint = tempInput;
		}
		// Walks the integer part from the right, adding a comma after each third digit, then
		// reverses it, so "1234567" becomes "1,234,567".
		if (newPattern.contains(",")) {
			int count = beforePoint.length();
			int j = 0;

			for (int i = count - 1; (i >= 0) && (j < count); j++) {
				sbf.append(beforePoint.charAt(i));
				i--;
				if ((j + 1) % 3 == 0) {
					sbf.append(",");
				}
			}
			sbf.reverse();
		} else {
			sbf.append(beforePoint);
		}
		if (patternPointFlag) {
			sbf.append(".");
			sbf.append(afterPoint);
		}
		String ret = sbf.toString();
		// An integer part whose length is a multiple of three leaves a leading comma, as "123"
		// gives ",123".
		if (ret.startsWith(",")) {
			ret = ret.substring(1);
		}
		// Only the literal "Currency" pattern gets the localized prefix.
		if ("Currency".equals(pattern))
			ret = NCLangRes4VoTransl.getNCLangRes().getStrByID("1413001_0",
					"01413001-0196")
					+ ret;
		return ret;
	}

	private String exceptNotNum(String input) {
		StringBuffer sbf = new StringBuffer();
		int count = input.length();
		for (int i = 0; i < count; i++) {
			char c = input.charAt(i);

			if ("0123456789".indexOf(c) != -1) {
				sbf.append(c);
			}
		}
		return sbf.toString();
	}

	private boolean patternCorrect(String pattern) {
		int j = CELL_FORMAT_STRING.length;
		for (int i = 0; i < j; i++) {
			String formatStr = CELL_FORMAT_STRING[i];

			if (formatStr.equals(pattern)) {
				return true;
			}

		}

		return false;
	}
	/**
	 * Formats with every fraction digit and a point as the decimal separator, whatever the default
	 * locale, then removes the grouping separator.
	 */
	public static String exactDoubleToString(Double value) {
		Locale locale = Locale.ROOT;
		char sep = DecimalFormatSymbols.getInstance(locale).getGroupingSeparator();
		DecimalFormat format = (DecimalFormat) DecimalFormat.getInstance(locale);
		format.setMaximumFractionDigits(340);
		return StringUtils.remove(format.format(value), sep);
	}
}

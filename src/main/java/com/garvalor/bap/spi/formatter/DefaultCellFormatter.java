/*
 * Base for the scaling cell formatters. It adds a helper that wraps non-empty text in a prefix and
 * suffix, and leftTransfer, which divides a decimal string by a power of ten by moving its point.
 * Subclasses run leftTransfer before formatStr.
 */
package com.garvalor.bap.spi.formatter;

import org.apache.commons.lang.StringUtils;

public abstract class DefaultCellFormatter extends CustomFormatter
implements CellFormatter {
	@Override
	public abstract String getFormattedValue(String value);

	/**
	 * Null or empty text comes back as is, so an empty cell gets no suffix.
	 */
	protected String getFormattedValue(String prefix, String value, String suffix) {
		if (StringUtils.isEmpty(value)) {
			return value;
		}
		return String.format("%s%s%s", prefix, value, suffix);
	}

	/**
	 * Works on text alone and keeps the sign and every digit. With offset 4, "123" gives "0.0123",
	 * "123456" gives "12.3456", "12.5" gives "0.00125" and "123456.7" gives "12.34567".
	 */
	protected String leftTransfer(String input, int offset) {
		// 转过后小数点右边一定有offset数字
		String tempS = input;
		boolean isMinus = false;
		if (tempS.startsWith("-")) {
			tempS = tempS.substring(1);
			isMinus = true;
		}
		int pointP = tempS.indexOf(".");
		StringBuilder sb = new StringBuilder();
		if ((pointP == -1) && (tempS.length() <= offset)) {
			sb.append((isMinus ? "-" : "") + "0.");
			int count = offset - tempS.length();
			while (count > 0) {
				sb.append('0');
				count--;
			}
			sb.append(tempS);
			return sb.toString();
		}
		if (pointP == -1) {
			sb.append(isMinus ? "-" : "");
			sb.append(tempS.substring(0, tempS.length() - offset));
			sb.append(".");
			sb.append(tempS.substring(tempS.length() - offset));
			return sb.toString();
		}
		if ((pointP >= 0) && (pointP <= offset)) {
			sb.append((isMinus ? "-" : "") + "0.");
			int count = offset - pointP;
			while (count > 0) {
				sb.append('0');
				count--;
			}
			sb.append(tempS.replace(".", ""));
			return sb.toString();
		}
		if ((pointP >= 0) && (pointP > offset)) {
			sb.append(isMinus ? "-" : "");
			sb.append(tempS.substring(0, pointP - offset));
			sb.append(".");
			sb.append(tempS.substring(pointP - offset).replace(".", ""));
			return sb.toString();
		}
		return (isMinus ? "-" : "") + tempS;
	}
}

/*
 * Shows cell values in units of 10^6, turning null into an empty string. formatCell moves the
 * point six places left, and when a pattern is set it rounds through formatStr, with the sign
 * removed first and restored after. getFormattedValue appends a localized suffix to non-empty
 * text.
 */
package com.garvalor.bap.spi.formatter;

import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.pub.lang.UFDouble;

import org.apache.commons.lang.StringUtils;

public class MillionCellFormatter extends DefaultCellFormatter {
	protected static final String PREFIX = "";
	protected static final String SUFFIX = NCLangRes4VoTransl.getNCLangRes().getStrByID("0301001_0", "00301001-0001");

	@Override
	public String formatCell(Object value) {
		if (value == null) {
			return "";
		}

		String originalStr = value instanceof Double ? String.valueOf(new UFDouble((Double) value)) : value.toString();
		String pattern = getFormatterStr();

		if (StringUtils.isEmpty(pattern)) {
			return leftTransfer(originalStr, 6);
		}

		String str = originalStr;
		boolean minus = false;
		if (str.startsWith("-")) {
			str = str.substring(1);
			minus = true;
		}

		// For example, 2500000 with "Standard" becomes "2.500000". formatStr keeps one fraction
		// digit, and its 5 rounds up, giving "3".
		str = leftTransfer(str, 6);

		String ret = super.formatStr(pattern, str);
		if (minus)
			ret = "-" + ret;
		return ret;
	}

	public boolean isFormatValue()
	{
		return true;
	}

	public String getFormattedValue(String value)
	{
		return super.getFormattedValue("", value, SUFFIX);
	}
}

/*
 * Shows cell values in units of 10^4, turning null into an empty string. formatCell moves the
 * point four places left, and when a pattern is set it rounds through formatStr, with the sign
 * removed first and restored after. getFormattedValue appends a localized suffix to non-empty
 * text.
 */
package com.garvalor.bap.spi.formatter;

import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.pub.lang.UFDouble;

import org.apache.commons.lang.StringUtils;

public class MyriadCellFormatter extends DefaultCellFormatter {
	protected static final String PREFIX = "";
	protected static final String SUFFIX = NCLangRes4VoTransl.getNCLangRes().getStrByID("0301001_0", "00301001-0002");

	@Override
	public String formatCell(Object value) {
		if (value == null) {
			return "";
		}

		String originalStr = value instanceof Double ? String.valueOf(new UFDouble((Double) value)) : value.toString();
		String pattern = getFormatterStr();

		if (StringUtils.isEmpty(pattern)) {
			return leftTransfer(originalStr, 4);
		}

		String str = originalStr;
		boolean minus = false;
		if (str.startsWith("-")) {
			str = str.substring(1);
			minus = true;
		}

		// For example, 98765 with "#,###.0" becomes "9.8765". formatStr cuts that to "9.87" and
		// rounds it to "9.9".
		str = leftTransfer(str, 4);

		String ret = super.formatStr(pattern, str);
		if (minus) {
			ret = "-" + ret;
		}
		return ret;
	}

	@Override
	public boolean isFormatValue() {
		return true;
	}

	@Override
	public String getFormattedValue(String value) {
		return super.getFormattedValue("", value, SUFFIX);
	}
}

/*
 * Shows cell values in units of 10^8, turning null into an empty string. formatCell moves the
 * point eight places left, and when a pattern is set it rounds and groups the result through
 * formatStr. getFormattedValue appends a localized suffix to non-empty text.
 */
package com.garvalor.bap.spi.formatter;

import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.pub.lang.UFDouble;

import org.apache.commons.lang.StringUtils;

public class HundredMillionCellFormatter extends DefaultCellFormatter {
	protected static final String PREFIX = "";
	protected static final String SUFFIX = NCLangRes4VoTransl.getNCLangRes().getStrByID("0301001_0", "00301001-0000");

	@Override
	public String formatCell(Object value) {
		if (value == null) {
			return "";
		}
		//单元原值；Double经UFDouble，避免精度，如444478.3*100变成44447829.999999996
		String originalStr = value instanceof Double ? String.valueOf(new UFDouble((Double) value)) : value.toString();
		//用户设置的格式
		String pattern = getFormatterStr();
		//未设置：默认转换
		if(StringUtils.isEmpty(pattern)){
			return leftTransfer(originalStr, 8);
		}
		//格式化为正常数字格式
		String str = originalStr;
		boolean minus = false;
		// The sign is removed before formatStr, which discards non-digits, and restored afterward.
		// For example, -123456789 with "#,###.00" becomes "1.23456789", then "1.23", then "-1.23".
		if(str.startsWith("-")){
			str = str.substring(1);
			minus = true;
		}
		//转换为带小数点数字格式
		str = leftTransfer(str, 8);
		//返回格式化格式
		String ret =super.formatStr(pattern, str);
		if(minus){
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

/*
 * Returns the parent-unit label for a language code. The two Chinese labels come from the resource
 * lookup at class load, and English is a fixed string.
 */
package com.taltatia.iufo.resource;

import com.taltatia.iufo.i18n.MultiLangUtil;

import nc.vo.ml.NCLangRes4VoTransl;

public class ParentUnitString {

	private static String PARENT_UNIT_CHN = NCLangRes4VoTransl.getNCLangRes().getStrByID("1413001_0", "01413001-0117");
	private static String PARENT_UNIT_ENG = "ParentUnitCode";
	private static String PARENT_UNIT_TW = NCLangRes4VoTransl.getNCLangRes().getStrByID("1413001_0", "01413001-0118");

	public static String getString(String strLangCode) {

		String strReturn = null;

		if (MultiLangUtil.LANGCODE_ZH.equals(strLangCode)) {
			strReturn = PARENT_UNIT_CHN;
		} else if (MultiLangUtil.LANGCODE_EN.equals(strLangCode)) {
			strReturn = PARENT_UNIT_ENG;
		} else if (MultiLangUtil.LANGCODE_ZH_TW.equals(strLangCode)) {
			strReturn = PARENT_UNIT_TW;
		}

		// Any code other than the three constants, including null, gives null.
		return strReturn;
	}

}

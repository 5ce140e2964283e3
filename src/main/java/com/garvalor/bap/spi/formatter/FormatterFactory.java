/*
 * Supplies the list of selectable cell formatters through a single eagerly created instance. The
 * list holds a blank first entry followed by the Myriad, Million and HundredMillion formatters,
 * each pairing its class name with a localized label.
 */
package com.garvalor.bap.spi.formatter;

import nc.ui.pub.beans.constenum.DefaultConstEnum;
import nc.vo.ml.NCLangRes4VoTransl;

public class FormatterFactory {
	private static FormatterFactory instance = new FormatterFactory();
	private DefaultConstEnum[] formatterClassEnums;

	private FormatterFactory() {
	}

	public static FormatterFactory getInstance() {
		return instance;
	}

	public DefaultConstEnum[] getFormatterClassEnums() {
		// The array is built on the first call and cached in the field, so later calls return the
		// same array instance.
		if (this.formatterClassEnums == null) {
			this.formatterClassEnums = new DefaultConstEnum[4];
			this.formatterClassEnums[0] = new DefaultConstEnum("", "");
			this.formatterClassEnums[1] = new DefaultConstEnum(
					MyriadCellFormatter.class.getName(), NCLangRes4VoTransl.getNCLangRes().getStrByID("1413001_0","01413001-0197"));
			this.formatterClassEnums[2] = new DefaultConstEnum(
					MillionCellFormatter.class.getName(), NCLangRes4VoTransl.getNCLangRes().getStrByID("1413001_0","01413001-0198"));
			this.formatterClassEnums[3] = new DefaultConstEnum(
					HundredMillionCellFormatter.class.getName(), NCLangRes4VoTransl.getNCLangRes().getStrByID("1413001_0","01413001-0199"));
		}

		return this.formatterClassEnums;
	}
}

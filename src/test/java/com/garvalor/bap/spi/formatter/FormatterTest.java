/*
 * Tests the cell formatters that show numbers in units of ten thousand, a million and a hundred
 * million. Covers their pattern rules, the unit suffix, locale-independent text for doubles, and
 * the list the factory builds.
 */
package com.garvalor.bap.spi.formatter;

import static org.junit.Assert.*;

import java.util.Locale;

import nc.ui.pub.beans.constenum.DefaultConstEnum;

import org.junit.Test;

public class FormatterTest {
	/**
	 * formatCell uses the pattern stored on the instance, so the pattern is set first.
	 */
	private static String format(DefaultCellFormatter f, String pattern, Object value) {
		f.setFormatterStr(pattern);
		return f.formatCell(value);
	}

	@Test
	public void formatsInUnits() {
		// With no pattern, the value is divided by the unit and keeps its own decimals plus the
		// unit's zeros: 123456 over 10^4 gives 12.3456, and "1.5" over 10^4 gives 0.00015.
		assertEquals("12.3456", format(new MyriadCellFormatter(), null, 123456));
		assertEquals("-12,345.68", format(new MyriadCellFormatter(), "#,###.00", -123456789.0));
		// An empty pattern acts as none: 2500000 over 10^6 keeps six decimals, giving 2.500000.
		assertEquals("2.500000", format(new MillionCellFormatter(), "", 2500000L));
		assertEquals("-2.5", format(new MillionCellFormatter(), "#,###.0", "-2500000"));
		assertEquals("12.34567890", format(new HundredMillionCellFormatter(), null, 1234567890));
		assertEquals("-12.35", format(new HundredMillionCellFormatter(), "#,###.00", -1234567890.0));
		assertEquals("1234.5678", format(new MyriadCellFormatter(), null, 12345678.0));
		assertEquals("12.345678", format(new MillionCellFormatter(), null, 12345678.0));
		assertEquals("12.34567890", format(new HundredMillionCellFormatter(), null, 1234567890.0));
	}

	@Test
	public void patternRules() {
		MyriadCellFormatter f = new MyriadCellFormatter();
		assertEquals("", format(f, null, null));
		assertEquals("-0.0012", format(f, null, -12));
		assertEquals("0.00015", format(f, null, "1.5"));
		assertEquals("4,444.78", format(f, "#,###.00", 444478.3 * 100));
		// 99999 over 10^4 is 9.9999, which rounds to 10 under a pattern with no decimals.
		assertEquals("10", format(f, "###", 99999));
		// 5 over 10^4 is 0.0005, shown as 0.00; a zero appears before the point even though the
		// pattern has only # there.
		assertEquals("0.00", format(f, "#,###.00", 5));
		assertEquals("12", format(f, "Standard", 123456));
		assertEquals("01413001-0196" + "12.35", format(f, "Currency", 123456));
		assertEquals("12.3456", format(f, "0.00", 123456));
		// A 26-digit string beyond double precision keeps every digit and gets no grouping.
		assertEquals("1234567890123456789012.3456", format(f, "#,###", "12345678901234567890123456"));
	}

	@Test
	public void formattedValueGetsUnitSuffix() {
		assertEquals("12" + "00301001-0002", new MyriadCellFormatter().getFormattedValue("12"));
		assertEquals("12" + "00301001-0001", new MillionCellFormatter().getFormattedValue("12"));
		assertEquals("12" + "00301001-0000", new HundredMillionCellFormatter().getFormattedValue("12"));
		// Empty and null input come back unchanged, without the suffix.
		assertEquals("", new MyriadCellFormatter().getFormattedValue(""));
		assertNull(new MyriadCellFormatter().getFormattedValue(null));
	}

	@Test
	public void exactDoubleDropsLocaleGrouping() {
		Locale old = Locale.getDefault();
		// The German locale would use comma decimals and dot grouping. The expected texts use
		// neither, and 0.00001 stays out of exponent form.
		Locale.setDefault(Locale.GERMANY);
		try {
			assertEquals("1234567.5", CustomFormatter.exactDoubleToString(1234567.5));
			assertEquals("12.3456", CustomFormatter.exactDoubleToString(12.3456));
			assertEquals("0.00001", CustomFormatter.exactDoubleToString(0.00001));
		} finally {
			// Restores the default so later tests in the same JVM see the original locale.
			Locale.setDefault(old);
		}
	}

	@Test
	public void factoryListsFormatters() {
		DefaultConstEnum[] enums = FormatterFactory.getInstance().getFormatterClassEnums();
		// Entry zero has an empty value; the three unit formatters follow, in this order, by class
		// name.
		assertEquals("", enums[0].getValue());
		assertEquals(MyriadCellFormatter.class.getName(), enums[1].getValue());
		assertEquals(MillionCellFormatter.class.getName(), enums[2].getValue());
		assertEquals(HundredMillionCellFormatter.class.getName(), enums[3].getValue());
		assertEquals("01413001-0197", enums[1].getName());
		// A second call must return the very same array, not a rebuilt one.
		assertSame(enums, FormatterFactory.getInstance().getFormatterClassEnums());
	}
}

/*
 * Contract for turning a cell value into text and decorating formatted text.
 */
package com.garvalor.bap.spi.formatter;

public abstract interface CellFormatter {
	public abstract boolean isFormatValue();

	public abstract String formatCell(Object value);

	public abstract String getFormattedValue(String value);
}

/*
 * Compares doubles within a tolerance of 10 to the power minus digits (5 by default) and rounds to
 * a fixed number of decimals (2 by default).
 */
package nc.util.iufo.pub;

import java.math.BigDecimal;

public class UFODouble {
	public static int compare(double dFirst, double dSecond) {
		if (equals(dFirst, dSecond)) {
			return 0;
		}
		if (dFirst > dSecond) {
			return 1;
		}
		return -1;
	}

	/**
	 * Values within the tolerance compare as 0, so with 2 digits, 0 and 0.006 are equal, and so
	 * are 0.006 and 0.012, but 0 and 0.012 are not.
	 */
	public static int compare(double dFirst, double dSecond, int deci_digits) {
		if (equals(dFirst, dSecond, deci_digits)) {
			return 0;
		}
		if (dFirst > dSecond) {
			return 1;
		}
		return -1;
	}

	public static boolean equals(double dFirst, double dSecond) {
		return equals(dFirst, dSecond, 5);
	}

	public static boolean equals(double dFirst, double dSecond, int deci_digits) {
		// The test is strict: with 2 digits, 1.004 and 1.01 differ by 0.006, which is under 0.01,
		// so they are equal.
		if (Math.abs(dFirst - dSecond) < Math.pow(10.0D, -deci_digits)) {
			return true;
		}
		return false;
	}

	public static double getDoubleValue(double sourceValue) {
		return getDoubleValue(sourceValue, 2);
	}

	public static double getDoubleValue(double sourceValue, int deci_digits) {
		BigDecimal decimal = BigDecimal.valueOf(sourceValue);
		// ROUND_HALF_UP applies to the decimal value the double prints as, so 2.675 rounds to 2.68.
		decimal = decimal.setScale(deci_digits, BigDecimal.ROUND_HALF_UP);

		return decimal.doubleValue();
	}
}

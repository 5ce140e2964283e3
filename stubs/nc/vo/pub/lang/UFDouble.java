// Stand-in for the NC platform host, written for this library to run.
package nc.vo.pub.lang;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * A decimal number made from a double, kept to 15 significant digits so that the noise of binary
 * arithmetic does not show: 444478.3 * 100 (44447829.999999996) reads as 44447830.
 */
public class UFDouble {
	private final BigDecimal value;

	public UFDouble(double d) {
		value = new BigDecimal(d).round(new MathContext(15));
	}

	/**
	 * Plain notation without trailing zeros, e.g. "44447830", "0.1", "-12.5".
	 */
	public String toString() {
		return value.stripTrailingZeros().toPlainString();
	}
}

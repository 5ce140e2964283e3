/*
 * Reads and sets single bits of a value treated as 16 bits, at positions 0 to 15. checkBit rejects
 * values outside 0..MAX with a localized message, while setIndex checks only the index.
 */
package nc.util.iufo.pub;

import nc.vo.ml.NCLangRes4VoTransl;

public class BitInt {
	private static final int TRUE = 1;

	private static final int FALSE = 0;

	public static final int MAX = 65535;

	public static final boolean checkBit(int value, int index) {
		if (index > 15) {
			throw new IllegalArgumentException(NCLangRes4VoTransl.getNCLangRes()
							.getStrByID("1413001_0", "01413001-0145"));
		}

		if ((value > MAX) || (value < 0)) {
			String strResErrInfo = NCLangRes4VoTransl
					.getNCLangRes().getStrByID("1413001_0",
							"01413001-0146")
					+ String.valueOf(MAX);
			throw new IllegalArgumentException(strResErrInfo);
		}

		// The unsigned shift moves the wanted bit to position 0: value 6 (binary 110) with index 1
		// gives 3, whose low bit is 1, so the result is true.
		value >>>= index;

		return (value & 0x1) > 0;
	}

	public static final int setIndex(int value, int index, boolean mark) {
		if (index > 15) {
			throw new IllegalArgumentException("miufo1003923");
		}

		// 2 to the power index is the single-bit mask; index 3 gives 8.
		index = (int) Math.pow(2.0D, index);
		if (mark) {
			value |= index;
		} else {
			// XOR with 0xFFFF inverts the mask only within 16 bits, so clearing a bit also zeroes
			// any bits of value above bit 15.
			index = index ^ 0xFFFF;
			value &= index;
		}

		return value;
	}
}

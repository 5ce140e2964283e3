/*
 * Makes random ids and computes the next id in a sequence, in one of three alphabets chosen by
 * TYPE_ALL, TYPE_CHAR or TYPE_DIGIT; any other type value acts as TYPE_ALL. The random makers
 * return null for lengths outside 1..64. The next-id methods increment the last character and
 * carry leftward by recursing on the prefix, growing the id by one character when the carry passes
 * the first one.
 */
package nc.util.iufo.pub;

public class IDMaker {
	/**
	 * The trailing '+' in each alphabet sits at the random range's bound (36, 10 and 26), so it is
	 * never picked.
	 */
	private static final String CODES = "0123456789abcdefghijklmnopqrstuvwxyz+";

	private static final String DIGIT_CODES = "0123456789+";

	private static final String CHAR_CODES = "abcdefghijklmnopqrstuvwxyz+";

	public static final int ID_ELEMENT_COUNT = 36;

	public static final int TYPE_ALL = 0;

	public static final int TYPE_CHAR = 1;

	public static final int TYPE_DIGIT = 2;

	public static final String makeID(int idLen, int idType) {
		if (idType == TYPE_CHAR)
			return makeCharID(idLen);
		if (idType == TYPE_DIGIT)
			return makeDigitID(idLen);
		return makeID(idLen);
	}

	private static final String makeDigitID(int idLen) {
		if ((idLen < 1) || (idLen > 64)) {
			return null;
		}

		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < idLen; i++) {
			int n = (int) (Math.random() * 10.0D);
			sb.append(DIGIT_CODES.substring(n, n + 1));
		}

		return sb.toString();
	}

	private static final String makeCharID(int idLen) {
		if ((idLen < 1) || (idLen > 64)) {
			return null;
		}

		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < idLen; i++) {
			int n = (int) (Math.random() * 26.0D);
			sb.append(CHAR_CODES.substring(n, n + 1));
		}

		return sb.toString();
	}

	public static final String makeID(int idLen) {
		if ((idLen < 1) || (idLen > 64)) {
			return null;
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < idLen; i++) {
			// Math.random lies in [0,1), so n stays within 0..35.
			int n = (int) (Math.random() * ID_ELEMENT_COUNT);
			sb.append(CODES.substring(n, n + 1));
		}

		return sb.toString();
	}

	/**
	 * id must be non-empty, since the last character is read unconditionally.
	 */
	public static final String nextID(String id) {
		int len = id.length();
		char[] ids = new char[len];
		id.getChars(0, len, ids, 0);

		// Any letter below 'z' or 'Z', or digit below '9', steps to the next character: "a8" gives
		// "a9" and "ab" gives "ac".
		if (((ids[(len - 1)] >= 'a') && (ids[(len - 1)] < 'z'))
				|| ((ids[(len - 1)] >= 'A') && (ids[(len - 1)] < 'Z'))
				|| ((ids[(len - 1)] >= '0') && (ids[(len - 1)] < '9'))) {
			ids[(len - 1)] = (char) (ids[(len - 1)] + 1);
		} else if (ids[(len - 1)] == '9') {
			ids[(len - 1)] = 'A';
		} else {
			ids[(len - 1)] = '0';

			if (len == 1) {
				return "10";
			}

			if (len > 1) {
				return nextID(id.substring(0, len - 1)) + '0';
			}
		}

		return String.copyValueOf(ids);
	}

	/**
	 * '9' or any non-digit becomes '0' and carries; a carry out of the first char adds a '1': "19"
	 * gives "20", and "99" gives "100".
	 */
	private static final String nextDigitID(String id) {
		int len = id.length();
		char[] ids = new char[len];
		id.getChars(0, len, ids, 0);

		if ((ids[(len - 1)] >= '0') && (ids[(len - 1)] < '9')) {
			ids[(len - 1)] = (char) (ids[(len - 1)] + 1);
		} else {
			ids[(len - 1)] = '0';

			if (len > 1) {
				return nextDigitID(id.substring(0, len - 1)) + '0';
			}
			return "10";
		}

		return String.copyValueOf(ids);
	}

	/**
	 * 'z', 'Z' or any other non-letter becomes 'a' and carries; a carry out of the first char adds
	 * an 'a'. "az" gives "ba", and "z" gives "aa".
	 */
	private static final String nextCharID(String id) {
		int len = id.length();
		char[] ids = new char[len];
		id.getChars(0, len, ids, 0);

		if (((ids[(len - 1)] >= 'a') && (ids[(len - 1)] < 'z'))
				|| ((ids[(len - 1)] >= 'A') && (ids[(len - 1)] < 'Z'))) {
			ids[(len - 1)] = (char) (ids[(len - 1)] + 1);
		} else {
			ids[(len - 1)] = 'a';

			if (len > 1) {
				return nextCharID(id.substring(0, len - 1)) + 'a';
			}
			return "aa";
		}

		return String.copyValueOf(ids);
	}

	/**
	 * The id type dispatches the same way as in makeID.
	 */
	public static final String nextID(String id, int idType) {
		if (idType == TYPE_CHAR)
			return nextCharID(id);
		if (idType == TYPE_DIGIT)
			return nextDigitID(id);
		return nextID(id);
	}
}

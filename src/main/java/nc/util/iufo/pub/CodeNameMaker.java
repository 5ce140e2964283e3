/*
 * Builds a random id from digits and lowercase letters, with each character drawn independently by
 * Math.random; a length outside 1..64 gives null.
 */
package nc.util.iufo.pub;

public class CodeNameMaker {
	private static String CODES = "0123456789abcdefghijklmnopqrstuvwxyz";

	public static int MAX_REPDIRNAME_LENGTH = 30;

	public static int MAX_REPNAME_LENGTH = 60;

	public static int MAX_REPCODE_LENGTH = 30;

	public static final String makeID(int idLen) {
		if ((idLen < 1) || (idLen > 64)) {
			return null;
		}

		String id = "";
		for (int i = 0; i < idLen; i++) {
			int n = (int) (Math.random() * 34.0D);
			id = id + CODES.substring(n, n + 1);
		}

		return id;
	}
}

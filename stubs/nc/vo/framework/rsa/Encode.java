// Stand-in for the NC platform host, written for this library to run.
package nc.vo.framework.rsa;

import java.nio.charset.StandardCharsets;

/**
 * A reversible scrambling of text: the UTF-8 bytes are XORed with a fixed key, byte by byte and
 * cycling through it, and written as lower-case hex. decode(encode(s)) gives s back. It hides
 * text from the eye; it is no encryption.
 */
public class Encode {
	private static final byte[] KEY = "garvalor-report".getBytes(StandardCharsets.US_ASCII);

	public String encode(String text) {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		StringBuilder hex = new StringBuilder(bytes.length * 2);
		for (int i = 0; i < bytes.length; i++) {
			int b = (bytes[i] ^ KEY[i % KEY.length]) & 0xff;
			hex.append(Character.forDigit(b >> 4, 16)).append(Character.forDigit(b & 0xf, 16));
		}
		return hex.toString();
	}

	public String decode(String hex) {
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			int b = Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
			bytes[i] = (byte) (b ^ KEY[i % KEY.length]);
		}
		return new String(bytes, StandardCharsets.UTF_8);
	}
}

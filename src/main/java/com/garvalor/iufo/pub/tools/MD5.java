/*
 * Static helper that hashes text with MessageDigest; an unavailable MD5 algorithm is rethrown as
 * an unchecked exception.
 */
package com.garvalor.iufo.pub.tools;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

	private MD5() {
	}

	/**
	 * The MD5 digest of the UTF-8 text, as 32 lower-case hex digits.
	 */
	public static String encrypt(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			// %02x gives two digits per byte and prints a negative byte as its unsigned value, so
			// -1 becomes ff.
			for (byte b : digest)
				sb.append(String.format("%02x", b));
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		}
	}
}

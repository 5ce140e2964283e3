// Stand-in for the licence server, written for this library to run.
package com.cn.bup;

/**
 * The licence server. This stand-in grants no product a licence: every product has a licence
 * count of 0.
 */
public class CuesrityRgm {
	private static final CuesrityRgm instance = new CuesrityRgm();

	private CuesrityRgm() {
	}

	public static CuesrityRgm getShareSecurityManager() {
		return instance;
	}

	/**
	 * The number of licences granted for product: always 0, no licence.
	 */
	public int getProductLicense(String product) {
		return 0;
	}
}

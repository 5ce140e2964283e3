/*
 * Keeps three flags and a count in static fields, so a single JVM-wide state is read and replaced
 * through the paired static accessors; until a setter runs, the flags read false and the count
 * reads 0.
 */
package nc.vo.iufo.pub.license;

/**
 * Holds the licence state that UfoLicense publishes.
 */
public class LicenseValue {
	private static boolean hrReport = false;
	private static boolean hbbb = false;
	private static boolean netReport = false;
	private static int licenseNum = 0;

	public static boolean isHRReport() {
		return hrReport;
	}

	public static void setHRReport(boolean value) {
		hrReport = value;
	}

	public static boolean isHBBB() {
		return hbbb;
	}

	public static void setHBBB(boolean value) {
		hbbb = value;
	}

	public static boolean isNetReport() {
		return netReport;
	}

	public static void setNetReport(boolean value) {
		netReport = value;
	}

	public static int getLICENSENUM() {
		return licenseNum;
	}

	public static void setLICENSENUM(int value) {
		licenseNum = value;
	}
}

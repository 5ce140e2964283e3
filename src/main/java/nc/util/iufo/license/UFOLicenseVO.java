/*
 * Serializable holder for three license counts, filled by UFOLicenseUtil and read by UfoLicense;
 * each count starts at 0 and the setters store any value unchecked.
 */
package nc.util.iufo.license;

import java.io.Serializable;

public class UFOLicenseVO implements Serializable {
	private static final long serialVersionUID = -8380524370086048061L;

	private int hbbbLicense = 0;

	private int netLicense = 0;

	private int hrLicense = 0;

	public int getHbbbLicense() {
		return hbbbLicense;
	}

	public int getNetLicense() {
		return netLicense;
	}

	public void setHbbbLicense(int hbbb) {
		hbbbLicense = hbbb;
	}

	public void setNetLicense(int net) {
		netLicense = net;
	}

	public int getHrLicense() {
		return hrLicense;
	}

	public void setHrLicense(int hrLicense) {
		this.hrLicense = hrLicense;
	}
}

/*
 * Looks up ILicenseService, fetches the license counts, logs each one through a localized message,
 * then publishes them to LicenseValue as three flags and a user count. When the service returns
 * null nothing is set, so LicenseValue keeps whatever it held before.
 */
package nc.util.iufo.license;

import com.garvalor.iufo.pub.tools.AppDebug;

import nc.bs.framework.common.NCLocator;
import nc.itf.iufo.license.ILicenseService;
import nc.vo.iufo.pub.license.LicenseValue;
import nc.vo.ml.NCLangRes4VoTransl;

public class UfoLicense {
	public static void getProductLicenses() {
		UFOLicenseVO license = getUFOLicense();
		if (license == null)
			return;
		AppDebug.debug(NCLangRes4VoTransl.getNCLangRes().getStrByID(
						"1413001_0", "01413001-0142", null,
						new String[] { Integer.toString(license
								.getNetLicense()) }));
		AppDebug.debug(NCLangRes4VoTransl.getNCLangRes().getStrByID(
						"1413001_0", "01413001-0143", null,
						new String[] { Integer.toString(license
								.getHbbbLicense()) }));
		AppDebug.debug(NCLangRes4VoTransl.getNCLangRes().getStrByID(
						"1413001_0", "01413001-0144", null,
						new String[] { Integer.toString(license
								.getHrLicense()) }));
		int licenseHBBB = license.getHbbbLicense();
		int licenseIUFO = license.getNetLicense();
		int licenseHR = license.getHrLicense();
		LicenseValue.setHRReport((licenseHR > 0));
		LicenseValue.setHBBB((licenseHBBB > 0));
		int conUserNum = 0;
		// The user count is the larger of the net and hbbb counts; for example, net 50 and hbbb 20
		// give 50.
		conUserNum = (licenseIUFO > licenseHBBB) ? licenseIUFO : licenseHBBB;
		LicenseValue.setNetReport((conUserNum > 0));
		// The hr count stands in only when both others are 0, so LICENSENUM can be nonzero while
		// the net-report flag is false; for example, 0, 0 and hr 30 give 30.
		if (conUserNum == 0) {
			conUserNum = licenseHR;
		}
		LicenseValue.setLICENSENUM(conUserNum);
	}

	public static UFOLicenseVO getUFOLicense() {
		UFOLicenseVO license = null;
		// The service is found by its interface name through NCLocator, and its result may be
		// null, which getProductLicenses checks.
		ILicenseService licenseSrv = (ILicenseService) NCLocator
				.getInstance().lookup(
						"nc.itf.iufo.license.ILicenseService");
		license = licenseSrv.getUFOLicense();
		return license;
	}
}

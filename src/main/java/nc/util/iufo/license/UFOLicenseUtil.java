/*
 * Reads product license counts from the shared security manager and packs them into a
 * UFOLicenseVO, retrying when a read throws. Each of the three fields gets the count read for
 * "IUFO" when its own product count is positive, and 0 otherwise. If every attempt fails, the
 * method returns null.
 */
package nc.util.iufo.license;

import com.cn.bup.CuesrityRgm;
import com.garvalor.iufo.pub.tools.AppDebug;

import nc.itf.iufo.license.ILicenseService;

public class UFOLicenseUtil implements ILicenseService {
	public synchronized UFOLicenseVO getUFOLicense() {
		CuesrityRgm manager = CuesrityRgm.getShareSecurityManager();
		int i = 0;
		// retry reading the license up to 10 times
		while (i < 10) {
			try {
				int licenseTotal = manager.getProductLicense("IUFO");
				int licenseHBBB = manager.getProductLicense("IUFOH");
				int licenseIUFO = manager.getProductLicense("IUFOS");
				int licenseHR = manager.getProductLicense("6055");
				UFOLicenseVO license = new UFOLicenseVO();
				license.setHbbbLicense((licenseHBBB > 0) ? licenseTotal : 0);
				license.setNetLicense((licenseIUFO > 0) ? licenseTotal : 0);
				license.setHrLicense((licenseHR > 0) ? licenseTotal : 0);
				return license;
			} catch (Exception e) {
				i++;
				AppDebug.debug("Repeat reading IUFO License for " + (i + 1) + " times.");
				try {
					// wait releases this object's monitor for up to 100 ms between attempts, which
					// is allowed because the method is synchronized. An interrupt is swallowed and
					// the loop goes on.
					wait(100L);
				} catch (Exception ie) {
				}
			}
		}
		return null;
	}
}

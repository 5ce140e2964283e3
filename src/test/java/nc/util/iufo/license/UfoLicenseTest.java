/*
 * Checks that the license service found through NCLocator is a UFOLicenseUtil and that, in this
 * setup, UfoLicense reads zero net, HBBB and HR licenses.
 */
package nc.util.iufo.license;

import static org.junit.Assert.*;

import nc.bs.framework.common.NCLocator;
import nc.vo.iufo.pub.license.LicenseValue;

import org.junit.Test;

public class UfoLicenseTest {

	@Test
	public void licenceServerRefuses() {
		assertTrue(NCLocator.getInstance().lookup("nc.itf.iufo.license.ILicenseService") instanceof UFOLicenseUtil);
		UFOLicenseVO license = UfoLicense.getUFOLicense();
		assertEquals(0, license.getNetLicense());
		assertEquals(0, license.getHbbbLicense());
		assertEquals(0, license.getHrLicense());
		// Called for its effect on the static LicenseValue flags that are checked next.
		UfoLicense.getProductLicenses();
		assertFalse(LicenseValue.isNetReport());
		assertFalse(LicenseValue.isHBBB());
		assertFalse(LicenseValue.isHRReport());
		assertEquals(0, LicenseValue.getLICENSENUM());
	}
}

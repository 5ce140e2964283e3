/*
 * Service contract whose one method returns a UFOLicenseVO.
 */
package nc.itf.iufo.license;

import nc.util.iufo.license.UFOLicenseVO;

public interface ILicenseService {
	public UFOLicenseVO getUFOLicense();
}

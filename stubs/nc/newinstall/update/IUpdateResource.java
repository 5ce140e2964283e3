// Stand-in for the NC platform host, written for this library to run.
package nc.newinstall.update;

/**
 * Called by the installer around installing an update into uaphome.
 */
public interface IUpdateResource {
	void doBeforeInstall(String uaphome, String uncompressTempFolder, String downloadTempFolder);

	void doAfterInstall(String uaphome, String uncompressTempFolder, String downloadTempFolder);
}

/*
 * Install hook that preserves the data source configuration under the given uaphome. Both
 * directions go through copyFile, whose boolean result only decides whether a message is printed.
 * Nothing is thrown, so the install continues even when the backup or the restore fails.
 */
package nc.pub.ba.update;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import nc.newinstall.update.IUpdateResource;

/**
 * Keeps resources/smart/datasource.xml across an install: it is copied aside before, copied back
 * after, then the copy is deleted once it has been copied back.
 */
public class AEUpdateResource implements IUpdateResource {

	/**
	 * 安装完成后回滚配置文件
	 */
	@Override
	public void doAfterInstall(String uaphome, String uncompressTempFolder,
			String downloadTempFolder) {
		recoverDataSourceConfigFile(uaphome);

	}
	
	/**
	 * 安装前备份数据库配置文件
	 */
	@Override
	public void doBeforeInstall(String uaphome, String uncompressTempFolder,
			String downloadTempFolder) {
		backupDataSourceConfigFile(uaphome);

	}
	
	private void backupDataSourceConfigFile(String uaphome) {
		// Paths are uaphome plus the relative path, so uaphome /opt/home gives
		// /opt/home/resources/smart/datasource.xml where the separator is /.
		String configFilePath = uaphome + File.separator + getConfigFilePath();
		String backUpFilePath = uaphome + File.separator + getBackUpFilePath();
		File configFile = new File(configFilePath);
		File backUpFile = new File(backUpFilePath);

		// Any earlier backup is overwritten, because the output stream truncates its target.
		if (!copyFile(configFile, backUpFile)) {
			System.out.println("Backup datasource.xml failed!");
		}
	}
	
	private void recoverDataSourceConfigFile(String uaphome) {
		String backUpFilePath = uaphome + File.separator + getBackUpFilePath();
		String configFilePath = uaphome + File.separator + getConfigFilePath();
		File backUpFile = new File(backUpFilePath);
		File configFile = new File(configFilePath);

		// The backup is removed only after the restore succeeded.
		if (!copyFile(backUpFile, configFile)) {
			System.out.println("Recover datasource.xml failed!");
		} else if (backUpFile != null && backUpFile.exists()) {
			if (!backUpFile.delete()) {
				System.out.println("Remove datasource.xml.back.ae failed!");
			}
		}
	}
	
	/**
	 * Returns false when the source is missing, a stream cannot be opened, or a read or write
	 * fails. Both streams are closed in finally, and errors on closing are ignored.
	 */
	private boolean copyFile(File srcFile, File destFile) {
		if (!srcFile.exists()) {
			System.out.println("File Not Found :" + srcFile);
			return false;
		}
		
		FileInputStream fileInputStream = null;
		FileOutputStream fileOutputStream = null;
		try {
			try {
				fileInputStream = new FileInputStream(srcFile);
			} catch (FileNotFoundException e) {
				System.out.println("File Not Found :" + srcFile);
				return false;
			}
			try {
				// Opening fails, and false is returned, when the target's directory does not
				// exist, since no directories are created.
				fileOutputStream = new FileOutputStream(destFile);
			} catch (FileNotFoundException e) {
				System.out.println("File Not Found :" + destFile);
				return false;
			}

			if (fileInputStream == null || fileOutputStream == null) {
				return true;
			}
			
			// Copies in chunks of up to 1024 bytes, so a 2500-byte file is written as 1024, 1024
			// and 452.
			byte[] buffer = new byte[1024];
			int len = 0;
			while ((len = fileInputStream.read(buffer)) != -1) {
				fileOutputStream.write(buffer, 0, len);
			}

			return true;
		} catch (IOException e) {
			System.out.println("IO Exception");
			return false;
		} finally {
			if (fileInputStream != null) {
				try {
					fileInputStream.close();
				} catch (IOException e) {
					// inorespective of exception at this point we must return
				}
			}
			if (fileOutputStream != null) {
				try {
					fileOutputStream.close();
				} catch (IOException e) {
					// inorespective of exception at this point we must return
				}
			}
		}
	}
	
	private String getConfigFilePath() {
		return "resources" + File.separator + "smart" + File.separator + "datasource.xml";
	}
	
	private String getBackUpFilePath() {
		return "resources" + File.separator + "smart" + File.separator + "datasource.xml.backup.ae";
	}
}

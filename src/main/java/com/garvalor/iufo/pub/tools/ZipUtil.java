/*
 * Archive helpers: rar() runs an external extraction command on a file and logs its console
 * output, while unzip() extracts a zip archive into a directory and returns the paths of the files
 * it wrote. unzip opens the archive once as a check, then streams entries through one
 * ZipInputStream, creating parent directories, rejecting entries that resolve outside the target,
 * and copying file bytes. Failures become a RuntimeException whose message is built from the
 * archive name and language-resource texts.
 */
package com.garvalor.iufo.pub.tools;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import nc.vo.ml.NCLangRes4VoTransl;

public class ZipUtil {

	public static void main(String[] arr) {
		ZipUtil zip = new ZipUtil();
		zip.rar("E:\\d.rar");
	}
	
	public void rar(String file) {
		try {
			Runtime rt = Runtime.getRuntime();
			String compress = file;
			String decompression = "D:/doc_example_com/";
			Process p = rt.exec(new String[] { "UNRAR.EXE", "x", "-o+", "-p-", compress,
					decompression });
			StringBuffer sb = new StringBuffer();
			InputStream fis = p.getInputStream();
			int value = 0;
			while ((value = fis.read()) != -1) {
				sb.append((char) value);
			}
			fis.close();
			// Each byte was stored as one char, so ISO-8859-1 restores the original bytes, which
			// are then decoded as GBK.
			String result = new String(sb.toString().getBytes("ISO-8859-1"),
					"GBK");
			AppDebug.debug(result);
		} catch (IOException e) {
			AppDebug.error(e);
		}

	}

	public static String[] unzip(String fileName, String dirName) {
		File infile = new File(fileName);
		ZipInputStream in = null;
		String errMsg = null;
		java.util.List names = new ArrayList();
		
		try {
			// Opening with ZipFile checks that the file is a readable zip; a non-zip raises
			// ZipException before any output is written.
			ZipFile zip = new ZipFile(infile);
			zip.close();
			in = new ZipInputStream(new FileInputStream(infile));
			ZipEntry file = in.getNextEntry();

			int i = infile.getAbsolutePath().lastIndexOf(".");
			int slen;
			byte[] c = new byte[1024];
			while (file != null) {
				// Entry names use '/', which is mapped to the platform separator before building
				// the target path and checking containment.
				i = file.getName().replace('/', File.separatorChar).lastIndexOf(File.separatorChar);
				String fileName2 = dirName + File.separator +  file.getName().replace('/', File.separatorChar); 
				// An entry that would land outside dirName, such as "../a.txt", aborts the whole
				// extraction; files already written remain.
				if (!isWithinDir(dirName, file.getName().replace('/', File.separatorChar))) {
					throw new ZipException(file.getName());
				}
				// A separator in the name means the entry sits in a subfolder, so its parent
				// directories are created first.
				if (i != -1) {
					File dirs = new File(fileName2).getParentFile();
					dirs.mkdirs();
					dirs = null;
				}
				if (file.isDirectory()) {
					File dirs = new File(fileName2);
					dirs.mkdir();
					dirs = null;
				} else {

					FileOutputStream out = null;
					try {
						
						out = new FileOutputStream(fileName2);
						// read returns -1 at the end of the current entry, not of the archive, so
						// each entry is copied in 1024-byte chunks separately.
						while ((slen = in.read(c, 0, c.length)) != -1) {
							out.write(c, 0, slen);
						}
					} catch (IOException e) {
						errMsg = NCLangRes4VoTransl.getNCLangRes().getStrByID("1413001_0","01413001-0112") + infile.getName() + NCLangRes4VoTransl.getNCLangRes().getStrByID("1413001_0","01413001-0113") ;
						throw new RuntimeException(errMsg);
					} finally {
						if (out != null)
							out.close();
					}
					// Only written files are returned; directory entries are not listed.
					names.add(fileName2);
				}
				file = in.getNextEntry();
			}
		} catch (ZipException zipEx) {
			// Reached for a non-zip archive or an entry that escapes dirName; the original
			// exception is not chained.
			errMsg = infile.getName() + NCLangRes4VoTransl.getNCLangRes().getStrByID("1413001_0","01413001-0111") ;
			throw new RuntimeException(errMsg);
		} catch (IOException ioEx) {
			errMsg = NCLangRes4VoTransl.getNCLangRes().getStrByID("1413001_0","01413001-0112") + infile.getName() + NCLangRes4VoTransl.getNCLangRes().getStrByID("1413001_0","01413001-0113") ;
			throw new RuntimeException(errMsg);
		} catch (Exception ex) {
			// Any other exception, including the RuntimeException raised while copying an entry,
			// ends here and is reported with this message.
			errMsg = infile.getName() + NCLangRes4VoTransl.getNCLangRes().getStrByID("1413001_0","01413001-0114") ;
			throw new RuntimeException(errMsg);
		} finally {
			try {
				if (in != null)
					in.close();
			} catch (IOException e) {}
		}

		return (String[])names.toArray(new String[0]);
	}

	private static boolean isWithinDir(String dirName, String entryName) throws IOException {
		// A null or empty dirName means the current directory; canonical forms resolve ".." and
		// links before comparing.
		File base = new File(dirName == null || dirName.length() == 0 ? "." : dirName).getCanonicalFile();
		File target = new File(base, entryName).getCanonicalFile();
		// Path.startsWith compares whole name elements, so /out/dir2/a is not within /out/dir.
		return target.toPath().startsWith(base.toPath());
	}

}

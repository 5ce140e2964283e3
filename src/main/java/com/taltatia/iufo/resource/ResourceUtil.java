/*
 * Static helpers for locating resources, with a private constructor so the class is never
 * instantiated. Icon references are mapped through a properties table loaded once at class init.
 * Files are opened from the resources directory under the runtime home, and URLs are resolved by
 * trying several lookups in turn.
 */
package com.taltatia.iufo.resource;

import com.garvalor.iufo.pub.tools.AppDebug;
import com.garvalor.zior.util.ResourceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.Properties;

import javax.swing.ImageIcon;

import nc.bs.framework.common.RuntimeEnv;

public class ResourceUtil {

	private static Properties icon_map = null;

	static {

		// Loaded once; if this yields null, getIcon returns null for every key and createIcon
		// falls back to an empty icon.
		icon_map = ResourceManager
				.getProperties("/images/am/workbench/gui.properties");
	}

	private ResourceUtil() {
	}

	/**
	 * 取得图标引用
	 * 
	 * @return java.lang.String 图标引用
	 * @param reference
	 *            java.lang.String 资源引用
	 */
	public static String getIcon(String reference) {
		if (icon_map == null)
			return null;
		return icon_map.getProperty(reference);
	}

	/**
	 * 取得Icon对象
	 * 
	 * @return javax.swing.ImageIcon
	 */
	public static ImageIcon createIcon(String reference) {

		String guiReference = getIcon(reference);

		// An unmapped reference gives an empty ImageIcon rather than null.
		if (guiReference == null) {
			return new ImageIcon();
		} else {
			return ResourceManager.createIcon(guiReference);
		}
	}

	/**
	 * 使用US Locale格式化字串模板。
	 * @return java.lang.String
	 * @param pattern
	 *            java.lang.String
	 * @param args
	 *            java.lang.Object[]
	 */
	public static String getFormattedString(String pattern, Object... args) {
		// The fixed US locale keeps number formatting independent of the default locale, e.g. "{0}
		// rows" with 1234 gives "1,234 rows".
		MessageFormat mf = new MessageFormat(pattern, Locale.US);
		return mf.format(args);
	}

	/**
	 * <p>
	 * 从NCHome/resources下获取资源文件
	 * </p>
	 * 
	 * @param fileName
	 * @return
	 * 
	 */
	public static InputStream createResourceAsStream(String fileName) {

		InputStream is = null;
		String filePath = getResourceDir() + File.separator + fileName;
		try {
			// On the server the file must exist under the resources directory; elsewhere a missing
			// file falls back to the classpath, searched by the bare file name.
			if (RuntimeEnv.getInstance().isRunningInServer())
				is = new FileInputStream(filePath);
			else {
				try {
					is = new FileInputStream(filePath);
				} catch (Exception e) {
					// 在没有服务器环境下资源文件放在CLASSPATH中
					ClassLoader cl = ResourceUtil.class.getClassLoader();
					is = cl.getResourceAsStream(fileName);
				}
			}
			return is;
		} catch (Exception e) {
			// Any failure is logged and reported as null.
			AppDebug.debug(e);
			return null;
		}
	}

	/**
	 * <p>
	 * 返回NCHome下的resources目录
	 * </p>
	 * 
	 * @return
	 * 
	 */
	public static String getResourceDir() {
		return RuntimeEnv.getInstance().getNCHome() + File.separator
				+ "resources";
	}

	/**
	 * 得到指定路径的资源文件
	 * 
	 * @param uri
	 *            资源文件路径
	 * @return 资源文件URL，找不到时返回null
	 */
	public static URL getResource(String uri) {
		if (uri == null) {
			return null;
		}
		// Lookup order is class-relative, then the system class loader, then the "/"-prefixed form
		// for relative paths, then the file system.
		URL url = ResourceUtil.class.getResource(uri);
		if (url == null) {
			url = ClassLoader.getSystemResource(uri);
		}
		if (url == null && !uri.startsWith("/")) {
			// The recursive call's argument starts with "/", so it recurses at most once.
			url = getResource("/" + uri); // 如果从相对路径不能读取资源文件，则从完整路径再搜索
		}
		if (url == null) {
			File file;
			try {
				file = new File(uri);
				if (file.exists()) {
					url = file.toURI().toURL();
				}
			} catch (MalformedURLException e) {
				AppDebug.debug(e);
				url = null;
			}
		}
		return url;
	}
}

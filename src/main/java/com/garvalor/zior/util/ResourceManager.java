package com.garvalor.zior.util;

import com.garvalor.iufo.pub.tools.AppDebug;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

import javax.swing.ImageIcon;

/**
 * Reads resources from the classpath. A path without a leading slash is taken from the root.
 */
public class ResourceManager {

	private ResourceManager() {
	}

	public static URL getResource(String path) {
		if (path == null)
			return null;
		return ResourceManager.class.getResource(path.startsWith("/") ? path : "/" + path);
	}

	/**
	 * The properties at path, or null when there is no such resource or it cannot be read.
	 */
	public static Properties getProperties(String path) {
		URL url = getResource(path);
		if (url == null)
			return null;
		Properties props = new Properties();
		try (InputStream in = url.openStream()) {
			props.load(in);
		} catch (IOException e) {
			AppDebug.debug(e);
			return null;
		}
		return props;
	}

	/**
	 * The image at path, or an empty icon when there is no such resource.
	 */
	public static ImageIcon createIcon(String path) {
		URL url = getResource(path);
		return url == null ? new ImageIcon() : new ImageIcon(url);
	}
}

/*
 * Static access to report images, installed fonts and a lazily built JavaHelp set. It also holds a
 * URL that setUrl stores and getUrl returns unchanged.
 */
package com.taltatia.report.resource;

import com.garvalor.iufo.pub.tools.AppDebug;

import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.net.URL;

import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.ImageIcon;

/**
 * 该类维护所有的Report资源信息
 */
public class ResConst{
	 
    /**
     * UFO-NC的自定义路径
     */
    public final static String UFO_NC_DIR =
        "ierp" + File.separator + "dma" + File.separator+"ufo";
    /**
     * UFO-NC对应的帮助文档
     */
    public static final String UFO_NC_HELP =
         UFO_NC_DIR + File.separator +"help" + File.separator + "ufonc.hs";
    public static final String UfoGifPath = "/images/";

	public static final String DEFAULTICON = "reportcore/blank.gif";

	/**
	 * 获取ImageIcon
	 * @param fileName String
	 * @return ImageIcon
	 */
	public static ImageIcon getImageIcon(String fileName) {
		try {
			if (fileName == null)
				fileName = DEFAULTICON;

			// Names resolve under /images/ on the classpath, e.g. "reportcore/blank.gif" becomes
			// "/images/reportcore/blank.gif".
			String imageFile = UfoGifPath + fileName;

			// A missing image makes getResource return null, and ImageIcon(URL) then throws a
			// NullPointerException; the catch logs this and returns null.
			return new ImageIcon(ResConst.class.getResource(imageFile));

		} catch (RuntimeException e) {
			AppDebug.debug("加载图片资源失败:"+fileName);
			return null;
		}
	}

	/**
	 * 获得缺省的ImageIcon
	 * @return ImageIcon
	 */
	public static ImageIcon getDefaultImageIcon() {
		return getImageIcon(DEFAULTICON);
	}
	 
	/**
	 * 获得所有可以用的字体数组
	 */
	public static Font[] getAllFont() {
		GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
		return ge.getAllFonts();
	}


	private static volatile HelpSet helpSet = null;

	private static URL m_Url;

	public static HelpBroker getHelpBroker() {
		// Double-checked locking on the volatile field builds the help set once. A failed build
		// returns null and is retried on the next call.
		if (helpSet == null) {
			synchronized (ResConst.class) {
				if (helpSet == null) {
					try {
						 
						// The help set path is fixed to the simplified-Chinese tree whatever the
						// current language is.
						String filePath = "help/simpchn/iufo/uforeporttool/help/ufonc.hs";
						ClassLoader cl = ResConst.class.getClassLoader();
						URL hsURL = HelpSet.findHelpSet(cl, filePath);
						helpSet = new HelpSet(cl, hsURL); 
					} catch (Exception e) {
						return null;
					}
				}
			}
		}
		// Each call makes a new broker from the shared help set.
		return helpSet.createHelpBroker();
	}

	public static URL getUrl() {
		return m_Url;
	}

	public static void setUrl(URL url) {
		m_Url = url;
	}
	
	
	/**
	 * 获取资源文件
	 * @param loader 文件所属 loader
	 * @param fileName  资源文件名
	 * @return  URL
	 */
	public static URL getFileURL(ClassLoader loader, String fileName){
		return loader.getResource(fileName);
	}

 
}

/*
 * Static lookup of a localized string by resource file and id; the class cannot be instantiated.
 */
package nc.pub.bap.toolkit;

import nc.vo.ml.NCLangRes4VoTransl;

/**
 * 定义获取国际化资源方法。
 * 
 * 
 */
public class AppRes {

	private AppRes() {
		// 隐藏无参构造
	}

	public static String get(String file, String resId) {
		return NCLangRes4VoTransl.getNCLangRes().getStrByID(file, resId);
	}

}

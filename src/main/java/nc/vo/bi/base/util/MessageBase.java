/*
 * Looks up localized messages in a resource bundle whose base name each subclass supplies; the
 * one-argument form uses Chinese.
 */
package nc.vo.bi.base.util;

import java.util.Locale;
import java.util.ResourceBundle;

public abstract class MessageBase {
	public static final Locale ZH = new Locale("zh");
	public static final Locale ZH_TW =new Locale("zh","TW");
	public static final Locale EN=new Locale("en");
	private Locale defaultLang = ZH;
	public String getMessage(String key){
		return getMessage(key,defaultLang);
	}
	/**
	 * 
	 * @param key 根据此key查找用户自定义提示消息
	 * @param locale 提示消息所属语言
	 */
	public String getMessage(String key,Locale locale){
		ResourceBundle bundle=ResourceBundle.getBundle(getBaseName(),locale);
		// A missing bundle or key makes ResourceBundle throw MissingResourceException.
		return bundle.getString(key);
	}
	public abstract String getBaseName();
}

package nc.vo.bi.base.util;

import java.util.Locale;
import java.util.ResourceBundle;

public abstract class MessageBase {
	public static final Locale ZH = new Locale("zh");
	public static final Locale ZH_TW =new Locale("zh","TW");
	public static final Locale EN=new Locale("en");
	/**
	 * Nothing here changes this, so getMessage(key) always uses the zh bundle.
	 */
	private Locale defaultLang = ZH;
	public String getMessage(String key){
		return getMessage(key,defaultLang);
	}
	/**
	 * 
	 * @param key 根据此key查找用户自定义提示消息
	 * @param l 提示消息所属语言
	 */
	public String getMessage(String key,Locale l){
		String message="";
		// A missing bundle or key throws MissingResourceException instead of returning an empty
		// string.
		ResourceBundle b=ResourceBundle.getBundle(getBaseName(),l);
		message=b.getString(key);
		return message;
	}
	public abstract String getBaseName();
}

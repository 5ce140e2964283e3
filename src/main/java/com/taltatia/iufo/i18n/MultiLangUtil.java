/*
 * Tracks the active language code for each thread, falling back to a process-wide value that
 * applet-side saves overwrite, and reads a session's code for web requests. saveLanguage fills the
 * thread slot and getLanguage reads it. removeLangCode clears the slot so a pooled thread does not
 * carry the code into its next task.
 */
package com.taltatia.iufo.i18n;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import nc.itf.iufo.multilang.MultiLangSrv;

/**
 * UFO报表报表工具(UfoReport Tool)产品公用类
 */
public class MultiLangUtil{

	public static final String LANGCODE_ZH = "simpchn";

	public static final String LANGCODE_ZH_TW = "tradchn";
	
	public static final String LANGCODE_EN = "english";
	
    /**
     * Per-thread slot; only saveLanguage writes it and removeLangCode clears it.
     */
    private static final ThreadLocal<String> m_lang = new ThreadLocal<String>();

    public static final String LANG_CODE = "lang_code";

	/*在客户端默认在本地存储语言代码*/
	public static String LocalLan = MultiLangUtil.LANGCODE_ZH;

  public static MultiLangSrv multiLangSrv = null;

  /**
   * 将语言代码存放到当前线程中
   * @param strLangCode String
   */
  public static void saveLanguage(String strLangCode){
	  saveLanguage(strLangCode, false);
  }
  /**
   * 从Session中获得语言代码
   * @param request ServletRequest
   * @return String
   */
  public static String getLanguageCode(HttpServletRequest request) {
    HttpSession session = request.getSession();
    if (session == null)
      return null;
    // A session without this attribute yields the default simplified-Chinese code; null is
    // returned only when getSession itself returns null.
    String strLangCode = (String)session.getAttribute(LANG_CODE);
    if (strLangCode == null)
      return getDefaultLangCode();
    else
      return strLangCode;
  }

  /**
   * 将语言代码存放到当前线程中
   * @param strLangCode String 语言代码
   * @param bApplet boolean 是否是客户端、applet
   */

  public static void saveLanguage(String strLangCode, boolean bApplet) {

    // A null code is ignored, so neither the thread slot nor LocalLan changes.
    if(strLangCode != null){
    	m_lang.set(strLangCode);
      if(bApplet) LocalLan = strLangCode;

    }
  }

  public static String getLanguage() {
	  
	  // The thread's own value wins; LocalLan serves threads that never saved a code or have been
	  // cleared.
	  String lang = m_lang.get();
	  if(lang != null){
		  return lang;
	  }
	  else{
		  return LocalLan;
	  }
  }

  public static void removeLangCode(){
	  m_lang.remove();
  }


  public static String getDefaultLangCode(){
    return LANGCODE_ZH;

  }


}

package com.taltatia.iufo.resource;

import com.garvalor.iufo.pub.tools.AppDebug;
import com.taltatia.iufo.i18n.MultiLangUtil;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * <p>Title: 多语言实现类</p> 读取配置文件类<br>
 * <p>Description:报表工具多语言实现类 </p>
 */
public class LocalizationResource {

	/**
	 * 当前语言代码
	 */
	private String strLanguageCode = null;
    /**
     * 调试资源束类完整名称
     */
    private String debugResourceBundleName =null;
    /**
     * 发布资源束类完整名称
     */
    private String releaseResourceBundleName = null;
    /**
	 * ResourceBundle for a given language
	 */
	protected ResourceBundle messages;
    
    /**
     * 	构造方法1
     * 	@param languageCode 语言编码
     *  @param debugResourceBundleName 调试资源束类文件路径及名称
     *  @param releaseResourceBundleName 发布资源束类文件路径及名称 
     */
	public LocalizationResource(String languageCode,String debugResourceBundleName,String releaseResourceBundleName){
		strLanguageCode = languageCode;
        this.debugResourceBundleName = debugResourceBundleName;
        this.releaseResourceBundleName = releaseResourceBundleName;
		loadResource(strLanguageCode);
	}
	/**
	 * 功能：根据资源名称得到资源值<br>
	 * 说明：1.调用ResourceBundle提供的函数根据key获取资源值（如果没有则抛出异常），如果有返回资源值
	 * @param resourceId - 资源名称
	 * @return - 资源值
	 */
	protected final String getResource(String resourceId){
        
		return (String)messages.getObject(resourceId);
	}
	/**
	 * 功能：得到带参数的资源<br>
	 * 说明：1.得到资源<br>
	 * 		2.根据参数格式化应用MessageFormat方法得到资源值<br>
	 * @param resourceId资源名称
	 * @param arguments资源参数
	 * @return 带参数的资源值
	 */
	protected final String getResource(String resourceId,Object[] arguments){
		String message = getResource(resourceId);
		// Arguments fill {0}, {1} and so on in order; a single quote in the pattern starts quoted
		// text, so a literal quote must be written as two.
		return MessageFormat.format(message,arguments);
	}
	/**
	 * 功能：设置语言<br>
	 * 说明：1.设置ResourceBundle<br>
	 * 		2.新建一个Locale类<br>
	 * 		3.根据语言编码确定Locale类参数<br>
	 * 		4.从资源束得到信息<br>
	 * @param strLangCode语言编码
	 */
	protected void loadResource(String strLangCode){
        Locale locale = null;

        // Only the three codes below get their own locale; any other code takes the default locale.
        if (strLangCode.equals(MultiLangUtil.LANGCODE_ZH)) //设置中文语言环境
           locale = new Locale("zh", "CN");
        else if(strLangCode.equals(MultiLangUtil.LANGCODE_EN)) //设置英文语言环境
           locale = new Locale("en", "US");
        else if(strLangCode.equals(MultiLangUtil.LANGCODE_ZH_TW)) //设置繁体中文环境
           locale = new Locale("zh", "TW");
        else
           locale = Locale.getDefault();

		try {

            messages = ResourceBundle.getBundle(debugResourceBundleName, locale);


		} catch (MissingResourceException mre) {
			// On failure, messages keeps its previous value.
			AppDebug.error(mre);
		}
	}
}

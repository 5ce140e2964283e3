/*
 * Unchecked exception that carries a resource id and optional string parameters instead of a ready
 * message, and exposes both unchanged through its getters.
 */
package nc.pub.iufo.exception;

import com.taltatia.iufo.i18n.MultiLangUtil;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * 微调体系通常异常定义 展现层异常 简单应用层异常
 * 
 * 
 */
public class CommonException extends RuntimeException {
	private String m_strExResource = null;

	private String m_strParams[] = null;

	/**
	 * CommonException 构造子注解。
	 */
	public CommonException(String exResourceId) {
		super();
		m_strExResource = exResourceId;
	}

	/**
	 * CommonException 构造子注解。
	 */
	public CommonException(String exResourceId, String strParams[]) {
		super();
		m_strExResource = exResourceId;
		m_strParams = strParams;
	}

	/**
	 * 获取异常资源Id.
	 */
	public String getExpResourceId() {
		return m_strExResource;
	}

	/**
	 * 获取参数.
	 */
	public String[] getParams() {
		return m_strParams;
	}

	/**
	 * 获取异常信息，返回异常资源Id
	 */
	@Override
	public String getMessage() {
		// Every branch returns the resource id itself, so the message is null when the id is null
		// and empty when the id is empty.
		String strMessage = "";

		if (m_strExResource == null || m_strExResource.equals("")) {
			strMessage = m_strExResource;
		} else {
			MultiLangUtil.getLanguage();
			strMessage = m_strExResource;
		}
		return strMessage;
	}

	/**
	 * 测试入口方法。
	 * 
	 * @param
	 *            args String[]
	 */
	public static void main(String[] args) {

		Locale.getDefault();
		// Test entry point that loads the exception resource bundle by name; this throws
		// MissingResourceException when no such bundle is on the class path.
		ResourceBundle
				.getBundle("nc.vo.iufo.pub.ExceptionInfo");
	}
}

/*
 * Builds and splits metadata IDs of the form type^businessId. genMetaID joins the two parts, and
 * isValidMetaId checks the shape. The two getters split only IDs that pass that check. Otherwise
 * the business getter returns the input unchanged and the type getter returns an empty string.
 */
package uap.pub.ae.meta.util;

import org.apache.commons.lang.StringUtils;

public class MetaUtilities {
	/**
	 * 获得元数据ID，元数据ID由元数据类型值和元数据业务ID使用^连接
	 * 
	 * @param metaType
	 *            - 元数据类型
	 * @param businessid
	 *            - 元数据业务ID值
	 * @return
	 */
	public static String genMetaID(final String metaType,
			final String businessid) {
		// A business ID that already has a ^ is taken as a full metadata ID. A null businessid is
		// joined as text, so "report" and null give "report^null".
		if (businessid != null && businessid.contains("^")) {
			return businessid;
		}

		return metaType + "^" + businessid;
	}

	/**
	 * 判断ID值是否是有效的元数据ID(格式为：type^id)
	 * 
	 * @param metaId
	 *            - 元数据ID
	 * @return true - 有效的ID<br>
	 *         false - 无效的ID
	 */
	public static boolean isValidMetaId(String metaId) {
		if (metaId == null) {
			return false;
		}

		metaId = metaId.trim();
		if (StringUtils.isEmpty(metaId)) {
			return false;
		}

		if (!metaId.contains("^")) {
			return false;
		}

		// Only the first ^ is checked, after trimming: "a^b" and " a^b " pass, while "^b" and "a^"
		// fail.
		int index = metaId.indexOf("^");
		if (index == 0 || index == metaId.length() - 1) {
			return false;
		}

		return true;
	}

	/**
	 * 从有效的元数据ID中分解出元数据业务ID
	 * 
	 * @param metaId
	 *            - 元数据ID
	 * @return 元数据业务ID
	 */
	public static String getBusinessIdFromMetaId(String metaId) {
		if (!MetaUtilities.isValidMetaId(metaId)) {
			return metaId;
		}

		// StringUtils.split drops empty tokens and works on the untrimmed input, so "a^^b" yields
		// "b", and "a^b^c" also yields only "b".
		String[] ss = StringUtils.split(metaId, "^");
		if (ss.length > 1) {
			return ss[1];
		}

		return metaId;
	}

	/**
	 * 从有效的元数据ID中分解出元数据类型值
	 * 
	 * @param metaId
	 *            - 元数据ID
	 * @return 元数据类型值
	 */
	public static String getMetaTypeFromMetaId(String metaId) {
		if (!MetaUtilities.isValidMetaId(metaId)) {
			return "";
		}

		String[] ss = StringUtils.split(metaId, "^");
		if (ss.length > 1) {
			return ss[0];
		}

		return "";
	}
}

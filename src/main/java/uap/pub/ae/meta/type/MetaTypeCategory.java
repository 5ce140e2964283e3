/*
 * Keeps a fixed, ordered registry of metadata type categories. The static block creates the
 * "basic" and "template" categories with localized names and stores them in an insertion-ordered
 * map keyed by code. Callers fetch one category by code or all of them as an array. getName looks
 * the localized text up again on each call for those two codes, instead of returning the name
 * stored when the class loaded.
 */
package uap.pub.ae.meta.type;

import com.garvalor.iufo.pub.tools.OrderRetainingMap;

import java.util.Collection;
import java.util.Map;

import nc.vo.ml.NCLangRes4VoTransl;

import org.apache.commons.lang.StringUtils;

/**
 * 元数据类型分类
 * 
 */
public class MetaTypeCategory {
	public static final String BASIC_CATEGORY_CODE = "basic";
	public static final String TEMPLATE_CATEGORY_CODE = "template";

	private static volatile Map<String, MetaTypeCategory> metaTypeCategoryMap = new OrderRetainingMap<String, MetaTypeCategory>();

	private String code;
	private String name;

	static {
		// The field initializer above runs first because it comes earlier in the source, so the
		// map exists here. The order of these puts sets the order that getAllMetaTypeCategory
		// returns.
		MetaTypeCategory basic = new MetaTypeCategory(BASIC_CATEGORY_CODE,
				NCLangRes4VoTransl.getNCLangRes().getStrByID(
						"0310011_0", "00310011-0045"));
		getMetaTypeCategoryMap().put(basic.getCode(), basic);

		MetaTypeCategory template = new MetaTypeCategory(TEMPLATE_CATEGORY_CODE,
				NCLangRes4VoTransl.getNCLangRes().getStrByID(
						"0310011_0", "00310011-0046"));
		getMetaTypeCategoryMap().put(template.getCode(), template);
	}

	// 构造函数私有，外部不能直接实例化
	private MetaTypeCategory(String code, String name) {
		this.code = code;
		this.name = name;
	}

	/**
	 * Returns the shared map, creating an empty one only if the field is null.
	 */
	private static Map<String, MetaTypeCategory> getMetaTypeCategoryMap() {
		if (metaTypeCategoryMap != null) {
			return metaTypeCategoryMap;
		}

		return metaTypeCategoryMap = new OrderRetainingMap<String, MetaTypeCategory>();
	}

	/**
	 * 获取类型分类编码
	 * 
	 * @return
	 */
	public String getCode() {
		return code;
	}

	/**
	 * 获取类型分类名称
	 * 
	 * @return
	 */
	public String getName() {
		// The code is matched case-insensitively here, but getMetaTypeCategory looks codes up
		// case-sensitively, so "BASIC" finds no category there.
		if (BASIC_CATEGORY_CODE.equalsIgnoreCase(code)) {
			return NCLangRes4VoTransl.getNCLangRes().getStrByID(
					"0310011_0", "00310011-0045");
		} else if (TEMPLATE_CATEGORY_CODE.equalsIgnoreCase(code)) {
			return NCLangRes4VoTransl.getNCLangRes().getStrByID(
					"0310011_0", "00310011-0046");
		}

		return name;
	}

	/**
	 * 根据编码获取类型分类信息
	 * 
	 * @param code
	 * @return
	 */
	public static MetaTypeCategory getMetaTypeCategory(String code) {
		// A null or empty code returns null without a map lookup, and an unknown code returns null
		// from get.
		if (StringUtils.isEmpty(code)) {
			return null;
		}

		return getMetaTypeCategoryMap().get(code);
	}

	/**
	 * 获取所有的类型分类
	 * 
	 * @return
	 */
	public static MetaTypeCategory[] getAllMetaTypeCategory() {
		Collection<MetaTypeCategory> tc = getMetaTypeCategoryMap().values();
		// An empty registry gives a zero-length array, never null.
		if (tc == null || tc.size() == 0) {
			return new MetaTypeCategory[0];
		}

		return tc.toArray(new MetaTypeCategory[tc.size()]);
	}
}

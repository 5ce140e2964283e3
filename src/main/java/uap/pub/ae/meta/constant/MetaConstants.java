package uap.pub.ae.meta.constant;

/**
 * 元数据常量定义
 */
public final class MetaConstants {
	/**
	 * 元数据ID的分隔符
	 */
	public static final String ID_SEPARATOR = "^";

	/**
	 * 元数据业务ID的分隔符
	 */
	public static final String BZID_SEPARATOR = "@";

	/**
	 * 元数据路径分隔符
	 */
	public static final String PATH_SEPARATOR = ".";
	
	/**
	 * 内置的元数据关联关系持久化表名称
	 */
	public static final String META_ASSOCIATION_DEFAULT_TABLE = "ae_relation";
	
	
	/**
	 * 根据实体聚集无法获取有效的数据规模（方法调用异常等情况）；
	 */
	public static final int NO_VALID_COUNT = -1;
}

/*
 * Holds the string codes that name each kind of metadata, grouped by product area such as models,
 * cubes, data integration, reports, dashboards and Oba reports. Drivers and the driver manager
 * compare these codes without regard to case: AbsMetaDriver uses equalsIgnoreCase, and
 * MetaDriverManager lower-cases codes before using them as map keys, so mixed-case values such as
 * "SmartModel" or "NCDB" are stored as "smartmodel" and "ncdb". The DI code is also matched as a
 * prefix, by startsWith after lower-casing. So every code beginning with "di", meaning the DI
 * project, job, step and transform codes and also DIMENSION, falls into the DI branches of
 * AbsMetaDriver.
 */
package uap.pub.ae.meta.constant;

/**
 * 元数据的类型定义，作为元数据编码的前缀
 */
public final class MetaType {
	/**
	 * SmartModel 智能目录类型
	 */
	public static final String SMARTDIR = "smartdir";

	/**
	 * SmartModel 元数据类型
	 */
	public static final String SMARTMODEL = "SmartModel";

	/**
	 * SmartModel 转换器类型
	 */
	public static final String PROVIDER = "provider";

	/**
	 * SmartModel 二维表字段类型
	 */
	public static final String FIELD = "field";

	/**
	 * SmartModel 分析参数类型
	 */
	public static final String PARAM = "param";

	/**
	 * SmartModel 宏类型
	 */
	public static final String MACRO = "macro";

	/**
	 * SmartModel 描述字段类型
	 */
	public static final String DESCRIPTOR = "descriptor";

	/**
	 * Smart元数据目录类型
	 */
	public static final String SMARTMETADIR = "smartmetadir";

	/**
	 * Smart元数据类型
	 */
	public static final String SMARTMETA = "SmartMeta";

	/**
	 * 自助数据字段类型
	 */
	public static final String SMARTMETACOLUMN = "smartmetacolumn";

	/**
	 * 业务模型目录类型
	 */
	public static final String SCHEMADIR = "schemadir";

	/**
	 * 业务模型类型
	 */
	public static final String SCHEMA = "schema";

	/**
	 * 立方体类型
	 */
	public static final String CUBE = "cube";

	/**
	 * 分析维度类型
	 */
	public static final String DIMENSION = "dimension";

	/**
	 * 维度层次类型
	 */
	public static final String HIERARCHY = "hierarchy";

	/**
	 * 维度层次级别类型
	 */
	public static final String LEVEL = "level";

	/**
	 * 维度层次级别属性类型
	 */
	public static final String LEVEL_PROP = "level_prop";
	
	/**
	 * 分析指标类型
	 */
	public static final String MEASURE = "measure";

	/**
	 * 分析指标属性类型
	 */
	public static final String MEASURE_PROP = "measure_prop";

	/**
	 * 源数据associare中的存储的类型
	 */
	public static final String RELATION_DEF = "relation_def";

	/**
	 * 分析过滤条件类型
	 */
	public static final String FILTER = "filter";

	/**
	 * 格式化报表类型
	 */
	public static final String IUFOREPORT = "iuforeport";

	/**
	 * DDC类型
	 */
	public final static String DDC = "NCDB";
	/**
	 * DDC目录类型
	 */
	public final static String DDCDIR = "ddcdir";
	/**
	 * DDC字段类型
	 */
	public final static String DDCCOLUMN = "ddccolumn";
	/**
	 * 数据集成类型
	 */
	public final static String DI = "di";
	/**
	 * 数据集成工程类型
	 */
	public final static String DIPROJECT = "diproject";
	/**
	 * 数据集成文件夹类型
	 */
	public final static String DIDIR = "didir";
	/**
	 * 数据集成作业类型
	 */
	public final static String DIJOB = "dijob";
	/**
	 * 数据集成作业步骤象
	 */
	public final static String DIJOBENTRIES = "dijobentries";
	/**
	 * 数据集成作业的某步骤类型
	 */
	public final static String DIJOBENTRY = "dijobentry";
	/**
	 * 数据集成转换类型
	 */
	public final static String DITRANS = "ditrans";
	/**
	 * 数据集成转换象
	 */
	public final static String DISTEPS = "disteps";
	/**
	 * 数据集成转换的某步骤类型
	 */
	public final static String DISTEP = "distep";

	/**
	 * MetaDriverManager registers a built-in driver config under this type with sequence number 7.
	 * It is not one of the four types AbsMetaDriver treats as basic, so a driver inheriting that
	 * default reports the category "template". Its inherited getMetaAssociationTable and
	 * getDependentMetaTypes defaults give null and an empty array.
	 */
	public static final String PIVOT = "pivot";
	/**
	 * No prefix test in the shown drivers applies to these codes, so each is matched only by its
	 * whole value. All are already lower-case, so lower-casing map keys leaves them as written.
	 */
	public static final String PIVOTDIR = "pivotdir";
	public static final String PVTAREA = "pvtarea";
	public static final String ADHOCAREA = "adhocarea";
	public static final String CHARTAREA = "chartarea";
	public static final String SWCHARTAREA = "swchartarea";

	/**
	 * 自由报表类型
	 */
	public static final String FREE_REPORT = "freereport";

	/**
	 * 自由报表目录类型
	 */
	public static final String FREE_REPORT_DIR = "freereportdir";

	/**
	 * 扩展区域(超链接与填暄)
	 */
	public static final String FREE_REPORT_EXTEND_AREA = "freereportextendarea";

	/**
	 * 图形区域
	 */
	public static final String FREE_REPORT_CHART_AREA = "freereportchartarea";

	/**
	 * 锁屏图
	 */
	public static final String FREE_REPORT_SW_CHART_AREA = "freereportswchartarea";

	/** 仪表盘基本信息 **/
	public static final String DASHBOARD_INFO = "dashboard_info";
	/** 仪表盘目录 **/
	public static final String DASHBOARD_DIR = "dashboard_dir";
	/** Combobox **/
	public static final String DASHBOARD_COMBOBOX = "dashboard_combobox";
	/** Rcgroupbox **/
	public static final String DASHBOARD_RCGROUPBOX = "dashboard_rcgroupbox";
	/** list **/
	public static final String DASHBOARD_LIST = "dashboard_list";
	/** tree **/
	public static final String DASHBOARD_TREE = "dashboard_tree";
	/** comboxtree **/
	public static final String DASHBOARD_COMBOXTREE = "dashboard_comboxtree";
	/** cellsgrid **/
	public static final String DASHBOARD_CELLSGRID = "dashboard_cellsgrid";
	/** frreport **/
	public static final String DASHBOARD_FRREPORT = "dashboard_frreport";
	/** pivotreport **/
	public static final String DASHBOARD_PIVOTREPORT = "dashboard_pivotreport";
	/** chart **/
	public static final String DASHBOARD_CHART = "dashboard_chart";
	
	/** Oba报告 **/
	public static final String OBA_ANAREPDEF = "oba_anarepdef";
	/** Oba报告目录 **/
	public static final String OBA_ANAREPDIR = "oba_anarepdir";
	/** Oba图表控件 **/
	public static final String OBA_CHARTCONTROL = "oba_chartcontrol";
	/** Oba交叉表控件 **/
	public static final String OBA_CROSSTABLECONTROL = "oba_crosstablecontrol";
	/** Oba分组表控件 **/
	public static final String OBA_GROUPTABLECONTROL = "oba_grouptablecontrol";
	/** Oba固定表控件 **/
	public static final String OBA_FIXTABLECONTROL = "oba_fixtablecontrol";
	/** Oba文本控件 **/
	public static final String OBA_TEXTCONTROL = "oba_textcontrol";
}

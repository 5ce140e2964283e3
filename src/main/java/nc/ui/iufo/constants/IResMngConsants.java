/*
 * Codes for resources and resource operations, together with display names for the operations.
 * Every field is implicitly public static final. The code constants are compile-time constants, so
 * reading them does not initialize the interface. Each OPER_NAME_* field instead calls
 * NCLangRes4VoTransl.getNCLangRes().getStrByID with a resource-module id and a string id when the
 * interface is first initialized. The result is kept for the life of the class and is never looked
 * up again.
 */
package nc.ui.iufo.constants;

import nc.vo.ml.NCLangRes4VoTransl;

public interface IResMngConsants {
	//树根结点的父结点ID
	public static final String VIRTUAL_ROOT_PARENT_ID = "00000000000000000000";
	//报表管理相关
	public static final String RES_CODE_REPORT = "ReportInfo";
	//自由表样相关
	public static final String RES_CODE_FREEREPORT = "FreerepInfo";

	//公用操作按钮方面
	public static final String RES_CODE_DATASOURCE = "IUFODataSource";
	/**
	 * The value is used exactly as written.
	 */
	public static final String RES_CODE_BUSIPROP = "ORG004_0xx";

	//资源管理相关操作
	public static final String OPER_CODE_NEW = "new";
	/**
	 * The operation codes are short fixed strings. Each one differs from every other code here, so
	 * they can be matched by exact text.
	 */
	public static final String OPER_CODE_EDIT = "edit";
	public static final String OPER_CODE_DROP = "del";
	public static final String OPER_CODE_FMT = "fmt";
	public static final String OPER_CODE_REF = "ref";
	public static final String OPER_CODE_ADDINTOTASK = "addintotask";
	public static final String OPER_CODE_EXPORT = "export";
	public static final String OPER_CODE_DEFAULT = "default";
	public static final String OPER_CODE_ENANALYSEREF = "en_analysis";
	public static final String OPER_CODE_ANANALYSEREF = "an_analysis";
	
	//资源管理相关操作名称
	public static final String OPER_NAME_NEW = NCLangRes4VoTransl.getNCLangRes().getStrByID("1413001_0", "01413001-0084");
	/**
	 * Reading any of these names triggers the lookup of all of them. If the resource call throws
	 * during that first initialization, the interface fails to initialize, and every later access
	 * fails as well.
	 */
	public static final String OPER_NAME_EDIT = NCLangRes4VoTransl.getNCLangRes().getStrByID("1413001_0", "01413001-0132");
	public static final String OPER_NAME_DROP = NCLangRes4VoTransl.getNCLangRes().getStrByID("1413001_0", "01413001-0091");
	public static final String OPER_NAME_FMT = NCLangRes4VoTransl.getNCLangRes().getStrByID("1413001_0", "01413001-0133");
	public static final String OPER_NAME_REF = NCLangRes4VoTransl.getNCLangRes().getStrByID("1413001_0", "01413001-0134");
	public static final String OPER_NAME_ADDINTOTASK = NCLangRes4VoTransl.getNCLangRes().getStrByID("1413001_0", "01413001-0135");
	public static final String OPER_NAME_EXPORT = NCLangRes4VoTransl.getNCLangRes().getStrByID("1413001_0", "01413001-0136");
	public static final String OPER_NAME_SMARTOPER = NCLangRes4VoTransl.getNCLangRes().getStrByID("1413001_0", "01413001-0137");
	public static final String OPER_NAME_TOOLEXEC = NCLangRes4VoTransl.getNCLangRes().getStrByID("1413001_0", "01413001-0138");
	public static final String OPER_NAME_COPY = NCLangRes4VoTransl.getNCLangRes().getStrByID("1413001_0", "01413001-0139");
	public static final String OPER_NAME_CUT = NCLangRes4VoTransl.getNCLangRes().getStrByID("1413001_0", "01413001-0140");
	public static final String OPER_NAME_PASTE = NCLangRes4VoTransl.getNCLangRes().getStrByID("1413001_0", "01413001-0141");
	
}

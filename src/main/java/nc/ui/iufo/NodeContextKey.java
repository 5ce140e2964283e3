package nc.ui.iufo;

/**
 * String keys for values held in a node's context. As interface fields, they are implicitly public
 * static final constants.
 */
public interface NodeContextKey {
	//当前报表组织
	String CURR_REPORT_ORG = "CurrentReportOrg";
	//当前组织
	String CURR_MNG_STRUCTURE = "CurrentMngStructure";
	//当前业务属性
	String CURR_BUSINESS_PROP = "CurrentBusinessProp";
	//当前用户
	String CURR_LOGIN_USER    = "CurrentLoginUser";
	//任务档案主键
	String CURR_TASKPK        = "CurrentTaskPK";
	//当前组织名称
	String CURR_MNG_STRU_NAME = "CurrentMngStruName";
	// 当前用户主组
	String CURR_LOGIN_GROUP="CurrentGroupPK";
}

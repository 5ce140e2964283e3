/*
 * String names of session attributes, plus a few int flags and action-method names used by the UI.
 * Every field is implicitly public static final, including IUFO_MODULE_NAME, which is declared
 * without modifiers. The String and int values are compile-time constants, so classes that read
 * them get the values copied in when they are compiled. Changing a value therefore needs those
 * classes to be recompiled.
 */
package nc.ui.iufo.constants;

public interface IIUFOConstants {
	
	/**
	 * Each of these keys is a distinct string, so entries stored under one key do not overwrite
	 * those stored under another.
	 */
	public static final String OrgInfoInSession = "Cur_Org";
	public static final String UserInfoInSession = "Cur_User";
	public static final String TaskInfoInSession = "Cur_Task";
	public static final String LoginDateInSession = "Cur_Date";
	public static final String LoginLanguageInSession = "Cur_Language";
	public static final String UserPrefOptsInSession = "prefOptions";
	
	/**
	 * Batch and data-source entries use their own three keys, separate from the current-login keys
	 * above.
	 */
	public static final String CurBatchInSession = "Cur_BatchDS";
	public static final String UnitDSInSession = "sess_batch_unit_ds";
	public static final String DefaultDSInSession = "default_ds";
	
	public static final String LoginUserType = "Login_User_Type";
	public static final String BBSSendSearchCond = "sendSearchCondition";
	public static final String BBSReceiveSearchCond = "receiveSearchCondition";
	public static final String InputInfoInSession = "InputInfo";
	//表格查看格式
	public static final String TableViewTypeInSession = "tableViewType";
	//横表查看格式
	public static final String HBReportViewTypeInSession = "hbRpeortViewType";
	//异步操作（环比或调整表、差异分析等横表数据计算）线程看守键
	public static final String HBSESSION_THREAD = "HB_THREAD_ID";
	/**
	 * The adjusted-report thread key differs from HB_THREAD_ID, so the two kinds of work are
	 * tracked under separate keys.
	 */
	public static final String ADJRPTSESSION_THREAD = "AdjRpt_THREAD_ID";

	//电子底稿查询条件信息key
	public static final String DXRelationInSession = "DXRelationSessionId";
	//任务汇总提示信息
	public static final String MeetQueryCondInSession = "MeetQueryCondInSession";
	
	public static final String MeetQueryResultInSession = "MeetQueryResultInSession";
	
	public static final String MeetTotalResultInSession = "MeetTotalResultInSession";
	
	/**
	 * A plain int with no unit stated here.
	 */
	public static final int REFRESH_TIME = 2;
	
	
	//参照接口来源于树或者操作主界面
	public static final int REF_UI_BYTREE = 0;
	/**
	 * Only the two values 0 and 1 are defined for the source of a reference call.
	 */
	public static final int REF_UI_BYTABLE = 1;
	
	//编辑接口
	public static final String ACTION_METHOD_OPEN = "open";

	/**
	 * These are matched by their exact lowercase text.
	 */
	public static final String ACTION_METHOD_UPDATE = "update";
	
	public static final String ACTION_METHOD_MODIFY = "modify";
	
	// 作为module的name使用
	String IUFO_MODULE_NAME = "iufo";
}

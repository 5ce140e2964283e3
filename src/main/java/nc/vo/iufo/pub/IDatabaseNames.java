/*
 * Holds the physical table names of the report subsystem as string constants, grouped by area:
 * measures and code tables, keywords and units, balance and check results, releases and tasks,
 * totals and formulas, users and roles, vouchers, merged units and investments, caches and EAI
 * links, currency conversion, directories and authorizations, and queries. Nothing here trims,
 * quotes or validates a value, so spacing and letter case reach SQL text exactly as written. The
 * code tables and IUFO_KEYWORD carry a leading and a trailing space, and IUFO_MEASURE_PUB_PREFIX
 * and the two report-data values end in an underscore, the shape of a prefix.
 */
package nc.vo.iufo.pub;

/**
 * Interface fields are implicitly public static final, and string constants like these are
 * compile-time constants copied into each class that reads them, so after changing a value every
 * using class must be recompiled or it keeps the old name.
 */
public interface IDatabaseNames {
	
	/**
	 * 报表接口相关表
	 */
	//线状图维度数据表
	String IUFO_MEASURE_TABLE = "iufo_measure";
	//线状图维度数据表	
	String IUFO_MEASURE_PROP_TABLE = "iufo_measure_prop";
	//联查使用的数据表
	String IUFO_MEASURE_DBSTATUS = "iufo_measure_dbstatus";	
	
	//码表
	String IUFO_CODE = " iufo_code ";
	
	//码表数据
	String IUFO_CODEDATA = " iufo_codedata ";
	//码表规则
	String IUFO_CODERULE = " iufo_codeRule ";
	
	
	/**
	 * Fufo接口相关
	 * Fufo Infomation tables
	 */
	//公式数据权限项目
	String IUFO_FUNCTION_RIGHT_TABLE = "iufo_func_right";
	//关键字表
	String IUFO_KEYWORD		= " iufo_keyword ";
	/**
	 * Key combination and key-detail map tables sit beside the keyword table, but unlike
	 * IUFO_KEYWORD their values have no surrounding spaces, which matters wherever a caller
	 * compares or trims names instead of concatenating them.
	 */
	String IUFO_KEY_COMB = "iufo_key_comb";
	String IUFO_KEYDETAIL_MAP = "iufo_keydetail_map";
	//自定义维度信息表
	String IUFO_MEASURE_GROUP_MEMBER_TABLE	= "iufo_measure_group_member";
	//自定义维度分组表
	String IUFO_MEASURE_GROUP_TABLE			= "iufo_measure_group"; 
	//区域信息表
	String IUFO_UNIT_INFO_TABLE = "iufo_unit_info";
	//用户当前任务信息表
	String IUFO_USER_CURTASK 	= "iufo_usercurtask";
	//机构属性值表
	String IUFO_UNIT_PROP 		= "iufo_unitprop";
	//机构属性值列表
	String IUFO_UNIT_PROPLIST 	= "iufo_unitPropListN";
	//用户属性值表
	String IUFO_USER_PROP 		= "iufo_userprop";
	//用户属性值列表
	String IUFO_USER_PROPLIST 	= "iufo_userPropList";
	/**
	 * 平衡表
	 */
	String IUFO_BALANCECOND = "iufo_balance_cond";
	/**
	 * Second table of the balance group, listed under the same heading as IUFO_BALANCECOND above.
	 */
	String IUFO_BALANCEFORM = "iufo_banlance";

	/**
	 * 审核结果
	 */	
	//该表已废置
	@Deprecated
	String IUFO_CHECK_RESULT = "iufo_checkresult";	
	String IUFO_REP_CHECK	= "iufo_repcheck";	
	String IUFO_SCHEME_CHECK	= "iufo_schemecheck";		
	//批示表
	String IUFO_CHECK_RESULT_NOTE   = "iufo_checkresult_note";	
	
	/**
	 * 条件表
	 */
	String IUFO_CONDITION = "iufo_condition";
	
	/**
	 * 数据源
	 */
	String IUFO_DATASOURCE = "iufo_datasource";
	
	/**
	 * 日志
	 */
	String IUFO_LOG = "iufo_log";
	
	/**
	 * 邮件设置
	 */
	String IUFO_MAILSETTING_TABLE = "iufo_mailSetting";
	
	/**
	 * 维度数据表
	 */
	String IUFO_MEASURE_DATA	= "iufo_measure_data";
	// 维度自定义数据表
	String IUFO_MEASURE_PUB_PREFIX	= "iufo_measpub_";

	// 报表状态表
	String IUFO_REPORTDATA_STATE = "iufo_repdata_state_";
	// 报表提交信息表
	String IUFO_REPORTDATA_COMMIT_RECORD  = "iufo_redata_commit_record_";	
	
	/**
	 * 查询定义
	 */
	String IUFO_MEASURE_QUERY	= "iufo_measure_query";
	
	/**
	 * 查询定义
	 */
	String IUFO_MEASURE_QUERY_METADATA	= "iufo_mq_metadata";

	/**
	 * 查询定义缓存
	 */
	String IUFO_MEASURE_QUERY_CON = "iufo_measure_query_con";
	
	/**
	 * Like IUFO_MEASURE_QUERY_METADATA, this value uses the short mq form instead of
	 * measure_query, so constant name and table name do not match word for word.
	 */
	String IUFO_MEASURE_QUERY_INFO = "iufo_mq_info";
	
	String IUFO_MEASURE_REF = "iufo_measure_ref";
	
	// 集团查询信息表
	String IUFO_RELEASEINFO		= "iufo_releaseinfo";
	// 集团查询部门表
	String IUFO_RELEASETARGET	= "iufo_releasetarget";
	// 集团查询报表附件表
	String IUFO_RELEASEATTACH	= "iufo_releaseattach";
	// 集团查询表
	String IUFO_RELEASETABLE	= "iufo_releaseRep";
	// 集团查询任务表
	String IUFO_RELEASETASK		= "iufo_releaseTask";
	// 返回结果表
	String IUFO_RETURN			= "iufo_return";
	// 报表提交表
	String IUFO_REPORT_COMMIT	= "iufo_report_commit";
	// 保存需要删除的表栏目
	String IUFO_RIGHTITEM		= "iufo_rightitem";
	// 表格格式表
	String IUFO_TABLE_FORMAT	= "iufo_table_format";
	// 任务表
	String IUFO_TASK_TABLE		= "iufo_task";	
	//任务和报表关联表
	String IUFO_TASK_REPORT_TABLE     = "iufo_task_report";
	//任务分发单位信息表
	String IUFO_TASK_DISTRIBUTE			= "iufo_task_distrib";	
	// 任务关系表
	String IUFO_TASKSET_TABLE	= "iufo_taskset";
	//任务默认设置表
	String IUFO_TASKDEFAULT_TABLE     = "iufo_task_default";	
	// 汇总编号表
	String IUFO_TOTAL_RELEASE = "iufo_totalrelease";
	// 汇总编号与表关系表
	String IUFO_TOTAL_REPORTS = "iufo_total_reports";	
	// 汇总子条件表
	String IUFO_TOTAL_SUBCOND = "iufo_total_subcond";	
	// 报表公式表
	String IUFO_REP_FORMULA = "iufo_rep_formula";
	//汇总公式表
	String IUFO_REP_Total_FORMULA = "iufo_rep_total_formula";
	//汇总信息表
	String IUFO_TOTALINFO = "iufo_totalinfo";
	//简单 汇总条件表
	String IUFO_TOTAL_SIMPLE_COND = "iufo_total_simple_content";
	/**
	 * Time condition table of the total group; its neighbour IUFO_TOTAL_SIMPLE_COND maps to
	 * iufo_total_simple_content, whose value differs from its constant name.
	 */
	String IUFO_TOTAL_TIME_COND = "iufo_total_time_cond";
	
	// 用户信息表
	String IUFO_USERINFO = "iufo_userInfo";
	
	//用户组织结构表
	String IUFO_USER_ORG = "iufo_user_org";
	//功能表
	String IUFO_FUNCTION_TABLE = "iufo_function";
	//用户角色表
	String IUFO_USER_ROLE = "iufo_user_role";
	//角色信息表
	String IUFO_ROLE = "iufo_role";
	//角色功能表
	String IUFO_ROLE_FUNCTION = "iufo_role_func";	
	String IUFO_OFFLINE_FLAG = "iufo_offline_flag";
	
	String IUFO_MULTILAYER_SRVSETTING ="iufo_multilayer_srvsetting";
	
	String IUFO_IMPORT_FILE_INFO = "iufo_importfile";
	String IUFO_USERRSC_ID = "iufo_user_rsc_id";
	/**
	 * Same value as IUFO_REP_DIR in the publishing block below, so both constants name one table.
	 */
	String IUFO_REPORT_DIR = "iufo_reportdir";
	
	String IUFO_UNIT_SYSPROP = "iufo_unit_sysprop";
	String IUFO_SYSPROP  = "iufo_sysprop";	
	String IUFO_SYSPROP_OPTION  = "iufo_sysprop_option";
	String IUFO_FILEINFO		="iufo_fileinfo";
	/**
	 * 历史文件管理
	 */
	String IUFO_FILEMNG="iufo_filemng";
	
	/*
	 * 接口服务相关表
	 */
	//定现主表
	String IUFO_DXSCHEME_HEAD = "iufo_dxscheme_head";
	//定现子表
	String IUFO_DXSCHEME_BODY = "iufo_dxscheme_body";
	//升版关联子表
	String IUFO_DXRELATION_BODY = "iufo_dxrelation_body";
	//升版关联主表
	String IUFO_DXRELATION_HEAD = "iufo_dxrelation_head";
	//升版关联 结果模板(规则)
	String IUFO_DXRELATION_RULE = "iufo_dxrelation_body_task";
	//凭证主表
	String IUFO_VOUCH_HEAD  = "iufo_vouch_head";
	//凭证子表
	String IUFO_VOUCH_BODY = "iufo_vouch_body";
	
	//通用凭证主表
	String IUFO_COMM_VOUCH_HEAD  = "iufo_commonvouch_head";
	//通用凭证子表
	String IUFO_COMM_VOUCH_BODY = "iufo_commonvouch_body";
	//接口服务凭证接口日志信息(主表)
	String IUFO_ACCVOUCHLOG_HEAD = "iufo_accvouchlog_head";
	//接口服务凭证接口日志子表
	String IUFO_ACCVOUCHLOG_BODY = "iufo_accvouchlog_body";
	
	//内部抵销数据重取日志表
	String IUFO_INNERREPADJUST_LOG="iufo_inrepadj_log";
	
	//会计系统批量生成函数主表
	String IUFO_BATCHACCTRANS_HEAD = "iufo_accbatch_head";
	//会计系统批量生成函数子表
	String IUFO_BATCHACCTRANS_BODY = "iufo_accbatch_body";
	//会计系统批量生成算法规则表
	String IUFO_ACCBATCH_RULE = "iufo_accbatch_rule";
	
	//合并单元相关表 
	//合并单元主表
	String IUFO_HBUNIT_HEAD = "iufo_unitinfo_hb_head";
	//合并单元子表
	String IUFO_HBUNIT_BODY = "iufo_unitinfo_hb_body";
	//合并单元单户持股信息表
	String IUFO_HBUNIT_INVEST = "iufo_unitinfo_proprt";
	//投资数据主表
	String IUFO_INVEST_DATA = "iufo_investdata";
	//股权结构与报表科目对应表
	String IUFO_INVITEM_MAP = "iufo_invitem_map";
	//持股关系表
	String IUFO_INVEST_RELATION = "iufo_investrela";
	//批注主表
	String IUFO_MEETDATA_HEAD = "iufo_meetdata_head";
	//批注子表
	String IUFO_MEETDATA_BODY = "iufo_meetdata_body";
	
	//定现数据表
    String IUFO_DXDATA = "iufo_dxdata_form";
    
    //分布式缓存主机信息表
    String IUFO_CACHE_HOST = "iufo_cache_host";
    //分布式缓存对象信息表
    String IUFO_CACHE_OBJ = "iufo_cache_obj";
    //EAI驱动
    String IUFO_EAI_DRIVER = "iufo_eai_driver";
    /**
     * Further EAI tables under the driver table above: adapter, unit structure map, code map and
     * unit info.
     */
    String IUFO_EAI_ADAPTER = "iufo_eai_adapter";
    String IUFO_EAI_UNITSTRUCTURE_MAP = "iufo_eai_u_str_map";
    String IUFO_EAI_CODE_MAP = "iufo_eai_code_map";
    String IUFO_EAI_UNIT = "iufo_eai_unit_info";
    
    String IUFO_JIUQI_FILE = "iufo_jiuqi_file";
    String IUFO_JIUQI_MEAMAP = "iufo_jiuqi_meamap";
    //汇率转换
    //汇率转换子表   汇率转换子表记录转换科目
    String IUFO_CONVERT_RULE_ITEM = "iufo_ctrule_b"; 
    //汇率转换主表
    String IUFO_CONVERT_RULE = "iufo_ctrule_h"; 
    //待汇率转换科目   
    String IUFO_CRDRAFT_MODEL = "iufo_ctdraft";
    //汇率
    String IUFO_CR_EXEC_ERATE = "iufo_ctrate";
    /**
     * The iufo_ctexec stem is shared with IUFO_CR_EXEC_UNIT below, which names the unit table of
     * the conversion group.
     */
    String IUFO_CONVERT_EXEC = "iufo_ctexec";	
    //折算差额科目
    String IUFO_CR_COMBMEAS = "iufo_ctdiff"; 
    //汇率转换单元表
    String IUFO_CR_EXEC_UNIT = "iufo_ctexec_unit"; 
    
    /*
	 * 发布支持表
	 */
    /**
     * 报表定义表
     */
    String IUFO_REP_TABLE			= "iufo_report";
    /**
	 * 数据权限表
	 */
	String IUFO_DATAPOWER			= "iufo_rep_data_right";
	//个人目录和报表关联表
	String IUFO_USERDIR_REF = "iufo_userDirRef";
	//个人目录报表授权表(角色)
	String IUFO_AUINFO_RD = "iufo_auinfo_rd";
	//个人目录报表授权表(个人)
	String IUFO_AUUSER_RD = "iufo_auuser_rd";
	//个人目录表
	String IUFO_REP_DIR = "iufo_reportdir";
	//企业公共目录和报表关联表
	String IUFO_OWNER_REPDIR_REF = "iufo_OwnerRepDirRef";
	//企业公共目录报表授权表(角色)
	String IUFO_REP_DIR_AU_H = "iufo_RepDirAu_h";
	//企业公共目录报表授权表(个人)
	String IUFO_REP_DIR_AU_B = "iufo_RepDirAu_b";
	//任务目录表
	String IUFO_TASK_DIR = "iufo_TaskDir";
	//企业公共任务目录和任务表关联表
	String IUFO_OWNER_TASK_DIR_REF = "iufo_OwnerTaskDirRef";
	//任务表目录授权表（角色）
	String IUFO_TASK_DIR_AU_H = "iufo_TaskDirAu_h";
	//任务表目录授权表（个人）
	String IUFO_TASK_DIR_AU_B = "iufo_TaskDirAu_b";
	//集团查询目录
	String IUFO_REL_DIR = "iufo_RelDir";
	//集团查询目录和集团查询表的参照表
	String IUFO_OWNER_REL_DIR_REF = "iufo_OwnerRelDirRef";
	
	//数据权限表
	String IUFO_REP_DATARIGHT    =  "iufo_repdataright";
	//审核公式信息表
	String IUFO_TASK_CHECK	=  "iufo_taskcheck";
	
	/**
	 * 临时数据区
	 */
	String IUFO_RELEASEREP       =   "iufo_releaserep";
	/**
	 * These three share the iufo_relrep_ stem and belong with IUFO_RELEASEREP above, whose value
	 * differs from IUFO_RELEASETABLE (iufo_releaseRep) only in letter case; whether the two reach
	 * one table depends on the database's identifier case rules.
	 */
	String IUFO_RELEASEREP_ATTATCH       =   "iufo_relrep_attach";
	String IUFO_RELEASEREP_OBJECT       =   "iufo_relrep_object";
	String IUFO_RELEASEREP_TARGET       =   "iufo_relrep_target";

	
	/**
	 * 查询定义
	 */
	String IUFO_QUERYCOND  = "iufo_querycond";
	
	/**数据集管理*/
	String IUFO_DATASETMANAGER_DIR  = "iufo_dataset_dir";
	/**
	 * Dataset definitions live in their own table, apart from the dataset directory table above.
	 */
	String IUFO_DATASETMANAGER_DEF  = "iufo_dataset_def";
	
	/**自定义查询*/
	String IUFO_REPGROUP  = "iufo_repgroup";
	String IUFO_LEADQUERY_KEY  = "iufo_lq_key";
	/**
	 * Report-group rows split into a report table here and a user table, IUFO_REPGROUP_USER,
	 * below.
	 */
	String IUFO_REPGROUP_REP  = "iufo_repgroup_rep";
	//报表组,用户表
	String IUFO_REPGROUP_USER = "iufo_repgroup_user";
	/**
	 * Order table for the lq keys named by IUFO_LEADQUERY_KEY above.
	 */
	String IUFO_LQKEY_ORDER  = "iufo_lqkey_order";
}

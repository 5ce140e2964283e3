/*
 * Defines the string codes of user actions as constants of one interface, each field implicitly
 * public, static and final. The values are compile-time constants, so code that reads them gets
 * the text copied in when it is compiled; changing a value needs those readers to be recompiled.
 * Several fields share the same Chinese comment but hold different text. For example, TOTALEXECUTE
 * ("TotalExecute"), TASKTOTALEXEC ("TaskTotalExec") and INNER_TASKTOTAL ("InnerTaskTotal") are all
 * commented as task totaling, and CANCELCOMMIT ("CancelCommit") and BACK ("Back") share one
 * comment. Matching must therefore use the field, not the comment.
 */
package nc.ui.iufo.constants;

/**
 * Checked value by value, no two fields here hold the same string, so each code identifies one
 * action. Some values do not follow their field names: TASKPRINT is "PersonalPrint", PRINT_PRINT
 * is "InnerPrint" and FILE_IMPORTEXCEL is "FileImpExcel". Similar actions in different groups also
 * stay distinct, as with REP_IMPORT_EXCEL ("RepImportExcel"), DATA_IMPORTEXCEL ("DataImportExcel")
 * and FILE_IMPORTEXCEL. Any lookup by text must use these exact, case-sensitive strings.
 */
public interface IUfoActionCode {
	// 移动报表
	public final static String MOVEREP = "MoveRep";

	// 报表格式设计
	public final static String REPFMTDESIGN = "RepFmtDesign";

	// 添加到当前任务
	public final static String ADDINTOTASK = "AddIntoTask";

	// 修改报表组织
	public final static String CONFIRMLOCATION = "ConfirmLocation";

	// 导入报表为
	public final static String IMPORT = "Import";

	// 导入为模板
	public final static String IMPORTASTEMP = "ImportAsTemp";

	// 导入参照格式
	public final static String IMPORTPRESETTEMP = "ImportPresetTemp";

	// 导出
	public final static String EXPORT = "Export";

	// 导出为模板
	public final static String EXPORTASTEMP = "ExportAsTemp";

	// 任务分配
	public final static String ASSIGNTASK = "AssignTask";

	// 下发管理
	public final static String DISTRIBUTEACTION="DistributeAppAction";
	
	// 异地筛选
	public final static String FILTERTASK = "FilterTask";

	// 报表查看权限
	public final static String OPENREPAUTH = "OpenRepAuth";

	// 打印方案编辑
	public final static String EDITPRINTSCHEME = "EditPrintScheme";

	// 计算组编辑
	public final static String EDITCALCGROUP = "EditCalcGroup";

	// 校验方案编辑
	public final static String EDITCHECKSCHEME = "EditCheckScheme";

	// 报表参与权限编辑
	public final static String EDITREPORT = "EditReport";

	// 方案设置
	public final static String SETSCHEME = "SchemeSet";

	// 参照任务
	public final static String REFTASK = "RefTask";

	// 顺序审核
	public final static String REVIEW = "Review";

	// 任务汇总
	public final static String TOTALEXECUTE = "TotalExecute";

	// 从...套用
	public final static String APPLYINTOREP = "ApplyIntoRep";

	// 任务二次分配
	public final static String REASSIGN = "ReAssign";

	// 个人计算公式
	public final static String PERSONALFORMULA = "PersonalFormula";

	// 任务打印
	public final static String TASKPRINT = "PersonalPrint";

	// 附件维护
	public final static String ATTACHMENT = "Attachment";

	// 个人计算公式浏览
	public final static String PERSONALFORMULAQUERY = "PersonalFormulaQuery";

	// 个人计算公式调用当前组织公式
	public final static String USEFMLTOCURORG = "UseFmlToCurrentOrg";

	// 个人计算公式调用子组织公式
	public final static String USEFMLTOSUBORG = "UseFmlToSubOrg";

	// 删除当前组织的公式
	public final static String DELCURORGFML = "DeleteCurrentOrgFml";

	// 删除子组织公式
	public final static String DELSUBORGFML = "DeleteSubOrgFml";

	// 导入当前组织公式
	public final static String IMPORTCURORGFML = "ImportCurOrgFml";

	// 导入子组织公式
	public final static String IMPORTSUBORGFML = "ImportSubOrgFml";

	// 导出公式
	public final static String EXPORTFML = "ExportFml";

	// 录入
	public final static String REPDATAINPUTACTION = "RepDataInputAction";

	// 提交
	public final static String REPCOMMITACTION = "RepCommitAction";

	// 取消提交
	public final static String REPREQUESTCANCELACTION = "RepRequestCancelAction";

	// 报表校验执行
	public final static String CHECKEXECUTE = "CheckExecute";

	// 批量提交
	public final static String BATCHCOMMIT = "BatchCommit";

	// 报表校验
	public final static String CHECKREP = "CheckRep";

	// 任务校验
	public final static String TASKCHECK = "TaskCheck";

	// 方案校验
	public final static String SCHEMECHECK = "SchemeCheck";

	// 报表计算
	public final static String CALCULATEREP = "CalculateRep";

	// 多表计算
	public final static String CALCMULTIREP = "CalculateMultiRep";

	// 批量打印报表
	public final static String REPDATAALLPRINT = "RepDataAllPrint";

	// 打印方案
	public final static String PRINTSCHEME = "PrintScheme";

	// 打印报表
	public final static String REPPRINT = "RepPrint";

	// 打印预览报表
	public final static String REPPRINTPREVIEW = "RepPrintPreview";

	// 导入Excel文件
	public final static String REP_IMPORT_EXCEL = "RepImportExcel";

	// 导入Iufo文件
	public final static String REP_IMPORT_IUFO = "RepImportIufo";

	// 导出为Excel
	public final static String REP_EXPORT_EXCEL = "RepExportExcel";

	// 暂停
	public final static String PAUSE = "Pause";

	// 全部暂停
	public final static String PAUSEALL = "PauseAll";

	// 恢复
	public final static String RESUME = "Resume";

	// 全部恢复
	public final static String RESUMEALL = "ResumeAll";

	// 删除所有任务
	public final static String DELALL = "DeleteAll";

	// 单户上报策略
	public final static String UPMEASURE = "UpMeasure";

	// MM同步策略
	public final static String FINANCEMEA = "FinanceMea";

	// 单位信息策略
	public final static String UNITINFO = "UnitInfo";

	// 数据转移策略
	public final static String DATATRANSFER = "DataTransfer";

	// 邮件下载策略
	public final static String MAILEXEC = "MailExec";

	// 邮件上传策略
	public final static String MAILMONITOR = "MailMonitor";

	// 批量提交策略
	public final static String BATCHEXEC = "BatchExec";

	// 批量上报策略
	public final static String BATCHMONITOR = "BatchMonitor";

	// 催报
	public final static String HASTENCOMMIT = "HastenCommit";

	// 收回
	public final static String CANCELCONFIRM = "CancelConfirm";

	// 退回
	public final static String CANCELCOMMIT = "CancelCommit";

	// 退回
	public final static String BACK = "Back";

    // 确认
    public final static String CONFRIM = "Confirm";

	// 任务提交
	public final static String TASKCOMMIT = "TaskCommit";

	// 任务退回
	public final static String TASKREQUESTBACK = "TaskRequestBack";

	// 自行汇总
	public final static String WHOLEEXEC = "WholeExec";

	// 自行汇总审核
	public final static String WHOLEEXECREVIEW = "WholeExecReview";

	// 任务汇总
	public final static String TASKTOTALEXEC = "TaskTotalExec";

	// 任务审核
	public final static String TASKTOTALREVIEW = "TaskTotalReview";

	// 任务单户汇总
	public final static String TASKTOTALSUBEXEC = "TaskTotalSubExec";

	// 任务单户汇总审核
	public final static String TASKTOTALSUBREVIEW = "TaskTotalSubReview";

	// 单户汇总
	public final static String SUBTOTALEXEC = "SubTotalExec";

	// 单户汇总审核
	public final static String SUBTOTALREVIEW = "SubTotalReview";

	// 单表汇总
	public final static String SINGLETOTALEXEC = "SingleTotalExec";

	// 单表汇总审核
	public final static String SINGLETOTALREVIEW = "SingleTotalReview";

	// 单户任务下元素多种汇总
	public final static String FORSUBEXEC = "ForSubExec";

	// 单户任务下元素多种汇总审核
	public final static String FORSUBREVIEW = "ForSubReview";

	// 执行
	public final static String EXECUTE = "Execute";

	// 预览
	public final static String PREVIEW = "Preview";
	
	// 重新执行
	public final static String REEXECUTE = "ReExecute";

	// 重新预览
	public final static String REPREVIEW = "RePreview";

	// 补充单位数据
	public final static String SOURCE = "Source";

	// 分表汇总
	public final static String INNER_SINGLETOTAL = "InnerSingleTotal";

	// 任务汇总
	public final static String INNER_TASKTOTAL = "InnerTaskTotal";

	// 单户汇总
	public final static String INNER_TOTALSUB = "InnerTotalSub";

	// 任务单户汇总
	public final static String INNER_TASKSUB = "InnerTaskSub";

	// 一次性汇总
	public final static String INNER_DEFTOTAL = "InnerDefTotal";

	// 汇总计算规则
	public final static String INNER_TOTALRULE = "InnerTotalRule";

	// 汇总数据来源
	public final static String INNER_TOTALSOURCE = "InnerTotalSource";

	// 跳转到相关报表
	public final static String INNER_LINKREPORT = "InnerLinkReport";

	// 任务提交
	public final static String INNER_TASKCOMMIT = "InnerTaskCommit";

	// 任务取消
	public final static String INNER_TASKCANCEL = "InnerTaskCance";

	//提交管理
	public final static String INNER_COMMITMNG = "InnerCommitMng";
	
	// 报表校验
    public final static String INNER_REPCHECK = "InnerRepCheck";

	// 任务校验
	public final static String INNER_TASKCHECK = "InnerTaskCheck";

	// 单户校验
	public final static String INNER_CHECKSUB = "InnerCheckSub";

	// 任务单户校验
	public final static String INNER_TASKCHECKSUB = "InnerTaskCheckSub";

	// 校验结果处理
	public final static String INNER_CHECKRESULT = "InnerCheckResult";

	// 任务校验结果处理
	public final static String INNER_TASKCHECKRESULT = "InnerTaskCheckResult";

	// 一次性校验
	public final static String INNER_DEFCHECK = "InnerDefCheck";

	// 保存当前表
	public final static String FILE_SAVECURR = "FileSaveCurr";

	// 保存任务表
	public final static String FILE_TASKSAVE = "FileTaskSave";

	// 保存所有修改
	public final static String FILE_SAVEALL = "FileSaveAll";

	// 导入Excel
	public final static String FILE_IMPORTEXCEL = "FileImpExcel";

	// 导出Excel
	public final static String FILE_EXPORTEXCEL = "FileExpExcel";

	// 导入XML
	public final static String FILE_IMPORTXML = "FileImpXML";

	// 导出XML文件
	public final static String FILE_EXPORTXMLL = "FileExpXML";

	// 即席分析
	public final static String FILE_ANALYSIS = "FileInstantAnalysis";

	// 剪切
	public final static String EDIT_CUT = "EditCut";

	// 复制
	public final static String EDIT_COPY = "EditCopy";

	// 粘贴
	public final static String EDIT_PASTE = "EditPaste";

	// 清除
	public final static String EDIT_CLEAR = "EditClear";

	// 输入方向
	public final static String EDIT_INPUTDIR = "EditInpurdir";

	// 替换
	public final static String EDIT_REPLACE = "EditReplace";

	// 选择性粘贴
	public final static String EDIT_CHOOSEPASTE = "EditChoosePaste";

	// 插入或删除
	public final static String EDIT_INSERTORDEL = "EditInsertOrDel";

	// 填充
	public final static String EDIT_FILL = "EditFill";

	// 插入图片
	public final static String EDIT_INSERTIMG = "EditInsertIMG";

	// 删除图片
	public final static String EDIT_DELIMG = "EditDelIMG";

	// 表内计算
	public final static String DATA_CAL = "DataCal";

	// 区域计算
	public final static String DATA_AREACAL = "DataAreaCal";

	// 表表计算
	public final static String DATA_MULTICAL = "DataMultiCal";

	// 导入Excel文件
	public final static String DATA_IMPORTEXCEL = "DataImportExcel";

	// 导入Iufo文件
	public final static String DATA_IMPORTIUFO = "DataImportIUFO";

	// 导出Excel文件
	public final static String DATA_EXPORTEXCEL = "DataExportExcel";

	// 设置关键字
	public final static String DATA_KEYSET = "DataKeySet";

	// 计量定义
	public final static String DATA_MEADEF = "DataMeaDef";

	// 计量管理
	public final static String DATA_MEAMNG = "DataMeaMng";

	// 定义公式
	public final static String DATA_CELLFORMULA = "DataCellFormula";

	// 公式转换
	public final static String DATA_FORMULATRANS = "DataFormulaTrans";

	// 校验公式管理
	public final static String DATA_CHECKFORMULA = "DataCheckFormula";

	// 报表公式管理
	public final static String DATA_FORMULAMNG = "DataFormulaMng";

	// 报表公式演示
	public final static String DATA_FUNCDEMOEMNG = "DataFuncDemoMng";

	// 智能表管理
	public final static String DATA_SMARTMNG = "DataSmartMng";

	// 智能表数据查询
	public final static String DATA_SMARTDATAREVIEW = "DataSmartDataReview";

	// 设置有效位数
	public final static String DATA_SETROUNDDIGIT = "DataSetRoundDigit";

	// 设置非四舍五入标志
	public final static String DATA_SETNOTROUNDDIGIT = "DataSetNotRoundDigit";

	// 追溯数据来源
	public final static String DATA_TRACESOURCE = "DataTraceSource";

	// 打印
	public final static String PRINT_PRINT = "InnerPrint";

	// 打印预览
	public final static String PRINT_REVIEW = "InnerReview";

	// 模版打印
	public final static String PRINT_TEMPPRINT = "InnerTempPrint";

	// 当前任务所有表打印
	public final static String PRINT_TASKPRINT = "InnerTaskPrint";

	// 打印
	public final static String PRINT_REPPRINT = "InnerRepPrint";

	// 打印预览
	public final static String PRINT_REPREVIEW = "InnerRepReview";

	// 动态区域
	public final static String DYN_DYNAREA = "DynMng";

	// 自动行号
	public final static String DYN_AUTOROWNUM = "DynAutoRowNum";

	// 数据过滤管理
	public final static String DYN_FILTERMNG = "DynFilterMng";

	// 数据过滤
	public final static String DYN_FILTER = "DynFilter";

	// 固定字段
	public final static String DYN_FIXFILED = "DynFixFiled";

	// 设置默认数据过滤
	public final static String DYN_DEFAULT_FILTER = "DynDefFilter";

	// 设置默认排序
	public final static String DYN_DEFAULT_SORT = "DynDefSort";

	// 数据区域管理
	public final static String MAINEX_AREAMNG = "ExAreaMng";

	// 查看质量评估公报
	public final static String CHECK_QUALITY_BULLETIN = "CheckQualityBulletin";

	// 查看统计信息
	public final static String CHECK_STATISTICS_INFO = "CheckStatisticsInfo";

	// 执行报表校验
	public final static String REP_CHECK_EXE = "RepCheckExe";

	// 执行方案校验
	public final static String SCHEME_CHECK_EXE = "SchemeCheckExe";

	// 执行任务校验
	public final static String TASK_CHECK_EXE = "TaskCheckExe";

	// 导入
	public final static String IMPORT_EXE = "ImportExe";

	// 导出
	public final static String EXPORT_EXE = "ExportExe";

	// 转置
	public final static String TRANSPOSITION_EXE = "TranspositionExe";

	// 自动修复
	public final static String RECHECK_EXE = "RecheckExe";

	// 全部自动修复
	public final static String RECHECK_ALL_EXE = "RecheckAllExe";

	// 有错打开录入
	public final static String REPDATAINPUT_EXE = "RepDataInputExe";
    
    //发布作业
    public final static String ADDJOB = "AddJob";
    //删除作业
    public final static String DELETEJOB = "DeleteJob"; 
    //下移
    public final static String DOWNJOB = "DownJob";
    //上移
    public final static String UPJOB = "UpJob";
}

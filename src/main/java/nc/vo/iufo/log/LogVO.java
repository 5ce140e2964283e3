package nc.vo.iufo.log;

import nc.vo.pub.ValidationException;
import nc.vo.pub.ValueObject;

/** 
 * 功能：系统日志值对象
 */
public class LogVO  extends ValueObject {
	//操作成功状态
	public static final int OP_SUCCESS = 1;
	//操作失败状态
	public static final int OP_FAILURE = -1;
	// 操作发生时间
	private String time = "";
	// 操作员机器名称
	private String computerName = "";
	// 操作发生日期
	private String date = "";
	// 操作信息备注
	private String note = "";
	// 操作员用户名称
	private String userName = "";
	//操作发生的起始日期
	private String startDate = "";
    //操作发生的结束日期
	private String endDate = "";
	//单位ID
    private String unitId;
    //操作类型
    private String operType;
    //操作结果
    private int opeResult;
    //操作类型列值对应的查询所有日志的特殊值
    public static final String OPE_TYPE_ALL = "type_all";
    
	public String condToString() {
		return "@" + unitId + "@" + operType + "@" + startDate + "@" + endDate + "@" + opeResult;
	}
	
/**
 * 返回 computerName 特性值。
 * @return String
 */
public String getComputerName() {
	return computerName;
}
/**
 * 返回 date 特性值。
 * @return String
 */
public String getDate() {
	return date;
}
/**
 * 返回 endDate 特性值。
 * @return String
 */
public String getEndDate() {
	return endDate;
}
/** 
 * @see nc.vo.pub.ValueObject#getEntityName()
 */
public String getEntityName() {
	// No entity name, so callers get null.
	return null;
}
/**
 * 返回 note 特性值。
 * @return String
 */
public String getNote() {
	return note;
}
/**
 * 返回 opeResult 特性值。
 * @return int
 */
public int getOpeResult() {
	// Zero until set, which matches neither OP_SUCCESS nor OP_FAILURE.
	return opeResult;
}
/**
 * 返回 operType 特性值。
 * @return String
 */
public String getOpesType() {
	// Reads operType; its name differs from setOperType, so callers must use both names.
	return operType;
}
/**
 * 返回 startDate 特性值。
 * @return String
 */
public String getStartDate() {
	return startDate;
}
/**
 * 返回 time 特性值。
 * @return String
 */
public String getTime() {
	return time;
}
/**
 * 返回 unitId 特性值。
 * @return String
 */
public String getUnitId() {
	return unitId;
}
/**
 * 返回 userName 特性值。
 * @return String
 */
public String getUserName() {
	return userName;
}
/**
 * 设置 computerName 特性值。
 * @param newComputerName String
 */
public void setComputerName(String newComputerName) {
	computerName = newComputerName;
}
/**
 * 设置 date 特性值。
 * @param newDate String
 */
public void setDate(String newDate) {
	// The setters accept null without checks and replace the empty-string defaults.
	date = newDate;
}
/**
 * 设置 endDate 特性值。
 * @param newEndDate String
 */
public void setEndDate(String newEndDate) {
	endDate = newEndDate;
}
/**
 * 设置 note 特性值。
 * @param newNote String
 */
public void setNote(String newNote) {
	note = newNote;
}
/**
 * 设置 opeResult 特性值。
 * @param newOpeResult int
 */
public void setOpeResult(int newOpeResult) {
	opeResult = newOpeResult;
}
/**
 * 设置 operType 特性值。
 * @param newOperType String
 */
public void setOperType(String newOperType) {
	operType = newOperType;
}
/**
 * 设置 startDate 特性值。
 * @param newStartDate String
 */
public void setStartDate(String newStartDate) {
	startDate = newStartDate;
}
/**
 * 设置 time 特性值。
 * @param newTime String
 */
public void setTime(String newTime) {
	time = newTime;
}
/**
 * 设置 unitId 特性值。
 * @param newUnitId String
 */
public void setUnitId(String newUnitId) {
	unitId = newUnitId;
}
/**
 * 设置 userName 特性值。
 * @param newUserName String
 */
public void setUserName(String newUserName) {
	userName = newUserName;
}
/** 
 * @see nc.vo.pub.ValueObject#validate()
 */
public void validate() throws ValidationException {
}
}

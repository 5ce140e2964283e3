/*
 * Holds the search criteria for system logs: a LogVO plus a flag for loading only the top record.
 */
package nc.vo.iufo.log;

/** 
 * 功能：系统日志的查询条件值对象
 */
public class LogSearchCondVO extends LogVO {

	private boolean m_bLoadTopRecord;
	
	public LogSearchCondVO(){
		
	}
	
	/**
	 * Copies all ten LogVO fields through their accessors, so the strings are shared with the
	 * source object. The operation type comes from getOpesType.
	 */
	public LogSearchCondVO(LogVO log){
		this.setComputerName(log.getComputerName());
		this.setDate(log.getDate());
		this.setEndDate(log.getEndDate());
		this.setNote(log.getNote());
		this.setOpeResult(log.getOpeResult());
		this.setOperType(log.getOpesType());
		this.setStartDate(log.getStartDate());
		this.setTime(log.getTime());
		this.setUnitId(log.getUnitId());
		this.setUserName(log.getUserName());
	}
	
	/**
	 * @return 返回 loadTopRecord。
	 */
	public boolean isLoadTopRecord() {
		return m_bLoadTopRecord;
	}
	/**
	 * @param loadTopRecord 要设置的 loadTopRecord。
	 */
	public void setLoadTopRecord(boolean loadTopRecord) {
		this.m_bLoadTopRecord = loadTopRecord;
	}
}

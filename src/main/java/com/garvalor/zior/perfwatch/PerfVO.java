/*
 * Record of one timed section, mapped to the bi_schd_perflog table by annotation with guid as
 * primary key, and exposed as a tree node through ITreeable with parentOID as the parent link.
 * elapsedTime stays -1 while the section runs, which getLabel shows as running. scale is the
 * section's share of the root's time as a fraction, displayed as a percentage with two decimals.
 * equals and hashCode depend on the guid alone.
 */
package com.garvalor.zior.perfwatch;

import com.garvalor.zior.comp.tree.ITreeable;

import nc.pub.iufo.annotation.DBPrimaryKey;
import nc.pub.iufo.annotation.DBTableName;

/**
 * benchmark信息VO:BS端存在POJO对象，UI端存在POJO对象
 */
@DBTableName(value = "bi_schd_perflog")
public class PerfVO implements ITreeable {

	private static final long serialVersionUID = 3303029415486145834L;

	public static final String ERROR_FLAG = "[ERROR]";

	@DBPrimaryKey
	private String guid = null; // 主键

	/**
	 * Guid of the enclosing record, null for a root.
	 */
	private String parentOID = null;
	
	/**
	 * Guid of the outermost record of the same call tree, which lets a whole tree be removed at
	 * once.
	 */
	private String rootOID = null;

	/**
	 * Formatted by DateUtil from start millis; stores compare it as a string to sort, and parse it
	 * back to measure a record still running.
	 */
	private String startTime;

	/**
	 * Milliseconds, -1 until stop.
	 */
	private int elapsedTime = -1;

	private String resmodule = null; // 模块

	// 执行的TAG
	private String tag = null;

	// 执行次数，默认为1
	private int execnum = 1;

	// 执行耗时与根时间耗时比例
	private float scale = 0;

	// 服务器id
	private String hostId = null;

	// 线程名
	private String threadName = null;
	
	//子节点数量
	private int childrenNum = 0;
	
	/**
	 * Separate from isError, which checks the tag prefix instead.
	 */
	private int errorFlag = 0;

	/**
	 * Free text from PerfWatch, where appended lines are joined with CRLF.
	 */
	private Object message = null;

	// 开始时的纳秒数
	private String nanoTime = null;

	//业务Id
	private String businessId = null;

	/*
	 * (non-Javadoc)
	 *
	 * @see com.garvalor.zior.comp.tree.ITreeable#getID()
	 */
	@Override
	public String getID() {
		return guid;
	}

	/**
	 * 执行次数，默认为1
	 *
	 * @return int
	 */
	public int getExecnum() {
		return execnum;
	}

	/**
	 * 执行次数，默认为1
	 *
	 * @param execnum
	 */
	public void setExecnum(int execnum) {
		this.execnum = execnum;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public int getElapsedTime() {
		return elapsedTime;
	}

	public void setElapsedTime(int elapsedTime) {
		this.elapsedTime = elapsedTime;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public String getParentOID() {
		return parentOID;
	}

	public void setParentOID(String parentOID) {
		this.parentOID = parentOID;
	}

	public Object getMessage() {
		return message;
	}

	public void setMessage(Object message) {
		this.message = message;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// Equal by guid only.
		int result = 1;
		// Equal guids give equal hashes, matching equals; a null guid hashes to 31.
		result = prime * result + ((guid == null) ? 0 : guid.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		PerfVO other = (PerfVO) obj;
		if (guid == null) {
			if (other.guid != null) {
				return false;
			}
		} else if (!guid.equals(other.guid)) {
			return false;
		}
		return true;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public float getScale() {
		return scale;
	}

	public void setHostId(String hostId) {
		this.hostId = hostId;
	}

	public String getHostId() {
		return hostId;
	}

	public void setThreadName(String threadName) {
		this.threadName = threadName;
	}

	public String getThreadName() {
		return threadName;
	}

	public int compareTo(PerfVO o) {
		// Orders by elapsed time ascending; the int subtraction is negative when this record ran
		// shorter.
		return elapsedTime - o.elapsedTime;
	}

	@Override
	public String getIcon() {
		// Sections taking at least 30% of the root's time get the second arrow image.
		if (scale >= 0.3) {
			return "/images/smart/arrow2.gif";
		}
		return "/images/smart/arrow1.gif";
	}

	@Override
	public Object getObject() {
		return this;
	}

	@Override
	public String getParentID() {
		return getParentOID();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("PerfVO").append(" time[").append(this.getElapsedTime()).append("ms]").append(" scale[").append(Math.round(this.getScale() * 10000) / 100f).append("%]").append(" start[").append(this.getStartTime())
				.append("]").append(" tag[").append(this.getTag()).append("]");
		if (this.getMessage() != null) {
			sb.append(" message[").append(this.getMessage()).append("]");
		}

		return sb.toString();
	}

	@Override
	public String getLabel() {
		StringBuilder sb = new StringBuilder();
		float percent = getScale();
		// Converts the fraction to a percentage rounded to two decimals: 0.4567 becomes 4567, then
		// 45.67.
		percent = Math.round(percent * 10000) / 100f;

		if (getElapsedTime() < 0) {
			sb.append("running...");
		}
		else {
			sb.append(percent).append("%  ").append(this.getElapsedTime()).append("ms ");
		}
		sb.append("  ").append(getTag()).append("");
		return sb.toString();
	}

	public String getResmodule() {
		return resmodule;
	}

	public void setResmodule(String resmodule) {
		this.resmodule = resmodule;
	}


	public void setRootOID(String rootOID) {
		this.rootOID = rootOID;
	}

	public String getRootOID() {
		return rootOID;
	}

	public void setChildrenNum(int childrenNum) {
		this.childrenNum = childrenNum;
	}

	public int getChildrenNum() {
		return childrenNum;
	}

	public boolean isError() {
		// PerfWatch.appendMessage adds this prefix to the tag when given a Throwable.
		return getTag() != null && getTag().startsWith(PerfVO.ERROR_FLAG);
	}

	public void setErrorFlag(int errorFlag) {
		this.errorFlag = errorFlag;
	}

	public int getErrorFlag() {
		return this.errorFlag;
	}

	public void setBusinessId(String businessId) {
		this.businessId = businessId;
	}

	public String getBusinessId() {
		return businessId;
	}

	public String getNanoTime() {
		return nanoTime;
	}

	public void setNanoTime(String nanoTime) {
		this.nanoTime = nanoTime;
	}
}

/*
 * Stopwatch that reports itself to the PerfHandler singleton. Constructing it starts timing under
 * a fresh id, setMessage pushes tag, message and business id into the stored record, and stop
 * fixes the elapsed time and hands the record to the store. lap stops the current section and
 * restarts under a new id, giving sequential sibling records. A watch can be stopped only once per
 * start.
 */
package com.garvalor.zior.perfwatch;

import com.garvalor.iufo.pub.tools.AppDebug;
import com.garvalor.iufo.pub.tools.DateUtil;
import com.garvalor.iufo.pub.tools.StringTools;

import nc.util.iufo.pub.IDMaker;

/**
 * 性能计时工具类
 */
public class PerfWatch implements PerfWatchKey {
	private long startTime = -1;
	/**
	 * -1 means running; stop does nothing once it is 0 or more.
	 */
	private long elapsedTime = -1;
	private String tag = null;
	private String oid = null;
	private String message = null;
	private String module = null;
	private boolean enableStore = true;
	private String businessId = null;
	private PerfWatch() {
	}

	public PerfWatch(String tag) {
		this(tag, null, null);
	}

	public PerfWatch(String tag, String message) {
		this(tag, message, null);
	}

	public PerfWatch(String tag, String message, String businessId) {
		this.start(tag, message, businessId);
	}

	private PerfHandler getHandler() {
		return PerfHandler.getInstance();
	}

	private void start(String tag, String message) {
		start(tag, message, null);
	}

	private void start(String tag, String message, String businessId) {
		try {
			if (oid == null) {
				// A new id is made only when none exists; lap clears oid so each lap is a separate
				// record.
				oid = IDMaker.makeID(20);
			}
			this.tag = tag;
			this.message = message;
			this.businessId = businessId;
			startTime = System.currentTimeMillis();
			elapsedTime = -1;
			if (this.getHandler() != null) {
				this.getHandler().startPerf(this);
			}
		} catch (Exception e) {
			AppDebug.debug(e);
		}
	}

	public String lap() {
		return this.lap(this.getTag());
	}

	public String lap(String newTag) {
		String retVal = stop();
		// Clearing oid makes start generate a new id instead of reusing the stopped record's.
		oid = null;
		start(newTag, null);
		return retVal;
	}

	/**
	 * Returns -1 before stop. After stop, it is the time from start to stop.
	 */
	public long getElapsedTime() {
		return elapsedTime;
	}

	public String stop(Object message) {
		// Appended before stopping so the message reaches the record saved by stop.
		this.appendMessage(message);
		return stop();
	}

	public String stop() {
		String hint = null;
		try {
			if (this.getHandler() == null) {
				return null;
			}
			if (elapsedTime >= 0) {
				// 对象复用 禁止重复stop
				return null;
			}
			// Set before stopPerf because the handler copies this value into the record and the
			// store compares it with the limit.
			elapsedTime = System.currentTimeMillis() - getStartTime();
			boolean stored = this.getHandler().stopPerf(this);
			hint = this.toString();
			// Only records the store kept are logged; the hint is returned either way.
			if (stored) {
				AppDebug.debug(hint);
			}
		} catch (Exception e) {
			AppDebug.debug(e);
			return e.toString();
		}

		return hint;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("PerfWatch: ").append(this.getTag()).append(" costtime[").append(this.getElapsedTime()).append("ms]").append(" start[").append(DateUtil.millis2Str(this.getStartTime())).append("]");
		if (this.getMessage() != null) {
			sb.append(" message[").append(this.getMessage()).append("]");
		}
		return sb.toString();
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getTag() {
		return tag;
	}

	public PerfWatch appendMessage(Throwable msg) {
		String str = StringTools.toString(msg);
		// The tag is changed before the string is appended so the update triggered by setMessage
		// carries the error tag.
		this.setTag(PerfVO.ERROR_FLAG + " " + getTag());
		return this.appendMessage(str);
	}

	public PerfWatch appendMessage(Object msg) {
		if (msg == null) {
			return this;
		}
		String str = StringTools.toString(msg);

		if (msg instanceof Throwable) {
			this.setTag(PerfVO.ERROR_FLAG + " " + getTag());
		}

		// Later messages are joined with CRLF, so "a" then "b" gives "a", CRLF, "b".
		if (message == null) {
			this.setMessage(str);
			return this;
		}
		this.setMessage(this.getMessage() + "\r\n" + str);
		return this;
	}

	public void setMessage(Object message) {
		this.message = StringTools.toString(message);
		if (getHandler() == null) {
			return;
		}
		// Every message change syncs tag, message and business id into the stored record for this
		// oid.
		getHandler().updatePerf(this);
	}

	public String getMessage() {
		return message;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getStartTime() {
		return startTime;
	}

	public String getOid() {
		return oid;
	}

	public void setModule(String module) {
		this.module = module;
	}

	public String getModule() {
		return this.module;
	}

	public void setEnableStore(boolean enableStore) {
		this.enableStore = enableStore;
	}

	public boolean isEnableStore() {
		return enableStore;
	}

	public void setBusinessId(String businessId) {
		this.businessId = businessId;
	}

	public String getBusinessId() {
		return businessId;
	}

}

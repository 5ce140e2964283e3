/*
 * Base store holding PerfVO records in a concurrent map keyed by guid and shared across threads. A
 * record is put there on start; on stop it is kept only if it ran at least the configured limit,
 * and is otherwise removed. Subclasses supply the queries and removals.
 */
package com.garvalor.zior.perfwatch;

import com.garvalor.iufo.pub.tools.AppDebug;
import com.garvalor.iufo.pub.tools.DateUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 性能检测信息存储体抽象类
 *
 * 记录两处，一处记录开始 一处记录结束
 */
public abstract class PerfStore {
	private final Map<String, PerfVO> m_perfs = new ConcurrentHashMap<String, PerfVO>();

	// 保存属性信息 running limitElapsedTime
	private PerfProperties properties = null;

	protected Map<String, PerfVO> getPerfMap() {
		return m_perfs;
	}

	protected void startPerf(PerfVO vo) {
		vo.setThreadName(Thread.currentThread().getName());
		m_perfs.put(vo.getGuid(), vo);
	}

	protected PerfVO storePerf(PerfVO vo) {
		if (!beyondElapsedTime(vo)) {
			m_perfs.remove(vo.getGuid());
			return null;
		}
		m_perfs.put(vo.getGuid(), vo);
		return vo;
	}

	/**
	 * 根据属性中的limitElapsedTime属性，判断性能日志是否超过这个设定的执行耗时，如果超过则需要将其记录
	 *
	 * @param vo
	 * @return boolean
	 */
	protected boolean beyondElapsedTime(PerfVO vo) {
		// A positive elapsed time is compared directly: a limit of 100 keeps 150 and drops 80.
		// Zero or -1 falls back to the time since startTime, which stays 0 if the date strings
		// cannot be compared.
		int limitElapsedTime = getProperties().getLimitElapsedTime();
		if (vo.getElapsedTime() > 0) {
			return vo.getElapsedTime() >= limitElapsedTime;
		} else {
			String now = DateUtil.getCurTimeWithMillisecond();
			long dif = 0;
			try {
				dif = DateUtil.diffMillisecond(vo.getStartTime(), now);
			} catch (Exception e) {
				AppDebug.debug(e);
			}
			return dif >= limitElapsedTime;
		}
	}

	protected abstract PerfVO[] getPerfsByParent(String pid);

	protected abstract PerfVO getPerf(String id);

	protected abstract void removePerfs();

	protected void setProperties(PerfProperties properties) {
		this.properties = properties;
	}

	protected PerfProperties getProperties() {
		if (properties == null) {
			properties = new PerfProperties();
		}
		return properties;
	}

	protected abstract int getCount(String parentId);

	protected abstract void removePerfByRoot(String rootId);
}

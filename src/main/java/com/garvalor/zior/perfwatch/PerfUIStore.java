/*
 * In-memory store used in the browser, filtering and sorting the base map on each query; it starts
 * with recording off and a 2000 ms limit.
 */
package com.garvalor.zior.perfwatch;

import com.garvalor.iufo.pub.tools.AppDebug;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 实现PerfStore抽象类方法 日志存取都是存在map里面
 */
public class PerfUIStore extends PerfStore {

	public PerfUIStore() {
		init();
	}

	private void init() {
		PerfProperties properties = new PerfProperties();
		properties.setLimitElapsedTime(2000);
		properties.setRunning(false);
		setProperties(properties);
	}

	@Override
	protected PerfVO getPerf(String id) {
		return getPerfMap().get(id);
	}

	@Override
	protected PerfVO[] getPerfsByParent(String pid) {
		ArrayList<PerfVO> sub = new ArrayList<PerfVO>();
		for (PerfVO vo : getPerfMap().values()) {
			// A null or empty pid selects root records, which have no parent; any other pid
			// selects its direct children.
			if (((pid == null || "".equals(pid)) && vo.getParentOID() == null) || (pid != null && pid.equals(vo.getParentOID()))) {
				sub.add(vo);
			}
		}
		if (sub != null && sub.size() > 0) {
			Collections.sort(sub, new Comparator<PerfVO>() {
				@Override
				public int compare(PerfVO p1, PerfVO p2) {
					try {
						String time1 = p1.getStartTime();
						String time2 = p2.getStartTime();
						// Start times are compared as strings; a null start time throws, is
						// logged, and the pair counts as equal.
						return time1.compareTo(time2);
					} catch (Exception e) {
						AppDebug.error(e);
					}
					return 0;
				}
			});

		}

		return sub.toArray(new PerfVO[0]);
	}

	@Override
	protected void removePerfs() {
		getPerfMap().clear();
	}

	@Override
	protected int getCount(String parentId) {
		return getPerfsByParent(parentId).length;
	}

	@Override
	protected void removePerfByRoot(String rootId) {
		// Copying the values first means entries are removed from the map while iterating over a
		// snapshot.
		PerfVO[] vos = getPerfMap().values().toArray(new PerfVO[0]);
		for (PerfVO vo : vos) {
			if (vo.getRootOID().equals(rootId)) {
				getPerfMap().remove(vo.getGuid());
			}
		}
	}

}

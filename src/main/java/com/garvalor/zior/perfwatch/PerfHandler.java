/*
 * Singleton that turns PerfWatch start, update and stop events into PerfVO records kept in a
 * PerfStore. The store is created lazily, as a PerfUIStore when running in a browser or looked up
 * through NCLocator otherwise. Each thread has its own PerfList in a ThreadLocal, so nested
 * watches on one thread become parent and child records. The event methods return early unless the
 * store's properties say running, and the query methods return empty results when no store exists.
 */
package com.garvalor.zior.perfwatch;

import com.garvalor.iufo.pub.tools.AppDebug;
import com.garvalor.iufo.pub.tools.DateUtil;

import nc.bs.framework.common.NCLocator;
import nc.bs.framework.common.RuntimeEnv;
import nc.bs.framework.common.UserExit;
import nc.vo.ml.NCLangRes4VoTransl;

/**
 * 性能日志信息统一处理
 */
public class PerfHandler {

	private final static Object LOCK = new Object();

	private static PerfHandler m_instance = new PerfHandler();

	private final ThreadLocal<PerfList> m_local = new ThreadLocal<PerfList>();

	private PerfStore m_store = null;

	private PerfHandler() {

	}

	/**
	 * Starts at -1 so the first call initializes and sets it to 1. While no store exists, each
	 * later call raises it: calls landing on 2 to 49 return null at once, and the one reaching 50
	 * retries and resets it to 1.
	 */
	private int m_initCount = -1;

	/**
	 * 获取store对象的实现类 如果是UI 获取UI实现类 如果是BS 获取BS实现类 内部加锁保证单例
	 *
	 * @return PerfStore
	 */
	private PerfStore getPerfStore() {
		// Unsynchronized fast path; the second check inside the lock keeps two threads from both
		// creating a store.
		if (m_store != null) {
			return m_store;
		}
		synchronized (LOCK) {
			if (m_store != null) {
				return m_store;
			}
			m_initCount++;
			// 初始化失败后 计数在 1 ～ 49 之间不再尝试初始化
			if (m_initCount > 0 && m_initCount < 50) {
				return null;
			}
			m_initCount = 1;
			RuntimeEnv runtime = RuntimeEnv.getInstance();
			if (runtime.isRunningInBrowser()) {
				m_store = new PerfUIStore();
			} else {
				try {
					m_store = (PerfStore) NCLocator.getInstance().lookup("nc.bs.pub.bi.perfwatch.PerfBSStore");
				} catch (Exception e) {
					String msg = "PerfBSStore init error! Please confirm the validity of SMART Define Datasource!";
					AppDebug.debug(msg);
				}
			}
		}
		return m_store;
	}

	/**
	 * 获取性能检测方便类单例对象
	 *
	 * @return PerfHandler
	 */
	public static PerfHandler getInstance() {
		return m_instance;
	}

	public PerfProperties getProperties() {
		return getPerfStore().getProperties();
	}

	public void setProperties(PerfProperties prop) {
		getPerfStore().setProperties(prop);
	}

	/**
	 * @return 是否开启性能检测
	 */
	public boolean isRunning() {
		if (getPerfStore() == null && m_store == null) {
			AppDebug.debug("PerfStore init failture!!");
			return false;
		}
		// Recording depends on the store's properties, so setProperties with running true is
		// needed before any watch is recorded.
		return getPerfStore().getProperties().isRunning();
	}

	public void startPerf(PerfWatch pw) {
		if (!isRunning()) {
			return;
		}

		PerfVO vo = getList().start(pw);
		// isRunning has just confirmed a store exists, so m_store is used directly; the store
		// stamps the thread name and keeps the open record.
		m_store.startPerf(vo);
	}

	void updatePerf(PerfWatch pw) {
		if (!isRunning()) {
			return;
		}
		PerfList list = getList();
		list.update(pw);
	}

	public boolean stopPerf(PerfWatch pw) {
		try {
			if (!isRunning()) {
				return false;
			}

			PerfList list = getList();
			PerfVO vo = list.stop(pw);
			if (vo == null) {
				return false;
			}
			if (vo.getParentOID() == null) {
				// 根节点 设置占比写0
				vo.setScale(0f);
			}
			// storePerf drops the record and returns null when it ran shorter than the configured
			// limit, so true means the record was kept.
			return m_store.storePerf(vo) != null;
		} catch (Exception e) {
			AppDebug.debug(e);
		}
		return false;
	}

	public void resetRoot(String rootId) {
		getList().resetRoot(rootId);
	}

	private PerfList getList() {
		PerfList list = m_local.get();
		if (list == null) {
			list = new PerfList();
			m_local.set(list);
		}
		return list;
	}

	/**
	 * 拼接业务标签
	 *
	 * @param isRoot
	 *            是否根节点
	 * @param tag
	 *            tag标签
	 * @return String
	 */
	private String bizTag(boolean isRoot, String tag) {

		// Only root records are prefixed. For example, busiaction "Save" with tag "load" gives
		// "Save->load", while a null label or one equal to the localized resource string leaves
		// the tag unchanged.
		if (!isRoot) {
			return tag;
		}
		String label = UserExit.getInstance().getBusiaction();
		if (label == null) {
			return tag;
		}
		if (label.equalsIgnoreCase(NCLangRes4VoTransl.getNCLangRes().getStrByID("1413001_0", "01413001-0116"))) {
			return tag;
		}
		return label + "->" + tag;
	}

	/**
	 * Per-thread cursor into the record tree: currentPerfId is the innermost open record and
	 * rootPerfId the outermost, while the records themselves live in the store.
	 */
	private class PerfList {
		private String currentPerfId = null;

		private String rootPerfId = null;

		PerfList() {

		}

		PerfVO start(PerfWatch pw) {
			PerfVO vo = new PerfVO();
			String id = pw.getOid();
			vo.setGuid(id);
			vo.setStartTime(DateUtil.millis2Str(pw.getStartTime()));
			// 纳秒数
			vo.setNanoTime(System.nanoTime() + "");
			vo.setMessage(pw.getMessage());
			vo.setResmodule(pw.getModule());
			vo.setBusinessId(pw.getBusinessId());
			// The parent is looked up in the store, so a parent no longer there leaves the new
			// record unlinked, and it is then tagged as a root.
			PerfVO parent = getPerf(currentPerfId);
			if (parent != null) {
				parent.setChildrenNum(parent.getChildrenNum() + 1);
				vo.setParentOID(currentPerfId);
			}
			vo.setTag(bizTag(parent == null, pw.getTag()));

			currentPerfId = id;

			if (rootPerfId == null) {
				rootPerfId = id;
			}
			// 补全rootOID
			vo.setRootOID(rootPerfId);
			return vo;
		}

		void update(PerfWatch pw) {
			PerfVO vo = getPerf(pw.getOid());
			if (vo == null) {
				return;
			}
			vo.setTag(bizTag(vo.getParentID() == null, pw.getTag()));
			vo.setMessage(pw.getMessage());
			vo.setBusinessId(pw.getBusinessId());
		}

		PerfVO stop(PerfWatch pw) {
			PerfVO vo = getPerf(pw.getOid());
			if (vo == null) {
				return null;
			}

			vo.setTag(bizTag(vo.getParentID() == null, pw.getTag()));
			vo.setMessage(pw.getMessage());
			vo.setElapsedTime(Long.valueOf(pw.getElapsedTime()).intValue());
			vo.setBusinessId(pw.getBusinessId());

			// Moving the cursor back to the parent unwinds nesting. Start A, start B and stop B
			// returns the cursor to A, and stopping A then clears both the cursor and the root.
			currentPerfId = vo.getParentOID();

			if (rootPerfId != null && rootPerfId.equals(vo.getGuid())) {
				rootPerfId = null;
			}
			return vo;
		}

		void resetRoot(String id) {
			currentPerfId = id;
			rootPerfId = id;
		}
	}

	public PerfVO[] getPerfsByParent(String pid) {
		if (getPerfStore() == null) {
			return new PerfVO[0];
		}
		return getPerfStore().getPerfsByParent(pid);
	}

	/**
	 *
	 * @param parentId
	 * @return int
	 */
	public int getCount(String parentId) {
		if (getPerfStore() == null) {
			return 0;
		}
		return getPerfStore().getCount(parentId);
	}

	/**
	 * 根据RootOID获取与rootId相同的PerfVO 并删除
	 *
	 * @param rootId
	 */
	public void removePerfByRoot(String rootId) {
		if (getPerfStore() == null) {
			return;
		}
		getPerfStore().removePerfByRoot(rootId);
	}

	public PerfVO getPerf(String id) {
		if (getPerfStore() == null || id == null) {
			return null;
		}
		return getPerfStore().getPerf(id);
	}

	public void removePerfs() {
		// 获取具体的store对象实现类
		if (getPerfStore() == null) {
			return;
		}
		getPerfStore().removePerfs();
	}
}

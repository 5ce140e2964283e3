/*
 * Keeps process-wide pools of reusable objects, one per object name, each with a registered
 * maximum size and an optional searcher. getOneInstanceFromPool marks a found entry as used by the
 * current thread. When it returns null, the caller creates an object, adds it with
 * AddOneInstanceToPool and gives it back later with freeOneInstanceToPool. A control thread,
 * created on first singleton access, trims free entries once a second while a pool is over its
 * size. Sizes, pool vectors and searchers sit in three Hashtables keyed by name, and the public
 * methods synchronize on the pool.
 */
package nc.pub.iufo.objectpool;

import com.garvalor.iufo.pub.AppThread;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * UFO体系使用的对象池类
 * 
 * 
 */
public class IUFOObjectPool {
	// 默认池数据查询器实现
	/**
	 * DefaultPooledObjectSearcher 类描述
	 * 
	 * 
	 */
	private class DefaultPooledObjectSearcher implements IPooledObjectSearcher {

		/**
		 * With no clue this returns the first free entry; with a clue it returns the first free
		 * entry whose unique id equals the clue. Entries in use are never returned.
		 */
		public PooledObject findOneObject(PooledObject[] objs, Object clue) {
			// 传入参数合法性检查
			if (objs == null || objs.length == 0)
				return null;

			for (int i = 0; i < objs.length; i++) {
				if (clue == null && objs[i].isFree())
					return objs[i];
				else if (clue != null && objs[i].isFree()
						&& clue.equals(objs[i].getUniqueID()))
					return objs[i];
			}
			return null;
		}
	}

	// 单实例句柄
	private static IUFOObjectPool singleton = null;

	// 每个对象的池大小Hash表, key=objName value=Integer
	private Hashtable objPoolSizes = null;

	// 池的Hashtable表, key=objName value=PooledObject Vector
	private Hashtable multiObjPools = null;

	// 池资源查询器集合, key=objName value=IPooledObjectSearcher Object
	private Hashtable objSearchers = null;

	// 默认池资源查询器实例
	private IPooledObjectSearcher defaultSearcher = new DefaultPooledObjectSearcher();

	/**
	 * 池控制线程类， 负责清理超出池大小的对象
	 * 
	 * @see IUFOObjectPool
	 */
	private class ControlThread extends AppThread {
		/**
		 * Loops without end, sweeping every pool and then sleeping one second; an interrupt during
		 * the sleep is swallowed.
		 */
		public void run() {
			while (true) {
				Enumeration keys = multiObjPools.keys();
				while (keys.hasMoreElements()) {
					String objName = (String) keys.nextElement();
					// Trims under the pool lock, so picks, frees and adds never see a half-trimmed pool.
					synchronized (IUFOObjectPool.this) {
						Vector vec = (Vector) multiObjPools.get(objName);
						if (vec == null)
							continue;
						int size = vec.size();
						int needSize = getPoolSize(objName);
						if (size > needSize) {
							// Removes free entries from the front until the pool is down to its
							// size. Entries in use stay, so a pool can remain above its size.
							// Example with size 3 and entries [free, used, free, free, used]:
							// index 0 is removed, then index 1 of [used, free, free, used] is
							// removed, leaving [used, free, used], and the loop breaks.
							for (int i = 0; i < size; i++) {
								// 保留池大小以内的对象，释放其他空闲对象
								if (vec.size() > i) {
									PooledObject po = (PooledObject) vec
											.elementAt(i);
									if (po.isFree()) {
										// The i-- keeps the next entry, which shifts into slot i,
										// from being skipped; the size check above guards i
										// against the shrinking vector.
										vec.remove(i--);
										if (vec.size() <= needSize)
											break;
									}
								}
							}
						}
					}
				}
				try {
					Thread.sleep(1000);
				} catch (InterruptedException ie) {
				}
			}
		}

		public ControlThread() {
			super();
			setName("IUFOObjectPool Ctrl Thread");
		}
	}

	// 控制线程
	private ControlThread ctrlThread = null;

	/**
	 * 构造函数，内部创建了3个Hash表
	 */
	private IUFOObjectPool() {
		super();
		multiObjPools = new Hashtable();
		objPoolSizes = new Hashtable();
		objSearchers = new Hashtable();
	}

	/**
	 * 将一个Object加入到指定的池中
	 * 
	 * @param objName
	 *            :待加入的对象名[id,className]
	 * @param obj
	 *            :待加入的对象
	 * @param uniqueID
	 *            :对象的唯一ID, 可以为null
	 * @return boolean :是否加入成功, true=加入成功/false=加入失败, 可能是池已经满或其他原因加入失败
	 */
	public synchronized boolean AddOneInstanceToPool(String objName, Object obj,
			Object uniqueID) {
		// A null name or object is rejected. An unregistered name has no size, so hasFreeSpace
		// fails and false is returned. The new entry is recorded as used by the calling thread, so
		// it must be freed before others can pick it.
		if (objName == null || obj == null)
			throw new IllegalArgumentException();

		// 检查是否可加入
		if (hasFreeSpace(objName) == false)
			return false;

		Vector vec = (Vector) multiObjPools.get(objName);
		PooledObject po = new PooledObject(obj, uniqueID, Thread
				.currentThread());

		if (vec == null) {
			vec = new Vector();
			multiObjPools.put(objName, vec);
		}
		vec.add(po);
		return true;
	}

	/**
	 * 将一个对象从使用状态转为空闲状态
	 * 
	 * @param objName
	 *            :对象名
	 * @param obj
	 *            :空闲对象
	 */
	public synchronized void freeOneInstanceToPool(String objName, Object obj,
			Object uniqueID) {
		if (objName == null || obj == null)
			throw new IllegalArgumentException();

		// 将对象置为空闲状态
		Vector vec = (Vector) multiObjPools.get(objName);
		if (vec == null)
			return;
		for (int i = 0; i < vec.size(); i++) {
			PooledObject pooledObj = (PooledObject) vec.elementAt(i);
			// Matches on the same inner object reference plus an equal unique id. Only the first
			// match is freed, and it stays in the pool.
			if (pooledObj.equalsTo(obj, uniqueID)) {
				pooledObj.setUseingThread(null);
				return;
			}
		}
	}

	/**
	 * 获取控制线程句柄
	 * 
	 * @return 控制线程
	 * @see ControlThread
	 */
	protected ControlThread getCtrlThread() {
		return ctrlThread;
	}

	/**
	 * 从池中Pick一个空闲对象
	 * <p>
	 * 除了从对象池中Pick外，若资源查找器能匹配到某个正在使用的对象会返回该对象
	 * 
	 * @param objName
	 *            :对象名
	 * @return 对象
	 */
	public synchronized Object getOneInstanceFromPool(String objName,
			Object clue) {
		Vector vec = (Vector) multiObjPools.get(objName);

		if (vec == null) {
			return null;
		}

		// 将池资源Vector转化为数组
		PooledObject objs[] = new PooledObject[vec.size()];
		// The copy is made under the pool lock, so array indexes match vector indexes for the
		// removal below.
		vec.copyInto(objs);

		IPooledObjectSearcher objSearcher = (IPooledObjectSearcher) objSearchers
				.get(objName);
		if (objSearcher == null)
			objSearcher = defaultSearcher;

		// 通过资源查找器查找资源
		PooledObject po = objSearcher.findOneObject(objs, clue);

		if (po != null) {
			// Whatever the searcher returns is claimed for the current thread, even an entry
			// another thread still uses if a custom searcher picks one.
			po.setUseingThread(Thread.currentThread());
			return po.getInnerObject();
		}

		if (hasFreeSpace(objName)) {
			// 若池未满尚可增加, 返回null告诉调用者可去new一个
			return null;
		}

		// 池已满时移除一个空闲对象, 以便调用者加入新对象
		for (int i = 0; i < objs.length; i++) {
			// Evicts the first free entry, clearing its object and id, and still returns null so
			// the caller creates a new object. With size 2 and both entries in use, nothing is
			// evicted and a later add returns false.
			if (objs[i].isFree()) {
				objs[i].setInnerObject(null);
				objs[i].setUniqueID(null);
				vec.remove(i);
				objs[i] = null;
				return null;
			}
		}

		return null;
	}

	/**
	 * 从池中删除指定PooledObject
	 * 
	 * @param objName
	 * @param uniqueID
	 *            :不能为null
	 */
	public synchronized void removePooledObject(String objName, Object uniqueID) {
		if (objName == null || uniqueID == null)
			return;
		Vector vec = (Vector) multiObjPools.get(objName);
		if (vec == null)
			return;
		// Removes only free entries whose id is equal; entries in use stay, and i-- keeps the
		// shifted next entry from being skipped.
		for (int i = 0; i < vec.size(); i++) {
			PooledObject po = (PooledObject) vec.get(i);
			if (uniqueID.equals(po.getUniqueID())) {
				if (po.isFree())
					vec.remove(i--);
			}
		}
	}

	/**
	 * 获取池大小
	 * 
	 * @return 池大小
	 */
	public synchronized int getPoolSize(String objName) {
		if (objName == null)
			throw new IllegalArgumentException();
		Integer space = (Integer) objPoolSizes.get(objName);
		if (space == null)
			return 0;
		return space.intValue();
	}

	/**
	 * 获取单实例句柄
	 * 
	 * @return 单实例
	 * @see IUFOObjectPool
	 */
	public static IUFOObjectPool getSingleton() {
		// Every call also runs start(), which creates the control thread only once because it
		// checks ctrlThread under the pool lock.
		if (singleton == null) {
			synchronized (IUFOObjectPool.class) {
				if (singleton == null)
					singleton = new IUFOObjectPool();
			}
		}
		singleton.start();
		return singleton;
	}

	/**
	 * 该池是否有空闲空间
	 * 
	 * @return true=有空闲空间/false=无空闲空间
	 */
	public synchronized boolean hasFreeSpace(String objName) {
		if (objName == null)
			throw new IllegalArgumentException();
		// 若不能获取到池大小,认为没有空闲
		Integer space = (Integer) objPoolSizes.get(objName);
		// Example: size 3 with two entries gives true; with three entries it gives false.
		if (space == null)
			return false;

		int size = space.intValue();
		Vector vec = (Vector) multiObjPools.get(objName);
		if (vec == null || vec.size() < size)
			return true;
		else
			return false;
	}

	/**
	 * 该对象是否注册了池
	 * 
	 * @param objName
	 *            :对象名
	 * @return true=有池/false=无池
	 */
	public synchronized boolean isObjectRegistered(String objName) {
		if (objName == null)
			throw new IllegalArgumentException();
		Object size = objPoolSizes.get(objName);
		if (size == null)
			return false;
		else
			return true;
	}

	/**
	 * 修改池大小
	 * 
	 * @param objName
	 *            :对象名
	 * @param size
	 *            :池大小
	 */
	public synchronized void modifyPoolSize(String objName, int size) {
		// Only the recorded size changes. A smaller size takes effect when the control thread
		// trims free entries, and that thread never drops entries in use.
		registerPooledObject(objName, size);
		return;
	}

	/**
	 * 注册池资源查找器
	 */
	public synchronized void registerObjectSearcher(String objName,
			IPooledObjectSearcher searcher) {
		if (objName == null || searcher == null)
			throw new IllegalArgumentException();
		objSearchers.put(objName, searcher);
		return;
	}

	/**
	 * 注册池大小
	 * 
	 * @param size
	 *            :池的大小
	 */
	public synchronized void registerPooledObject(String objName, int size) {
		// 检查传入参数合法性, objName非法将导致异常
		if (objName == null)
			throw new IllegalArgumentException();

		// 记录该对象的池大小
		objPoolSizes.put(objName, size);

		return;
	}

	/**
	 * 池启动
	 */
	private synchronized void start() {
		if (ctrlThread == null) {
			ctrlThread = new ControlThread();
			ctrlThread.start();
		}
		return;
	}

	/**
	 * 注销池资源查找器
	 */
	public synchronized void unregisterObjectSearcher(String objName) {
		if (objName == null)
			throw new IllegalArgumentException();
		objSearchers.remove(objName);
		return;
	}

	/**
	 * 删除对象的池和池中所有对象,以后该对象的池大小为0, 若池中对象正在使用, 也会强制删除
	 * 
	 * @param objName
	 *            :对象名称
	 */
	public synchronized void unregisterPooledObject(String objName) {
		if (objName == null)
			throw new IllegalArgumentException();
		// Entries still in use are dropped too; a later freeOneInstanceToPool for this name finds
		// no vector and returns.
		objPoolSizes.remove(objName);
		Vector vec = (Vector) multiObjPools.get(objName);
		// 强制删除池中所有对象
		if (vec != null) {
			vec = null;
			multiObjPools.remove(objName);
		}
		return;
	}
}

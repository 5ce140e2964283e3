/*
 * Provides a key-value cache that wraps each value in a soft, expiring reference and keeps it in a
 * synchronized linked map, ordered by insertion for FIFO or by access for LRU. A put checks a hard
 * entry cap, stores the value, may evict the first entry if heap use is over the ratio, and then
 * notifies listeners with an ADD event. remove and clear notify listeners with DELETE before they
 * drop entries. Each instance schedules two tasks on one shared daemon timer, each running every
 * 30 seconds: one evicts under memory pressure, the other restores the creator's invocation
 * context and drops expired entries. Both tasks hold the cache weakly.
 */
package uap.pub.ae.cache;

import com.garvalor.iufo.pub.tools.AppDebug;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArraySet;

import nc.bs.framework.common.InvocationInfo;
import nc.bs.framework.common.InvocationInfoProxy;
import nc.bs.framework.comn.NetStreamContext;
import nc.bs.framework.server.BusinessAppServer;
import nc.bs.framework.server.IPriviledgedGenerator;
import nc.vo.ml.NCLangRes4VoTransl;

import uap.pub.ae.cache.manager.CacheEvictionPolicy;
import uap.pub.ae.cache.manager.CacheTimeModel;

public class AbstractCache implements ICache {

	/**
	 * One daemon thread serves the tasks of every cache instance and does not keep the JVM alive.
	 * Tasks run one after another on it, so a slow listener or expiry pass delays the tasks of
	 * other caches.
	 */
	private final static Timer TIMER = new Timer(true);

	/**
	 * Created on the first addCacheListener and null until then, which is why the listener methods
	 * check for null. The copy-on-write set ignores duplicate listeners and lets fireCacheEvent
	 * iterate while listeners are added or removed.
	 */
	private Set<CacheListener> m_listeners;

	private CacheTimeModel m_expirationTime;

	private CacheEvictionPolicy m_evictionPolicy;

	/**
	 * Fraction of the maximum heap. With the default of 0.8, eviction starts once used heap
	 * exceeds 80% of maxMemory.
	 */
	private float m_maxCapacityRatio;

	private boolean m_persistent;

	/**
	 * Values sit in soft references, so the garbage collector may clear one under memory pressure.
	 * The key then stays in the map, but reads of it return null.
	 */
	private Map<Object, ExpiringReference<Object>> map;

	private final int MAX_CACHE_CAPACITY = 100000;

	public AbstractCache() {
		// The defaults are a 180-second expiry, FIFO order, a 0.8 heap ratio and not persistent.
		this(null, null, 0.8F, false);
	}

	/**
	 * 
	 * @param expirationTime
	 * @param evictionPolicy
	 * @param maxCapacityRatio
	 * @param persistent
	 *            is not implemented
	 */
	public AbstractCache(CacheTimeModel expirationTime, CacheEvictionPolicy evictionPolicy, float maxCapacityRatio, boolean persistent) {
		// A null expiry or policy falls back to the default.
		if (expirationTime != null)
			m_expirationTime = expirationTime;
		else
			m_expirationTime = new CacheTimeModel(180, CacheTimeModel.TimeUnit.SECOND);

		if (evictionPolicy != null)
			m_evictionPolicy = evictionPolicy;
		else
			m_evictionPolicy = CacheEvictionPolicy.FIFO;

		// The ratio is not range-checked. A value of 1 or more effectively turns off memory
		// eviction, because used heap cannot exceed the maximum heap.
		m_maxCapacityRatio = maxCapacityRatio;
		m_persistent = persistent;

		// FIFO iterates in insertion order and LRU in access order. Eviction always takes the first
		// key in that order; expiry checks every key.
		switch (m_evictionPolicy) {
		case FIFO:
			map = Collections.synchronizedMap(new PolicyCacheMap<Object, ExpiringReference<Object>>());
			break;
		case LRU:
			map = Collections.synchronizedMap(new PolicyCacheMap<Object, ExpiringReference<Object>>(true));
			break;
		default:
			// Any policy other than FIFO or LRU aborts construction before any timer task is
			// scheduled.
			throw new RuntimeException("Init cache exception unsupported eviction policy : " + m_evictionPolicy);
		}

		// Scheduling happens in the constructor, so both tasks first run 30 seconds after the
		// cache is built.
		monitorMemory();
		monitorExpiry();
	}

	public void addCacheListener(CacheListener listener) {
		if (m_listeners == null)
			m_listeners = new CopyOnWriteArraySet<CacheListener>();
		m_listeners.add(listener);
	}

	public void removeCacheListener(CacheListener listener) {
		if (m_listeners == null || listener == null)
			return;
		m_listeners.remove(listener);
	}

	public void removeAllCacheListener() {
		if (m_listeners == null)
			return;
		m_listeners.clear();
	}

	public Object put(Object key, Object value) {
		// The check runs before insertion, so size can reach MAX_CACHE_CAPACITY + 1. Past that,
		// even replacing an existing key is refused, the given value is returned and no ADD event
		// fires.
		if (map.size() > MAX_CACHE_CAPACITY) {
			return value;
		}
		// Holds the previous live value, or null when the key was new or its old value had already
		// been collected.
		Object oldValue = putElement(key, value);
		// If the heap is over the ratio and the map held only the new key, the value just stored
		// is evicted at once. In LRU mode, re-putting a key moves it to the end of the order, so
		// it is not the one evicted.
		ensureCapacity();

		// The ADD event fires even when ensureCapacity has just evicted the key.
		CacheEvent event = new CacheEvent(new Object[] { key }, CacheEvent.CacheOperateType.ADD);
		fireCacheEvent(event);

		return oldValue;
	}

	public Object get(Object key) {
		return getElement(key);
	}

	public Object remove(Object key) {
		// The DELETE event fires before removal and even for absent keys. If a listener throws,
		// the entry is not removed.
		CacheEvent event = new CacheEvent(new Object[] { key }, CacheEvent.CacheOperateType.DELETE);
		fireCacheEvent(event);

		Object value = null;
		ExpiringReference<Object> removeObj = map.remove(key);
		if (removeObj != null) {
			// This can be null when the garbage collector already cleared the referent.
			value = removeObj.get();
		}

		clearReference(removeObj);
		return value;
	}

	public void clear() {
		// Only the keys in this snapshot appear in the event. Entries added before map.clear are
		// still removed, but without being announced.
		Set<Object> keySet = map.keySet();
		Object[] keys = keySet.toArray(new Object[keySet.size()]);

		CacheEvent event = new CacheEvent(keys, CacheEvent.CacheOperateType.DELETE);
		fireCacheEvent(event);

		ExpiringReference<Object> ref;
		for (Object key : keys) {
			ref = map.get(key);
			clearReference(ref);
		}
		map.clear();

	}

	/**
	 * Clears the soft referent so that any other holder of this reference also reads null from
	 * then on.
	 */
	private void clearReference(ExpiringReference<Object> ref) {
		if (ref == null)
			return;
		ref.clear();
		ref.setHardRef();
		ref = null;
	}

	public Object[] keys() {
		Set<Object> keys = map.keySet();
		if (keys == null) {
			return null;
		}
		// The synchronized map's keySet does toArray under the map lock, so the snapshot is
		// consistent.
		return keys.toArray(new Object[keys.size()]);
	}

	public Object[] values() {
		Collection<ExpiringReference<Object>> values = map.values();
		if (values == null) {
			return null;
		}
		if (values.isEmpty()) {
			return new Object[0];
		}
		List<Object> ret = new ArrayList<Object>();
		// Copying the values into a list takes the map lock. Values already collected are skipped,
		// so the result can be shorter than keys().
		for (Iterator<ExpiringReference<Object>> i = new ArrayList<ExpiringReference<Object>>(values).iterator(); i.hasNext();) {
			ExpiringReference<Object> value = i.next();
			Object o = value.get();
			if (o == null) {
				continue;
			}
			ret.add(o);
		}

		return ret.toArray(new Object[ret.size()]);
	}

	/**
	 * The event type picks onAdded or onDeleted. An exception from a listener stops the remaining
	 * listeners and propagates to the caller of put, remove or clear.
	 */
	protected void fireCacheEvent(CacheEvent event) {
		if (m_listeners == null || m_listeners.size() == 0)
			return;
		// Listeners run on the calling thread, including the timer thread for expiry, in the order
		// they were added.
		for (CacheListener l : m_listeners) {
			CacheEvent.CacheOperateType type = event.getType();
			if (CacheEvent.CacheOperateType.ADD.equals(type)) {

				l.onAdded(event);
			} else if (CacheEvent.CacheOperateType.DELETE.equals(type)) {
				l.onDeleted(event);
			}

		}
	}

	protected Object putElement(Object key, Object value) {

		// Each put makes a fresh reference, so overwriting a key restarts its expiry clock.
		ExpiringReference<Object> oldValue = map.put(key, new ExpiringReference<Object>(value, m_expirationTime));

		if (oldValue != null && oldValue.get() != null)
			return oldValue.get();
		else
			return null;

	}

	/**
	 * Reading does not extend expiry. In LRU mode map.get reorders the key to the end, which
	 * changes which key ensureCapacity evicts next.
	 */
	protected Object getElement(Object key) {
		ExpiringReference<Object> value = map.get(key);
		if (value != null) {
			return value.get();
		} else
			return null;
	}

	/**
	 * Copies a snapshot of the entries into the target cache. Collected values arrive as null, and
	 * each put on the target fires its ADD event and starts a new expiry under the target's own
	 * time model.
	 */
	public void setData(ICache cache) {
		Collection<Map.Entry<Object, ExpiringReference<Object>>> set = new ArrayList<Map.Entry<Object, ExpiringReference<Object>>>(map.entrySet());
		for (Iterator<Map.Entry<Object, ExpiringReference<Object>>> i = set.iterator(); i.hasNext();) {
			Map.Entry<Object, ExpiringReference<Object>> entry = i.next();
			cache.put(entry.getKey(), entry.getValue().get());
		}

	}

	/**
	 * Removes the first entry in iteration order while heap use is over the ratio, one per call:
	 * used memory only drops after garbage collection, so looping until it falls would empty the
	 * map.
	 */
	private void ensureCapacity() {
		if (isCapacityOverFlow() && map.size() != 0) {
			Set<Object> keys = map.keySet();
			// The map must be locked for this iteration because the synchronized wrapper does not
			// lock its key-set iterator. The loop exits after the first, oldest-in-order key.
			synchronized (map) {
				for (Iterator<Object> i = keys.iterator(); i.hasNext();) {
					Object key = i.next();
					ExpiringReference<Object> removed = map.remove(key);
					clearReference(removed);
					break;
				}
			}
		}
	}

	/**
	 * Runs on the timer thread. With the default 180-second expiry and 30-second period, an entry
	 * put at time t is dropped by the first run at or after t+180s, so it lives up to about 210
	 * seconds.
	 */
	private void ensureExpiryTime() {
		if (map.isEmpty()) {
			return;
		}
		Set<Object> keySet = map.keySet();
		// The lock is held for the whole pass, so each DELETE listener called through remove runs
		// while the lock is held, and put, get and the other map methods wait until the pass ends.
		synchronized (map) {
			List<Object> cacheObjList = new ArrayList<Object>();

			// Iterates a copy of the keys: remove() changes the map, and in LRU mode so does map.get.
			for (Object key : keySet.toArray()) {
				ExpiringReference<Object> value = map.get(key);
				if (value != null && value.expiry <= System.currentTimeMillis()) {
					// The value can already be null if it was collected. It is gathered before
					// remove clears the reference.
					cacheObjList.add(value.get());
					remove(key);
					value.clear();
					if (value.getClearAction() != null)
						value.getClearAction().clear();
					value = null;
				}
			}
			if (!cacheObjList.isEmpty()) {
				clearCacheObj(cacheObjList.toArray(new Object[cacheObjList.size()]));
			}
		}
	}

	/**
	 * Does nothing here. Subclasses can override it to release the values that expired in one
	 * pass; the array may contain nulls for values collected earlier.
	 */
	protected void clearCacheObj(Object... obj) {

	}

	/**
	 * Example: with a 1024 MB max heap, 900 MB total and 100 MB free, used is 800 MB and the ratio
	 * is about 0.78, which is not over the default 0.8, so this returns false.
	 */
	private boolean isCapacityOverFlow() {
		float fm = Runtime.getRuntime().freeMemory();
		float tm = Runtime.getRuntime().totalMemory();
		float um = tm - fm;

		float mm = Runtime.getRuntime().maxMemory();

		if ((um / mm) > m_maxCapacityRatio)
			return true;
		else
			return false;
	}

	/**
	 * Builds a table whose first row holds three localized column titles. Each following row holds
	 * a key's hash code, the key, and the value's toString, or null when the value is gone.
	 */
	public Object[][] display() {
		Object[][] content = new Object[map.size() + 1][];
		Object[] keys = keys();
		if (keys == null) {
			return null;
		}
		Object[] row0 = new Object[3];
		row0[0] = NCLangRes4VoTransl.getNCLangRes().getStrByID("0301011_0", "00301011-0002");
		row0[1] = NCLangRes4VoTransl.getNCLangRes().getStrByID("0301011_0", "00301011-0003");
		row0[2] = NCLangRes4VoTransl.getNCLangRes().getStrByID("0301011_0", "00301011-0004");
		content[0] = row0;
		int i = 1;
		for (Object key : keys) {
			Object[] row = new Object[3];
			row[0] = key.hashCode();
			row[1] = key;
			ExpiringReference<Object> ref = map.get(key);
			if (ref == null)
				row[2] = null;
			else if (ref.get() == null)
				row[2] = null;
			else
				row[2] = ref.get().toString();
			content[i] = row;
			i++;
		}
		return content;
	}

	/**
	 * The tasks hold their cache weakly, so a dropped cache can be collected; its tasks then cancel
	 * themselves.
	 */
	private static TimerTask getMemoryTimerTask(final WeakReference<AbstractCache> cacheRef) {
		// Calls ensureCapacity for a cache that is still reachable and logs any exception so the
		// shared timer keeps running.
		return new TimerTask() {

			@Override
			public void run() {
				AbstractCache cache = cacheRef.get();
				if (cache == null) {
					cancel();
					return;
				}
				try {
					cache.ensureCapacity();
				} catch (Exception e) {
					AppDebug.error("memoryTimerTask run error : " + e);
				}
			}
		};
	}

	/**
	 * Keeps an invocation context captured when the cache was created. Each run copies it into the
	 * timer thread, so expiry work and DELETE listeners see the creator's user, group, language
	 * and data source rather than an empty context.
	 */
	private static class ExpiryTimerTask extends TimerTask {

		private InvocationInfo info;

		private WeakReference<AbstractCache> cacheRef;

		public ExpiryTimerTask(InvocationInfo info, AbstractCache cache) {
			this.info = info;
			this.cacheRef = new WeakReference<AbstractCache>(cache);
		}

		@Override
		public void run() {
			AbstractCache cache = cacheRef.get();
			if (cache == null) {
				cancel();
				return;
			}
			InvocationInfoProxy instance = InvocationInfoProxy.getInstance();
			instance.setBizDateTime(info.getBizDateTime());
			instance.setGroupId(info.getGroupId());
			instance.setGroupNumber(info.getGroupNumber());
			instance.setHyCode(info.getHyCode());
			instance.setLangCode(info.getLangCode());
			instance.setTimeZone(info.getTimeZone());
			instance.setUserDataSource(info.getUserDataSource());
			instance.setUserId(info.getUserId());

			try {
				// Failures in token setup are logged and do not prevent the expiry pass below.
				processToken();
			} catch (Exception e) {
				AppDebug.error("processToken error : " + e);
			}

			try {
				cache.ensureExpiryTime();
			} catch (Exception e) {
				AppDebug.error("expiryTimerTask run error : " + e);
			}
		}

		private void processToken() {
			// If the thread has no network token, one is generated through the looked-up generator
			// and installed on the timer thread. Otherwise the existing token is kept.
			byte token[] = NetStreamContext.getToken();
			if (token == null || token.length == 0) {
				IPriviledgedGenerator p = (IPriviledgedGenerator) BusinessAppServer.getInstance().getContext().lookup("priviledgedTokenGenerator");
				if (p != null) {
					token = p.genPriviledgedToken();
					NetStreamContext.setToken(token);
				}
			}
		}

	}

	private TimerTask getExpiryTimerTask(InvocationInfo info) {
		return new ExpiryTimerTask(info, this);
	}

	private void monitorMemory() {
		try {
			// Runs every 30 seconds after an initial 30-second delay.
			TIMER.schedule(getMemoryTimerTask(new WeakReference<AbstractCache>(this)), 30 * 1000, 30 * 1000);
		} catch (Exception e) {
			AppDebug.error("monitorMemory schedule task error :" + e);
		}
	}

	private void monitorExpiry() {
		// Snapshots the invocation context of the thread that constructs the cache, and only that
		// thread, since the timer thread has no context of its own.
		InvocationInfo info = new InvocationInfo();
		info.setBizDateTime(InvocationInfoProxy.getInstance().getBizDateTime());
		info.setGroupId(InvocationInfoProxy.getInstance().getGroupId());
		info.setGroupNumber(InvocationInfoProxy.getInstance().getGroupNumber());
		info.setHyCode(InvocationInfoProxy.getInstance().getHyCode());
		info.setLangCode(InvocationInfoProxy.getInstance().getLangCode());
		info.setTimeZone(InvocationInfoProxy.getInstance().getTimeZone());
		info.setUserDataSource(InvocationInfoProxy.getInstance().getUserDataSource());
		info.setUserId(InvocationInfoProxy.getInstance().getUserId());
		try {
			// If scheduling fails, for example because the shared timer was cancelled, the error
			// is only logged and this cache never expires entries.
			TIMER.schedule(getExpiryTimerTask(info), 30 * 1000, 30 * 1000);
		} catch (Exception e) {
			AppDebug.error("monitorExpiry schedule task error :" + e);
		}
	}

}

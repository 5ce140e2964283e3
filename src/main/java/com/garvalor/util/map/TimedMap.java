/*
 * Implements Map with a value store and a second map of insert times, both ConcurrentHashMap by
 * default and replaceable by subclasses through the protected setters. get, put and remove each
 * call swap, which at most once per half the timeout scans the times and drops entries older than
 * the timeout, calling beforeRemove first. containsKey, size and the view methods do not scan, so
 * they can still show expired entries.
 */
package com.garvalor.util.map;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * 时间范围的MAP ,超过指定的时间一个映射记录会被自动的移除。<br/>
 * 一般适用于访问频繁的情况. 默认时间是300秒*1000毫秒,5分种.<br/>
 * 该性能的提升是建立在并不是每次操作都会轮询整个MAP上,势必导致性能损耗, 该超时缓存只有在并发很粗的情况下才能有效提高效率<br/>
 */
public class TimedMap<K,V> implements Map<K,V>,Serializable
{
	
	private static final long serialVersionUID = -3323088399479402704L;
	
	/**
	 * Timeout in milliseconds, default 300000 (five minutes); scans then run at most every 150000
	 * ms.
	 */
	private long m_max_time = 5 * 60 * 1000;
	
	private Map<K, V> map_store;
	
	private Map<K, Long> map_time;
	
	/**
	 * Starts at construction time, so the first scan happens no sooner than half the timeout after
	 * that.
	 */
	private long last_swap_time = System.currentTimeMillis();
	
	private boolean m_swapping = false;
	
	public TimedMap() {
		map_time = new ConcurrentHashMap<K, Long>(10);
		setStore(new ConcurrentHashMap<K, V>(10));
	}
	
	protected void setStore(Map<K, V> map) {
		this.map_store = map;
	}

	protected void setTimeStore(Map<K, Long> map) {
		this.map_time = map;
	}

	/**
	 * 定义超时的时间.
	 * 
	 * 例如 new TimedMap<String,String>(3,TimeUnit.SECONDS); 3秒: new
	 * TimedMap<String,String>(3*60,TimeUnit.SECONDS); 3分钟:
	 * 
	 * @param time
	 * @param unit
	 */
	public TimedMap(long time, TimeUnit unit) {
		this();
		this.m_max_time = unit.toMillis(time);
	}
	/**
	 * 以毫秒计算超时时间
	 * 
	 * 测试:
	 * 
	 * 3S -> 3*1000
	 * 
	 * 45S-> 45 * 1000
	 * 
	 * @param time
	 */
	public TimedMap(long time){
	    this(time,TimeUnit.MILLISECONDS);
	}

	@Override
	public V get(Object key) {
		swap();
		return map_store.get(key);
	}

	@Override
	public boolean containsKey(Object key) {
		return map_store.containsKey(key);
	}

	@Override
	public V put(K key, V value ) {
		V v =map_store.put(key, value);
		// The insert time is reset on every put, so putting an existing key restarts its age; get
		// does not.
		map_time.put(key, System.currentTimeMillis());
		swap();
		return v;
	}
	/**
	 * 移除指定的记录
	 */
	@Override
	public V remove(Object key) {
		map_time.remove(key);
		V v = map_store.remove(key);
		swap();
		return v;
	}

	@Override
	public int size() {
		return map_store.size();
	}

	@Override
	public void clear() {
		map_store.clear();
		map_time.clear();
	}

	/**
	 * 
	 * 替换过期元素的方法, 扫描map_time获取每个KEY的记录时间,若超过 {@link #m_max_time}
	 * 设置的时间,应该要从Map上移除
	 * 
	 */
	private synchronized void swap() {
		// Stops re-entry, for example from a beforeRemove override that calls remove. Synchronized,
		// so concurrent callers do not scan at once.
		if(m_swapping)
			return;
		try{
			m_swapping =true;
			swap1();
		}finally{
		    m_swapping = false ;
		}
	}
	
	private void swap1(){
		long currentTimeMillis = System.currentTimeMillis();
		// 间隔时间控制,若最后一次清理时间+过期时间的一半超过当前时间表示 还未触及缓存清理时间.
		if ((m_max_time / 2) + last_swap_time > currentTimeMillis)
			return;
		last_swap_time = currentTimeMillis;
		// Iterates over a snapshot array so entries can be removed during the loop; the null check
		// covers keys removed meanwhile.
		K[] keys = (K[]) map_time.keySet().toArray();
		for (K k : keys) {
			Long time = map_time.get(k);
			// 当前时间 - 存入时间 > 最大时间范围
			if (time != null && (currentTimeMillis - time) > m_max_time) {
				// 移除前回调
				try{
				    // The finally removes the entry even if beforeRemove throws; the exception
				    // then ends this scan, and since last_swap_time is already set, the remaining
				    // keys wait for the next interval.
				    beforeRemove(k, map_store.get(k));
				}finally{
					map_time.remove(k);
					map_store.remove(k);
				}
			}
		}
	}

	/**
	 * 移除之前回调的方法
	 * @param k
	 * @param v
	 */
	public  void beforeRemove(K k, V v) {
		
	}

	@Override
	public boolean containsValue(Object value) {
		return map_store.containsValue(value);
	}

	@Override
	public Set<java.util.Map.Entry<K, V>> entrySet() {
		return map_store.entrySet();
	}

	@Override
	public boolean isEmpty() {
		return map_store.isEmpty();
	}

	@Override
	public Set<K> keySet() {
		return map_store.keySet();
	}

	@Override
	public void putAll(Map<? extends K, ? extends V> m) {
		for (Map.Entry<? extends K,? extends V> e : m.entrySet()) {
			put(e.getKey(),e.getValue());
		}
	}

	@Override
	public Collection<V> values() {
		return map_store.values();
	}
}

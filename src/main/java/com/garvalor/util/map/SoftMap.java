/*
 * Implements Map by storing each value in a SoftReference inside a ConcurrentHashMap, so the
 * garbage collector may clear values while keys stay strongly held. A cleared value leaves its key
 * behind: get and values report null for it, while containsKey, size, isEmpty and keySet still
 * count it. Like the underlying ConcurrentHashMap it rejects null keys, but a null value is
 * accepted because only its wrapper is stored.
 */
package com.garvalor.util.map;

import java.io.Serializable;
import java.lang.ref.SoftReference;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 软引用MAP. 该Map存储的值在GC时会被清理,所以一般很少会出现内存移除的问题..
 * 
 * 就是将一般的强引用和 SoftReference结合起来作为一个新的Map的操作方式,注意:Map本身是 作为强引用的.
 * 
 * 关于 SoftReference[Reference]的具体描述可看Java Api 在GC时会强制清理所有 Soft引用对象,但有多个强引用时GC不会清理
 * 
 * //这么一句话也挺抽象:是说可能系统本身也有一些存储空间是有限的,所以可以根据这个规则来确定哪些引用要干掉,哪些可以幸存 .
 * 
 */
public class SoftMap<K, V> implements Map<K, V>,Serializable {
	private static final long serialVersionUID = -5975083186816602927L;
	/**
	 * Map存储容器。键都是强引用,值是软引用 <br/>
	 * 假如在一个方法中,某对象只有一个弱引用的话,在这个方法执行结束之前垃圾回收器是不会清理的.<br/>
	 * 
	 * {@link #get }这个方法中的变量保存了值,所以该值 不可能在那个时候被垃圾回收
	 */
	private Map<K, SoftReference<V>> map_store = new ConcurrentHashMap<K, SoftReference<V>>(10);
	
	public V get(Object key) {
		SoftReference<V> soft = map_store.get(key);
		if (null == soft)
			return null;
		return soft.get();
	}
	
	@Override
	public boolean containsKey(Object key) {
		return map_store.containsKey(key);
	}
	@Override
	public V put(K key, V value) {
		
		/***
		 * 看上面注释 SoftReference[Reference]的具体描述可看Java Api <br/>
		 */
		SoftReference<V> soft = new SoftReference<V>(value);
		SoftReference<V> old = map_store.put(key, soft);
		// Returns the previous value, or null when there was none or it was cleared.
		return old == null ? null : old.get();
	}
	
	@Override
	public V remove(Object key) {
		// Reads the value before removing it, so a value cleared by the collector comes back as
		// null.
		V v = get(key);
		map_store.remove(key);
		return v;
	}
	@Override
	public int size() {
		return map_store.size();
	}
	@Override
	public void clear() {
		map_store.clear();
	}
	/**
	 * 移除之前回调的方法
	 * 
	 * @param k
	 * @param v
	 */
	public void beforeRemove(K k, V v) {
	}

	@Override
	public boolean containsValue(Object value) {
		// 值被软引用包装,需取出后比较
		for (SoftReference<V> soft : map_store.values()) {
			V v = soft.get();
			// Compares unwrapped values with equals, so a search for null also matches entries
			// whose value was cleared.
			if (value == null ? v == null : value.equals(v))
				return true;
		}
		return false;
	}
	
	/**
	 * Builds a new HashSet of SimpleEntry snapshots, so changes to the set or its entries do not
	 * reach the map.
	 */
	@Override
	public Set<java.util.Map.Entry<K, V>> entrySet() {
		Set<Entry<K, V>> set = new HashSet<Entry<K,V>>();
		for (K k : map_store.keySet()) {
			Entry<K, V> item = new AbstractMap.SimpleEntry<K, V>(k, get(k));
			set.add(item);
		}
		return set;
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
	/**
	 * Returns a new list, which holds null for each cleared value.
	 */
	@Override
	public Collection<V> values() {
		Collection<SoftReference<V>> vs = map_store.values();
		List<V> list = new ArrayList<V>();
		for(SoftReference<V> soft : vs){
			list.add(soft.get());
		}
		return list;
	}
	
	/**
	 * Adds a new entry every 10 ms and prints the size, running until the process is stopped.
	 */
	public static void main(String[] arr){
		Map<String,Object> map = new SoftMap<String,Object>();
		int index = 0;
		String s = "asdfasdfksdlfalsd234233#%^&&##$^&&&";
		while (true)
		{
			s = s + index++;
			Hashtable value = new Hashtable<Object, Object>();
			value.put(s+Math.random(), s+Math.random());
			map.put(s + Math.random(), value);
			try {
				Thread.sleep(10L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			System.out.println(map.size());
		}
	}
}

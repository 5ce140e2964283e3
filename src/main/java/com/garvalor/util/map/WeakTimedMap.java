package com.garvalor.util.map;

import java.util.WeakHashMap;

/**
 * 弱引用+时间缓存策略   <br/>
 * 
 * 可看{@link WeakHashMap}
 * 
 *
 */
public class WeakTimedMap<K,V> extends TimedMap<K, V>{
	private static final long serialVersionUID = 1L;
	public WeakTimedMap(){
		// Swaps in WeakHashMap stores for values and times, so neither holds a key strongly.
		setStore(new WeakHashMap<K,V>(10));
		setTimeStore(new WeakHashMap<K,Long>(10));
	}
}

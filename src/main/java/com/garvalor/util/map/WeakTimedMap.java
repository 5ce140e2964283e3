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
		// Swaps in a WeakHashMap store; map_time still holds each key strongly.
		setStore(new WeakHashMap<K,V>(10));
	}
}

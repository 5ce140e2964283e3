package com.garvalor.iufo.pub.tools;

import java.util.LinkedHashMap;

/**
 * A map that keeps its keys in insertion order.
 */
public class OrderRetainingMap<K, V> extends LinkedHashMap<K, V> {
	private static final long serialVersionUID = 1L;
}

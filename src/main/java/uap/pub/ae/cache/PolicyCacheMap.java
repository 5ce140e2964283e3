/*
 * A LinkedHashMap whose accessOrder flag picks insertion order (the default) or access order,
 * giving FIFO or LRU iteration.
 */
package uap.pub.ae.cache;

import java.util.LinkedHashMap;

public class PolicyCacheMap<K, V> extends LinkedHashMap<K, V> {

	private static final long serialVersionUID = 1L;

	public PolicyCacheMap() {
		super();
	}

	public PolicyCacheMap(boolean accessOrder) {
		super(16, .75f, accessOrder);
	}
}

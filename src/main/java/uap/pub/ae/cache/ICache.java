/*
 * The cache contract AbstractCache implements: keyed put, get and remove, bulk clear, snapshots of
 * keys and values, and listener registration.
 */
package uap.pub.ae.cache;

public interface ICache {

	void addCacheListener(CacheListener listener);

	void removeCacheListener(CacheListener listener);

	void removeAllCacheListener();

	Object put(Object key, Object value);

	Object get(Object key);

	Object remove(Object key);

	void clear();

	Object[] keys();

	Object[] values();

}

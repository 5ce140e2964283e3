package uap.pub.ae.cache.manager;

/**
 * Which entry a full cache drops first: the oldest put (FIFO) or the least recently used (LRU).
 */
public enum CacheEvictionPolicy {
	FIFO, LRU
}

/*
 * A callback pair that fireCacheEvent calls according to each event's type.
 */
package uap.pub.ae.cache;

public interface CacheListener {

	public void onAdded(CacheEvent e);

	public void onDeleted(CacheEvent e);

}

/*
 * A callback run after an expiring reference is cleared on expiry.
 */
package uap.pub.ae.cache;

public interface ClearRefAction {
	void clear();
}

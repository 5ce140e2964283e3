/*
 * Soft reference whose absolute expiry time is fixed once, at construction, from a time model. The
 * garbage collector may still clear the value earlier under memory pressure. The package-private
 * expiry field is read directly by AbstractCache and CacheTimerTask, which also run the optional
 * clear action. Reading never extends expiry.
 */
package uap.pub.ae.cache;

import java.io.Serializable;
import java.lang.ref.SoftReference;

import uap.pub.ae.cache.manager.CacheTimeModel;

public class ExpiringReference<T> extends SoftReference<T> implements
		Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Long.MIN_VALUE marks an expiry that has not been set yet.
	 */
	long expiry = Long.MIN_VALUE;
	private CacheTimeModel timeModel;
	private ClearRefAction clearAction;

	public ExpiringReference(T ref, CacheTimeModel timeModel) {
		this(ref, timeModel, null);
	}
	
	public ExpiringReference(T ref, CacheTimeModel timeModel, ClearRefAction clearAction) {

		super(ref);
		this.timeModel = timeModel;
		setTimer(ref, timeModel);
		this.clearAction = clearAction;
	}

	private synchronized void setTimer(T referent, CacheTimeModel timeModel) {
		final long timeout = timeModel.getTimeForMillis();
		if (timeout == Long.MIN_VALUE && expiry != Long.MIN_VALUE)
			return;
		final long newExpiry = System.currentTimeMillis() + timeout;
		// The expiry only ever moves later, never earlier.
		if (newExpiry > expiry)
			expiry = newExpiry;

	}

	public synchronized T get() {
		return get(timeModel);
	}

	public synchronized T get(CacheTimeModel timeModel) {
		return super.get();
	}

	void setHardRef() {

	}
	
	ClearRefAction getClearAction() {
		return clearAction;
	}
}

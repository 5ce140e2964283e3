/*
 * Carries the affected keys and the operation type, ADD or DELETE, to listeners. The keys array is
 * stored exactly as passed.
 */
package uap.pub.ae.cache;

import java.io.Serializable;

public class CacheEvent implements Serializable {

	private static final long serialVersionUID = 1L;

	public CacheEvent(Object[] keys, CacheOperateType type) {
		this.keys = keys;
		this.type = type;
	}

	public enum CacheOperateType {
		ADD, DELETE
	}

	public Object[] getKeys() {
		return keys;
	}

	public CacheOperateType getType() {
		return type;
	}

	private Object[] keys;

	private CacheOperateType type;

}

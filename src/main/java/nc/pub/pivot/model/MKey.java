/*
 * Interns groups of string keys. getInstance turns the keys into a digest with genKey and returns
 * the cached instance for that digest while its soft reference still holds one; otherwise it
 * creates a new instance, stores the digest in it and caches it. Equality and hashing use only the
 * digest, so the order of the keys does not matter. Each instance keeps its own copy of the keys
 * and never hands out the array itself. clone returns the same object.
 */
package nc.pub.pivot.model;

import com.garvalor.iufo.pub.tools.MD5;

import java.io.Serializable;
import java.lang.ref.SoftReference;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MKey implements Serializable, Cloneable {
	private static final long serialVersionUID = -1825787370278299987L;

	private String[] mKeys = null;

	private String key = null;

	/**
	 * The map is static, so it is shared by all callers. Because it holds soft references, the
	 * garbage collector may clear entries under memory pressure without removing them from the
	 * map.
	 */
	private static transient Map<String, SoftReference<MKey>> m_cache = new ConcurrentHashMap<String, SoftReference<MKey>>();
	
	/**
	 * 根据键值获取MKey实例
	 * 
	 * @param mKeys
	 * @return
	 */
	public static MKey getInstance(String[] mKeys) {
		String k = genKey(mKeys);
		SoftReference<MKey> ref = m_cache.get(k);
		if (ref != null) {
			MKey mKey = ref.get();
			if (mKey != null) {
				return mKey;
			}
		}
		// Reached when nothing is cached for this digest or the cached reference was cleared; put
		// then replaces the stale entry.
		MKey mKey = new MKey(mKeys);
		mKey.key = k;
		m_cache.put(k, new SoftReference<MKey>(mKey));
		return mKey;
	}
	
	/**
	 * 根据键值获取MKey实例
	 * 
	 * @param mKey
	 * @return
	 */
	public static MKey getInstance(String mKey) {
		return getInstance(new String[] { mKey });
	}

	private MKey(String[] mKeys) {
		// The array is copied, so a caller changing its own array afterwards cannot alter this
		// instance or make it disagree with its digest.
		this.mKeys = mKeys.clone();
	}

	/**
	 * 键值列表
	 * 
	 * @return
	 */
	public String[] getmKeys() {
		return mKeys.clone();
	}

	/**
	 * 是否包含该键值
	 * @param key
	 * @return
	 */
	public boolean contains(String key) {
		// The keys are searched as given, not in the null-to-empty form used for the digest. A
		// null key therefore matches contains(null) but not contains("").
		List<String> keysList = Arrays.asList(this.mKeys);
		return keysList.contains(key);
	}
	
	@Override
	public String toString() {
		// For keys {"a","b"} the result is "a b : " followed by the digest.
		StringBuilder sb = new StringBuilder();
		for (String key : mKeys) {
			sb.append(key).append(" ");
		}
		sb.append(": ").append(key());
		return sb.toString();
	}

	/**
	 * MKey实例key值
	 * 
	 * @return
	 */
	public String key() {
		return key;
	}

	/**
	 * Nulls become empty strings before sorting, so a null key and "" give the same digest. Each
	 * key is written with its length and a ':', so {"ab","c"} and {"a","bc"} differ.
	 */
	private static String genKey(String[] mKeys) {
		String[] copyKeys = mKeys.clone();
		for (int i = 0; i < copyKeys.length; i++) {
			copyKeys[i] = copyKeys[i] == null ? "" : copyKeys[i];
		}
		Arrays.sort(copyKeys);
		StringBuilder sb = new StringBuilder();
		for (String k : copyKeys) {
			sb.append(k.length()).append(':').append(k);
		}
		return MD5.encrypt(sb.toString());
	}

	/**
	 * 由于获取MKey实例被缓存，不能复制
	 * 
	 * @throws CloneNotSupportedException
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return this;
	}

	@Override
	public int hashCode() {
		// getInstance sets the digest right after construction; computing it here covers an
		// instance whose field is still null.
		if (key == null) {
			key = genKey(mKeys);
		}
		return key.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		MKey other = (MKey) obj;
		if (!key.equals(other.key))
			return false;
		return true;
	}
	
}

/*
 * Serializable container for the cache entries read from the XML config, holding two arrays: one
 * searched by cache class name and one by VO class name, each search returning the first match or
 * null.
 */
package uap.pub.ae.cache.manager;

import java.io.Serializable;

/**
 *  
 * classname: CacheConfig<br>
 * description:存储配置文件中需要存储的元素<br>
 * 
 */
public class CacheConfig implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Both arrays start empty so lookups on a fresh instance find nothing; if a setter stores
	 * null, the lookups report no match.
	 */
	private CacheItem[] items = new CacheItem[0];
	
	private CacheItem[] voItems = new CacheItem[0];

	public CacheItem getItem(String className) {
		if (items == null) {
			return null;
		}
		for (CacheItem item : items) {
			if (className.equals(item.getClassName())) {
				return item;
			}
		}
		return null;
	}

	public CacheItem getItemByVoClzName(String className) {
		if (voItems == null) {
			return null;
		}
		for (CacheItem item : voItems) {
			if (className.equals(item.getVoClzName())) {
				return item;
			}
		}
		return null;
	}
	
	/**
	 * @return the items
	 */
	public CacheItem[] getItems() {
		return items;
	}

	/**
	 * @param items
	 *            the items to set
	 */
	public void setItems(CacheItem[] items) {
		this.items = items;
	}

	public CacheItem[] getVoItems() {
		return voItems;
	}

	public void setVoItems(CacheItem[] voItems) {
		this.voItems = voItems;
	}
}

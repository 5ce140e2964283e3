/*
 * Holds a cache size as a number plus a K, M or G unit, and orders sizes by converting both sides
 * to K, so sizes given in different units compare by their actual amount.
 */
package uap.pub.ae.cache.manager;

import java.io.Serializable;

/**
 * 存储大小模型<br>
 * 
 */
public class CacheCapacityModel implements Serializable, Comparable<CacheCapacityModel> {
	private static final long serialVersionUID = 1L;
	/**
	 * 大小数值
	 */
	private int value;

	/**
	 * 大小单位，包括K, M, G
	 */
	private CapacityUnit unit;

	public CacheCapacityModel(int value, CapacityUnit unit) {
		super();
		this.value = value;
		this.unit = unit;
	}

	public enum CapacityUnit {
		K, M, G
	}

	/**
	 * @return the value
	 */
	public int getValue() {
		return value;
	}

	/**
	 * @return the unit
	 */
	public CapacityUnit getUnit() {
		return unit;
	}

	@Override
	public int compareTo(CacheCapacityModel o) {
		// A null argument ranks below any size.
		if (o == null) {
			return 1;
		}

		int kValue = toK(this);
		int otherkValue = toK(o);

		if (kValue > otherkValue) {
			return 1;
		} else if (kValue == otherkValue) {
			return 0;
		} else {
			return -1;
		}
	}

	/**
	 * Each unit step multiplies by 1024: 3 M gives 3072 and 2 G gives 2097152, so 3 M compares
	 * greater than 2048 K.
	 */
	private int toK(CacheCapacityModel o) {
		switch (o.unit) {
			case G:
				return o.getValue() * 1024 * 1024;
			case M:
				return o.getValue() * 1024;
			case K:
			default:
				return o.getValue();
		}
	}
}

package uap.pub.ae.cache.manager;

import java.io.Serializable;

import nc.vo.ml.NCLangRes4VoTransl;

import org.apache.commons.lang.ArrayUtils;

/**
 * 一个简单的对象实体，对应Config文件中的缓存配置项。
 */
public class CacheItem implements Serializable {

	/**
	 * Instances are read from and written to the config XML by XStream; field names become element
	 * names, so renaming a field changes the file format.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 缓存名称，格式为 资源目录@资源ID
	 */
	private String cacheName;

	/**
	 * 缓存类名称
	 */
	private String className;

	/**
	 * vo class name
	 */
	private String voClzName;
	
	/**
	 * 加载策略
	 */
	private String loadPolicy;

	/**
	 * 加载器类名称
	 */
	private String loaderClzName;

	/**
	 * 服务器端缓存时间
	 */
	private CacheTimeModel serverLiveTime;

	/**
	 * 客户端缓存时间
	 */
	private CacheTimeModel clientLiveTime;

	/**
	 * 过期时间
	 */
	private CacheTimeModel expirationTime;

	/**
	 * 淘汰策略
	 */
	private CacheEvictionPolicy evictionPolicy;

	/**
	 * 最大容量占用
	 */
	private CacheCapacityModel maxCapacity;

	/**
	 * 客户端过期时间
	 */
	private CacheTimeModel expirationTimeClient;

	/**
	 * 客户端最大容量占用
	 */
	private CacheCapacityModel maxCapacityClient;

	/**
	 * 是否使用持久化
	 */
	private Boolean persistent;

	/**
	 * 最多缓存的对象数
	 */
	private Integer maxNum;

	/**
	 * @return cacheName 字段的值
	 */
	public String getCacheName() {
		return cacheName;
	}

	/**
	 * @param cacheName
	 *            配置 cacheName的值
	 */
	public void setCacheName(String cacheName) {
		this.cacheName = cacheName;
	}

	/**
	 * @return className 字段的值
	 */
	public String getClassName() {
		// Matched by CacheConfig.getItem against the key prefix, which createCache then loads as
		// the cache class.
		return className;
	}

	/**
	 * @param className
	 *            配置 className的值
	 */
	public void setClassName(String className) {
		this.className = className;
	}

	/**
	 * @return expirationTime 字段的值
	 */
	public CacheTimeModel getExpirationTime() {
		return expirationTime;
	}

	/**
	 * @param expirationTime
	 *            配置 expirationTime的值
	 */
	public void setExpirationTime(CacheTimeModel expirationTime) {
		this.expirationTime = expirationTime;
	}

	/**
	 * @return evictionPolicy 字段的值
	 */
	public CacheEvictionPolicy getEvictionPolicy() {
		return evictionPolicy;
	}

	/**
	 * @param evictionPolicy
	 *            配置 evictionPolicy的值
	 */
	public void setEvictionPolicy(CacheEvictionPolicy evictionPolicy) {
		this.evictionPolicy = evictionPolicy;
	}

	/**
	 * @return maxCapacity 字段的值
	 */
	public CacheCapacityModel getMaxCapacity() {
		return maxCapacity;
	}

	/**
	 * @param maxCapacity
	 *            配置 maxCapacity的值
	 */
	public void setMaxCapacity(CacheCapacityModel maxCapacity) {
		this.maxCapacity = maxCapacity;
	}

	/**
	 * @return persistent 字段的值
	 */
	public Boolean isPersistent() {
		// Null when unset; createCache does not read this and always passes false.
		return persistent;
	}

	/**
	 * @param persistent
	 *            配置 persistent的值
	 */
	public void setPersistent(Boolean persistent) {
		this.persistent = persistent;
	}

	/**
	 * @return expirationTimeClient 字段的值
	 */
	public CacheTimeModel getExpirationTimeClient() {
		return expirationTimeClient;
	}

	/**
	 * @param expirationTimeClient
	 *            配置 expirationTimeClient的值
	 */
	public void setExpirationTimeClient(CacheTimeModel expirationTimeClient) {
		this.expirationTimeClient = expirationTimeClient;
	}

	/**
	 * @return maxCapacityClient 字段的值
	 */
	public CacheCapacityModel getMaxCapacityClient() {
		return maxCapacityClient;
	}

	/**
	 * @param maxCapacityClient
	 *            配置 maxCapacityClient的值
	 */
	public void setMaxCapacityClient(CacheCapacityModel maxCapacityClient) {
		this.maxCapacityClient = maxCapacityClient;
	}

	/**
	 * Matched by CacheConfig.getItemByVoClzName; such caches are obtained from a separate manager
	 * keyed by this class and a data source name.
	 */
	public String getVoClzName() {
		return voClzName;
	}

	public void setVoClzName(String voClzName) {
		this.voClzName = voClzName;
	}

	/**
	 * @return the loadPolicy
	 */
	public String getLoadPolicy() {
		return loadPolicy;
	}

	/**
	 * @param loadPolicy
	 *            the loadPolicy to set
	 */
	public void setLoadPolicy(String loadPolicy) {
		this.loadPolicy = loadPolicy;
	}

	/**
	 * @return the loaderClzName
	 */
	public String getLoaderClzName() {
		return loaderClzName;
	}

	/**
	 * @param loaderClzName
	 *            the loaderClzName to set
	 */
	public void setLoaderClzName(String loaderClzName) {
		this.loaderClzName = loaderClzName;
	}

	/**
	 * @return the serverLiveTime
	 */
	public CacheTimeModel getServerLiveTime() {
		return serverLiveTime;
	}

	/**
	 * @param serverLiveTime
	 *            the serverLiveTime to set
	 */
	public void setServerLiveTime(CacheTimeModel serverLiveTime) {
		this.serverLiveTime = serverLiveTime;
	}

	/**
	 * @return the maxNum
	 */
	public Integer getMaxNum() {
		return maxNum;
	}

	/**
	 * @param maxNum
	 *            the maxNum to set
	 */
	public void setMaxNum(Integer maxNum) {
		this.maxNum = maxNum;
	}

	/**
	 * @return the clientLiveTime
	 */
	public CacheTimeModel getClientLiveTime() {
		return clientLiveTime;
	}

	/**
	 * @param clientLiveTime
	 *            the clientLiveTime to set
	 */
	public void setClientLiveTime(CacheTimeModel clientLiveTime) {
		this.clientLiveTime = clientLiveTime;
	}

	/**
	 * CacheManager.createCache unboxes this into a float, so it must be set for every item whose
	 * cache is built there.
	 */
	private Float maxCapacityRatio;
	
	public Float getMaxCapacityRatio() {
		return maxCapacityRatio;
	}

	public void setMaxCapacityRatio(Float maxCapacityRatio) {
		this.maxCapacityRatio = maxCapacityRatio;
	}

	/**
	 * cacheName must hold exactly one "@", e.g. "dir@id" gives directory "dir" and ID "id";
	 * anything else throws. split drops trailing empty parts, so "dir@" also throws, and a null
	 * cacheName throws NullPointerException.
	 */
	public String getCacheCaption() {
		String[] s = cacheName.split("@");
		if (ArrayUtils.isEmpty(s) || s.length != 2) {
			throw new RuntimeException("cache config file is not correct");
		}
		String resDir = s[0];
		String resId = s[1];
		return NCLangRes4VoTransl.getNCLangRes().getStrByID(resDir, resId);
	}
}

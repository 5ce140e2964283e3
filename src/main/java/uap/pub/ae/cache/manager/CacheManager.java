/*
 * Keeps one shared registry of cache instances, keyed by a string whose part before the first
 * underscore is a class name and whose optional second part is a data source name. createCache
 * checks that registry, then a config parsed afresh from an XML resource, and builds a VO cache
 * through a reflectively called static factory, a default AbstractCache, or a configured class
 * through its constructor. modifyCache writes edited entries back to the same file and then
 * rebuilds the affected caches.
 */
package uap.pub.ae.cache.manager;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomReader;
import com.garvalor.iufo.pub.tools.AppDebug;
import com.garvalor.zior.util.ResourceManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Document;

import uap.pub.ae.cache.AbstractCache;
import uap.pub.ae.cache.ICache;

/**
 * 缓存管理器，根据配置文件创建并维护缓存实例。
 * 
 */
public class CacheManager {
	private static CacheManager instance = new CacheManager();

	private static final String configFilePath = "/bapub/cache.xml";

	private static final String cacheManagerClassName = "nc.pub.iufo.cache.CacheManager";

	private static final String getCacheMethodName = "getCache";

	private static final String smartConfigCacheClassName = "nc.pub.smart.cache.SmartConfigCache";

	private static final String getDsNameMethodName = "getDsName4Design";

	public static final String VOCache = "VOCache";

	private CacheConfig config;

	/**
	 * Static and concurrent, shared by every caller; entries stay until modifyCache removes them.
	 */
	private static Map<String, ICache> cache_map = new ConcurrentHashMap<String, ICache>();

	private CacheManager() {
	}

	public static CacheManager getInstance() {
		return instance;
	}

	/**
	 * For the key "a.B_ds1" the class name is "a.B" and "ds1" is the data source; any failure is
	 * logged and rethrown as RuntimeException.
	 */
	public ICache createCache(String key) {
		try {
			String className = key.split("_")[0];
			ICache cacheFromMap = cache_map.get(key);
			if (cacheFromMap != null) {
				return cacheFromMap;
			}
			CacheItem item = this.getConfig().getItem(className);
			// Taken only when no entry has this class name but a VO entry does. A two-part key
			// supplies the data source; any other key fetches it reflectively, and if that gives
			// null or empty, nothing is registered and null is returned.
			if (item == null && this.getConfig().getItemByVoClzName(className) != null) {
				String dsName = null;
				String[] keyDsName = key.split("_");
				if (keyDsName.length != 2) {
					dsName = this.getDsName();
				}

				item = this.getConfig().getItemByVoClzName(className);
				String voClzName = item.getVoClzName();
				ICache voCache = null;
				if (keyDsName.length == 2) {
					voCache = createVOCache(voClzName, keyDsName[1]);
				} else if (!StringUtils.isEmpty(dsName)) {
					voCache = createVOCache(voClzName, dsName);
				}
				if (voCache != null)
					cache_map.put(key, voCache);
				return voCache;
			}

			// Unconfigured keys get a default AbstractCache, kept like a configured one.
			AbstractCache cache = null;
			if (item == null) {
				AppDebug.error("将初始化AbstractCache，没有找到对应item：" + key);
				cache = new AbstractCache();
				cache_map.put(key, cache);
				return cache;
			}
			CacheTimeModel timeModel = item.getExpirationTime();
			CacheEvictionPolicy policy = item.getEvictionPolicy();
			// Unboxing requires the entry to carry a maxCapacityRatio; otherwise the exception is
			// wrapped by the catch below.
			float ratio = item.getMaxCapacityRatio();
			// Always false, whatever the entry's persistent flag says.
			Boolean persistence = new Boolean(false);
			String cacheClassName = key.split("_")[0];
			Class<?> cacheClass = Class.forName(cacheClassName);

			Class<?>[] argType = new Class[] { CacheTimeModel.class, CacheEvictionPolicy.class, float.class,
					boolean.class };
			Object[] argParams = new Object[] { timeModel, policy, ratio, persistence };
			// The class must declare a (CacheTimeModel, CacheEvictionPolicy, float, boolean)
			// constructor and extend AbstractCache.
			Constructor<?> con = cacheClass.getDeclaredConstructor(argType);
			con.setAccessible(true);
			cache = (AbstractCache) con.newInstance(argParams);
			con.setAccessible(false);

			cache_map.put(key, cache);
			return cache;
		} catch (Exception e) {
			AppDebug.error(e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Calls the static getCache(Class, String) of the class named by cacheManagerClassName with
	 * the loaded VO class and the data source name.
	 */
	private ICache createVOCache(String className, String dsName) throws ClassNotFoundException, SecurityException,
			NoSuchMethodException, IllegalArgumentException, IllegalAccessException, InvocationTargetException {

		Class<?> managerClass = Class.forName(cacheManagerClassName);
		Class<?>[] argType = new Class[] { Class.class, String.class };
		Method getCache = managerClass.getDeclaredMethod(getCacheMethodName, argType);
		getCache.setAccessible(true);

		if (dsName == null) {
			throw new RuntimeException("DsName fetch failed during creating vo cache");
		}

		Object[] argParams = new Object[] { Class.forName(className), dsName };
		Object o = getCache.invoke(null, argParams);

		getCache.setAccessible(false);
		return (ICache) o;
	}

	/**
	 * Invokes the static no-argument getDsName4Design; a null result means no data source to
	 * createCache.
	 */
	private String getDsName() throws ClassNotFoundException, SecurityException, NoSuchMethodException,
			IllegalArgumentException, IllegalAccessException, InvocationTargetException {
		Class<?> configCacheClass = Class.forName(smartConfigCacheClassName);
		Method getDsName = configCacheClass.getDeclaredMethod(getDsNameMethodName);
		getDsName.setAccessible(true);

		Object o = getDsName.invoke(null);

		getDsName.setAccessible(false);
		return (String) o;
	}

	/**
	 * The file is written first, so the caches rebuilt below read the edited entries. Each key's
	 * instance is removed; unless the key is VOCache or none existed, a new one is created and
	 * handed to the old instance through setData.
	 */
	public void modifyCache(Map<String, CacheItem> modifyMap) {
		this.writeConfig2File(modifyMap);
		Set<String> keys = modifyMap.keySet();
		Iterator<String> i = keys.iterator();
		while (i.hasNext()) {
			String key = i.next();
			ICache originCache = cache_map.get(key);
			cache_map.remove(key);
			ICache newCache = null;
			try {
				if (!key.equals(VOCache) && originCache != null) {
					newCache = this.createCache(key);
				}
			} catch (Exception e) {
				throw new RuntimeException("create cache failed!");
			}
			if (originCache != null)
				((AbstractCache) originCache).setData(newCache);
		}
	}

	/**
	 * An empty map writes nothing. Each entry replaces, in the freshly read items array, the first
	 * entry with the same cacheName, not the map key; unmatched entries are dropped. The config is
	 * then written over the resource file in UTF-8.
	 */
	public void writeConfig2File(Map<String, CacheItem> modifyMap) {
		if (modifyMap.keySet().size() == 0) {
			return;
		}
		CacheItem[] items = new CacheItem[modifyMap.values().size()];
		int j = 0;
		for (CacheItem item : modifyMap.values()) {
			items[j] = item;
			j++;
		}
		CacheConfig originConfig = this.getConfig();
		if (originConfig == null) {
			throw new RuntimeException("cannot found config..");
		}

		for (CacheItem item : items) {
			int i = 0;
			for (i = 0; i < originConfig.getItems().length; i++) {
				if (item.getCacheName().equals(originConfig.getItems()[i].getCacheName())) {
					originConfig.getItems()[i] = item;
					break;
				}
			}
		}
		XStream stream = new XStream();
		stream.setMode(XStream.NO_REFERENCES);
		URL resource = ResourceManager.getResource(configFilePath);

		// Decoded, so a folder name with spaces or other escaped characters is found.
		String path = URI.create(resource.toString()).getSchemeSpecificPart();

		File f = new File(path);
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(f);
			OutputStreamWriter w = new OutputStreamWriter(out, "UTF-8");
			stream.toXML(originConfig, w);
		} catch (FileNotFoundException e) {
			throw new RuntimeException("cannot find the file to write config ..." + e.getMessage(), e);
		} catch (UnsupportedEncodingException e) {
			AppDebug.debug("cannot find the encoding ..." + e.getMessage());
		} finally {
			try {
				if (out != null)
					out.close();
			} catch (IOException e) {
				AppDebug.debug("cannot close the output stream ..." + e.getMessage());
				out = null;
			}
		}
	}

	private Object getXStreamConfig() {
		URL resource = ResourceManager.getResource(configFilePath);

		// Decoded, so a folder name with spaces or other escaped characters is found.
		String path = URI.create(resource.toString()).getSchemeSpecificPart();
		File file = new File(path);
		if (!file.exists()) {
			throw new RuntimeException("cannot find the file");
		}
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// do not resolve external entities
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setExpandEntityReferences(false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document document = db.parse(file);
			XStream stream = new XStream();
			return stream.unmarshal(new DomReader(document));

		} catch (Exception e) {
			AppDebug.debug(e);
			throw new RuntimeException(file + " Read Error: " + e.toString()

			, e);
		}

	}

	/**
	 * Re-parses the file on every call, so callers see its current contents.
	 */
	public CacheConfig getConfig() {
		config = (CacheConfig) getXStreamConfig();
		return config;
	}

	/**
	 * Never creates; a key createCache has not registered returns null.
	 */
	public ICache getCache(String key) {
		if (cache_map.get(key) != null) {
			return cache_map.get(key);
		} else {
			return null;
		}
	}
}

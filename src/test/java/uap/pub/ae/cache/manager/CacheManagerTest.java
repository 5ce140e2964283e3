/*
 * Checks the CacheManager singleton against the classpath cache.xml. Configured and unconfigured
 * keys should each build one cache that later calls return again. A value-object key whose module
 * is missing should fail. modifyCache should rewrite the file and rebuild caches. It also checks
 * the capacity and time model arithmetic. modifyCache writes to the real file, so its bytes are
 * read once before any test and written back after each one; every test then starts from the file
 * as shipped.
 */
package uap.pub.ae.cache.manager;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import uap.pub.ae.cache.AbstractCache;
import uap.pub.ae.cache.ICache;
import uap.pub.ae.cache.manager.CacheCapacityModel.CapacityUnit;
import uap.pub.ae.cache.manager.CacheTimeModel.TimeUnit;

public class CacheManagerTest {

	/**
	 * Keys are this class name plus a suffix such as "_ds1". The tests read the item stored under
	 * the bare name, and each distinct suffix gets its own cache.
	 */
	private static final String CLS = AbstractCache.class.getName();

	private static Path file;

	private static byte[] original;

	@BeforeClass
	public static void keepConfig() throws Exception {
		// Paths.get needs a URI on the default file system, so the resource must sit in a
		// directory, not inside a jar.
		file = Paths.get(CacheManagerTest.class.getResource("/bapub/cache.xml").toURI());
		original = Files.readAllBytes(file);
	}

	@After
	public void restoreConfig() throws Exception {
		Files.write(file, original);
	}

	/**
	 * Puts a, then b, then reads a. keys() then shows the order the cache keeps: a configured
	 * cache gives b, a (the read moved a last); the unconfigured default gives a, b.
	 */
	private static void fill(ICache c) {
		c.put("a", 1);
		c.put("b", 2);
		c.get("a");
	}

	@Test
	public void configuredCacheIsBuiltOnceAndReused() {
		CacheManager m = CacheManager.getInstance();
		ICache c = m.createCache(CLS + "_ds1");
		assertSame(c, m.createCache(CLS + "_ds1"));
		assertSame(c, m.getCache(CLS + "_ds1"));
		assertNotSame(c, m.createCache(CLS + "_ds2"));
		fill(c);
		assertArrayEquals(new Object[] { "b", "a" }, c.keys());
	}

	@Test
	public void unconfiguredAndFailingKeys() {
		CacheManager m = CacheManager.getInstance();
		ICache c = m.createCache("no.Such");
		assertSame(c, m.createCache("no.Such"));
		assertSame(c, m.getCache("no.Such"));
		fill(c);
		assertArrayEquals(new Object[] { "a", "b" }, c.keys());
		// a VO item needs the VO cache module, which is absent
		try {
			// A key that names a class plus "_ds" is treated as a value-object item. The test
			// expects the ClassNotFoundException to arrive wrapped in a RuntimeException.
			m.createCache("java.lang.String_ds");
			fail();
		} catch (RuntimeException e) {
			assertTrue(e.getCause() instanceof ClassNotFoundException);
		}
	}

	@Test
	public void modifyCacheRewritesConfigAndRebuilds() {
		CacheManager m = CacheManager.getInstance();
		String key = CLS + "_mod";
		ICache old = m.createCache(key);
		fill(old);
		CacheItem item = m.getConfig().getItem(CLS);
		item.setEvictionPolicy(CacheEvictionPolicy.FIFO);
		CacheItem stranger = new CacheItem();
		stranger.setCacheName("dir@new");
		Map<String, CacheItem> changes = new HashMap<String, CacheItem>();
		changes.put(key, item);
		changes.put("never.Built", stranger);
		m.modifyCache(changes);

		CacheConfig read = m.getConfig();
		// Only the configured item is written back, still with its 60000 ms expiry. The entry for
		// the never-built key adds no item and builds no cache.
		assertEquals(1, read.getItems().length);
		assertEquals(CacheEvictionPolicy.FIFO, read.getItem(CLS).getEvictionPolicy());
		assertEquals(60000, read.getItem(CLS).getExpirationTime().getTimeForMillis());
		assertEquals("java.lang.String", read.getVoItems()[0].getVoClzName());
		ICache rebuilt = m.getCache(key);
		assertNotSame(old, rebuilt);
		// The rebuilt cache is a new object, yet it holds the old entries in their old order, even
		// though the policy is now FIFO.
		assertEquals(2, rebuilt.get("b"));
		assertArrayEquals(new Object[] { "b", "a" }, rebuilt.keys());
		assertNull(m.getCache("never.Built"));

		// An empty change map must leave the file alone, so its last-modified stamp stays the
		// same.
		long stamp = file.toFile().lastModified();
		m.writeConfig2File(Collections.<String, CacheItem> emptyMap());
		assertEquals(stamp, file.toFile().lastModified());
	}

	@Test
	public void capacityAndTimeModels() {
		CacheCapacityModel oneG = new CacheCapacityModel(1, CapacityUnit.G);
		// Units step by 1024: 1 G equals 1024 M. 2 M is 2048 K, which beats 2047 K and gives 1.
		// Any model compares above null.
		assertEquals(0, oneG.compareTo(new CacheCapacityModel(1024, CapacityUnit.M)));
		assertEquals(1, new CacheCapacityModel(2, CapacityUnit.M).compareTo(new CacheCapacityModel(2047, CapacityUnit.K)));
		assertEquals(-1, new CacheCapacityModel(1023, CapacityUnit.M).compareTo(oneG));
		assertEquals(1, oneG.compareTo(null));

		// 1000 h × 3600 s × 1000 ms = 3,600,000,000 ms. That is past the int range, so the result
		// must be a long.
		assertEquals(3600000000L, new CacheTimeModel(1000, TimeUnit.HOUR).getTimeForMillis());
		assertEquals(180000, new CacheTimeModel(3, TimeUnit.MINUTE).getTimeForMillis());
		assertEquals(5000, new CacheTimeModel(5, TimeUnit.SECOND).getTimeForMillis());
	}
}

/*
 * Exercises AbstractCache, a keyed store that notifies CacheListeners of adds and deletes and
 * keeps entries in FIFO or LRU order. It evicts when heap use passes its capacity ratio or when an
 * entry's time model expires, and it ignores a put once it holds 100001 entries. The tests reach
 * the private ratio field and the expiry sweep through reflection. They also check display,
 * copying into another cache with setData, concurrent use, release of an unreferenced cache and
 * the timer task that clears an expiring reference.
 */
package uap.pub.ae.cache;

import static org.junit.Assert.*;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import uap.pub.ae.cache.manager.CacheEvictionPolicy;
import uap.pub.ae.cache.manager.CacheTimeModel;

public class AbstractCacheTest {

	/** Records each event as its type and keys, e.g. "ADD[a]". */
	static class Recorder implements CacheListener {
		final List<String> events = new ArrayList<String>();

		public void onAdded(CacheEvent e) {
			events.add(e.getType() + Arrays.toString(e.getKeys()));
		}

		public void onDeleted(CacheEvent e) {
			events.add(e.getType() + Arrays.toString(e.getKeys()));
		}
	}

	private static AbstractCache cache(CacheEvictionPolicy policy, float ratio) {
		return new AbstractCache(null, policy, ratio, false);
	}

	@Test
	public void putGetRemoveClearWithListeners() {
		AbstractCache c = new AbstractCache();
		Recorder r = new Recorder();
		c.addCacheListener(r);
		assertNull(c.put("a", "1"));
		assertEquals("1", c.put("a", "2"));
		c.put("b", "3");
		assertEquals("2", c.get("a"));
		assertNull(c.get("x"));
		assertArrayEquals(new Object[] { "a", "b" }, c.keys());
		assertArrayEquals(new Object[] { "2", "3" }, c.values());
		assertEquals("2", c.remove("a"));
		assertNull(c.remove("x"));
		c.put("c", "4");
		c.clear();
		assertEquals(0, c.keys().length);
		assertEquals(0, c.values().length);
		// Every put fires ADD even when it replaces a value, and remove fires DELETE even for an
		// absent key. clear fires one DELETE carrying all remaining keys.
		assertEquals(Arrays.asList("ADD[a]", "ADD[a]", "ADD[b]", "DELETE[a]", "DELETE[x]", "ADD[c]", "DELETE[b, c]"), r.events);

		Recorder other = new Recorder();
		c.addCacheListener(other);
		c.removeCacheListener(r);
		c.removeCacheListener(null);
		c.put("d", "5");
		c.removeAllCacheListener();
		c.put("e", "6");
		// r still holds only its seven earlier events, and other saw only the put made before
		// removeAllCacheListener.
		assertEquals(7, r.events.size());
		assertEquals(Arrays.asList("ADD[d]"), other.events);
	}

	@Test
	public void evictionOrderAndCeilings() throws Exception {
		AbstractCache fifo = cache(CacheEvictionPolicy.FIFO, 1f);
		AbstractCache lru = cache(CacheEvictionPolicy.LRU, 1f);
		// Both caches get the same calls. Only the policy decides whether reading a and replacing
		// b move those keys to the end.
		for (AbstractCache c : new AbstractCache[] { fifo, lru }) {
			c.put("a", 1);
			c.put("b", 2);
			c.put("c", 3);
			c.get("a");
			c.put("b", 4);
		}
		assertArrayEquals(new Object[] { "a", "b", "c" }, fifo.keys());
		assertArrayEquals(new Object[] { "c", "a", "b" }, lru.keys());

		// heap use always exceeds a ratio of 0, so each put empties the cache again
		AbstractCache full = cache(CacheEvictionPolicy.LRU, 0f);
		Recorder r = new Recorder();
		full.addCacheListener(r);
		assertNull(full.put("a", 1));
		assertNull(full.get("a"));
		assertEquals(0, full.keys().length);
		// The eviction right after the put fires no DELETE.
		assertEquals(Arrays.asList("ADD[a]"), r.events);

		// heap use found over the ratio at a put evicts one entry, not the whole cache
		Field ratio = AbstractCache.class.getDeclaredField("m_maxCapacityRatio");
		ratio.setAccessible(true);
		ratio.setFloat(fifo, 0f);
		fifo.put("d", 5);
		assertArrayEquals(new Object[] { "b", "c", "d" }, fifo.keys());

		AbstractCache big = cache(CacheEvictionPolicy.FIFO, 1f);
		for (int i = 0; i <= 100000; i++)
			big.put(i, "v");
		big.addCacheListener(r);
		// The loop leaves 100001 entries, keys 0 to 100000. A further put of key 0 keeps v,
		// returns the value it was given and fires no event, as r's single earlier event shows.
		assertEquals("w", big.put(0, "w"));
		assertEquals("v", big.get(0));
		assertEquals(100001, big.keys().length);
		assertEquals(1, r.events.size());
		big.clear();
	}

	@Test
	public void expirySweepRemovesEveryExpiredEntry() throws Exception {
		// ensureExpiryTime is private, so the test runs the sweep itself at a known moment.
		Method sweep = AbstractCache.class.getDeclaredMethod("ensureExpiryTime");
		sweep.setAccessible(true);
		CacheTimeModel second = new CacheTimeModel(1, CacheTimeModel.TimeUnit.SECOND);
		AbstractCache fifo = new AbstractCache(second, CacheEvictionPolicy.FIFO, 1f, false);
		AbstractCache lru = new AbstractCache(second, CacheEvictionPolicy.LRU, 1f, false);
		for (AbstractCache c : new AbstractCache[] { fifo, lru }) {
			c.put("a", 1);
			c.put("b", 2);
			c.put("c", 3);
		}
		// Sleeping past the one-second lifetime expires all three entries in each cache.
		Thread.sleep(1100);
		// renewed entries stay live: first in FIFO order, last in LRU order
		fifo.put("a", 4);
		lru.put("b", 5);
		sweep.invoke(fifo);
		sweep.invoke(lru);
		assertArrayEquals(new Object[] { "a" }, fifo.keys());
		assertArrayEquals(new Object[] { "b" }, lru.keys());
	}

	@Test
	public void displayAndSetData() {
		AbstractCache c = cache(CacheEvictionPolicy.FIFO, 1f);
		assertEquals(1, c.display().length);
		c.put("k", 42);
		c.put("n", new StringBuilder("v"));
		Object[][] rows = c.display();
		assertEquals(3, rows.length);
		assertEquals(Arrays.asList("00301011-0002", "00301011-0003", "00301011-0004"), Arrays.asList(rows[0]));
		// Each data row holds the key's hash code, the key and the value's string form.
		assertArrayEquals(new Object[] { "k".hashCode(), "k", "42" }, rows[1]);
		assertArrayEquals(new Object[] { "n".hashCode(), "n", "v" }, rows[2]);

		AbstractCache target = cache(CacheEvictionPolicy.LRU, 1f);
		target.put("n", "old");
		Recorder r = new Recorder();
		target.addCacheListener(r);
		// setData adds each entry to target and fires ADD for both. Target's own n is replaced
		// and, under LRU, ends up after k.
		c.setData(target);
		assertArrayEquals(new Object[] { "k", "n" }, target.keys());
		assertEquals(42, target.get("k"));
		// The value object itself is shared, not copied.
		assertSame(c.get("n"), target.get("n"));
		assertEquals(Arrays.asList("ADD[k]", "ADD[n]"), r.events);
	}

	@Test
	public void valuesAndSetDataWhileAnotherThreadRemoves() throws Exception {
		AbstractCache c = new AbstractCache();
		AbstractCache target = new AbstractCache();
		for (int i = 0; i < 100; i++)
			c.put(i, "v");
		// as the timer thread removes expired or excess entries
		Thread remover = new Thread(() -> {
			for (int i = 0; i < 50000; i++) {
				c.remove(i % 100);
				c.put(i % 100, "v");
			}
		});
		remover.start();
		// Passes as long as values and setData never throw while the map changes under them.
		while (remover.isAlive()) {
			c.values();
			c.setData(target);
		}
		remover.join();
	}

	@Test
	public void droppedCacheIsReleased() throws Exception {
		WeakReference<AbstractCache> dropped = new WeakReference<AbstractCache>(new AbstractCache());
		// Up to 50 collections, 10 ms apart, give the collector time to clear the weak reference.
		for (int i = 0; i < 50 && dropped.get() != null; i++) {
			System.gc();
			Thread.sleep(10);
		}
		assertNull("the timer tasks hold a dropped cache", dropped.get());
	}

	@Test
	public void timerTaskClearsExpiredReference() {
		int[] cleared = new int[1];
		ClearRefAction action = () -> cleared[0]++;
		ExpiringReference<String> live = new ExpiringReference<String>("live", new CacheTimeModel(60, CacheTimeModel.TimeUnit.SECOND), action);
		// An unexpired reference keeps its value, and the clear action is not run.
		new CacheTimerTask<String>(live).run();
		assertEquals("live", live.get());
		assertEquals(0, cleared[0]);

		ExpiringReference<String> due = new ExpiringReference<String>("due", new CacheTimeModel(0, CacheTimeModel.TimeUnit.SECOND), action);
		CacheTimerTask<String> task = new CacheTimerTask<String>(due);
		task.run();
		assertNull(due.get());
		// Running the task again after clearing does not repeat the action.
		task.run();
		assertEquals(1, cleared[0]);
	}
}

/*
 * Drives the IUFOObjectPool singleton through register, add, take, free, remove and unregister for
 * one pool name. It then checks that a registered searcher chooses among the pooled instances and
 * that a smaller pool size is applied by a background pass.
 */
package nc.pub.iufo.objectpool;

import static org.junit.Assert.*;

import org.junit.Test;

public class IUFOObjectPoolTest {
	/**
	 * The pool is process-wide, so each test keeps to its own pool name.
	 */
	private final IUFOObjectPool pool = IUFOObjectPool.getSingleton();

	@Test
	public void addTakeFree() {
		String n = "t5pool";
		Object a = new Object(), b = new Object();
		assertFalse(pool.isObjectRegistered(n));
		assertFalse(pool.hasFreeSpace(n));
		assertFalse(pool.AddOneInstanceToPool(n, a, "1"));
		pool.registerPooledObject(n, 2);
		assertTrue(pool.AddOneInstanceToPool(n, a, "1"));
		assertTrue(pool.AddOneInstanceToPool(n, b, "2"));
		assertFalse(pool.AddOneInstanceToPool(n, new Object(), "3"));
		// Added instances start out in use, so nothing is handed out until one is freed.
		assertNull(pool.getOneInstanceFromPool(n, null));
		// b was added under clue 2, so freeing it under 1 leaves it unavailable.
		pool.freeOneInstanceToPool(n, b, "1");
		assertNull(pool.getOneInstanceFromPool(n, null));
		pool.freeOneInstanceToPool(n, b, "2");
		assertSame(b, pool.getOneInstanceFromPool(n, null));
		pool.freeOneInstanceToPool(n, a, "1");
		pool.freeOneInstanceToPool(n, b, "2");
		assertSame(b, pool.getOneInstanceFromPool(n, "2"));
		assertFalse(pool.hasFreeSpace(n));
		// A clue that matches nothing on a full pool returns null yet frees a slot, after which a
		// is no longer found under 1.
		assertNull(pool.getOneInstanceFromPool(n, "9"));
		assertTrue(pool.hasFreeSpace(n));
		assertNull(pool.getOneInstanceFromPool(n, "1"));
		pool.freeOneInstanceToPool(n, b, "2");
		assertTrue(pool.AddOneInstanceToPool(n, a, "2"));
		pool.freeOneInstanceToPool(n, a, "2");
		pool.removePooledObject(n, "2");
		assertNull(pool.getOneInstanceFromPool(n, "2"));
		pool.unregisterPooledObject(n);
		assertFalse(pool.isObjectRegistered(n));
		assertEquals(0, pool.getPoolSize(n));
		assertFalse(pool.AddOneInstanceToPool(n, a, "1"));
	}

	@Test
	public void searcherAndControlThreadTrimFreeEntries() throws Exception {
		final String n = "t5trim";
		pool.registerPooledObject(n, 4);
		Thread adder = new Thread() {
			public void run() {
				for (int i = 0; i < 4; i++)
					pool.AddOneInstanceToPool(n, new Object(), null);
			}
		};
		adder.start();
		adder.join();
		final int[] seen = new int[1];
		pool.registerObjectSearcher(n, (objs, clue) -> {
			seen[0] = objs.length;
			return objs[0];
		});
		pool.freeOneInstanceToPool(n, pool.getOneInstanceFromPool(n, null), null);
		assertEquals(4, seen[0]);
		pool.modifyPoolSize(n, 1);
		// The new size takes effect asynchronously, so the loop keeps cycling an instance until
		// the searcher sees fewer than four, for at most about two seconds.
		for (int i = 0; i < 100 && seen[0] == 4; i++) {
			Thread.sleep(20);
			pool.freeOneInstanceToPool(n, pool.getOneInstanceFromPool(n, null), null);
		}
		Thread.sleep(50); // past a trim pass that may have been under way
		pool.freeOneInstanceToPool(n, pool.getOneInstanceFromPool(n, null), null);
		assertEquals(1, seen[0]);
		pool.unregisterObjectSearcher(n);
		assertNotNull(pool.getOneInstanceFromPool(n, null));
	}
}

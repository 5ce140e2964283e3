/*
 * Checks MemoryWatch, a shared instance that calls its listeners with used and max heap once usage
 * passes a percentage threshold. After such a notification, the next static check() throws
 * MemoryOutException and the call after that passes. Thresholds outside the allowed range are
 * refused.
 */
package com.garvalor.zior.memorywatch;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class MemoryWatchTest {
	@Test
	public void checkReportsHeapPastThreshold() throws Exception {
		MemoryWatch.check();
		CountDownLatch out = new CountDownLatch(1);
		long[] seen = new long[2];
		MemoryWatch watch = MemoryWatch.getInstance();
		watch.addListener((used, max) -> {
			seen[0] = used;
			seen[1] = max;
			out.countDown();
		});
		long max = Runtime.getRuntime().maxMemory();
		// The threshold is the smaller of 0.5 and 64 MiB as a fraction of max heap. With a 4 GiB
		// heap that is 64/4096 ≈ 0.0156, so a few allocations cross it.
		watch.setPercentageUsageThreshold(Math.min(0.5, (64 << 20) / (double) max));
		List<byte[]> hold = new ArrayList<byte[]>();
		long end = System.currentTimeMillis() + 20000;
		// Allocates 1 MiB blocks until the listener fires, 20 s pass, or the held blocks reach 80%
		// of max heap. With a 1 GiB heap that is about 819 blocks. A gc every 16 blocks gives a
		// usage notification a chance to fire.
		while (!out.await(1, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < end && hold.size() < max * 0.8 / (1 << 20)) {
			hold.add(new byte[1 << 20]);
			if (hold.size() % 16 == 0)
				System.gc();
		}
		assertTrue(out.await(5, TimeUnit.SECONDS));
		assertTrue(seen[0] > 0 && seen[0] <= seen[1]);
		try {
			MemoryWatch.check();
			fail();
		} catch (MemoryOutException e) {
			assertEquals("01413001-0201", e.getMessage());
		}
		MemoryWatch.check();
		// Restores a high threshold so that other tests do not trip it.
		watch.setPercentageUsageThreshold(0.98);
		hold.clear();
	}

	@Test
	public void thresholdOutOfRangeRefused() {
		MemoryWatch watch = MemoryWatch.getInstance();
		// Both 0 and 1.01 throw IllegalArgumentException.
		for (double bad : new double[] { 0, 1.01 }) {
			try {
				watch.setPercentageUsageThreshold(bad);
				fail();
			} catch (IllegalArgumentException expected) {
			}
		}
	}
}

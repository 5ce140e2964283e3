/*
 * Checks that ObjLock is reentrant for its holder, that isLocked is false for the holder but true
 * for other threads, and that another thread's tryGetObjLock fails and its freeObjLock leaves the
 * holder unchanged.
 */
package nc.pub.iufo.lock;

import static org.junit.Assert.*;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ObjLockTest {

	@Test
	public void reentrantAndOthersWait() throws Exception {
		final ObjLock lock = new ObjLock();
		lock.getObjLock();
		assertTrue(lock.tryGetObjLock());
		assertFalse(lock.isLocked());
		final boolean[] seen = new boolean[3];
		final CountDownLatch tried = new CountDownLatch(1);
		final CountDownLatch got = new CountDownLatch(1);
		Thread other = new Thread() {
			public void run() {
				seen[0] = lock.isLocked();
				seen[1] = lock.tryGetObjLock();
				lock.freeObjLock();
				tried.countDown();
				lock.getObjLock();
				seen[2] = lock.getObjLockOwner() == this;
				got.countDown();
				lock.freeObjLock();
			}
		};
		other.start();
		assertTrue(tried.await(5, TimeUnit.SECONDS));
		assertTrue(seen[0]);
		assertFalse(seen[1]);
		assertSame(Thread.currentThread(), lock.getObjLockOwner());
		lock.freeObjLock();
		// The main thread took the lock twice, so one free still leaves the other thread blocked,
		// and the second free lets it in.
		assertFalse(got.await(300, TimeUnit.MILLISECONDS));
		lock.freeObjLock();
		assertTrue(got.await(5, TimeUnit.SECONDS));
		other.join(5000);
		assertTrue(seen[2]);
		assertNull(lock.getObjLockOwner());
		assertFalse(lock.isLocked());
	}
}

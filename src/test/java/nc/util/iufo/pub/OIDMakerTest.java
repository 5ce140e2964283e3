/*
 * Tests that OIDMaker yields 20-character IDs, and that eight threads looking up the same data
 * source names at once all get one shared SequenceGenerator per name.
 */
package nc.util.iufo.pub;

import java.util.concurrent.CyclicBarrier;

import junit.framework.TestCase;
import nc.jdbc.framework.generator.SequenceGenerator;

public class OIDMakerTest extends TestCase {
	public void testGetOID() {
		// Expects 20-character OIDs, and needs a current data source to resolve.
		assertEquals(OIDMaker.getOID().length(), 20);
	}

	public void testOneGeneratorPerDataSourceAcrossThreads() throws Exception {
		final int names = 20000;
		final SequenceGenerator[][] got = new SequenceGenerator[8][names];
		// Releases all eight threads together so their lookups of each name overlap.
		final CyclicBarrier start = new CyclicBarrier(got.length);
		Thread[] threads = new Thread[got.length];
		for (int t = 0; t < got.length; t++) {
			final SequenceGenerator[] mine = got[t];
			threads[t] = new Thread(() -> {
				try {
					start.await();
				} catch (Exception e) {
					// A broken or interrupted wait leaves this thread's row null.
					return;
				}
				for (int i = 0; i < names; i++)
					mine[i] = OIDMaker.getGE("t17race" + i);
			});
			threads[t].start();
		}
		for (Thread thread : threads)
			thread.join();
		// Comparing each row with thread 0's row by identity checks every thread got the same
		// instance per name.
		for (int t = 1; t < got.length; t++)
			for (int i = 0; i < names; i++)
				assertSame("data source t17race" + i, got[0][i], got[t][i]);
	}
}

/*
 * Checks PerfWatch with the shared PerfHandler in browser mode. Each new PerfWatch registers a
 * PerfVO under its own oid, and a watch created while a root is open becomes that root's child.
 * stop records the elapsed time. The handler's running flag and minimum elapsed time decide which
 * records are kept. PerfVO labels and equality, and the PerfProperties round trip through
 * Properties, are checked too.
 */
package com.garvalor.zior.perfwatch;

import static org.junit.Assert.*;

import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

public class PerfWatchTest {
	/**
	 * The singleton is shared by every test, so each test first installs its own properties
	 * through run.
	 */
	static final PerfHandler HANDLER = PerfHandler.getInstance();

	@BeforeClass
	public static void browser() {
		// Set before any watch exists. The business action "Save" later shows up as the prefix of
		// the root tag, "Save->root".
		System.setProperty("nc.runMode", "browser");
		System.setProperty("nc.busiaction", "Save");
		assertFalse(HANDLER.getProperties().isRunning());
	}

	/**
	 * Replaces the handler's properties: on turns recording on, and limit is the minimum elapsed
	 * milliseconds a stopped record needs in order to be kept.
	 */
	private static void run(boolean on, int limit) {
		PerfProperties p = new PerfProperties();
		p.setRunning(on);
		p.setLimitElapsedTime(limit);
		HANDLER.setProperties(p);
	}

	@Test
	public void nestedWatchesAreStored() {
		run(true, 0);
		PerfWatch root = new PerfWatch("root");
		// Created while root is still open, so it is stored as root's child; the second argument
		// starts its message.
		PerfWatch child = new PerfWatch("child", "m1");
		child.appendMessage("m2");
		// A record that has not been stopped reports an elapsed time of -1.
		assertEquals(-1, HANDLER.getPerf(child.getOid()).getElapsedTime());
		assertTrue(child.stop().startsWith("PerfWatch: child costtime["));
		root.stop();
		PerfVO[] roots = HANDLER.getPerfsByParent(null);
		assertEquals(1, roots.length);
		assertEquals("Save->root", roots[0].getTag());
		assertEquals(1, roots[0].getChildrenNum());
		PerfVO[] kids = HANDLER.getPerfsByParent(root.getOid());
		assertEquals(1, kids.length);
		assertEquals("child", kids[0].getTag());
		// Appended messages are joined with CRLF.
		assertEquals("m1\r\nm2", kids[0].getMessage());
		assertEquals(root.getOid(), kids[0].getRootOID());
		assertTrue(kids[0].getElapsedTime() >= 0);
		// Removing by root drops the root and its children, leaving both counts at 0.
		HANDLER.removePerfByRoot(root.getOid());
		assertEquals(0, HANDLER.getCount(null));
		assertEquals(0, HANDLER.getCount(root.getOid()));
	}

	@Test
	public void lapErrorsAndLimit() throws Exception {
		run(true, 0);
		PerfWatch root = new PerfWatch("root");
		PerfWatch w = new PerfWatch("first");
		String first = w.getOid();
		// lap ends the current record and continues under a new oid with the new tag, so root ends
		// up with two children.
		w.lap("second");
		w.appendMessage(new IllegalStateException("x"));
		w.stop();
		assertEquals(2, HANDLER.getCount(root.getOid()));
		PerfVO second = HANDLER.getPerf(w.getOid());
		assertNotEquals(first, w.getOid());
		assertTrue(second.isError());
		// Appending an exception marks the current record as an error and prefixes its tag with
		// "[ERROR] ".
		assertEquals("[ERROR] second", second.getTag());
		run(true, 60000);
		PerfWatch quick = new PerfWatch("quick");
		assertNotNull(HANDLER.getPerf(quick.getOid()));
		quick.stop();
		// With a 60000 ms limit, a record stopped almost at once is discarded.
		assertNull(HANDLER.getPerf(quick.getOid()));
		root.stop();
		HANDLER.removePerfs();
		run(false, 0);
		PerfWatch off = new PerfWatch("off");
		off.stop();
		assertNull(HANDLER.getPerf(off.getOid()));
		// With recording off, nothing is stored and the elapsed time is fixed when stop runs, so
		// it does not grow while the test sleeps.
		long took = off.getElapsedTime();
		Thread.sleep(20);
		assertEquals(took, off.getElapsedTime());
	}

	@Test
	public void labelsAndProperties() {
		PerfVO vo = new PerfVO();
		vo.setTag("t");
		vo.setGuid("g");
		PerfVO same = new PerfVO();
		same.setGuid("g");
		// The two objects are equal and hash alike when their guids match, even though only one
		// has a tag.
		assertTrue(vo.equals(same) && vo.hashCode() == same.hashCode());
		assertNull(vo.getMessage());
		// Before an elapsed time is set, the label reads "running..." followed by the tag.
		assertEquals("running...  t", vo.getLabel());
		vo.setElapsedTime(50);
		vo.setScale(0.12345f);
		// A scale of 0.12345 is shown as "12.35%", rounded to two decimals.
		assertEquals("12.35%  50ms   t", vo.getLabel());
		assertEquals("PerfVO time[50ms] scale[12.35%] start[null] tag[t]", vo.toString());
		PerfProperties p = new PerfProperties();
		p.setRunning(true);
		p.setLimitElapsedTime(7);
		PerfProperties back = PerfProperties.fromProperties(p.toProperties());
		assertTrue(back.isRunning());
		assertEquals(7, back.getLimitElapsedTime());
		// Empty Properties give the defaults: not running, with a 100 ms limit.
		back = PerfProperties.fromProperties(new Properties());
		assertFalse(back.isRunning());
		assertEquals(100, back.getLimitElapsedTime());
	}
}

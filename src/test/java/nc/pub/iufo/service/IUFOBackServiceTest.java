/*
 * Checks that compareVersion compares dot-separated segments as numbers, drops empty segments,
 * treats missing trailing segments as zero and returns -1, 0 or 1.
 */
package nc.pub.iufo.service;

import static org.junit.Assert.*;

import org.junit.Test;

public class IUFOBackServiceTest {

	@Test
	public void compareVersion() {
		assertEquals(1, IUFOBackService.compareVersion("6.5.2", "6.5.1"));
		// Segments compare as numbers, so 9 is below 10.
		assertEquals(-1, IUFOBackService.compareVersion("1.9", "1.10"));
		assertEquals(0, IUFOBackService.compareVersion("1.2", "1.2.0"));
		assertEquals(-1, IUFOBackService.compareVersion("1.2", "1.2.0.1"));
		assertEquals(0, IUFOBackService.compareVersion("1..2", "1.2"));
		assertEquals(0, IUFOBackService.compareVersion("", "0"));
	}

	@Test(expected = NumberFormatException.class)
	public void segmentNotANumber() {
		IUFOBackService.compareVersion("1.a", "1.0");
	}
}

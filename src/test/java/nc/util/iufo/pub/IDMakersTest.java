/*
 * Exercises BitInt's 16-bit flag checks and updates, random ids of 1 to 64 characters from
 * CodeNameMaker and IDMaker, IDMaker.nextID's increment with carry, and OIDMaker's choice of data
 * source and its 20-character ids.
 */
package nc.util.iufo.pub;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashSet;

import nc.bs.framework.common.InvocationInfoProxy;

import org.junit.Test;

public class IDMakersTest {

	private static void assertId(String id, int len, String chars) {
		assertEquals(len, id.length());
		for (char c : id.toCharArray())
			assertTrue(id, chars.indexOf(c) >= 0);
	}

	@Test
	public void bitInt() {
		assertTrue(BitInt.checkBit(5, 2));
		assertFalse(BitInt.checkBit(5, 1));
		assertTrue(BitInt.checkBit(BitInt.MAX, 15));
		assertEquals(7, BitInt.setIndex(5, 1, true));
		assertEquals(5, BitInt.setIndex(7, 1, false));
		assertEquals(0x8000, BitInt.setIndex(0, 15, true));
		// Only the low 16 bits of the value survive, so 0x10001 with bit 3 cleared gives 1.
		assertEquals(1, BitInt.setIndex(0x10001, 3, false));
		// An index of 16 and values outside 0 to 65535 are rejected, each with a different message
		// code.
		for (int[] bad : new int[][] { { 1, 16 }, { -1, 0 }, { 65536, 0 } }) {
			try {
				BitInt.checkBit(bad[0], bad[1]);
				fail();
			} catch (IllegalArgumentException e) {
				assertTrue(e.getMessage().startsWith(bad[1] == 16 ? "01413001-0145" : "01413001-0146"));
			}
		}
		try {
			BitInt.setIndex(0, 16, true);
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals("miufo1003923", e.getMessage());
		}
	}

	@Test
	public void randomIds() {
		assertId(CodeNameMaker.makeID(64), 64, "0123456789abcdefghijklmnopqrstuvwx");
		assertId(IDMaker.makeID(64, IDMaker.TYPE_CHAR), 64, "abcdefghijklmnopqrstuvwxyz");
		assertId(IDMaker.makeID(64, IDMaker.TYPE_DIGIT), 64, "0123456789");
		assertId(IDMaker.makeID(1, IDMaker.TYPE_ALL), 1, "0123456789abcdefghijklmnopqrstuvwxyz");
		// Lengths 0 and 65 fall outside 1 to 64, so every type gives null.
		for (int len : new int[] { 0, 65 }) {
			assertNull(CodeNameMaker.makeID(len));
			for (int type = 0; type < 3; type++)
				assertNull(IDMaker.makeID(len, type));
		}
	}

	@Test
	public void nextIds() {
		// Each column pairs an id with its TYPE_ALL successor. 9 steps to A, both Z and z carry
		// (aZ becomes b0, zz becomes 100), and '-' carries too.
		String[][] cases = { { "a8", "a9", "aA", "aZ", "b0", "zz", "Z", "a-" },
				{ "a9", "aA", "aB", "b0", "b1", "100", "10", "b0" } };
		for (int i = 0; i < cases[0].length; i++)
			assertEquals(cases[1][i], IDMaker.nextID(cases[0][i], IDMaker.TYPE_ALL));
		assertEquals("20", IDMaker.nextID("19", IDMaker.TYPE_DIGIT));
		assertEquals("100", IDMaker.nextID("99", IDMaker.TYPE_DIGIT));
		assertEquals("ba", IDMaker.nextID("az", IDMaker.TYPE_CHAR));
		// A carry out of the first letter adds a leading a, so z gives aa.
		assertEquals("aa", IDMaker.nextID("z", IDMaker.TYPE_CHAR));
		assertEquals("aaa", IDMaker.nextID("zz", IDMaker.TYPE_CHAR));
	}

	@Test
	public void oidsOnServerAndClient() {
		System.setProperty("nc.userDataSource", "t5client");
		// The data source comes from nc.userDataSource until nc.runMode is server, and from
		// InvocationInfoProxy after that.
		InvocationInfoProxy.getInstance().setUserDataSource("t5server");
		try {
			assertEquals("t5client", OIDMaker.getCurrDSName());
			System.setProperty("nc.runMode", "server");
			assertEquals("t5server", OIDMaker.getCurrDSName());
			assertSame(OIDMaker.getGE("t5server"), OIDMaker.getGE("t5server"));
			String[] oids = new OIDMaker().getOIDs(3);
			HashSet<String> all = new HashSet<String>(Arrays.asList(oids));
			all.add(OIDMaker.getOID());
			assertEquals(4, all.size());
			for (String oid : all)
				assertId(oid, 20, "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ");
		} finally {
			System.clearProperty("nc.runMode");
			System.clearProperty("nc.userDataSource");
		}
	}
}

/*
 * Checks building meta ids as "type^businessId" and splitting them back. A business id that
 * already holds "^" is returned as it stands, and a null business id is written as "null". Invalid
 * ids (null, blank, no separator, empty type, blank business part) give type "" and return the
 * whole input as the business id. "a^^" counts as valid but splits the same way, while "a^^b"
 * gives business id "b".
 */
package uap.pub.ae.meta.util;

import static org.junit.Assert.*;
import static uap.pub.ae.meta.util.MetaUtilities.*;

import org.junit.Test;

public class MetaUtilitiesTest {

	@Test
	public void buildAndSplitMetaIds() {
		String id = genMetaID("cube", "c1");
		assertEquals("cube^c1", id);
		assertEquals("cube", getMetaTypeFromMetaId(id));
		assertEquals("c1", getBusinessIdFromMetaId(id));
		assertEquals("ddc^x", genMetaID("cube", "ddc^x"));
		assertEquals("cube^null", genMetaID("cube", null));
	}

	@Test
	public void invalidIds() {
		for (String bad : new String[] { null, "  ", "cube", "^c1", "cube^ " }) {
			assertFalse(bad, isValidMetaId(bad));
			assertEquals("", getMetaTypeFromMetaId(bad));
			assertEquals(bad, getBusinessIdFromMetaId(bad));
		}
		assertTrue(isValidMetaId(" a^b "));
		assertTrue(isValidMetaId("a^^"));
		assertEquals("a^^", getBusinessIdFromMetaId("a^^"));
		assertEquals("", getMetaTypeFromMetaId("a^^"));
		assertEquals("b", getBusinessIdFromMetaId("a^^b"));
	}
}

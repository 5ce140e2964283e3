/*
 * Checks that MessageBase reads messages from the bundle its subclass names, also for
 * MessageBase.EN, and throws MissingResourceException carrying the key when a key is absent. Also
 * checks that DynIDMaker issues ids from one shared counter.
 */
package nc.vo.bi.base.util;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashSet;
import java.util.ListResourceBundle;
import java.util.MissingResourceException;

import org.junit.Test;

public class BaseUtilTest {

	public static class Msgs extends ListResourceBundle {
		protected Object[][] getContents() {
			return new Object[][] { { "t5.key", "t5-value" } };
		}
	}

	static class Messages extends MessageBase {
		public String getBaseName() {
			return Msgs.class.getName();
		}
	}

	@Test
	public void messageFromTheSubclassBundle() {
		Messages m = new Messages();
		assertEquals("t5-value", m.getMessage("t5.key"));
		assertEquals("t5-value", m.getMessage("t5.key", MessageBase.EN));
		try {
			m.getMessage("t5.none");
			fail();
		} catch (MissingResourceException e) {
			assertEquals("t5.none", e.getKey());
		}
	}

	@Test
	public void dynIdsCountInZeroToZ() {
		// Both characters run 0-9 then A-Z, starting from A1. That gives 26 × 36 − 1 = 935
		// two-character ids, from A1, taken here, to ZZ at index 933, and A100 comes next.
		assertEquals("A1", DynIDMaker.getID());
		String[] ids = DynIDMaker.getIDs(935);
		assertEquals("A2", ids[0]);
		assertEquals("AA", ids[8]);
		assertEquals("B0", ids[34]);
		assertEquals("ZZ", ids[933]);
		assertEquals("A100", ids[934]);
		assertEquals(935, new HashSet<String>(Arrays.asList(ids)).size());
		assertEquals(0, DynIDMaker.getIDs(0).length);
	}
}

package nc.util.iufo.pub;

import junit.framework.TestCase;

public class OIDMakerTest extends TestCase {
	public void testGetOID() {
		// Expects 20-character OIDs, and needs a current data source to resolve.
		assertEquals(OIDMaker.getOID().length(), 20);
	}
}

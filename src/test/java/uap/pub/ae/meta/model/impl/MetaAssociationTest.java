/*
 * Checks that MetaAssociation keeps each end's meta id and its type and business-id parts
 * consistent. Setting both parts builds "type^id", and setting an id splits it. A part set on its
 * own keeps its own value: after the start id becomes "pivot^p1", the start type still reads
 * "cube". With only one part set, the meta id and the missing part stay null.
 */
package uap.pub.ae.meta.model.impl;

import static org.junit.Assert.*;

import org.junit.Test;

public class MetaAssociationTest {

	@Test
	public void idsDerivedFromTypeAndBusinessIdAndBack() {
		MetaAssociation a = new MetaAssociation();
		a.setStartEntityMetaType("cube");
		a.setStartEntityBusinessId("c1");
		a.setEndEntityMetaID("NCDB^d1");
		assertEquals("cube^c1", a.getStartEntityMetaID());
		assertEquals("NCDB", a.getEndEntityMetaType());
		assertEquals("d1", a.getEndEntityBusinessId());

		a.setStartEntityMetaID("pivot^p1");
		a.setEndEntityMetaType("di");
		a.setEndEntityBusinessId("j1");
		assertEquals("pivot^p1", a.getStartEntityMetaID());
		assertEquals("cube", a.getStartEntityMetaType());
		assertEquals("NCDB^d1", a.getEndEntityMetaID());
		assertEquals("j1", a.getEndEntityBusinessId());

		MetaAssociation half = new MetaAssociation();
		half.setEndEntityMetaType("di");
		assertNull(half.getEndEntityMetaID());
		half.setStartEntityBusinessId("c1");
		assertNull(half.getStartEntityMetaID());
		assertNull(half.getStartEntityMetaType());
	}
}

/*
 * Checks that addData stamps the user id from InvocationInfoProxy and a UFDateTime as creator and
 * creation time, and that updateData stamps them as modifier and modified time. Objects get the
 * stamps through IAuditVO setters or, as a CircularlyAccessibleValueObject, through
 * setAttributeValue under the same names. An object that is both gets only the attribute route.
 * Nulls, empty arrays and other objects are passed over.
 */
package nc.util.iufo.pub;

import static org.junit.Assert.*;

import java.util.HashMap;
import java.util.Map;

import nc.bs.framework.common.InvocationInfoProxy;
import nc.vo.pub.CircularlyAccessibleValueObject;
import nc.vo.pub.lang.UFDateTime;

import org.junit.Test;

public class AuditUtilTest {

	/**
	 * Keeps each setter's value under its attribute name, so both kinds of object are checked
	 * alike.
	 */
	static class AuditVO implements IAuditVO {
		final Map<String, Object> values = new HashMap<String, Object>();

		public void setCreator(String v) {
			values.put("creator", v);
		}

		public void setCreationtime(UFDateTime v) {
			values.put("creationtime", v);
		}

		public void setModifier(String v) {
			values.put("modifier", v);
		}

		public void setModifiedtime(UFDateTime v) {
			values.put("modifiedtime", v);
		}
	}

	static class AttrVO extends CircularlyAccessibleValueObject {
		final Map<String, Object> values = new HashMap<String, Object>();

		public void setAttributeValue(String name, Object value) {
			values.put(name, value);
		}

		public String getEntityName() {
			return null;
		}

		public void validate() {
		}
	}

	/**
	 * Each IAuditVO setter fails the test, so four values in the map prove that only
	 * setAttributeValue was used.
	 */
	static class BothVO extends AttrVO implements IAuditVO {
		public void setCreator(String v) {
			fail();
		}

		public void setCreationtime(UFDateTime v) {
			fail();
		}

		public void setModifier(String v) {
			fail();
		}

		public void setModifiedtime(UFDateTime v) {
			fail();
		}
	}

	@Test
	public void stampsCreatorAndModifier() {
		InvocationInfoProxy.getInstance().setUserId("t5user");
		AuditVO audit = new AuditVO();
		AttrVO attr = new AttrVO();
		AuditUtil.addData(audit);
		AuditUtil.addData(attr);
		for (Map<String, Object> v : new Map[] { audit.values, attr.values }) {
			assertEquals("t5user", v.get("creator"));
			assertTrue(v.get("creationtime") instanceof UFDateTime);
			// Only the two creation stamps are set.
			assertEquals(2, v.size());
		}
		AuditUtil.updateData(new Object[] { audit, null, attr, "other" });
		for (Map<String, Object> v : new Map[] { audit.values, attr.values }) {
			assertEquals("t5user", v.get("modifier"));
			assertTrue(v.get("modifiedtime") instanceof UFDateTime);
			assertEquals(4, v.size());
		}
	}

	@Test
	public void attributesFirstAndNothingElse() {
		BothVO both = new BothVO();
		AuditUtil.addData(new Object[] { both, null });
		AuditUtil.updateData(both);
		assertEquals(4, both.values.size());
		AuditUtil.addData((Object) null);
		AuditUtil.addData((Object[]) null);
		AuditUtil.addData(new Object[0]);
		AuditUtil.updateData((Object) null);
		AuditUtil.updateData((Object[]) null);
	}
}

/*
 * Checks the MetaDriverManager singleton, whose configs are the built-in list plus those from
 * Service, found through nc-services.properties. Service offers four configs for the test Driver,
 * but only "DiJob" and "cube" become drivers: the case-duplicate "CUBE" and the unloadable class
 * are left out. The later tests reach those two drivers by index and check type lookups, alias
 * types, affected types and category trees. baseDriverRules uses a standalone Driver to check the
 * AbsMetaDriver rules for categories, meta ids, association tables, dependent types and entity
 * counts.
 */
package uap.pub.ae.meta.driver;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import uap.itf.ae.meta.IMetaManageService;
import uap.pub.ae.meta.model.IMetaAssociation;
import uap.pub.ae.meta.model.IMetaAttribute;
import uap.pub.ae.meta.model.IMetaCategory;
import uap.pub.ae.meta.model.IMetaElement;
import uap.pub.ae.meta.model.IMetaEntity;
import uap.pub.ae.meta.model.impl.MetaRootCategory;

public class MetaDriverManagerTest {

	/** Registered in the test's META-INF/nc-services.properties. */
	public static class Service implements IMetaManageService {
		public MetaDriverConfig[] loadDriverConfigs() {
			// The last config names a class that cannot load. The manager keeps it as a registered
			// config but builds no driver for it, and does not fail.
			return new MetaDriverConfig[] { config(Driver.class.getName(), "DiJob"), config(Driver.class.getName(), "cube"),
					config(Driver.class.getName(), "CUBE"), config("no.such.Driver", "gone") };
		}
	}

	public static class Driver extends AbsMetaDriver {
		/**
		 * Each driver has its own root. The category tree test expects that root to show up under
		 * the driver's category.
		 */
		final IMetaCategory root = new MetaRootCategory();

		/**
		 * Whatever getAllMetaEntities should return, or the exception it should throw.
		 * baseDriverRules sets it to drive getMetaEntitiesCount.
		 */
		Object all;

		public String[] getSupportMetaTypes() {
			// Holds a null and two case variants of one alias. The test expects "ALIAS" to match
			// each driver just once, so the null is skipped and case duplicates collapse.
			return new String[] { "Alias", null, "alias" };
		}

		/**
		 * Only type "cube" answers. Business id "a" gives an IMetaAttribute proxy whose methods
		 * all return null, and "r" gives the root category. Meta-id lookups in the base class
		 * split "cube^a" into these two arguments.
		 */
		public IMetaElement getMetaElementByBusinessId(String metaType, String businessId) {
			if (!"cube".equals(metaType))
				return null;
			if ("a".equals(businessId))
				return (IMetaAttribute) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IMetaAttribute.class },
						(p, m, a) -> null);
			return "r".equals(businessId) ? root : null;
		}

		public IMetaEntity[] getAllMetaEntities() {
			if (all instanceof RuntimeException)
				throw (RuntimeException) all;
			return (IMetaEntity[]) all;
		}

		public IMetaAssociation[] resolveMetaAssociations(IMetaEntity declarer) {
			return null;
		}

		public IMetaAssociation[] resolveMetaAssociations(String metaType) {
			return null;
		}

		public void importMetaElements(IMetaElement[] elements) {
		}

		public IMetaElement[] searchByKeyWord(String keyword) {
			return null;
		}

		public IMetaCategory getRootCategory() {
			return root;
		}
	}

	static MetaDriverConfig config(String clz, String type) {
		MetaDriverConfig c = new MetaDriverConfig();
		c.setDriverClzName(clz);
		c.setMetaType(type);
		return c;
	}

	private static final MetaDriverManager M = MetaDriverManager.getInstance();

	private static Driver driver(int i) {
		// Drivers are listed in config order, so index 0 is DiJob and index 1 is cube.
		return (Driver) M.getAllMetaDrivers()[i];
	}

	@Test
	public void serviceDriversJoinBuiltInConfigs() {
		List<String> types = new ArrayList<String>();
		for (MetaDriverConfig c : M.getRegisteredMetaDriverConfigs())
			types.add(c.getMetaType());
		// The built-in configs come first, then Service's. The list keeps the duplicate "cube" and
		// the unbuildable "gone".
		assertEquals(Arrays.asList("NCDB", "SmartMeta", "SmartModel", "cube", "di", "pivot", "freereport", "oba_anarepdef",
				"dashboard_info", "DiJob", "cube", "gone"), types);
		assertEquals(2, M.getAllMetaDrivers().length);
		Driver dijob = driver(0), cube = driver(1);
		assertEquals("DiJob", dijob.getDriverConfig().getMetaType());
		// Type lookup ignores case: "dijob" finds the DiJob driver.
		assertSame(dijob, M.getDriverByMetaType("dijob"));
		assertArrayEquals(new IMetaDriver[] { cube }, M.getDriversByMetaType("CUBE"));
		assertArrayEquals(new IMetaDriver[] { dijob, cube }, M.getDriversByMetaType("ALIAS"));
		assertNull(M.getDriversByMetaType("gone"));
		// Built-in types such as NCDB and pivot give null, because only the two test drivers were
		// built.
		assertNull(M.getDriversByMetaType("NCDB"));
		assertNull(M.getDriversByMetaType(null));
		assertNull(M.getDriverByMetaType("pivot"));
	}

	@Test
	public void affectedTypesCategoriesAndTree() {
		Driver dijob = driver(0), cube = driver(1);
		// Lists the built driver types affected by the given type, matched without regard to case.
		// ditrans affects only DiJob.
		assertEquals(Arrays.asList("DiJob", "cube"), Arrays.asList(M.getAffactMetaTypes("NCDB")));
		assertEquals(Arrays.asList("DiJob", "cube"), Arrays.asList(M.getAffactMetaTypes("SmartModel")));
		assertEquals(Arrays.asList("DiJob"), Arrays.asList(M.getAffactMetaTypes("ditrans")));
		assertEquals(Arrays.asList("DiJob", "cube"), Arrays.asList(M.getAffactMetaTypes("smartmodel")));
		assertArrayEquals(new IMetaDriver[] { cube }, M.getMetaDriversByMetaTypeCategory("basic"));
		assertArrayEquals(new IMetaDriver[] { dijob }, M.getMetaDriversByMetaTypeCategory("template"));
		// A category with no driver gives an empty array, not null.
		assertEquals(0, M.getMetaDriversByMetaTypeCategory("other").length);

		// A fresh root builds its children from the drivers' categories, "basic" then "template".
		// Each child holds the roots of its drivers.
		IMetaCategory[] categories = new MetaRootCategory().getMetaChildern();
		assertEquals(2, categories.length);
		assertEquals("basic", categories[0].getMetaId());
		assertEquals("template", categories[1].getMetaId());
		assertTrue(categories[1].getMetaParent() instanceof MetaRootCategory);
		assertArrayEquals(new IMetaCategory[] { cube.root }, categories[0].getMetaChildern());
		assertArrayEquals(new IMetaCategory[] { dijob.root }, categories[1].getMetaChildern());
	}

	@Test
	public void baseDriverRules() throws Exception {
		Driver d = new Driver();
		// A null type and "ncdb" both fall into "basic"; "dashboard_info" is "template".
		d.setDriverConfig(config(null, null));
		assertEquals("basic", d.getMetaTypeCategory());
		d.setDriverConfig(config(null, "ncdb"));
		assertEquals("basic", d.getMetaTypeCategory());
		d.setDriverConfig(config(null, "dashboard_info"));
		assertEquals("template", d.getMetaTypeCategory());

		// "cube^a" gives the attribute and "cube^r" the root; an id with no "^" gives null.
		// getMetaAttribute returns an element only when it is an IMetaAttribute, so the category
		// and the id with no type give null.
		assertTrue(d.getMetaElementByMetaId("cube^a") instanceof IMetaAttribute);
		assertSame(d.root, d.getMetaElementByMetaId("cube^r"));
		assertNull(d.getMetaElementByMetaId("cube"));
		assertNotNull(d.getMetaAttribute("e", "cube^a"));
		assertNull(d.getMetaAttribute("e", "cube^r"));
		assertNull(d.getMetaAttribute("e", "a"));

		// Types are matched without regard to case; smartmeta and ditrans share one table. pivot
		// and the empty string have none, and each failure message is the type.
		String[][] tables = { { "smartmodel", "ae_relation_smt" }, { "CUBE", "ae_relation_dim" }, { "DiTrans", "ae_relation_di" },
				{ "smartmeta", "ae_relation_di" }, { "pivot", null }, { "", null } };
		for (String[] t : tables)
			assertEquals(t[0], t[1], d.getMetaAssociationTable(t[0]));
		// An unknown type gives an empty array, while null gives null.
		assertArrayEquals(new String[] { "ditrans" }, d.getDependentMetaTypes("SMARTMETA"));
		assertEquals(0, d.getDependentMetaTypes("pivot").length);
		assertNull(d.getDependentMetaTypes(null));

		// The count is -1 when getAllMetaEntities throws and 0 when it returns null. Otherwise it
		// is the array length, here 2 even though both slots are null.
		d.all = new IllegalStateException();
		assertEquals(-1, d.getMetaEntitiesCount("cube"));
		d.all = null;
		assertEquals(0, d.getMetaEntitiesCount("cube"));
		d.all = new IMetaEntity[2];
		assertEquals(2, d.getMetaEntitiesCount("cube"));
	}
}

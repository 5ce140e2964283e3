/*
 * Checks ConfigLoader, a singleton that holds named IConfigManager instances. It injects @Inject
 * fields and setters from their configured properties and refuses a second manager under a name
 * already in use. XMLConfigManager and DBConfigManager build items of a given class from
 * configuration entries or table rows. The last test checks how ConfigException builds its texts.
 */
package nc.bs.iufo.loader;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import nc.jdbc.framework.ConnectionFactory;
import nc.pub.iufo.annotation.Inject;

import org.junit.Test;

public class ConfigLoaderTest {

	/**
	 * Own shows the injection rules: a property attribute that names a different key, a field with
	 * no configured value, and an annotated setter.
	 */
	public static class Own implements IConfigManager<Object> {
		String table;
		@Inject(property = "alias")
		private String name;
		@Inject
		private String missing = "preset";

		@Inject
		public void setTableName(String t) {
			table = t;
		}

		/**
		 * The tests never call this.
		 */
		public <E> Collection<E> loadAs(Class<? extends E> c) {
			return null;
		}
	}

	/**
	 * Items are filled through the code and num setters and through the injected label field.
	 */
	public static class Item {
		private String code;
		private int num;
		@Inject
		private String label;
		private static final long serialVersionUID = 1L;

		public void setCode(String c) {
			code = c;
		}

		public void setNum(int n) {
			num = n;
		}

		public String toString() {
			return code + ":" + num + ":" + label;
		}
	}

	private final ConfigLoader loader = ConfigLoader.getInstance();

	/**
	 * Converts each item with toString, in the collection's iteration order.
	 */
	private static List<String> texts(Collection<?> items) {
		List<String> list = new ArrayList<String>();
		for (Object o : items)
			list.add(o.toString());
		return list;
	}

	@Test
	public void loaderInjectsAndRegistersManagers() throws Exception {
		assertTrue(loader.getManager("xml") instanceof XMLConfigManager);
		Own own = (Own) loader.getManager("own");
		assertEquals("T", own.table);
		assertEquals("A", own.name);
		assertNull(own.missing);
		assertNull(loader.getManager("t5_none"));
		try {
			// A duplicate name throws, and the registered manager stays in place.
			loader.addConfigManager("own", new Own());
			fail();
		} catch (ConfigException e) {
			// The super message is the manager name followed directly by a resource id.
			assertEquals("own01413001-0120", e.getSuperMessage());
		}
		assertSame(own, loader.getManager("own"));
		Own added = new Own();
		loader.addConfigManager("t5_added", added);
		assertSame(added, loader.getManager("t5_added"));
		assertTrue(loader.getManagers().contains(added));
	}

	@Test
	public void xmlConfigManagerLoadsItems() throws Exception {
		// Unset fields keep Java defaults: num stays 0 and label stays null.
		assertEquals("[a:1:A, b:0:null]", texts(loader.getManager("xml").loadAs(Item.class)).toString());
		// A null class gives an empty collection.
		assertTrue(loader.getManager("xml").loadAs(null).isEmpty());
		assertEquals("[s:2:null]", texts(loader.getManager("spaced").loadAs(Item.class)).toString());
		try {
			loader.getManager("bad").loadAs(Item.class);
			fail();
		} catch (ConfigException e) {
			// A source that cannot be loaded throws ConfigException with the underlying cause
			// attached.
			assertNotNull(e.getCause());
		}
	}

	@Test
	public void dbConfigManagerLoadsItsTable() throws Exception {
		DBConfigManager<?> db = (DBConfigManager<?>) loader.getManager("db");
		// The database name must be set before loadAs runs its query.
		db.setDbName("test");
		try {
			db.loadAs(null);
			fail();
		} catch (ConfigException e) {
			assertEquals("input class is null", e.getSuperMessage());
		}
		try (Connection con = ConnectionFactory.getConnection("test"); Statement st = con.createStatement()) {
			st.execute("drop table if exists t5_dbconfig_rows");
			try {
				db.loadAs(Item.class);
				fail();
			} catch (ConfigException e) {
				// When the table is missing, the super message is the SELECT that was run. Its
				// columns are code, num and label, matching Item's setters and injected field.
				assertEquals("select code, num, label from t5_dbconfig_rows", e.getSuperMessage());
			}
			st.execute("create table t5_dbconfig_rows (code varchar(10), num int, label varchar(10))");
			try (PreparedStatement ps = con.prepareStatement("insert into t5_dbconfig_rows values (?, ?, ?)")) {
				for (int i = 1; i <= 2; i++) {
					ps.setString(1, "c" + i);
					ps.setInt(2, i);
					ps.setString(3, i == 1 ? "L" : null);
					ps.executeUpdate();
				}
			}
			try {
				List<String> rows = texts(db.loadAs(Item.class));
				// The query has no ORDER BY, so the rows are sorted before comparing.
				rows.sort(null);
				assertEquals("[c1:1:L, c2:2:null]", rows.toString());
			} finally {
				st.execute("drop table t5_dbconfig_rows");
			}
		}
	}

	@Test
	public void configExceptionMessages() {
		String sep = System.getProperty("line.separator");
		ConfigException plain = new ConfigException("m");
		// getMessage puts the line separator before and after the message; toString gives the bare
		// message.
		assertEquals(sep + "m" + sep, plain.getMessage());
		assertEquals("m", plain.toString());
		assertEquals("", plain.getCauseMessage());
		// A cause without a message contributes an empty cause text.
		assertEquals("", new ConfigException("m", new RuntimeException()).getCauseMessage());
		ConfigException caused = new ConfigException("m", new IllegalStateException("why"));
		String frames = caused.getCauseMessage();
		// The cause text is the cause's message and a separator, then stack frames each starting
		// with "\tat " and ending with a separator. The trimmed text ends with the frame where the
		// cause was created, in "Class.method (File:line)" form.
		assertTrue(frames.startsWith("why" + sep + "\tat ") && frames.endsWith(sep));
		assertTrue(frames.trim().endsWith("ConfigLoaderTest.configExceptionMessages (ConfigLoaderTest.java:"
				+ caused.getCause().getStackTrace()[0].getLineNumber() + ")"));
		assertEquals(sep + "m" + sep + frames, caused.getMessage());
		// With a cause present, toString returns just the cause text.
		assertEquals(frames, caused.toString());
	}
}

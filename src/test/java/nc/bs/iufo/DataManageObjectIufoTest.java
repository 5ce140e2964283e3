/*
 * Checks DataManageObjectIufo on the "test" database. It covers serializing objects to bytes with
 * optional gzip and back, doubling single quotes for SQL literals, writing and reading those bytes
 * through a connection, and the database type of the user's data source.
 */
package nc.bs.iufo;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import nc.bs.framework.common.InvocationInfoProxy;
import nc.jdbc.framework.crossdb.CrossDBConnection;

import org.junit.Test;

public class DataManageObjectIufoTest {

	/**
	 * Dao only passes the database name to the DataManageObjectIufo constructor.
	 */
	static class Dao extends DataManageObjectIufo {
		Dao(String dbName) {
			super(dbName);
		}
	}

	private final Dao dao = new Dao("test");

	@Test
	public void objectToBytesAndBack() {
		String[] value = { "a", "O'Brien" };
		for (boolean comp : new boolean[] { false, true }) {
			byte[] bytes = dao.convertObjectToBytes(value, comp);
			// 0x1f 0x8b is the gzip magic header, so compressed output starts with it and plain
			// output does not.
			assertEquals(comp, bytes[0] == (byte) 0x1f && bytes[1] == (byte) 0x8b);
			assertArrayEquals(value, (Object[]) dao.convertBytesToObject(bytes, comp));
		}
		// The one-argument forms round-trip as well.
		assertArrayEquals(value, (Object[]) dao.convertBytesToObject(dao.convertObjectToBytes(value)));
		assertNull(dao.convertObjectToBytes(null, true));
		assertNull(dao.convertBytesToObject(null));
		// Empty, malformed or wrongly flagged input makes the methods return null instead of
		// throwing.
		assertNull(dao.convertBytesToObject(new byte[0]));
		assertNull(dao.convertBytesToObject(new byte[] { 0, 1 }));
		assertNull(dao.convertBytesToObject(dao.convertObjectToBytes(value, true), false));
		assertNull(dao.convertBytesToObject(new byte[] { 1, 2, 3 }, true));
	}

	@Test
	public void convertSQLDoublesQuotes() {
		assertEquals("O''Brien''s", dao.convertSQL("O'Brien's"));
		// Applying it twice doubles the quotes again: ' becomes '' and then ''''.
		assertEquals("''''", dao.convertSQL(dao.convertSQL("'")));
		String plain = "abc";
		// A string without quotes comes back as the same instance.
		assertSame(plain, dao.convertSQL(plain));
		assertNull(dao.convertSQL(null));
	}

	@Test
	public void connectionWritesAndReadsATable() throws Exception {
		// The nanoTime suffix gives each run its own table name.
		String table = "t5_dmo_" + System.nanoTime();
		// convertSQL runs before serializing, so the stored value is "it''s".
		byte[] bytes = dao.convertObjectToBytes(dao.convertSQL("it's"), true);
		try (Connection con = dao.getConnection(); Statement st = con.createStatement()) {
			assertTrue(con instanceof CrossDBConnection);
			st.execute("create table " + table + " (id int, data bytea)");
			try {
				try (PreparedStatement ps = con.prepareStatement("insert into " + table + " values (?, ?)")) {
					ps.setInt(1, 1);
					ps.setBytes(2, bytes);
					ps.executeUpdate();
				}
				try (ResultSet rs = st.executeQuery("select data from " + table)) {
					assertTrue(rs.next());
					assertEquals("it''s", dao.convertBytesToObject(rs.getBytes(1), true));
				}
			} finally {
				st.execute("drop table " + table);
			}
		}
	}

	@Test
	public void dbTypeOfTheUserDataSource() {
		InvocationInfoProxy.getInstance().setUserDataSource("test");
		assertEquals("postgresql", dao.getDBType());
		// A second lookup gives the same answer.
		assertEquals("postgresql", dao.getDBType());
		InvocationInfoProxy.getInstance().setUserDataSource("t5_none");
		// An unknown data source is reported as "sqlserver".
		assertEquals("sqlserver", dao.getDBType());
		InvocationInfoProxy.getInstance().setUserDataSource(null);
	}
}

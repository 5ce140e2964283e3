/*
 * Runs CountQryProcessor and IDQryProcessor over result sets from a throwaway table on the test
 * data source. The count processor yields the first row's count as an Integer, or 0 when there is
 * no row. The id processor yields the first column of every row as a String array in query order,
 * and an empty array when no row matches.
 */
package nc.pub.iufo.processor;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import nc.jdbc.framework.ConnectionFactory;
import nc.jdbc.framework.processor.BaseProcessor;

import org.junit.Test;

public class QryProcessorsTest {

	/**
	 * Binds code to the only parameter, and closes both statement and result set once the
	 * processor returns.
	 */
	private static Object run(Connection con, BaseProcessor p, String sql, String code) throws Exception {
		try (PreparedStatement ps = con.prepareStatement(sql)) {
			ps.setString(1, code);
			try (ResultSet rs = ps.executeQuery()) {
				return p.processResultSet(rs);
			}
		}
	}

	@Test
	public void countAndIdsOfARealQuery() throws Exception {
		String table = "t5_qry_" + System.nanoTime();
		try (Connection con = ConnectionFactory.getConnection("test"); Statement st = con.createStatement()) {
			st.execute("create table " + table + " (id varchar(20), code varchar(10))");
			try {
				try (PreparedStatement ps = con.prepareStatement("insert into " + table + " values (?, ?)")) {
					// The rows are inserted out of id order, so the sorted result shows that the
					// query's order is kept.
					String[][] rows = { { "id2", "x" }, { "id1", "x" }, { "id3", "y" } };
					for (String[] row : rows) {
						ps.setString(1, row[0]);
						ps.setString(2, row[1]);
						ps.executeUpdate();
					}
				}
				String count = "select count(*) from " + table + " where code = ?";
				String ids = "select id from " + table + " where code = ? order by id";
				assertEquals(2, run(con, new CountQryProcessor(), count, "x"));
				assertArrayEquals(new String[] { "id1", "id2" }, (String[]) run(con, new IDQryProcessor(), ids, "x"));
				assertEquals(0, run(con, new CountQryProcessor(), ids, "none"));
				assertArrayEquals(new String[0], (String[]) run(con, new IDQryProcessor(), ids, "none"));
			} finally {
				st.execute("drop table " + table);
			}
		}
	}
}

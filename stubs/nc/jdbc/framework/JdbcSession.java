// Stand-in for the NC platform host, written so that this library can run without it.
package nc.jdbc.framework;

import java.sql.SQLException;
import java.util.Locale;

import nc.jdbc.framework.crossdb.CrossDBConnection;
import nc.jdbc.framework.exception.DbException;

/**
 * A working session on one connection, handed out by {@link PersistenceManager#getJdbcSession()}
 * and closed by {@link PersistenceManager#release()}.
 */
public class JdbcSession {

	private final CrossDBConnection connection;

	private final int dbType;

	JdbcSession(CrossDBConnection connection) throws DbException {
		this.connection = connection;
		try {
			this.dbType = dbTypeOf(connection.getMetaData().getDatabaseProductName());
		} catch (SQLException e) {
			throw new DbException("Cannot read the database product name: " + e.getMessage(), e);
		}
	}

	/**
	 * The kind of database behind the session, decided from its product name: 0 DB2, 1 Oracle,
	 * 2 SQL Server, 7 PostgreSQL, 9 Alcedo; -1 for any other product.
	 */
	public int getDbType() {
		return dbType;
	}

	public void setAddTimeStamp(boolean addTimeStamp) {
		connection.setAddTimeStamp(addTimeStamp);
	}

	CrossDBConnection getConnection() {
		return connection;
	}

	private static int dbTypeOf(String productName) {
		String name = productName == null ? "" : productName.toLowerCase(Locale.ROOT);
		if (name.startsWith("db2")) {
			return 0;
		}
		if (name.contains("oracle")) {
			return 1;
		}
		if (name.contains("sql server")) {
			return 2;
		}
		if (name.contains("postgresql")) {
			return 7;
		}
		if (name.contains("alcedo")) {
			return 9;
		}
		return -1;
	}
}

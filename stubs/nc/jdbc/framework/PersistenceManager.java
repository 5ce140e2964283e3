// Stand-in for the NC platform host, written so that this library can run without it.
package nc.jdbc.framework;

import java.sql.SQLException;

import nc.jdbc.framework.crossdb.CrossDBConnection;
import nc.jdbc.framework.exception.DbException;

/**
 * Gives out one {@link JdbcSession} on the current user data source (see
 * {@link ConnectionFactory}) and closes it on {@link #release()}. Each instance owns its own
 * session.
 */
public class PersistenceManager {

	private JdbcSession session;

	private PersistenceManager() {
	}

	/** A new manager for the current user data source; no connection is opened yet. */
	public static PersistenceManager getInstance() {
		return new PersistenceManager();
	}

	/** Opens the session on first call and returns the same session until {@link #release()}. */
	public JdbcSession getJdbcSession() throws DbException {
		if (session == null) {
			try {
				session = new JdbcSession((CrossDBConnection) ConnectionFactory.getConnection(null));
			} catch (DbException e) {
				throw e;
			} catch (SQLException e) {
				throw new DbException("Cannot open a connection: " + e.getMessage(), e);
			}
		}
		return session;
	}

	/** Closes the session's connection, if one was opened. */
	public void release() throws DbException {
		if (session == null) {
			return;
		}
		CrossDBConnection con = session.getConnection();
		session = null;
		try {
			con.close();
		} catch (SQLException e) {
			throw new DbException("Cannot close the connection: " + e.getMessage(), e);
		}
	}
}

// Stand-in for the NC platform host, written so that this library can run without it.
package nc.jdbc.framework.exception;

import java.sql.SQLException;

/**
 * A database failure reported by the NC JDBC framework: a data source that is not configured,
 * a connection that cannot be opened or closed, or metadata that cannot be read.
 */
public class DbException extends SQLException {

	private static final long serialVersionUID = 1L;

	public DbException(String message) {
		super(message);
	}

	public DbException(String message, Throwable cause) {
		super(message, cause);
	}
}

// Stand-in for the NC platform host, written so that this library can run without it.
package nc.jdbc.framework.processor;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Turns a query's result set into one value. Subclasses read the rows they need and return the
 * result.
 */
public abstract class BaseProcessor implements Serializable {

	private static final long serialVersionUID = 1L;

	public abstract Object processResultSet(ResultSet rs) throws SQLException;
}

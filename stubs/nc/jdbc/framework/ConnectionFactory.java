// Stand-in for the NC platform host, written so that this library can run without it.
package nc.jdbc.framework;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import nc.bs.framework.common.InvocationInfoProxy;
import nc.jdbc.framework.crossdb.CrossDBConnection;
import nc.jdbc.framework.exception.DbException;

/**
 * Opens connections to named data sources. Each data source is configured by system properties:
 * <ul>
 * <li>{@code nc.datasource.<name>}: the JDBC URL (it may carry the user and password);</li>
 * <li>{@code nc.datasource.<name>.user}, {@code nc.datasource.<name>.password}: optional.</li>
 * </ul>
 * A null name means the current user data source of the invocation context, or {@code default}
 * when the context has none.
 */
public class ConnectionFactory {

	private ConnectionFactory() {
	}

	/**
	 * Opens a new connection to the data source; the caller owns it and must close it.
	 *
	 * @return a {@link CrossDBConnection}
	 * @throws DbException if the data source is not configured
	 * @throws SQLException if the driver cannot open the connection
	 */
	public static Connection getConnection(String dsName) throws SQLException {
		String name = dsName;
		if (name == null) {
			name = InvocationInfoProxy.getInstance().getUserDataSource();
		}
		if (name == null) {
			name = "default";
		}
		String key = "nc.datasource." + name;
		String url = System.getProperty(key);
		if (url == null) {
			throw new DbException("Data source '" + name + "' is not configured: set the system property " + key
					+ " to its JDBC URL");
		}
		Properties props = new Properties();
		String user = System.getProperty(key + ".user");
		if (user != null) {
			props.setProperty("user", user);
		}
		String password = System.getProperty(key + ".password");
		if (password != null) {
			props.setProperty("password", password);
		}
		return CrossDBConnection.wrap(DriverManager.getConnection(url, props));
	}
}

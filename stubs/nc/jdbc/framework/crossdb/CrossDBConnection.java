// Stand-in for the NC platform host, written so that this library can run without it.
package nc.jdbc.framework.crossdb;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;

/**
 * A connection handed out by {@link nc.jdbc.framework.ConnectionFactory}: every JDBC call goes to
 * the driver's connection it wraps. This stand-in never rewrites SQL and never adds timestamps,
 * so SQL reaches the driver as written, as it does on the host with both switches off; the two
 * switches therefore change nothing here.
 */
public interface CrossDBConnection extends Connection {

	void enableSQLTranslator(boolean enable);

	void setAddTimeStamp(boolean addTimeStamp);

	static CrossDBConnection wrap(Connection target) {
		return (CrossDBConnection) Proxy.newProxyInstance(CrossDBConnection.class.getClassLoader(),
				new Class<?>[] { CrossDBConnection.class }, (proxy, method, args) -> {
					if (method.getDeclaringClass() == CrossDBConnection.class) {
						return null;
					}
					try {
						return method.invoke(target, args);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
				});
	}
}

// Stand-in for the NC platform host, written for this library to run.
package nc.bs.framework.component;

/**
 * A service the server starts and stops.
 */
public interface ServiceComponent {
	void start() throws Exception;

	void stop() throws Exception;
}

// Stand-in for the NC platform host, written for this library to run.
package nc.bs.framework.core.service;

/**
 * The server's clock: milliseconds since the epoch, as this process reads them.
 */
public class TimeService {
	private static final TimeService instance = new TimeService();

	private TimeService() {
	}

	public static TimeService getInstance() {
		return instance;
	}

	public long getTime() {
		return System.currentTimeMillis();
	}
}

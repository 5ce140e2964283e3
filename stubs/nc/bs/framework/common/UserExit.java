// Stand-in for the NC platform host, written for this library to run.
package nc.bs.framework.common;

/**
 * The client's login context, one per client process, read from system properties at each call:
 * nc.userDataSource (the data source logged into) and nc.busiaction (the business action under
 * way). Both are null when unset.
 */
public class UserExit {
	private static final UserExit instance = new UserExit();

	private UserExit() {
	}

	public static UserExit getInstance() {
		return instance;
	}

	public String getUserDataSource() {
		return System.getProperty("nc.userDataSource");
	}

	public String getBusiaction() {
		return System.getProperty("nc.busiaction");
	}
}

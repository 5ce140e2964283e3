// Stand-in for the NC platform host, written for this library to run.
package nc.bs.framework.common;

/**
 * Where the code runs, read from system properties at each call:
 * nc.runMode (server, client or browser; client when unset), nc.devMode (true or false) and
 * nc.home (the working directory when unset).
 */
public class RuntimeEnv {
	private static final RuntimeEnv instance = new RuntimeEnv();

	private RuntimeEnv() {
	}

	public static RuntimeEnv getInstance() {
		return instance;
	}

	private String getRunMode() {
		return System.getProperty("nc.runMode", "client");
	}

	public boolean isRunningInServer() {
		return "server".equals(getRunMode());
	}

	public boolean isRunningInBrowser() {
		return "browser".equals(getRunMode());
	}

	public boolean isDevelopMode() {
		return Boolean.getBoolean("nc.devMode");
	}

	public String getNCHome() {
		return System.getProperty("nc.home", System.getProperty("user.dir"));
	}
}

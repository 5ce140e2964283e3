// Stand-in for the NC platform host, written for this library to run.
package nc.bs.framework.server;

import nc.bs.framework.common.RuntimeEnv;

/**
 * The configuration of this server. Only one server runs, so a process running as server
 * (RuntimeEnv) is the master; a client is not.
 */
public class ServerConfiguration {
	private static final ServerConfiguration instance = new ServerConfiguration();

	private ServerConfiguration() {
	}

	public static ServerConfiguration getServerConfiguration() {
		return instance;
	}

	public boolean isMaster() {
		return RuntimeEnv.getInstance().isRunningInServer();
	}
}

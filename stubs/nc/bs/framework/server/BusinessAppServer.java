// Stand-in for the NC platform host, written for this library to run.
package nc.bs.framework.server;

import nc.bs.framework.common.NCLocator;

/**
 * The business application server; its context is the NCLocator registry.
 */
public class BusinessAppServer {
	private static final BusinessAppServer instance = new BusinessAppServer();

	private BusinessAppServer() {
	}

	public static BusinessAppServer getInstance() {
		return instance;
	}

	public NCLocator getContext() {
		return NCLocator.getInstance();
	}
}

// Stand-in for the NC platform host, written for this library to run.
package nc.bs.framework.core;

import nc.bs.framework.common.NCLocator;

/**
 * A component container; its context finds services by name.
 */
public interface Container {
	NCLocator getContext();
}

// Stand-in for the NC platform host, written for this library to run.
package nc.bs.framework.core;

/**
 * The running server, as found through NCLocator.
 */
public interface Server {
}

// Stand-in for the NC platform host, written for this library to run.
package nc.bs.framework.execute;

/**
 * An executor could not be started.
 */
public class ExecuteException extends Exception {
	private static final long serialVersionUID = 1L;
}

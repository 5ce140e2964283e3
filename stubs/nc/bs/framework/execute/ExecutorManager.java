// Stand-in for the NC platform host, written for this library to run.
package nc.bs.framework.execute;

/**
 * Starts executors on behalf of a server.
 */
public interface ExecutorManager {
	void startExecute(Executor executor) throws ExecuteException;
}

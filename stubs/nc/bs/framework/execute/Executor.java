// Stand-in for the NC platform host, written for this library to run.
package nc.bs.framework.execute;

/**
 * A unit of work run on its own daemon thread. The thread is made by start(); before that
 * getAssociatedThread() returns null. run() calls the Runnable given to the constructor, if any;
 * subclasses may override it.
 */
public class Executor implements Runnable {
	private final Runnable target;

	private String name;

	private Thread thread;

	public Executor() {
		this(null, null);
	}

	public Executor(Runnable target) {
		this(target, null);
	}

	public Executor(String name) {
		this(null, name);
	}

	public Executor(Runnable target, String name) {
		this.target = target;
		this.name = name;
	}

	public synchronized void start() {
		// A second start() fails as Thread.start() does.
		if (thread == null) {
			thread = (name == null) ? new Thread(this) : new Thread(this, name);
			thread.setDaemon(true);
		}
		thread.start();
	}

	public synchronized void setName(String name) {
		this.name = name;
		if (thread != null) {
			thread.setName(name);
		}
	}

	public synchronized Thread getAssociatedThread() {
		return thread;
	}

	public void run() {
		if (target != null) {
			target.run();
		}
	}
}

/*
 * Runs construct() once in the background and exposes its result through Future, then calls
 * finished() on the AWT event thread. start() hands a Runnable to the executor (by default a new
 * AppThread named after the worker), which optionally sleeps delayTime ms and runs the shared
 * FutureTask m_task. All Future methods delegate to m_task, so get() blocks until construct()
 * returns, and an exception it throws surfaces as ExecutionException.
 */
package com.garvalor.iufo.pub;

import com.garvalor.iufo.pub.tools.AppDebug;

import java.awt.EventQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class AppWorker implements Future {

	private Executor m_executor;

	private boolean started;

	protected abstract Object construct() throws Exception;

	public AppWorker() {
		this(null, null);
	}

	public AppWorker(String name) {
		this(name, null);
	}

	protected AppWorker(String name, Executor executor) {
		setName(name);
		setExecutor(executor);
	}

	public synchronized void setExecutor(Executor executor) {
		m_executor = executor;
	}

	public synchronized Executor getExecutor() {
		return m_executor;
	}

	public synchronized void start() {
		start(-1);
	}

	public synchronized void start(int delayTime) {
		// Later calls return here, so the task is scheduled at most once per worker.
		if (started) return;
		// The default executor is kept in m_executor, creating one AppThread per command and
		// naming it with getName() at execution time.
		if (m_executor == null) m_executor = new Executor() {
			public void execute(Runnable command) {
				AppThread t = new AppThread(command);
				t.setName(getName());
				t.start();
			}
		};
		m_executor.execute(new Runnable() {

			public void run() {
				AppDebug.debug("AppWorker \"" + getName() + "\" running...");
				// start() passes -1, so no delay; zero and negative values likewise skip the
				// sleep, and an interrupted sleep just proceeds to the task.
				if (delayTime > 0) {
					AppDebug.debug("DelayTime:" + delayTime);
					try {
						Thread.sleep(delayTime);
					} catch (InterruptedException e) {
					}
				}
				m_task.run();

			}
		});
		started = true;
	}

	/**
	 * If the worker is cancelled before the Runnable gets here, m_task.run() does nothing and
	 * construct() never runs.
	 */
	private final FutureTask m_task = new FutureTask(new Callable() {

		public Object call() throws Exception {
			return construct();
		}
	}) {

		// done() fires on normal completion, on failure and on cancel alike; finished() is posted
		// to the event dispatch thread rather than run on the worker thread.
		protected void done() {
			EventQueue.invokeLater(new Runnable() {
				public void run() {
					finished();
				}
			});
		}
	};


	protected void finished() {
	}

	public boolean cancel(boolean mayInterruptIfRunning) {
		return m_task.cancel(mayInterruptIfRunning);
	}

	public boolean isCancelled() {
		return m_task.isCancelled();
	}

	public boolean isDone() {
		return m_task.isDone();
	}

	public Object get() throws InterruptedException, ExecutionException {
		return m_task.get();
	}

	public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException,
			TimeoutException {
		return m_task.get(timeout, unit);
	}

	/**
	 * This initializer runs before the constructor body, so the name set in AppWorker(String,
	 * Executor) is kept; getName() turns null into "".
	 */
	private String name = null;

	public String getName() {
		if (name == null) return "";
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}

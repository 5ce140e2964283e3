/*
 * Tests that each AppThread registers with AppThreadMonitor when constructed, even when many are
 * created at once. Also tests that AppWorker runs its work once on a background thread, reports a
 * result or failure through get, and calls finished on the event dispatch thread.
 */
package com.garvalor.iufo.pub;

import static org.junit.Assert.*;

import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class AppThreadTest {
	@Test
	public void threadRegistersAndStarts() throws Exception {
		CountDownLatch ran = new CountDownLatch(1);
		AppThread t = new AppThread(ran::countDown, "job");
		List<AppThread> all = Arrays.asList(AppThreadMonitor.getAll());
		assertTrue(all.contains(t));
		// Before start the caption is a fixed text; once the thread ends it is the Thread.State
		// name.
		assertEquals("01413001-0115", t.getStateCaption());
		t.doStartExecute();
		assertTrue(ran.await(5, TimeUnit.SECONDS));
		// Joining lets the thread reach TERMINATED before its caption is read.
		t.getAssociatedThread().join(5000);
		assertEquals("job", t.getAssociatedThread().getName());
		assertEquals("TERMINATED", t.getStateCaption());
	}

	@Test
	public void everyConstructorRegisters() throws Exception {
		List<AppThread> made = Arrays.asList(new AppThread(), new AppThread("n"), new AppThread(() -> {}));
		assertTrue(Arrays.asList(AppThreadMonitor.getAll()).containsAll(made));
		List<AppThread> many = Collections.synchronizedList(new ArrayList<AppThread>());
		Thread[] makers = new Thread[4];
		for (int i = 0; i < makers.length; i++) {
			// Four threads each make 2000 AppThreads, 8000 in all. Every one must be found, so
			// registration must hold up under concurrent constructors.
			makers[i] = new Thread(() -> { for (int j = 0; j < 2000; j++) many.add(new AppThread()); });
			makers[i].start();
		}
		for (Thread t : makers)
			t.join(30000);
		assertTrue("made on several threads at once, some not registered",
				new HashSet<AppThread>(Arrays.asList(AppThreadMonitor.getAll())).containsAll(many));
	}

	/**
	 * Counts runs of construct and records the thread it ran on and whether finished ran on the
	 * event dispatch thread. A non-null failure is thrown from construct.
	 */
	static class Worker extends AppWorker {
		final AtomicInteger runs = new AtomicInteger();
		final CountDownLatch finished = new CountDownLatch(1);
		volatile boolean onEventThread;
		volatile String threadName;
		final Exception failure;

		Worker(Exception failure, Executor executor) {
			super("worker-1", executor);
			this.failure = failure;
		}

		protected Object construct() throws Exception {
			runs.incrementAndGet();
			threadName = Thread.currentThread().getName();
			if (failure != null)
				throw failure;
			return "done";
		}

		protected void finished() {
			onEventThread = EventQueue.isDispatchThread();
			finished.countDown();
		}
	}

	@Test
	public void workerRunsOnceInBackground() throws Exception {
		Worker w = new Worker(null, null);
		w.start();
		// A second start must not run construct again, so runs stays at 1.
		w.start();
		assertEquals("done", w.get(5, TimeUnit.SECONDS));
		assertTrue(w.finished.await(5, TimeUnit.SECONDS));
		assertTrue(w.onEventThread);
		// With no executor given, construct runs on a thread named after the worker.
		assertEquals("worker-1", w.threadName);
		assertEquals(1, w.runs.get());
		assertTrue(w.isDone());
	}

	@Test
	public void workerFailureAndDelay() throws Exception {
		AtomicInteger calls = new AtomicInteger();
		// The executor counts its calls and runs each task on a new thread.
		Worker w = new Worker(new IllegalStateException("x"), r -> {
			calls.incrementAndGet();
			new Thread(r).start();
		});
		long start = System.currentTimeMillis();
		// start(200) delays the run, and the later start adds no second run. The executor
		// therefore sees one call, and get returns no sooner than 200 ms after the first start.
		w.start(200);
		w.start();
		try {
			w.get();
			fail();
		} catch (ExecutionException e) {
			assertTrue(e.getCause() instanceof IllegalStateException);
		}
		assertTrue(System.currentTimeMillis() - start >= 200);
		assertEquals(1, calls.get());
		assertTrue(w.finished.await(5, TimeUnit.SECONDS));
	}
}

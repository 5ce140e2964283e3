/*
 * Warns before the heap runs out, on clients only; on a server, init and check return at once and
 * the threshold setter only checks its range. A single instance registers a JMX listener and sets
 * the usage threshold of the first heap pool that supports one to 98% of that pool's maximum. When
 * the threshold is exceeded, the notification thread stores a message and calls each listener. The
 * next call to check takes the message, clears it and throws.
 */
package com.garvalor.zior.memorywatch;

import com.garvalor.iufo.pub.tools.AppDebug;
import com.garvalor.zior.exception.MessageException;

import java.lang.management.ManagementFactory;
import java.lang.management.MemoryMXBean;
import java.lang.management.MemoryPoolMXBean;
import java.lang.management.MemoryType;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;

import javax.management.Notification;
import javax.management.NotificationEmitter;
import javax.management.NotificationListener;

import nc.bs.framework.common.RuntimeEnv;
import nc.vo.ml.NCLangRes4VoTransl;

/**
 * 内存是否快要溢出监控器<br>
 * <li>用法为：
 * <pre>
 * try {
 * 	  MemoryWatch.check();
 * }catch(Exception e){
 * 	  //showException
 * }
 * </pre>
 */
public class MemoryWatch {
	final private Collection<MemoryListener> m_listeners = new ArrayList<MemoryListener>();
	private MemoryPoolMXBean tenuredGenPool = null;
	private static MemoryWatch m_watch = null;
	/**
	 * Pending warning text, written by the notification thread and read and cleared by check,
	 * hence volatile.
	 */
	private volatile String m_oom = null;

	private final static double DEFAULT_Percentage = 0.98;
	private static final Object LOCK = new Object();
	
	private static boolean RUNNING_SERVER = RuntimeEnv.getInstance().isRunningInServer();

	private MemoryWatch(){
		init();
	}

	private void init(){
		if(RUNNING_SERVER) return;
		this.tenuredGenPool = findTenuredGenPool();
		MemoryMXBean mbean = ManagementFactory.getMemoryMXBean();
		NotificationEmitter emitter = (NotificationEmitter) mbean;
		NotificationListener listener = new NotificationListener() {
			public void handleNotification(Notification n, Object hb) {
				// The listener is registered with no filter, so other notification types arrive
				// too and are ignored here.
				if (n.getType().equals("java.management.memory.threshold.exceeded")) {
					long maxMemory = tenuredGenPool.getUsage().getMax();
					long usedMemory = tenuredGenPool.getUsage().getUsed();
					String msg = MemoryWatch.oomMsg(usedMemory,maxMemory);
					m_oom = msg;			
					for(MemoryListener listener:m_listeners){
						// A failing listener is logged and does not stop the listeners after it.
						try{
							listener.memoryOut(usedMemory, maxMemory);
						}catch(Exception e){
							AppDebug.debug(e);
						}
					}
				}
			}
		};
		emitter.addNotificationListener(listener, null, null);
		this.addListener(new DefaultMemoryListener());
		// The JMX listener is already registered before the threshold is set, so a crossing right
		// away is not missed.
		this.setPercentageUsageThreshold(DEFAULT_Percentage);
		// The notification comes with the heap nearly full: its message is made once here, so
		// that the classes and locale data it needs are loaded before then.
		oomMsg(0, 0);
	}

	/**
	 * Creation is double-checked under LOCK so that only one instance, and one JMX listener, is
	 * made.
	 */
	public static MemoryWatch getInstance() {
		if (m_watch != null)
			return m_watch;
		synchronized(LOCK){
			if (m_watch != null)
				return m_watch;
			else {
				m_watch = new MemoryWatch();
			}
			return m_watch;
		}
	}

	/**
	 * 检查是否有oom发生
	 * 如果内存快要溢出的时候就会抛出，由调用的方法进行处理，并提示前台用户，从而不必等内存溢出才处理。
	 * 伪代码如下：
	 * <pre>
	 * try{
	 *   MemoryWatch.check();
	 * }catch(MemoryOutException e){
	 *   throw new BusinessException(e);
	 * }
	 * </pre>
	 * @throws MemoryOutException
	 */
	public static void check() throws MemoryOutException{
		if(RUNNING_SERVER) return;
		String str = MemoryWatch.getInstance().m_oom;
		if(str==null) return;
		// Clearing the message means later checks pass until another notification arrives.
		MemoryWatch.getInstance().m_oom = null;
		AppDebug.error(str);
		Thread.dumpStack();
		throw new MemoryOutException(str);
	}
	
	public static void check2MessageException(){
		try{
			check();
		}catch(MemoryOutException e){
			throw new MessageException(e.getMessage());
		}
	}

	private static String oomMsg(long usedMemory,long maxMemory){
		StringBuffer buf = new StringBuffer(200);
		NumberFormat fmt = new DecimalFormat( "##0.00" ); 
		// Bytes become megabytes with two decimals: 1572864 bytes gives 1.50.
		buf.append(NCLangRes4VoTransl.getNCLangRes().getStrByID("1413001_0","01413001-0201",null,
				new String[]{fmt.format((double)usedMemory/1024/1024),fmt.format((double)maxMemory/1024/1024)}));
		return buf.toString();
	}
	public boolean addListener(MemoryListener listener){
		return m_listeners.add(listener);
	}

	public boolean removeListener(MemoryListener listener){
		return m_listeners.remove(listener);
	}

	public void setPercentageUsageThreshold(double percentage) {
		if (percentage <= 0.0 || percentage > 1.0) {
			throw new IllegalArgumentException("Percentage not in range");
		}
		if(RUNNING_SERVER) return;
		long maxMemory = tenuredGenPool.getUsage().getMax();
		// Example: a 1,000,000,000-byte pool at 0.98 gets a threshold of 980,000,000 bytes. The
		// range check allows values above 0 up to and including 1.
		long warningThreshold = (long) (maxMemory * percentage);
		tenuredGenPool.setUsageThreshold(warningThreshold);
	}
	private static MemoryPoolMXBean findTenuredGenPool() {
		for (MemoryPoolMXBean pool : ManagementFactory.getMemoryPoolMXBeans()) {
			// The first heap pool that supports thresholds is taken; if there is none, an
			// AssertionError stops construction.
			if (pool.getType() == MemoryType.HEAP && pool.isUsageThresholdSupported()) {
				return pool;
			}
		}
		throw new AssertionError(NCLangRes4VoTransl.getNCLangRes().getStrByID("1413001_0","01413001-0204"));
	}
	/**
	 * Demo that lowers the threshold to 60% and fills a list until check reports the crossing.
	 */
	public static void main(String args[]) {
		MemoryWatch.getInstance().setPercentageUsageThreshold(0.6);
		Collection<Double> numbers = new LinkedList<Double>();
		while (true) { 
			numbers.add(Math.random());
			try {
				MemoryWatch.check();
			} catch (MemoryOutException e) {
				AppDebug.error(e);
				break;
			}
		}
	}
}

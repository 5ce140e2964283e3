// Stand-in for the NC platform host, written for this library to run.
package nc.bs.logging;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;

/**
 * Writes to java.util.logging, to the logger named after the current module ("nc" while none is
 * set). The module is per thread and a new thread starts with its creator's module. Values put
 * with putMDC belong to the current thread and lead each of its messages as [key=value ...].
 * debug logs at FINE, info at INFO, warn at WARNING and error at SEVERE. A Throwable given as the
 * message is logged with its stack trace.
 */
public class Logger {
	private static final InheritableThreadLocal<String> module = new InheritableThreadLocal<String>();

	private static final ThreadLocal<Map<String, String>> mdc = ThreadLocal.withInitial(LinkedHashMap::new);

	private Logger() {
	}

	public static void init(String moduleName) {
		module.set(moduleName);
	}

	public static String getModule() {
		return module.get();
	}

	public static void putMDC(String key, String value) {
		mdc.get().put(key, value);
	}

	public static void debug(Object msg) {
		log(Level.FINE, msg, null);
	}

	public static void debug(Object msg, Throwable t) {
		log(Level.FINE, msg, t);
	}

	public static void info(Object msg) {
		log(Level.INFO, msg, null);
	}

	public static void info(Object msg, Throwable t) {
		log(Level.INFO, msg, t);
	}

	public static void warn(Object msg) {
		log(Level.WARNING, msg, null);
	}

	public static void warn(Object msg, Throwable t) {
		log(Level.WARNING, msg, t);
	}

	public static void error(Object msg) {
		log(Level.SEVERE, msg, null);
	}

	public static void error(Object msg, Throwable t) {
		log(Level.SEVERE, msg, t);
	}

	private static void log(Level level, Object msg, Throwable t) {
		String name = module.get() == null ? "nc" : module.get();
		java.util.logging.Logger logger = java.util.logging.Logger.getLogger(name);
		if (!logger.isLoggable(level)) {
			return;
		}
		if (t == null && msg instanceof Throwable) {
			t = (Throwable) msg;
		}
		Map<String, String> values = mdc.get();
		StringBuilder text = new StringBuilder();
		if (!values.isEmpty()) {
			text.append('[');
			for (Map.Entry<String, String> e : values.entrySet()) {
				if (text.length() > 1) {
					text.append(' ');
				}
				text.append(e.getKey()).append('=').append(e.getValue());
			}
			text.append("] ");
		}
		text.append(msg);
		logger.log(level, text.toString(), t);
	}
}

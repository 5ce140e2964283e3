// Stand-in for the NC platform host, written so that this library can run without it.
package nc.jdbc.framework.generator;

import java.util.Locale;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Makes unique 20-character ids of the characters [0-9A-Z], without the database: 9 characters
 * of the process start time in milliseconds (base 36), 3 random characters chosen once per
 * process, and 8 characters of a counter shared by all generators of the process (base 36).
 * Ids are unique within the process, and a process started later gives different ids.
 */
public class SequenceGenerator {

	private static final String PREFIX = base36(System.currentTimeMillis(), 9)
			+ base36(ThreadLocalRandom.current().nextInt(36 * 36 * 36), 3);

	private static final AtomicLong COUNTER = new AtomicLong();

	/** The data source name does not change the ids: they are made in the process. */
	public SequenceGenerator(String dsName) {
	}

	public String generate() {
		return PREFIX + base36(COUNTER.getAndIncrement(), 8);
	}

	public String[] generate(int count) {
		String[] ids = new String[count];
		for (int i = 0; i < count; i++) {
			ids[i] = generate();
		}
		return ids;
	}

	private static String base36(long value, int width) {
		String digits = Long.toString(value, 36).toUpperCase(Locale.ROOT);
		StringBuilder sb = new StringBuilder(width);
		for (int i = digits.length(); i < width; i++) {
			sb.append('0');
		}
		return sb.append(digits).toString();
	}
}

/*
 * Checks Encrypt: decode recovers what encode produced for ASCII, empty and non-ASCII text, and
 * encoded text never contains the non-empty plain text. Null input gives "" both ways. main logs
 * values and their decodings to the "nc" logger.
 */
package nc.bs.iufo.toolkit;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

public class EncryptTest {

	@Test
	public void encodeDecodeRoundTrip() {
		// Decoding with a null key recovers text encoded with "base".
		for (String s : new String[] { "Hello world", "", "中文 !@#" }) {
			String code = Encrypt.encode(s, "base");
			// Empty input is left out of the contains check, because every string contains "".
			assertFalse(s.length() > 0 && code.contains(s));
			assertEquals(s, Encrypt.decode(code, null));
		}
		assertEquals("", Encrypt.encode(null, null));
		assertEquals("", Encrypt.decode(null, null));
	}

	@Test
	public void mainLogsEachValueAndItsDecoding() {
		final List<String> logged = new ArrayList<String>();
		Logger log = Logger.getLogger("nc");
		// Lowering the level to FINE lets records below INFO reach the handler added next.
		log.setLevel(Level.FINE);
		log.addHandler(new Handler() {
			public void publish(LogRecord r) {
				logged.add(r.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
		Encrypt.main(new String[0]);
		// main logs seven records: three encoded/plain pairs, then one last value.
		assertEquals(7, logged.size());
		for (int i = 0; i < 6; i += 2)
			assertEquals(Encrypt.encode(logged.get(i + 1), null), logged.get(i));
		assertEquals("Hello world", logged.get(1));
		assertEquals("Hello world", logged.get(3));
		assertEquals("01413001-0121", logged.get(5));
		assertEquals("01413001-0121", logged.get(6));
	}
}

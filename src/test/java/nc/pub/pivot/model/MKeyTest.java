/*
 * Checks that MKey.getInstance returns one cached instance per set of keys, whatever their order,
 * and treats null like an empty string. Each instance keeps its own copy of the keys in the order
 * first given. A deserialized copy is a different object, yet it equals the cached one with the
 * same hash and equals nothing of another type or null.
 */
package nc.pub.pivot.model;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class MKeyTest {

	@Test
	public void orderFreeCachedKey() throws Exception {
		String[] keys = { "b", "a" };
		MKey key = MKey.getInstance(keys);
		// Changing the caller's array afterwards does not reach the cached key.
		keys[0] = "z";
		assertSame(key, MKey.getInstance(new String[] { "a", "b" }));
		assertArrayEquals(new String[] { "b", "a" }, key.getmKeys());
		assertTrue(key.contains("a"));
		assertFalse(key.contains("z"));
		assertNotEquals(key, MKey.getInstance(new String[] { "ab" }));
		assertSame(MKey.getInstance("k"), MKey.getInstance(new String[] { "k" }));
		assertSame(MKey.getInstance(new String[] { null, "a" }), MKey.getInstance(new String[] { "a", "" }));
		assertSame(key, key.clone());
		assertEquals("b a : " + key.key(), key.toString());
	}

	@Test
	public void equalByDigest() throws Exception {
		MKey key = MKey.getInstance(new String[] { "x", "y" });
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(key);
		}
		Object copy = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertNotSame(key, copy);
		assertEquals(key, copy);
		assertEquals(key.hashCode(), copy.hashCode());
		assertEquals(MKey.getInstance(new String[] { "y", "x" }), copy);
		assertNotEquals(key, "x");
		assertNotEquals(key, null);
	}
}

/*
 * Tests ReferLink, a graph whose nodes may have several parents, for ordering, roots and leaves,
 * linking rules and clone independence. Also tests SoftMap, per-key expiry in TimedMap, and the
 * weak keys of WeakTimedMap.
 */
package com.garvalor.util.map;

import static org.junit.Assert.*;

import java.util.*;

import org.junit.Test;

public class MapsTest {
	/**
	 * Builds a over b and d, b over c, d over e, and makes e a second parent of c.
	 */
	private static ReferLink<String> link() {
		ReferLink<String> link = new ReferLink<String>();
		link.add("a");
		link.add("b", "a");
		link.add("c", "b");
		link.add("d", "a");
		link.add("e", "d");
		link.refer("c", "e");
		return link;
	}

	@Test
	public void orderFollowsLinks() {
		ReferLink<String> link = link();
		// A node comes only after all its parents, so c waits for both b and e and comes last.
		assertEquals(Arrays.asList("a", "b", "d", "e", "c"), link.order());
		assertEquals(Arrays.asList("a"), link.getRoots());
		assertEquals(Arrays.asList("c"), link.getLeafs());
		assertTrue(link.isRoot("a") && !link.isRoot("c"));
		link = new ReferLink<String>();
		link.add("X", "A");
		link.add("Y", "X");
		link.add("Z", "Y");
		link.add("B", "Z");
		link.refer("B", "A");
		link.add("C", "A");
		// B is linked to A but must also follow its other parent Z, so C, added after B, comes
		// before it.
		assertEquals(Arrays.asList("A", "X", "C", "Y", "Z", "B"), link.order());
	}

	@Test
	public void addReferAndLoops() {
		ReferLink<String> link = link();
		// Each add is refused: a already exists, null is not accepted, and b already exists.
		assertFalse(link.add("a") || link.add(null) || link.add("b", "c"));
		// Linking c to b again succeeds but adds no duplicate, so c keeps two parents.
		assertTrue(link.refer("c", "b"));
		assertEquals(2, link.getParent("c").length);
		assertFalse(link.refer(null, "a"));
		try {
			// a is an ancestor of c, so this link would close a loop and is rejected.
			link.refer("a", "c");
			fail();
		} catch (IllegalArgumentException expected) {
		}
		try {
			link.add("x", "x");
			fail();
		} catch (IllegalArgumentException expected) {
		}
		// The rejected link left no trace: a is still a root.
		assertTrue(link.isRoot("a"));
		assertEquals(0, link.getChildren("c").length);
		assertNull(link.getChildren("none"));
		try {
			link.isRoot("none");
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void removeUnreferAndClone() {
		ReferLink<String> link = link();
		@SuppressWarnings("unchecked")
		ReferLink<String> copy = (ReferLink<String>) link.clone();
		link.remove("b");
		assertEquals(Arrays.asList("d"), Arrays.asList(link.getChildren("a")));
		assertEquals(Arrays.asList("e"), Arrays.asList(link.getParent("c")));
		link.unRefer("e", "c");
		// Dropping the link from e to c leaves c without parents, so it becomes a root.
		assertEquals(new HashSet<String>(Arrays.asList("a", "c")), new HashSet<String>(link.getRoots()));
		assertEquals(Arrays.asList("a", "b", "d", "e", "c"), copy.order());
		link.clear();
		assertEquals(0, link.size());
		assertTrue(copy.contains("a"));
	}

	@Test
	public void softMapHoldsValues() {
		SoftMap<String, Object> map = new SoftMap<String, Object>();
		assertNull(map.put("k", "v"));
		assertEquals("v", map.put("k", "v"));
		map.put("n", null);
		assertEquals("v", map.get("k"));
		assertTrue(map.containsKey("n") && map.containsValue("v") && map.containsValue(null));
		assertEquals(2, map.entrySet().size());
		assertTrue(map.values().contains("v"));
		assertEquals("v", map.remove("k"));
		assertNull(map.get("k"));
		assertEquals(Collections.singleton("n"), map.keySet());
	}

	@Test
	public void timedMapExpiresEachKeyAfterItsPut() throws Exception {
		final List<String> removed = new ArrayList<String>();
		TimedMap<String, String> map = new TimedMap<String, String>(400) {
			public void beforeRemove(String k, String v) {
				removed.add(k + "=" + v);
			}
		};
		map.put("a", "1");
		Thread.sleep(260);
		map.put("b", "2");
		assertEquals("1", map.get("a"));
		Thread.sleep(260);
		// a was put at 0 ms and b at 260 ms. At about 520 ms only a is past 400 ms, so each key
		// expires by its own put time, and beforeRemove sees a=1 once.
		assertNull(map.get("a"));
		assertEquals("2", map.get("b"));
		assertEquals(Arrays.asList("a=1"), removed);
		assertEquals(1, map.size());
	}

	@Test
	public void weakTimedMapHoldsKeysWeakly() throws Exception {
		WeakTimedMap<String, String> map = new WeakTimedMap<String, String>();
		map.put("k", null);
		// String literals are interned and stay reachable, so k survives garbage collection.
		map.put("v", "1");
		assertTrue(map.containsKey("k"));
		assertEquals("1", map.get("v"));
		assertEquals("1", map.remove("v"));
		assertEquals(1, map.size());
		// new String gives a key with no other reference, which the collector may clear. The loop
		// runs up to 50 collections until the key is gone.
		map.put(new String("gone"), "2");
		for (int i = 0; i < 50 && map.size() > 1; i++) {
			System.gc();
			Thread.sleep(10);
		}
		assertEquals(1, map.size());
	}
}

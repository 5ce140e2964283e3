/*
 * Holds one static helper and no instances; the copy is made by serializing into memory and
 * reading back, so every object in the graph must be Serializable, and any failure is rethrown
 * unchecked with its cause kept.
 */
package com.garvalor.iufo.pub.tools;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class DeepCopyUtilities {

	private DeepCopyUtilities() {
	}

	/**
	 * Copies an object graph through Java serialization; null gives null.
	 */
	public static Object getDeepCopy(Object obj) {
		if (obj == null)
			return null;
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(obj);
			// Closing flushes the buffered object data, so toByteArray holds the whole graph.
			out.close();
			ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
			return in.readObject();
		} catch (Exception e) {
			throw new RuntimeException("deep copy failed: " + e.getMessage(), e);
		}
	}
}

/*
 * Static helpers: blank-string checks, null-safe equality for objects and arrays,
 * runtime-exception factories, an assertion that throws MessageException, and reflective copying
 * of getter values into matching setters.
 */
package com.garvalor.iufo.pub.tools;

import com.garvalor.zior.exception.MessageException;

import java.lang.reflect.Method;

public class Toolkit {
	public static String genMaxName(String name) {
		// Upper-cases the first character: "name" gives "Name"; an empty string throws
		// StringIndexOutOfBoundsException and null throws NullPointerException.
		String max = name.substring(0, 1);
		return max.toUpperCase() + name.substring(1, name.length());
	}


	public static boolean isNullStr(String str) {
		// Whitespace-only strings count as empty too.
		if ((str == null) || (str.trim().length() < 1))
			return true;
		else
			return false;
	}

	public static RuntimeException newInternal(String message) {
		return new RuntimeException(message);
	}

	public static RuntimeException newInternal(String message, Exception e) {
		return new RuntimeException(message, e);
	}

	public static boolean equals(Object s, Object t) {
		return s == null ? t == null : s.equals(t);
	}

	public static <T> boolean equalArray(T[] a1, T[] a2) {
		// Both arrays must be non-null; they match when lengths agree and every pair is equal,
		// null matching only null.
		if (a1.length != a2.length)
			return false;
		for (int i = 0; i < a1.length; i++) {
			if (!equals(a1[i], a2[i]))
				return false;
		}
		return true;
	}

	public static boolean equals(String s, String t) {
		// The casts select the Object overload; without them this method would call itself.
		return equals((Object) s, (Object) t);
	}

	public static void assertTrue(boolean b) {
		assertTrue(b, "assert failed");
	}

	public static void assertTrue(boolean b, String message) {
		// The one-argument form produces "assert failed: assert failed".
		if (!b)
			throw new MessageException("assert failed: " + message);
	}

	public static void copyProperties(Object from, Object to) {
		Method[] methodsOfForm = from.getClass().getMethods();
		Method[] methodsOfDTO = to.getClass().getMethods();
		try {
			for (int i = 0; i < methodsOfForm.length; i++) {
				// Pairs each public getX on the source with every public setX on the target by the
				// text after the prefix, e.g. getName with setName; the getter is invoked once per
				// matching setter.
				String nameGet = methodsOfForm[i].getName().substring(0, 3);

				String nameGetAttr = methodsOfForm[i].getName().substring(3);
				if ("get".equals(nameGet)) {
					for (int j = 0; j < methodsOfDTO.length; j++) {
						String nameSet = methodsOfDTO[j].getName().substring(0, 3);
						String nameSetAttr = methodsOfDTO[j].getName().substring(3);
						if ("set".equals(nameSet) && nameGetAttr.equals(nameSetAttr)) {
							Object[] args = new Object[1];
							args[0] = methodsOfForm[i].invoke(from, null);
							methodsOfDTO[j].invoke(to, args);
						}
					}
				}

			}
		} catch (Exception ex) {
			// Any failure ends the whole copy: properties set so far stay set, and the exception
			// is only logged at debug level.
			AppDebug.debug(ex);
		}
	}
}

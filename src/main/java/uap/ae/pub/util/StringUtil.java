package uap.ae.pub.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StringUtil {

	/**
	 * Splits arrs into pieces of perLength elements, the last one holding the rest.
	 */
	public static <T> List<List<T>> splitArray(T[] arrs, int perLength) {
		List<List<T>> result = new ArrayList<List<T>>();
		for (int i = 0; i < arrs.length; i += perLength)
			result.add(new ArrayList<T>(Arrays.asList(arrs).subList(i, Math.min(i + perLength, arrs.length))));
		return result;
	}
}

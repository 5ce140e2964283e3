// Stand-in for the NC platform host, written for this library to run.
package nc.vo.util;

/**
 * Version check on modification. This host keeps no versions of bills, so every bill passes.
 */
public class BDVersionValidationUtil {
	public static void validateVersion(Object bills) {
	}
}

// Stand-in for the NC platform host, written for this library to run.
package nc.vo.pub;

/**
 * A value object failed its validation.
 */
public class ValidationException extends Exception {
	private static final long serialVersionUID = 1L;
}

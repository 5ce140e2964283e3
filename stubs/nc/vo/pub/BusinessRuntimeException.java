// Stand-in for the NC platform host, written for this library to run.
package nc.vo.pub;

/**
 * An unchecked failure of business logic.
 */
public class BusinessRuntimeException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public BusinessRuntimeException() {
		super();
	}

	public BusinessRuntimeException(String message) {
		super(message);
	}

	public BusinessRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}
}

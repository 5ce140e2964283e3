// Stand-in for the NC platform host, written for this library to run.
package nc.vo.pub;

/**
 * A checked failure of business logic.
 */
public class BusinessException extends Exception {
	private static final long serialVersionUID = 1L;

	public BusinessException() {
		super();
	}

	public BusinessException(String message) {
		super(message);
	}

	public BusinessException(String message, Throwable cause) {
		super(message, cause);
	}
}

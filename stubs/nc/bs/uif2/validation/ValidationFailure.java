// Stand-in for the NC platform host, written for this library to run.
package nc.bs.uif2.validation;

/**
 * One failed check: an error code and a message.
 */
public class ValidationFailure {
	private final String errorcode;

	private final String message;

	public ValidationFailure(String errorcode, String message) {
		this.errorcode = errorcode;
		this.message = message;
	}

	public String getErrorcode() {
		return errorcode;
	}

	public String getMessage() {
		return message;
	}
}

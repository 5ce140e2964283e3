package nc.bs.iufo.loader;

public class ConfigException extends Exception {

	private static final long serialVersionUID = -890796910984780095L;

	private String separator = System.getProperty("line.separator");

	public ConfigException() {
		super();
	}

	public ConfigException(String message, Throwable cause) {
		super(message, cause);
	}

	public ConfigException(String message) {
		super(message);
	}

	public ConfigException(Throwable cause) {
		super(cause);
	}

	@Override
	public String getMessage() {
		// The message is wrapped in line separators, and the cause's message and stack frames
		// follow it.
		String msg = separator + super.getMessage() + separator;
		String causeMsg = getCauseMessage();
		return causeMsg.length() == 0 ? msg : msg + causeMsg;
	}
	
	public String getSuperMessage() {
		return super.getMessage();
	}
	
	/**
	 * Gives the cause's message on one line, then its stack frames outermost first, one
	 * "\tat Class.method (File:line)" per line. Returns an empty string when there is no cause
	 * or the cause's message is null.
	 */
	public String getCauseMessage() {
		Throwable cause = this.getCause();
		if (cause != null && cause.getMessage() != null) {
			String msg = cause.getMessage() + separator;
			StackTraceElement[] se = cause.getStackTrace();
			for (int i = se.length - 1; i >= 0; i--) {
				msg += "\tat " + se[i].getClassName() + "."
						+ se[i].getMethodName() + " (" + se[i].getFileName()
						+ ":" + se[i].getLineNumber() + ")" + separator;
			}
			return msg;
		}
		return "";
	}

	@Override
	public String toString() {
		// Prefers the cause's message and stack listing and falls back to the plain message
		// without separators.
		String msg = getCauseMessage();
		if (msg == null || msg.length() == 0) {
			msg = super.getMessage();
		}
		return msg;
	}

}

/*
 * Checked exception for metadata failures; its four constructors pass a message and a cause
 * straight to Exception.
 */
package uap.pub.ae.meta.exception;

/**
 * 元数据异常
 */
public class MetaException extends Exception {
	private static final long serialVersionUID = 1L;

	public MetaException() {
		super();
	}

	public MetaException(String msg) {
		super(msg);
	}

	public MetaException(String msg, Throwable e) {
		super(msg, e);
	}

	public MetaException(Throwable e) {
		super(e);
	}
}

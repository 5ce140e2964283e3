/*
 * Exception for metadata storage failures. Each constructor passes its message, its cause, or both
 * straight to MetaException.
 */
package uap.pub.ae.meta.exception;

/**
 * 元数据存储异常
 * 
 */
public class MetaStoreException extends MetaException {
	private static final long serialVersionUID = -6487008657897146078L;

	public MetaStoreException() {
		super();

	}

	public MetaStoreException(String msg) {
		super(msg);
	}

	public MetaStoreException(String msg, Throwable e) {
		super(msg, e);
	}

	public MetaStoreException(Throwable e) {
		super(e);

	}
}

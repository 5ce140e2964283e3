/*
 * Exception for recoverable UI-side cases; each constructor hands its resource id and optional
 * parameters directly to UfoException.
 */
package nc.pub.iufo.exception;

import nc.util.iufo.pub.UfoException;

/**
 * 在异常可恢复的情况下，用此异常
 * 
 * 
 */
public class UILogicException extends UfoException {
	public UILogicException() {
		super();
	}

	public UILogicException(String exResourceId) {
		super(exResourceId);
	}

	public UILogicException(String exResourceId, String[] strParams) {
		super(exResourceId, strParams);
	}
}

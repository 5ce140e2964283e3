/*
 * General UI-layer exception whose constructors pass the resource id and parameters unchanged to
 * UfoException.
 */
package nc.pub.iufo.exception;

import nc.util.iufo.pub.UfoException;

/**
 * UI层通用异常
 * 
 * 
 */
public class UIException extends UfoException {
	public UIException() {
		super();
	}

	public UIException(String exResourceId) {
		super(exResourceId);
	}

	public UIException(String exResourceId, String[] strParams) {
		super(exResourceId, strParams);
	}
}

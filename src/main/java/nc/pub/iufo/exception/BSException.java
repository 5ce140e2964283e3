/*
 * Business-layer exception over UfoException; each constructor passes the resource id and optional
 * parameters straight to the superclass.
 */
package nc.pub.iufo.exception;

import nc.util.iufo.pub.UfoException;

/**
 * BS层异常
 * 
 * 
 */
public class BSException extends UfoException {
	public BSException() {
		super();
	}

	public BSException(String exResourceId) {
		super(exResourceId);
	}

	public BSException(String exResourceId, String[] strParams) {
		super(exResourceId, strParams);
	}
}

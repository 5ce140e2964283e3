/*
 * Exception for failed use-right checks; it passes its resource id to UfoException.
 */
package nc.pub.iufo.exception;

import nc.util.iufo.pub.UfoException;

/**
 * 检查使用权时的标准异常
 * 
 * 
 */
public class NoFuncRightException extends UfoException {

	public NoFuncRightException(String exResourceId) {
		super(exResourceId);
	}

}

/*
 * Message exception for a forbidden operation, always of the error type.
 */
package com.garvalor.zior.exception;

/**
 * 该操作被禁用
 */
public class ForbidedOprException extends MessageException {
	private static final long serialVersionUID = 1L;

	public ForbidedOprException(String msg)
	{
		super(MessageException.TYPE_ERROR, msg);
	}

}

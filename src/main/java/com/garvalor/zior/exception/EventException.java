/*
 * Unchecked exception for event errors that carries only a message.
 */
package com.garvalor.zior.exception;

/**
 * 事件异常
 */
public class EventException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public EventException(String msg)
	{
		super(msg);
	}

}

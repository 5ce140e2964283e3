/*
 * Business runtime exception that carries a message type of info, warning or error. The static
 * handle methods turn other throwables into it.
 */
package com.garvalor.zior.exception;

import nc.vo.pub.BusinessRuntimeException;

/**
 * 消息异常
 */
public class MessageException extends BusinessRuntimeException {
	private static final long serialVersionUID = -709427689903019304L;
	public static final int TYPE_INFO = 1;
	public static final int TYPE_WARNING = 2;
	public static final int TYPE_ERROR = 0;
	private int type = TYPE_ERROR;

	public MessageException() {
		super();
	}

	public MessageException(String msg) {
		this(TYPE_ERROR, msg);
	}
	
	public MessageException(int type, String msg) {
		super(msg);
		this.type = type;
	}
	
	/**
	 * Wrapping keeps a MessageException's own message; any other throwable contributes its
	 * toString, class name included.
	 */
	public MessageException(Throwable e){
		super(e instanceof MessageException ? ((MessageException)e).getMessage() : e.toString(), e);
		this.type=TYPE_ERROR;
	}

	public MessageException(String msg,Throwable e){
		super(msg,e);
		this.type=TYPE_ERROR;
	}

	public int getType() {
		return type;
	}
	
	/**
	 * Returns a MessageException unchanged. For anything else it throws the new exception itself,
	 * so callers write throw handle(e).
	 */
	public static MessageException handle(Throwable e)
	{
		if(e instanceof MessageException) return (MessageException)e;
		else throw new MessageException(e.getMessage(),e);
	}

	public static MessageException handle(Throwable e,String message)
	{
		if(e instanceof MessageException) return (MessageException)e;
		else{
			String msg=null;
			if(message!=null){ msg=message; }
			// Example: the message Save failed with a cause message of disk full gives Save
			// failed: disk full. If both are null, the message is null.
			if(e.getMessage()!=null){ msg = msg==null ? e.getMessage() : msg+": "+e.getMessage(); }
			throw new MessageException(msg,e);
		}
	}

}

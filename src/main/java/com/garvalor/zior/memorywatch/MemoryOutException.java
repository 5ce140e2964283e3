/*
 * Checked exception thrown by MemoryWatch.check when heap use has crossed the warning threshold.
 */
package com.garvalor.zior.memorywatch;

/**
 * 内存快溢出时的异常
 */
public class MemoryOutException extends Exception {
	private static final long serialVersionUID = 1L;

	public MemoryOutException(){
		super();	    
	}

	public MemoryOutException(String oomMsg)
	{
		super(oomMsg);
	}
}

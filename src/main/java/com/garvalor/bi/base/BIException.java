/*
 * Runtime exception identified by a message key (UNDEFINED when none is given), optionally with
 * parameters, or wrapping another BIException whose message it reports when it has no key of its
 * own.
 */
package com.garvalor.bi.base;

public class BIException extends RuntimeException {

	public static final String UNDEFINED = "UNDEFINED";
	public static final String ERR1001 = "ERR1001";
	public static final String ERR1002 = "ERR1002";
	private String key;
	private String[] parameters; 
	private BIException src;
	
	public BIException(){
		this(UNDEFINED);
	}
	
	public BIException(String key){
		this.key = key;
	}
	
	public BIException(String key,String[] parameters){
		this.key = key;
		this.parameters = parameters;
	}
	
	public BIException(BIException ex){
		this.src = ex;
	}
	
	@Override
	public String getMessage() {
		// For new BIException(new BIException("ERR1001")) the key is null, so "ERR1001" comes from
		// src; with neither key nor src the result is null.
		if (key==null&&src!=null){
			return src.getMessage();
		}
		return key;
	}
}

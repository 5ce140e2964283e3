/*
 * Singleton Messages subclass whose lookups read the com.garvalor.bi.base.BaseMessages resource
 * bundle; callers reach it through getInstance().
 */
package com.garvalor.bi.base;

import com.garvalor.bi.base.language.Messages;

public class BaseMessages extends Messages{
	private static BaseMessages instance = new BaseMessages();
	private final String BUNDLE_NAME = "com.garvalor.bi.base.BaseMessages"; 
	
	private BaseMessages(){		
	}
	
	public static BaseMessages getInstance(){
		return instance;
	}
	
	public String getBundleName(){
		return BUNDLE_NAME;
	}
}

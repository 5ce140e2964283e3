/*
 * Contract for a cloneable, serializable store of named attributes that can be set, listed, read
 * and removed.
 */
package com.garvalor.dataset;

import java.io.Serializable;

public interface IContext extends Serializable, Cloneable{
	
	public Object clone();
	
	public void setAttribute(String name, Object value);
	
	public String[] getAttributeNames();
	
	public Object getAttribute(String name);
	
	public Object removeAttribute(String name);
}

/*
 * A dragged payload holding either one object or an array; isArray tells which getter to use.
 */
package com.taltatia.report.sysplugin.dnd;

public interface IDragObject {

	public boolean isArray();

	public Object[] getArrayObj();

	public Object getObj();
}

package com.taltatia.report.sysplugin.dnd;

import java.awt.Point;

/**
 * Hooks to supply the dragged source, remove a source node and insert a dropped object at a point.
 */
public interface IDndAdapter{

    /**
	 * @return java.lang.Object
	 */
	Object getSourceObject();

	/**
	 * @param source
	 *            java.lang.Object 源模型
	 */
    void removeSourceNode(Object source);

	/**
	 * @param target
	 *            java.awt.Point
	 * @param transferObj
	 *            java.lang.Object
	 * @return boolean
	 */
	boolean insertObject(Point target, Object transferObj);
}

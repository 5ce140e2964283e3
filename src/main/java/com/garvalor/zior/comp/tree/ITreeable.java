/*
 * Tree node contract: an ID and a parent ID link the nodes, alongside the wrapped object, the icon
 * and the label.
 */
package com.garvalor.zior.comp.tree;

import java.io.Serializable;

/**
 * @description 表示树第一级及下级的数据动态加载
*/
public interface ITreeable extends Serializable {
	
	public String getID();
	
	public String getParentID();
		
	public Object getObject();
	
	/**
	 * 节点图标
	 * @return
	 */
	public String getIcon();
	
	/**
	 * 节点名称
	 * @return
	 */
	public String getLabel();
}

package com.garvalor.zior.comp.tree;

import java.io.Serializable;

/**
 * @description 表示树第一级及下级的数据动态加载器
*/
public interface ITreeDataLoader extends Serializable{

	/**
	 * 树根节点
	 * @return
	 */
	public ITreeable getRoot();
	
	/**
	 * 获取下级数据
	 * @param parentNode
	 * @return
	 * @throws Exception
	 */
	public ITreeable[] getSubData(ITreeable parentNode) throws Exception;
	
	/**
	 * 是否是叶子节点
	 * @param item
	 * @return
	 */
	public boolean isLeaf(ITreeable item);


	
}

/*
 * Finds tree nodes that match a keyword under a condition string.
 */
package com.garvalor.zior.comp.tree;

import java.io.Serializable;

public interface ITreeableSearcher extends Serializable{

	public ITreeable[] getNodesByKeyword(String keyword, String cond) throws Exception;
	
}

/*
 * Holds a row count in which two negative sentinels, ENTIRELY (-1) and INCREMENTALLY (-2), are
 * recognized by isEntirely and isIncrementally; any other value satisfies neither.
 */
package com.garvalor.dataset.db;

public class DataLoaderStrategy{
	public static final int ENTIRELY = -1;
	public static final int INCREMENTALLY = -2;
	
	private int rowNum;
	
	public DataLoaderStrategy(int rowNum){
		this.rowNum = rowNum;
	}		

	public boolean isEntirely(){
		return rowNum == ENTIRELY;
	}
	
	public boolean isIncrementally(){
		return rowNum == INCREMENTALLY;
	}
}

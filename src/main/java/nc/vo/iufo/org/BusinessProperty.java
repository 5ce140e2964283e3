/*
 * Holds two fixed primary-key strings for archive records.
 */
package nc.vo.iufo.org;

public class BusinessProperty {
	//基本档案档案list主键
	public static final String PK_DEFDOCLIST = "1001Z11000000000066E";
	//差异档案数组的主键
	public static final String PK_REFINFO = "1001Z11000000000066F";
}

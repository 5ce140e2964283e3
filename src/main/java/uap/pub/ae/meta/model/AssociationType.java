/*
 * Integer codes returned by IMetaAssociation.getAssociationType. MetaAssociation defaults to
 * DEPENDENCY.
 */
package uap.pub.ae.meta.model;

public final class AssociationType {
	/**
	 * 依赖
	 */
	public static final int DEPENDENCY = 0x01;
	/**
	 * 组合
	 */
	public static final int COMPOSITE = 0x02;
	/**
	 * 引用
	 */
	public static final int RELATION = 0x03;
}

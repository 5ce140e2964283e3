package uap.pub.ae.meta.model;

import nc.vo.pub.lang.UFDateTime;

/**
 * 元数据实体
 * 
 */
public interface IMetaEntity extends IModelElement {
	/**
	 * 获取元数据实体属性列表
	 * 
	 * @return 元数据实体属性列表
	 */
	IMetaAttribute[] getMetaAttributes();

	/**
	 * 获取实体类型所属元数据分类
	 * 
	 * @return 元数据分类
	 */
	IMetaCategory getMetaCategory();
	
	/**
	 * The creating user, counterpart of getMetaModifier.
	 */
	String getMetaCreator();

	/**
	 * 获取最后修改用户
	 * 
	 * @return 最后修改用户
	 */
	String getMetaModifier();
	
	/**
	 * The creation time, counterpart of getMetaModifiedtime.
	 */
	UFDateTime getMetaCreationTime() ;

	/**
	 * 获取最后修改时间
	 * 
	 * @return 最后修改时间
	 */
	UFDateTime getMetaModifiedtime();
}

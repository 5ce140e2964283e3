package uap.pub.ae.meta.model;

import java.io.Serializable;

/**
 * 元数据关联关系接口
 * 
 */
public interface IMetaAssociation extends Serializable, Cloneable {
	/**
	 * 获取关联关系ID
	 * 
	 * @return 关联关系ID
	 */
	String getID();
	/**
	 * 获取关联起点的元数据实体ID
	 * 
	 * @return 关联起点的元数据实体ID
	 */
	String getStartEntityMetaID();
	/**
	 * 获取关联起点的元数据属性，如果为null，则表示为关联起点为元数据实体而不是元数据属性
	 * 
	 * @return 关联起点的元数据属性
	 */
	String getStartAttributeMetaID();
	/**
	 * 获取关联关系类型,所有类型定义在 AssociationType中
	 * 
	 * @return 关联关系类型
	 */
	int getAssociationType();
	/**
	 * 获取关联终点的元数据实体ID
	 * 
	 * @return 获取关联终点的元数据实体ID
	 */
	String getEndEntityMetaID();
	/**
	 * 获取关联终点的元数据属性，如果为null，则表示为关联终点为元数据实体而不是元数据属性
	 * 
	 * @return 获取关联终点的元数据属性
	 */
	String getEndAttributeMetaID();
	/**
	 * 获取关联关系的说明
	 * 
	 * @return 关联关系的说明
	 */
	String getDescription();
	
	/**
	 * 设置关联关系ID
	 * 
	 * @param id 关联关系ID
	 */
	void setID(String id);
	/**
	 * 设置关联起点的元数据实体ID
	 * 
	 * @param startEntityMetaID 关联起点的元数据实体ID
	 */
	void setStartEntityMetaID(String startEntityMetaID);
	/**
	 * 设置关联起点的元数据属性，如果为null，则表示为关联起点为元数据实体而不是元数据属性
	 * 
	 * @param startAttributeMetaID 关联起点的元数据属性
	 */
	void setStartAttributeMetaID(String startAttributeMetaID);
	/**
	 * 设置关联关系类型,所有类型定义在 AssociationType中
	 * 
	 * @param associationType 关联关系类型
	 */
	void setAssociationType(int associationType);
	/**
	 * 设置关联终点的元数据实体ID
	 * 
	 * @param endEntityMetaID 关联终点的元数据实体ID
	 */
	void setEndEntityMetaID(String endEntityMetaID);
	/**
	 * 设置关联终点的元数据属性，如果为null，则表示为关联终点为元数据实体而不是元数据属性
	 * 
	 * @param endAttributeMetaID 关联终点的元数据属性
	 */

	void setEndAttributeMetaID(String endAttributeMetaID);
	/**
	 * 设置关联关系的说明
	 * 
	 * @param description 关联关系的说明
	 */
	void setDescription(String description);
}

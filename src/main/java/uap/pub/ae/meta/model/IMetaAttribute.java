/*
 * Attribute node of a metadata model, whose children and parent are narrowed to IMetaAttribute.
 */
package uap.pub.ae.meta.model;

/**
 * 元数据属性接口
 * 
 */
public interface IMetaAttribute extends IModelElement, IMetaContainer {

	public IMetaAttribute[] getMetaChildern();

	/**
	 * 返回元数据属性父级元数据属性，元数据属性父子关系可以表示多层继承的关系
	 * 
	 * @return 返回父类元数据属性
	 */
	public IMetaAttribute getMetaParent();

}

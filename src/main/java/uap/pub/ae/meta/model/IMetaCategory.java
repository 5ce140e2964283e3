/*
 * Category tree node whose children and parent are categories and which can list entities.
 */
package uap.pub.ae.meta.model;

/**
 * 元数据分类接口
 * 
 */
public interface IMetaCategory extends IMetaElement, IMetaContainer {
	public IMetaCategory[] getMetaChildern();

	public IMetaCategory getMetaParent();

	public IMetaEntity[] getMetaEntities();
}

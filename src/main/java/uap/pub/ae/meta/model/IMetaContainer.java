package uap.pub.ae.meta.model;

/**
 * Tree navigation. Implementations may narrow the child and parent types covariantly.
 */
public interface IMetaContainer {

	/**
	 * 是否含有子元数据元素
	 */
	public boolean hasMetaChildren();

	/**
	 * 返回子元数据元素
	 * 
	 * @return 子元数据元素
	 */
	public IMetaContainer[] getMetaChildern();

	/**
	 * 返回父元数据元素
	 * 
	 * @return 父元数据元素
	 */
	public IMetaContainer getMetaParent();

}

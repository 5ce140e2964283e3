package uap.pubitf.ae.meta;

import uap.pub.ae.meta.exception.MetaStoreException;
import uap.pub.ae.meta.model.IMetaAssociation;

/**
 * Each operation is keyed by a meta ID, and failures are declared as MetaStoreException.
 */
public interface IMetaStoreService {
	/**
	 * 新增元数据关联信息
	 * 
	 * @param metaID
	 *            元数据ID
	 * @param assos
	 *            关联关系数据数组
	 * 
	 * 
	 */
	public void addMetaAssociations(String metaID, IMetaAssociation[] assos)
			throws MetaStoreException;

	/**
	 * 更新元数据关联信息
	 * 
	 * @param metaID
	 *            元数据ID
	 * @param assos
	 *            关联关系数据数组
	 * 
	 */
	public void updateMetaAssociations(String metaID, IMetaAssociation[] assos)
			throws MetaStoreException;

	/**
	 * 删除元数据关联信息
	 * 
	 * @param metaID
	 *            元数据ID
	 * 
	 * @throws MetaStoreException
	 */
	public void deleteMetaAssociations(String metaID)
			throws MetaStoreException;
}

package uap.pub.ae.meta.driver;

import uap.pub.ae.meta.exception.MetaException;
import uap.pub.ae.meta.model.IMetaAssociation;
import uap.pub.ae.meta.model.IMetaAttribute;
import uap.pub.ae.meta.model.IMetaCategory;
import uap.pub.ae.meta.model.IMetaElement;
import uap.pub.ae.meta.model.IMetaEntity;

/**
 * 元数据驱动器接口
 */
public interface IMetaDriver {
	/**
	 * 获取元数据元素
	 * 
	 * @param metaId
	 *            元数据ID
	 */
	IMetaElement getMetaElementByMetaId(String metaId);

	/**
	 * 获取元数据元素
	 * 
	 * @param metaType
	 *            元数据类型
	 * @param businessId
	 *            元数据元素业务主键
	 */
	IMetaElement getMetaElementByBusinessId(String metaType, String businessId);

	/**
	 * 获取元数据存储系统中所有的实体集合，比如所有的模型；
	 */
	IMetaEntity[] getAllMetaEntities();

	/**
	 * 解析元数据的关联关系
	 * 
	 * @param declarer
	 *            声明者
	 * @return 相应的关联关系实体集合
	 */
	IMetaAssociation[] resolveMetaAssociations(IMetaEntity declarer);

	/**
	 * 解析元数据的关联关系；如果此方法非常耗时，调用可能影响程序的响应速度；函数实现，应注意异步执行、耗时提示等； 对于产品元数据间关系、物理
	 * 外键实现的关联关系
	 * 
	 * @param metaType
	 *            元数据声明者类型，如DDC, SmartModel, Cube,Report
	 */
	IMetaAssociation[] resolveMetaAssociations(String metaType);

	/**
	 * 导入元数据元素，保存标准对象模型VO到各产品的模型
	 * 
	 * @param elements
	 *            元数据元素
	 * @throws MetaException
	 */
	void importMetaElements(IMetaElement[] elements) throws MetaException;

	/**
	 * 根据关键字查询元数据
	 * 
	 * @param keyword
	 *            关键字
	 */
	IMetaElement[] searchByKeyWord(String keyword);

	/**
	 * @return 获取支持的元数据类型
	 */
	String[] getSupportMetaTypes();

	/**
	 * 获取当前驱动的资源管理树的根节点
	 * 
	 * @return {@link IMetaCategory}
	 */
	IMetaCategory getRootCategory();

	/**
	 * 获取内置的关联关系持久化表的名称 举例：cube#xxx针对SM、DDC、SMT形成的关联关系，SMT#xxx针对SM、DDC形成的关联关系；
	 * 如果采用全局的表存储，则返回表名称即可，主要用于减少表个数；否则，可以包SM、DDC、SMT的表名称； 采用元数据类型的分割特征减少表个数
	 */
	String getMetaAssociationTable(String metaType);

	/**
	 * 获取元数据的依赖关系
	 * 
	 * @param metaType
	 *            元数据类型
	 * @return 依赖的元数据类型集合
	 */
	String[] getDependentMetaTypes(String metaType);
	
	/**
	 * 获取元数据属性
	 * @param entityId 元数据实体ID
	 * @param attributeId 元数据属性ID
	 * @return IMetaAttribute 元数据属性
	 */
	IMetaAttribute getMetaAttribute(String entityId,String attributeId) throws MetaException;

	/**
	 * 获取元数据信息面板的实现类
	 * 
	 * @param metaType
	 *            元数据类型
	 * @return 面板实现类
	 */
	String getMetaInfoPaneClass(String metaType);
	
	/**
	 * 获取元数的类型分组，请参考IMetaCategory的定义，如基础元数据、分析报告元数据、反馈数据等
	 */
	String getMetaTypeCategory();
	
	/**
	 * 根据指定的类型，获取实体的规模，例如所有的模型数、所有的维度数等
	 * @param metaType
	 */
	int getMetaEntitiesCount(String metaType);
	
	/**
	 * 获取元数据关联关系标准化+解析的实现类，用于对当前元数据进行处理，例如：
	 * 1、当元数据存在关联关系的时候，需要填充对应的关联ID属性（SMT获取元数据的元组的外键定义信息）；
	 * 2、DI通过对内容进行解析，看是否有关联其他元数据；如：DB转换的SQL语句中可能包含部分多维数据的关联信息；
	 * 3、DI通过解析血缘，找到关联的其他元数据，如Cube等；
	 * 4、元数标准化解析实现类全路径
	 */
	String getResolveJobClassName();
}

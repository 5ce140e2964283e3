package uap.pub.ae.meta.model;

import java.io.Serializable;

/**
 * 元数据元素
 * 
 * 元数据元素简称元数据
 * 
 */
public interface IMetaElement extends Serializable, Cloneable {
    /**
     * 唯一标识，采用元数据类型名称.业务ID作为唯一标识
     * 
     * @return 唯一标识
     */
    String getMetaId();

    /**
     * 特点Meatid的约定，用户在创建元数据时，应当保证Code的全局唯一性
     * 
     * @return 元数据代码
     */
    String getMetaCode();

    /**
     * 不要求元数据名称的唯一性
     * 
     * @return 元数据名称
     */
    String getMetaName();

    /**
     * 元数据说明
     * 
     * @return 元数据说明
     */
    String getMetaDescription();

    /**
     * 元数据类型
     * 
     * @return 元数据类型
     */
    String getMetaType();

    /**
     * 得到业务ID，唯一
     * 
     * @return 业务ID
     */
    String getBusinessId();
}

/*
 * Exposes one call that returns the stored driver configurations as an array or fails with
 * MetaException.
 */
package uap.itf.ae.meta;

import uap.pub.ae.meta.driver.MetaDriverConfig;
import uap.pub.ae.meta.exception.MetaException;

/**
 * 元数据管理服务：提供持久化的元数据驱动配置
 */
public interface IMetaManageService {

	public MetaDriverConfig[] loadDriverConfigs() throws MetaException;
}

package nc.bs.iufo.loader;

/**
 * BasicConfigManager 是配置管理类的公共基类
 */
public abstract class BasicConfigManager<T> implements IConfigManager<T> {
}

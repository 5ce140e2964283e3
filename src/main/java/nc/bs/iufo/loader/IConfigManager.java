package nc.bs.iufo.loader;

import java.util.Collection;

/**
 * IConfigManager 定义了所有配置管理类必须提供的方法
 * 
 * 
 * @param <T>
 */
public interface IConfigManager<T> {

	/**
	 * 此方法加载配置数据到 clazz 类型的对象中，并返回一个集合
	 * @return
	 * @throws ConfigException 当发生错误时抛出
	 */
	public <E>Collection<E> loadAs(Class<? extends E> clazz) throws ConfigException ;

}

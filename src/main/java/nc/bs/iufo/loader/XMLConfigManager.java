/*
 * Loads objects of a caller-given class from the XML file named by configName, one object per
 * element at the path in next; ConfigLoader injects both values. An element's attributes set bean
 * properties of the new object. Its nested property children are collected in a table shared
 * across elements, and when the element closes, the class's own @Inject fields are filled from
 * that table. Results go into a LinkedHashSet, which keeps document order and drops objects that
 * are equal.
 */
package nc.bs.iufo.loader;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Hashtable;
import java.util.LinkedHashSet;

import nc.pub.iufo.annotation.Inject;

import org.apache.commons.digester3.Digester;
import org.apache.commons.digester3.SetNextRule;
import org.apache.commons.digester3.SetPropertiesRule;
import org.xml.sax.Attributes;

/**
 * XMLConfigManager 实现了以XML文件配置的配置管理类，其配置项有：
 * <li>configName - 必选项，其值表明XML文件名称，程序加载到classpath目录下查找此文件
 * <li>next - 必选项，其值表明XML文件下需要解析的节点路径，程序将解析存在于该路径下的节点，不能以 / 为开头
 * 
 * XML其配置样式为
 * {@code
 * <config id="" >
 *     <class></class>
 *     <property name="configName" value="config/reportconfig.xml"/>
 *     <property name="next" value="root/report"/>
 * </config>
 * }
 * 
 */
public class XMLConfigManager<T> extends BasicConfigManager<T> {
	
	@Inject
	private String configName; //the value of config file name
	
	@Inject
	private String next;  //indicate the parse config file path
	
	@Override
	@SuppressWarnings("unchecked")
	public <E> Collection<E> loadAs(final Class<? extends E> clz)
			throws ConfigException {
		final Collection<E> result = new LinkedHashSet<E>();
		final Hashtable<String, String> params = new Hashtable<String, String>();

		// A null class yields an empty set without reading the file.
		if (clz == null) return result;
		
		Digester digester = new Digester();
		digester.setValidating(false);
		digester.addObjectCreate(next, clz);
		digester.addSetProperties(next);
		digester.addRule(next + "/property", new SetPropertiesRule() {
			public void begin(String namespace, String name, Attributes attributes)
					throws Exception {
				// Hashtable refuses null keys and values, so a property element lacking a name or
				// value makes the parse fail with a ConfigException.
				params.put(attributes.getValue("name"), attributes.getValue("value"));
			}
		});
		digester.addRule(next, new SetNextRule("") {
			@SuppressWarnings("synthetic-access")
			public void end(String nameSpace, String name) throws Exception {
				E obj = (E) digester.peek();
				Field[] fields = clz.getDeclaredFields();
				for (Field field : fields) {
					Inject inject = field.getAnnotation(Inject.class);
					if (inject != null) {
						field.setAccessible(true);
						String property = inject.property();
						field.set(obj, params.get((property.equals("")) ? field.getName() : property));
					}
				}
				// Clearing the table keeps one element's properties from filling the next
				// element's fields.
				params.clear();
				result.add(obj);
			}
		});
		
		try {
			digester.parse(ConfigLoaderUtil.loadResource(configName));
			return result;
		} catch (Exception e) {
			throw new ConfigException(e);
		}
	}

}

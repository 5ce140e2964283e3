/*
 * Builds one shared registry of configuration managers from /di/loaderconfig.xml. Digester turns
 * each config element into a ConfigTemplate holding its id, class name and property pairs. When
 * the element closes, the named IConfigManager class is instantiated, its @Inject setters and
 * fields are filled from those pairs, and the manager is stored under the id. getManager and
 * getManagers read that map, and addConfigManager can add more managers by hand.
 */
package nc.bs.iufo.loader;

import java.beans.Introspector;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import nc.bs.logging.Logger;
import nc.pub.iufo.annotation.Inject;
import nc.vo.ml.NCLangRes4VoTransl;

import org.apache.commons.digester3.Digester;
import org.apache.commons.digester3.SetNextRule;
import org.apache.commons.digester3.SetPropertiesRule;
import org.xml.sax.Attributes;

/**
 * 该类定义了如何从类配置文件中加载配置信息
 */
public class ConfigLoader {
	private static final String Config = "root/config";
	private static final String Config_Property = "root/config/property";
	private static final String Config_Class = "root/config/class";

	private static ConfigLoader loader = new ConfigLoader();

	private Map<String, IConfigManager<?>> configs = new HashMap<String, IConfigManager<?>>();

	private ConfigLoader() {
		Digester digester = createDigester();
		try {
			// A parse failure is only logged. Managers registered before the failing element stay,
			// the rest are absent, and getManager returns null for them.
			digester.parse(ConfigLoaderUtil.loadResource("/di/loaderconfig.xml"));
		} catch (Exception e) {
			Logger.error(e);
		}
	}

	public static ConfigLoader getInstance() {
		return loader;
	}

	private Digester createDigester() {
		Digester digester = new Digester();
		digester.addObjectCreate(Config, ConfigTemplate.class);
		digester.addBeanPropertySetter(Config_Class, "clazz");
		digester.addSetProperties(Config, "id", "id");
		// Each property element adds its name and value to the template on top of the stack; if a
		// name repeats, the last value is kept.
		digester.addRule(Config_Property, new SetPropertiesRule() {
			public void begin(String name, String namespace, Attributes attrs)
					throws Exception {
				((ConfigTemplate) digester.peek()).params.put(attrs
						.getValue("name"), attrs.getValue("value"));
			}
		});
		// end is overridden to build and register the manager in place of the rule's default
		// behaviour, which is why the method name is empty.
		digester.addRule(Config, new SetNextRule("") {
			public void end(String nameSpace, String name) throws Exception {
				ConfigTemplate ct = ((ConfigTemplate) digester.peek());
				// clazz must name an IConfigManager implementation with a public no-argument
				// constructor, or the rule throws and parsing stops.
				Class<? extends IConfigManager> configClass = Class.forName(ct.clazz).asSubclass(IConfigManager.class);
				IConfigManager cm = configClass.newInstance();
				// Public methods, inherited ones included, are filled before fields, and fields
				// come only from the class itself, not from its superclasses.
				inject(configClass.getMethods(), ct, cm);
				inject(configClass.getDeclaredFields(), ct, cm);
				// An id that appears twice silently replaces the earlier manager, unlike
				// addConfigManager.
				configs.put(ct.id, cm);
			}
		});
		return digester;
	}
	
	private <E extends AccessibleObject>void inject(E[] elements, ConfigTemplate ct, IConfigManager<?> cm)throws IllegalAccessException, InvocationTargetException{
		for (AccessibleObject obj : elements) {
			Inject inject = obj.getAnnotation(Inject.class);
			if (inject != null) {
				obj.setAccessible(true);
				String property = inject.property();
				if (obj instanceof Method) {
					Method method = (Method)obj;
					// Without an explicit property name, the method name minus its first three
					// characters is decapitalized, so setTableName gives tableName; a property
					// missing from the template passes null.
					property = (property.equals("")) ? Introspector.decapitalize(method.getName().substring(3)): property;
					method.invoke(cm, ct.params.get(property));
				} else if (obj instanceof Field) {
					Field field = (Field)obj;
					field.set(cm, ct.params.get((property.equals("")) ? field.getName():property));
				}
			}
		}
	}

	/**
	 * 根据 id 获取配置管理类
	 * @param name
	 * @return
	 */
	public IConfigManager<?> getManager(String name) {
		return configs.get(name);
	}
	
	/**
	 * 获取所有的配置管理类(IConfigManager)
	 * @return
	 */
	public Collection<IConfigManager<?>> getManagers() {
		return configs.values();
	}
	
	/**
	 * 向ConfigLoader中添加配置管理类
	 * @param name
	 * @param cm
	 * @exception ConfigException 当名字为name的配置管理类存在时，抛出此异常
	 */
	public void addConfigManager(String name, IConfigManager<?> cm) throws ConfigException {
		if (configs.get(name) != null) {
			throw new ConfigException(name + NCLangRes4VoTransl.getNCLangRes().getStrByID("1413001_0","01413001-0120"));
		}
		configs.put(name, cm);
	}

	public static class ConfigTemplate {
		private String clazz;
		private String id;
		private Map<String, String> params = new HashMap<String, String>();
		/**
		 * @return Returns the clazz.
		 */
		public String getClazz() {
			return clazz;
		}

		/**
		 * @param clazz
		 *            The clazz to set.
		 */
		public void setClazz(String clazz) {
			this.clazz = clazz;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

	}
}

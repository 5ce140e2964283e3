// Stand-in for the NC platform host, written for this library to run.
package nc.bs.framework.common;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Service registry. Every copy of the classpath resource META-INF/nc-services.properties is read,
 * each line naming a service and the class that implements it: interface.Name=impl.ClassName.
 * When two copies name the same service, the one found first on the classpath wins. An
 * implementation is created with its no-arg constructor on first lookup and reused afterwards.
 */
public class NCLocator {
	private static final String REGISTRY = "META-INF/nc-services.properties";

	private static NCLocator instance = null;

	private final Map<String, String> implNames = new HashMap<String, String>();

	private final Map<String, Object> services = new HashMap<String, Object>();

	private NCLocator() {
		try {
			Enumeration<URL> urls = NCLocator.class.getClassLoader().getResources(REGISTRY);
			while (urls.hasMoreElements()) {
				Properties props = new Properties();
				try (InputStream in = urls.nextElement().openStream()) {
					props.load(in);
				}
				for (String name : props.stringPropertyNames()) {
					implNames.putIfAbsent(name, props.getProperty(name).trim());
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read " + REGISTRY, e);
		}
	}

	public static synchronized NCLocator getInstance() {
		if (instance == null) {
			instance = new NCLocator();
		}
		return instance;
	}

	/**
	 * Returns the implementation registered under name, or null when none is registered.
	 */
	public synchronized Object lookup(String name) {
		Object service = services.get(name);
		if (service != null) {
			return service;
		}
		String implName = implNames.get(name);
		if (implName == null) {
			return null;
		}
		try {
			service = Class.forName(implName).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot create " + implName + " for " + name, e);
		}
		services.put(name, service);
		return service;
	}

	public Object lookup(Class<?> clazz) {
		return lookup(clazz.getName());
	}
}

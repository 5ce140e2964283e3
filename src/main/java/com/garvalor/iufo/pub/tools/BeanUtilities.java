/*
 * Reads and writes an object's field by name through reflection, lifting access checks, instead of
 * going through getters or setters. Both methods log a failure and rethrow it wrapped in a
 * RuntimeException; getProperty returns null for a null bean or name.
 */
package com.garvalor.iufo.pub.tools;

import java.lang.reflect.Field;

import nc.bs.logging.Logger;

public class BeanUtilities {

	public static Object getProperty(Object bean, String propertyName) {
		if(bean == null || propertyName == null){
			return null;
		}
		try {
			// getDeclaredField searches only the bean's own class, so a field declared in a
			// superclass is not found and the call fails.
			Field fld = bean.getClass().getDeclaredField(propertyName);
			fld.setAccessible(true);
			return fld.get(bean);
		} catch (Exception e) {
			String errStr = "Failed to get property: " + propertyName;
			Logger.warn(errStr, e);
			throw new RuntimeException(errStr, e);
		}
	}

	public static void setProperty(Object bean, String propertyName,
			Object value) {
		try {
			Field fld = bean.getClass().getDeclaredField(propertyName);
			fld.setAccessible(true);
			fld.set(bean, value);
		} catch (Exception e) {
			String errStr = "Failed to set property: " + propertyName
					+ " on bean: " + bean.getClass().getName() + " with value:"
					+ value;
			Logger.error(errStr, e);
			throw new RuntimeException(errStr, e);
		}
	}
}

/*
 * Runs a named method on a new instance of a named class, and serves ActionHandler, the servlet
 * and the remote service. The class name must start with one of the configured package prefixes.
 * The method is looked up from the runtime classes of the arguments and kept in a shared
 * concurrent map. It is then invoked with the parameter spread out according to how many
 * parameters the method takes.
 */
package com.garvalor.zior.console;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ActionExecutor {
	/**
	 * Cache of looked-up methods, keyed by class, method name and argument count, plus the
	 * argument classes when the parameter is an array.
	 */
	private static final Map<String,Method> map_method = new ConcurrentHashMap<String, Method>();
	/** Packages (class name prefixes, comma-separated) whose classes may run as actions: system property zior.action.packages. */
	private static final String[] ACTION_PACKAGES = System.getProperty("zior.action.packages", "com.garvalor.,com.taltatia.,nc.,uap.").split(",");
 
	static Object exec(String actionName, String methodName, Object parameter) throws Exception
	{
		if(actionName == null || methodName == null) throw new IllegalArgumentException();
		if(Arrays.stream(ACTION_PACKAGES).noneMatch(actionName::startsWith)) throw new IllegalArgumentException("Action " + actionName + " not allowed.");
		// A new instance is made on every call through the no-argument constructor, so an action
		// keeps no state between calls.
		Object action = Class.forName(actionName).newInstance();
		
		int paramNum = 0;
		if(parameter == null){
			paramNum = 0;
		}else if(parameter instanceof Object[]){
			paramNum = ((Object[]) parameter).length;
		}else{
			paramNum = 1;
		}
		
		// Example: parameter {"a", null} on action A.run gives the key A:run:2[class
		// java.lang.String, null]. A single non-array parameter adds nothing after the count.
		String key = actionName + ":" + methodName + ":" + paramNum
				+ (parameter instanceof Object[] ? Arrays.toString(Arrays.stream((Object[]) parameter).map(o -> o == null ? null : o.getClass()).toArray()) : "");
		
		Method m = map_method.get(key);
		if(m == null){
			Class<? extends Object> actionclz = action.getClass();
			try{
				Class<?>[] paramClzs = new Class[] { Object.class };
				if(parameter instanceof Object[])
				{
					Object[] arr = (Object[]) parameter;
					List<Class<?>> clzList = new ArrayList<Class<?>>();
					for(Object obj : arr){
						if(obj == null){
							clzList.add(Object.class);
						}else{
							clzList.add(obj.getClass());
						}
					}
					paramClzs = clzList.toArray(new Class[clzList.size()]);
				}
				m = actionclz.getMethod(methodName,paramClzs);
			}catch(NoSuchMethodException e){
				// With no exact signature match, the first public method with that name is taken,
				// whatever its parameters.
				Method[] mthds = actionclz.getMethods();
				for(Method mthd : mthds){
					if(methodName.equals(mthd.getName())){
						m = mthd;
						break;
					}
				}
			}
			if(m != null){
				map_method.put(key, m);
			}
		}
		if(m == null){
			throw new IllegalArgumentException("Mthod " + methodName + " not exists.");
		}
		
		Object result = null;
		Class<? extends Object>[] types = m.getParameterTypes();
		if(types==null || types.length<1){
			result = m.invoke(action);
		}else if(types.length==1){
			if(parameter instanceof Object[])
			{
				Object[] arr = (Object[]) parameter;
				// A one-element array is unwrapped into its element; a longer array is passed
				// whole as the single argument.
				if(arr.length == 1){
					result = m.invoke(action, arr[0]);
				}else{
					result = m.invoke(action, parameter);
				}
			}else{
				result = m.invoke(action, parameter);
			}
		}else{
			// With two or more parameters, the parameter must be an Object[] whose elements become
			// the arguments in order.
			result = m.invoke(action, (Object[])parameter);
		}
		return result;

	}
}

/*
 * Server side of remote action calls: it logs the call and hands it to ActionExecutor.
 */
package com.garvalor.zior.console;

import com.garvalor.iufo.pub.tools.AppDebug;
import com.garvalor.iufo.pub.tools.DateUtil;

import nc.bs.logging.Logger;

/**
 * 远程使用action的实现类
 */
public class ActionInvokeService implements IActionInvokeService {

	@Override
	public Object exec(String actionName, String methodName, Object parameter) throws Exception {
		// Logging needs a module to be set, so iufo is used when none is set yet.
		if(Logger.getModule()==null)
			Logger.init("iufo");
		AppDebug.debug(new StringBuilder(DateUtil.getCurTimeWithMillisecond()).append(" ActionInvoke: ").append(actionName).append(".").append(methodName).append("()").toString());
		return ActionExecutor.exec(actionName, methodName, parameter);
	}

}

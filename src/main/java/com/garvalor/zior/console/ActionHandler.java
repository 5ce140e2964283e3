/*
 * Entry point on both client and server for running an action method. On the server the call goes
 * straight to ActionExecutor. Elsewhere it is timed and sent to the IActionInvokeService found
 * through NCLocator, with stream compression set for that call.
 */
package com.garvalor.zior.console;

import com.garvalor.iufo.pub.tools.AppDebug;
import com.garvalor.iufo.pub.tools.DateUtil;
import com.garvalor.zior.exception.MessageException;
import com.garvalor.zior.perfwatch.PerfWatch;

import java.lang.reflect.InvocationTargetException;

import nc.bs.framework.common.NCLocator;
import nc.bs.framework.common.RuntimeEnv;
import nc.bs.framework.comn.NetStreamConstants;

public class ActionHandler {

	private static final boolean ON_SERVER = RuntimeEnv.getInstance().isRunningInServer();

	/**
	 * 执行远程或本地action的调用入口。
	 * @param action
	 * @param method
	 * @return
	 */
	public static Object exec(String action, String method) {
		return exec(action, method, null);
	}

	/**
	 * 执行远程或本地action的调用入口。
	 * @param action
	 * @param method
	 * @param parameter
	 * @return
	 */
	public static Object exec(String action, String method, Object parameter) {
		return exec(action, method, parameter, false);
	}
	
	public static Object execWithZip(String action, String method, Object parameter){
		return exec(action, method, parameter, true);
	}
	
	public static Object exec(String action, String method, Object parameter, boolean needCompress) {
		if (action == null || method == null) {
			throw new IllegalArgumentException("action or method is null.");
		}
		String tag = " ActionInvoke: " + action + "." + method + "()";
		AppDebug.debug(DateUtil.getCurTimeWithMillisecond() + tag);
		// The compression flag is a shared static, so the old value is saved here and put back in
		// finally, even when the call fails.
		boolean oldNeedCompress = NetStreamConstants.STREAM_NEED_COMPRESS;
		PerfWatch pw = null;
		try {
			if (ON_SERVER) {
				return ActionExecutor.exec(action, method, parameter);
			} else {
				// Timing runs only on the client path; on the server pw stays null.
				pw = new PerfWatch(tag);
				NetStreamConstants.STREAM_NEED_COMPRESS = needCompress;
				IActionInvokeService service = (IActionInvokeService) NCLocator.getInstance().lookup(IActionInvokeService.class.getName());
				return service.exec(action, method, parameter);
			}
		} catch (Exception e) {
			if(pw!=null){
				pw.appendMessage(e);
			}
			// A reflection failure is unwrapped to its cause. handle returns a MessageException
			// unchanged and throws a new one for anything else, so this line throws either way.
			throw MessageException.handle(e instanceof InvocationTargetException ? e.getCause() : e);
		} finally {
			NetStreamConstants.STREAM_NEED_COMPRESS = oldNeedCompress;
			if(pw!=null) pw.stop();
		}
	}
}

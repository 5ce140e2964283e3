/*
 * Remote contract for running an action method with one parameter object.
 */
package com.garvalor.zior.console;

/**
 * 远程使用action的接口
 */
public interface IActionInvokeService{

	public Object exec(String action,String method,Object parameter) throws Exception ;
}

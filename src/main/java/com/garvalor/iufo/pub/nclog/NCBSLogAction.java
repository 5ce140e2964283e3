/*
 * Sets the logging MDC key "user" from param, which must be an Object[] whose first element is the
 * user id String.
 */
package com.garvalor.iufo.pub.nclog;

import nc.bs.logging.Logger;

public class NCBSLogAction {
	public void setLogUserId(Object param) {
		Object[] objParams = (Object[]) param;
		String strUserId = (String) objParams[0];
		Logger.putMDC("user", strUserId);
	}
}

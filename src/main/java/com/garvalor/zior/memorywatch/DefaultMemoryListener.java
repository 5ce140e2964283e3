/*
 * Default memory listener that logs a warning: a localized prefix, then the used and maximum heap
 * bytes, such as 980000000/1000000000.
 */
package com.garvalor.zior.memorywatch;

import com.garvalor.iufo.pub.tools.AppDebug;

import nc.vo.ml.NCLangRes4VoTransl;

public class DefaultMemoryListener implements MemoryListener {

	@Override
	public void memoryOut(long usedMemory, long maxMemory) {
		StringBuffer buf = new StringBuffer(200);
		buf.append(NCLangRes4VoTransl.getNCLangRes().getStrByID("1413001_0","01413001-0200"));
		buf.append(usedMemory);
		buf.append("/");
		buf.append(maxMemory);
		buf.append("");
		AppDebug.warn(buf);
	}

}

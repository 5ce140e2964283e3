/*
 * Callback that is told the used and maximum bytes when the heap is nearly full.
 */
package com.garvalor.zior.memorywatch;

public interface MemoryListener {
	public void memoryOut(long usedMemory, long maxMemory);
}

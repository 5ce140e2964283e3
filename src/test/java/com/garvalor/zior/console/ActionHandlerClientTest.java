/*
 * Runs ActionHandler against the Calc action from ActionHandlerServerTest without setting a run
 * mode, and checks plain calls, the zipped call and the error mapping. It also checks that the
 * shared compression flag is switched off again after a zipped call.
 */
package com.garvalor.zior.console;

import static org.junit.Assert.*;

import com.garvalor.zior.exception.MessageException;

import nc.bs.framework.comn.NetStreamConstants;

import org.junit.Test;

public class ActionHandlerClientTest {
	static final String CALC = "com.garvalor.zior.console.ActionHandlerServerTest$Calc";

	@Test
	public void execGoesThroughInvokeService() {
		assertEquals(5, ActionHandler.exec(CALC, "add", new Object[] { 2, 3 }));
		assertEquals("x", ActionHandler.exec(CALC, "echo", "x"));
		// The suffix shows that echo saw the compression flag turned on while execWithZip was
		// running it.
		assertEquals("x zipped", ActionHandler.execWithZip(CALC, "echo", "x"));
		assertFalse(NetStreamConstants.STREAM_NEED_COMPRESS);
		try {
			ActionHandler.execWithZip(CALC, "fail", "x");
			fail();
		} catch (MessageException e) {
			assertEquals("bad x", e.getMessage());
			assertEquals(MessageException.TYPE_WARNING, e.getType());
		}
		// The flag is off again even though the zipped call ended with an exception.
		assertFalse(NetStreamConstants.STREAM_NEED_COMPRESS);
	}
}

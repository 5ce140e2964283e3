/*
 * Tests parameter substitution in Messages against a bundle named after this test class. Also
 * covers its fallbacks for missing keys and parameters, and the messages BIException carries.
 */
package com.garvalor.bi.base;

import static org.junit.Assert.*;

import com.garvalor.bi.base.language.Messages;

import org.junit.Test;

public class MessagesTest {
	private static final Messages MESSAGES = new Messages() {
		public String getBundleName() {
			return MessagesTest.class.getName();
		}
	};

	@Test
	public void messageWithParameters() {
		assertEquals("3 of 5, 3 first", MESSAGES.getMessage("range", new String[] { "3", "5" }));
		// The expected text uses the tenth parameter, j, so substitution must reach past nine
		// parameters.
		assertEquals("j after a", MESSAGES.getMessage("ten", "a,b,c,d,e,f,g,h,i,j".split(",")));
	}

	@Test
	public void fallbacks() {
		// Without parameters, the raw pattern comes back with its %1 and %2 markers.
		assertEquals("%1 of %2, %1 first", MESSAGES.getMessage("range"));
		assertEquals("no parameters", MESSAGES.getMessage("plain", new String[0]));
		// An unknown key gives the key between exclamation marks, whether or not parameters are
		// passed.
		assertEquals("!nokey!", MESSAGES.getMessage("nokey", new String[] { "3" }));
		assertEquals("!nokey!", MESSAGES.getMessage("nokey"));
		assertEquals("!range!", BaseMessages.getInstance().getMessage("range"));
	}

	@Test
	public void exceptionMessages() {
		assertEquals(BIException.UNDEFINED, new BIException().getMessage());
		assertEquals(BIException.ERR1001, new BIException(BIException.ERR1001, new String[] { "x" }).getMessage());
		assertEquals(BIException.ERR1002, new BIException(new BIException(BIException.ERR1002)).getMessage());
	}
}

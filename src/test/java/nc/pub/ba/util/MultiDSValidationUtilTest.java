/*
 * Checks MultiDSValidationUtil in server run mode. validateUnique accepts a value once per data
 * source and refuses a repeat with BusinessException, and the user data source is the same after
 * each call. Outside server mode both validators refuse to run.
 */
package nc.pub.ba.util;

import static org.junit.Assert.*;

import nc.bs.framework.common.InvocationInfoProxy;
import nc.vo.pub.BusinessException;

import org.junit.After;
import org.junit.Test;

public class MultiDSValidationUtilTest {
	private final InvocationInfoProxy info = InvocationInfoProxy.getInstance();

	@After
	public void clientAgain() {
		// Clears the run mode after each test so the next one starts without it.
		System.clearProperty("nc.runMode");
	}

	@Test
	public void validateOnServerInOtherDataSource() throws Exception {
		System.setProperty("nc.runMode", "server");
		info.setUserDataSource("mine");
		String vo = "t5-vo";
		MultiDSValidationUtil.validateUnique(vo, "dsA");
		// The same value is accepted in a second data source.
		MultiDSValidationUtil.validateUnique(vo, "dsB");
		assertEquals("mine", info.getUserDataSource());
		try {
			MultiDSValidationUtil.validateUnique(vo, "dsA");
			fail();
		} catch (BusinessException e) {
			// The message starts with a resource id and "DUPLICATE:" and ends with the data source
			// name.
			assertTrue(e.getMessage().startsWith("01413001-0119DUPLICATE:"));
			assertTrue(e.getMessage().endsWith("dsA"));
		}
		assertEquals("mine", info.getUserDataSource());
		MultiDSValidationUtil.validateVersion(vo, "dsA");
		assertEquals("mine", info.getUserDataSource());
	}

	@Test
	public void refusedOffServer() {
		System.setProperty("nc.runMode", "client");
		try {
			MultiDSValidationUtil.validateUnique("x", "dsA");
			fail();
		} catch (BusinessException e) {
			assertEquals("Can't invoke MultiDSValidationUtil from client! ", e.getMessage());
		}
		try {
			MultiDSValidationUtil.validateVersion("x", "dsA");
			fail();
		} catch (BusinessException e) {
			assertTrue(e.getMessage().startsWith("Can't invoke"));
		}
	}
}

/*
 * Checks the exception classes. The message is the resource id passed in, and the params array is
 * kept as the same instance. UfoException.getMessage follows the chain of sources to the deepest
 * message. It also checks AppRes.get with an id that has no resource.
 */
package nc.pub.iufo.exception;

import static org.junit.Assert.*;

import nc.pub.bap.toolkit.AppRes;
import nc.util.iufo.pub.UfoException;

import org.junit.Test;

public class ExceptionsTest {

	@Test
	public void resourceIdsAsMessages() {
		// With this id, get returns its second argument.
		assertEquals("t5-res", AppRes.get("1413001_0", "t5-res"));
		String[] params = { "p" };
		CommonException common = new CommonException("t5-common", params);
		assertEquals("t5-common", common.getMessage());
		assertSame(params, common.getParams());
		assertEquals("", new CommonException("").getMessage());
		assertNull(new CommonException(null).getMessage());
		// main runs without throwing.
		CommonException.main(new String[0]);
		UfoException[] all = { new BSException("t5", params), new UIException("t5", params),
				new UILogicException("t5", params) };
		for (UfoException e : all) {
			assertEquals("t5", e.getMessage());
			assertSame(params, e.getParams());
		}
		assertEquals("t5-right", new NoFuncRightException("t5-right").getExResourceId());
		Throwable cause = new IllegalStateException();
		UFOSrvException srv = new UFOSrvException("srv", cause);
		assertEquals("srv", srv.getMessage());
		assertSame(cause, srv.getCause());
		// The cause is also kept in the public detail field.
		assertSame(cause, srv.detail);
	}

	@Test
	public void ufoExceptionChainGivesTheSourceMessage() {
		// The second constructor argument is stored as the source, not as the cause, and the
		// message comes from the deepest source.
		UfoException chain = new UfoException("outer", new UfoException("middle", new UIException("deep")));
		assertEquals("deep", chain.getMessage());
		assertEquals("outer", chain.getExResourceId());
		assertNull(chain.getCause());
		// With the source cleared, the message is the exception's own id.
		chain.setSource(null);
		assertEquals("outer", chain.getMessage());
		assertNull(new BSException().getMessage());
	}
}

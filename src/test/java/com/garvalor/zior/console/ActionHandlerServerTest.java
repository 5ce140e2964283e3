/*
 * Checks ActionHandler in server run mode, where exec calls the named method of an action class in
 * the same JVM. Failures from the action, from method lookup or from a refused class become a
 * MessageException. The same class also drives ActionHandlerServlet.doPost through the post
 * helper. post gzips a request object stream and decodes the two objects that come back: a success
 * flag, then the result or the error text.
 */
package com.garvalor.zior.console;

import static org.junit.Assert.*;

import com.garvalor.zior.exception.MessageException;
import com.taltatia.iufo.i18n.MultiLangUtil;

import java.io.*;
import java.lang.reflect.Proxy;
import java.util.zip.GZIPOutputStream;

import javax.servlet.*;
import javax.servlet.http.*;

import nc.bs.framework.comn.NetStreamConstants;
import nc.bs.logging.Logger;

import org.junit.Test;

public class ActionHandlerServerTest {
	static {
		// The static initializer runs when the class loads, before any test method, so every call
		// in this class sees the server run mode.
		System.setProperty("nc.runMode", "server");
	}

	/**
	 * Calc is the action class used by both ActionHandler tests. Each method exposes one
	 * observable effect: an arithmetic result, the compression flag, the thread's language and
	 * logging module, or a thrown warning.
	 */
	public static class Calc {
		public Integer add(Integer a, Integer b) {
			return a + b;
		}

		public String echo(Object o) {
			// echo appends " zipped" only while NetStreamConstants.STREAM_NEED_COMPRESS is true,
			// so a caller can tell whether execWithZip turned the flag on during the call.
			return o + (NetStreamConstants.STREAM_NEED_COMPRESS ? " zipped" : "");
		}

		public String context() {
			// context reports what the running thread sees, for example "english/report". The
			// servlet test uses it to check that the language and module from a request are
			// applied, and that the defaults are used otherwise.
			return MultiLangUtil.getLanguage() + "/" + Logger.getModule();
		}

		public void fail(Object o) {
			throw new MessageException(MessageException.TYPE_WARNING, "bad " + o);
		}
	}

	/**
	 * getName gives the binary name of the nested class, with '$' before Calc. This is the same
	 * string the client test writes out literally.
	 */
	static final String CALC = Calc.class.getName();

	@Test
	public void execRunsActionDirectly() {
		assertEquals(5, ActionHandler.exec(CALC, "add", new Object[] { 2, 3 }));
		assertEquals("x", ActionHandler.exec(CALC, "echo", "x"));
		// In server mode execWithZip leaves the flag off, so echo adds no suffix.
		assertEquals("x", ActionHandler.execWithZip(CALC, "echo", "x"));
		// A one-element Object[] passed as the varargs argument is the argument list itself, so
		// echo receives the string "[y]" and not an array.
		assertEquals("[y]", ActionHandler.exec(CALC, "echo", new Object[] { "[y]" }));
	}

	@Test
	public void errorsBecomeMessageExceptions() {
		try {
			ActionHandler.exec(CALC, "fail", "x");
			fail();
		} catch (MessageException e) {
			assertEquals("bad x", e.getMessage());
			assertEquals(MessageException.TYPE_WARNING, e.getType());
		}
		try {
			// An unknown method name fails with a MessageException carrying the text shown.
			ActionHandler.exec(CALC, "none");
			fail();
		} catch (MessageException e) {
			assertEquals("Mthod none not exists.", e.getMessage());
		}
		try {
			// A class that exists but is not accepted as an action is refused with a
			// MessageException and is not run.
			ActionHandler.exec("java.util.ArrayList", "size");
			fail();
		} catch (MessageException e) {
			assertEquals("Action java.util.ArrayList not allowed.", e.getMessage());
		}
		try {
			// A null action name fails with IllegalArgumentException, not with MessageException.
			ActionHandler.exec(null, "none");
			fail();
		} catch (IllegalArgumentException expected) {
		}
		MessageException me = new MessageException("m");
		// handle returns an existing MessageException unchanged. For any other throwable, as on
		// the next lines, it throws a new one whose text is "context: message".
		assertSame(me, MessageException.handle(me));
		try {
			MessageException.handle(new IOException("io"), "ctx");
			fail();
		} catch (MessageException e) {
			assertEquals("ctx: io", e.getMessage());
		}
	}

	/**
	 * Writes every object into one gzipped ObjectOutputStream. Closing it in the
	 * try-with-resources finishes the gzip trailer before the bytes are read. The servlet's answer
	 * is read back as an uncompressed object stream.
	 */
	private static Object[] post(Object... objects) throws Exception {
		ByteArrayOutputStream zipped = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(new GZIPOutputStream(zipped))) {
			for (Object o : objects)
				out.writeObject(o);
		}
		InputStream body = new ByteArrayInputStream(zipped.toByteArray());
		ByteArrayOutputStream answer = new ByteArrayOutputStream();
		// Serves the prepared body bytes. isFinished always reports false, so reading ends only
		// when read returns -1 at the end of the body.
		ServletInputStream in = new ServletInputStream() {
			public int read() throws IOException {
				return body.read();
			}

			public boolean isFinished() {
				return false;
			}

			public boolean isReady() {
				return true;
			}

			public void setReadListener(ReadListener l) {
			}
		};
		ServletOutputStream out = new ServletOutputStream() {
			public void write(int b) {
				answer.write(b);
			}

			public boolean isReady() {
				return true;
			}

			public void setWriteListener(WriteListener l) {
			}
		};
		// These dynamic proxies answer only getInputStream and getOutputStream. Every other
		// request or response method returns null.
		HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(ActionHandlerServerTest.class.getClassLoader(),
				new Class[] { HttpServletRequest.class }, (p, m, a) -> m.getName().equals("getInputStream") ? in : null);
		HttpServletResponse response = (HttpServletResponse) Proxy.newProxyInstance(ActionHandlerServerTest.class.getClassLoader(),
				new Class[] { HttpServletResponse.class }, (p, m, a) -> m.getName().equals("getOutputStream") ? out : null);
		new ActionHandlerServlet().doPost(request, response);
		ObjectInputStream result = new ObjectInputStream(new ByteArrayInputStream(answer.toByteArray()));
		// The answer holds exactly two objects: a Boolean success flag, then the result or the
		// error text.
		return new Object[] { result.readObject(), result.readObject() };
	}

	@Test
	public void servletAnswersObjectStream() throws Exception {
		// The posted fields are, in order: action class, method, arguments, language code and
		// module.
		assertArrayEquals(new Object[] { true, 7 }, post(CALC, "add", new Object[] { 3, 4 }, null, null));
		assertArrayEquals(new Object[] { true, "english/report" }, post(CALC, "context", null, "english", "report"));
		// With null language and module, the action sees the defaults "simpchn" and "iufo".
		assertArrayEquals(new Object[] { true, "simpchn/iufo" }, post(CALC, "context", null, null, null));
		// After the posts, the test thread's language is simplified Chinese.
		assertEquals(MultiLangUtil.LANGCODE_ZH, MultiLangUtil.getLanguage());
		// A thrown warning comes back as false plus its message; the servlet itself does not
		// throw.
		assertArrayEquals(new Object[] { false, "bad 1" }, post(CALC, "fail", 1, null, null));
		assertArrayEquals(new Object[] { false, "Mthod none not exists." }, post(CALC, "none", null, null, null));
		// A File argument is rejected by the object stream's deserialization filter. The standard
		// "filter status: REJECTED" text is returned as the failure message.
		assertArrayEquals(new Object[] { false, "filter status: REJECTED" }, post(CALC, "echo", new File("x"), null, null));
	}
}

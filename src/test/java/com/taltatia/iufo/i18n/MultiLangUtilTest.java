/*
 * Checks MultiLangUtil's language handling. A saved language belongs to the current thread, and
 * removeLangCode falls back to the static default LocalLan. The applet form of saveLanguage also
 * changes that default. getLanguageCode reads the code from the request's session.
 */
package com.taltatia.iufo.i18n;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.Test;

public class MultiLangUtilTest {
	/**
	 * The session proxy answers every call by looking up its first argument in the map, which
	 * covers getAttribute. The request proxy returns that session, or null when no map is given,
	 * from every method.
	 */
	private static HttpServletRequest request(Map<String, String> session) {
		HttpSession s = session == null ? null : (HttpSession) Proxy.newProxyInstance(HttpSession.class.getClassLoader(),
				new Class[] { HttpSession.class }, (p, m, a) -> session.get(a[0]));
		return (HttpServletRequest) Proxy.newProxyInstance(HttpServletRequest.class.getClassLoader(),
				new Class[] { HttpServletRequest.class }, (p, m, a) -> s);
	}

	@Test
	public void languagePerThread() throws Exception {
		MultiLangUtil.saveLanguage(MultiLangUtil.LANGCODE_EN);
		// Saving null keeps the language saved before it.
		MultiLangUtil.saveLanguage(null);
		assertEquals("english", MultiLangUtil.getLanguage());
		String[] other = new String[1];
		Thread t = new Thread(() -> other[0] = MultiLangUtil.getLanguage());
		t.start();
		t.join();
		// A fresh thread does not see this thread's language and gets the default.
		assertEquals("simpchn", other[0]);
		MultiLangUtil.removeLangCode();
		assertEquals("simpchn", MultiLangUtil.getLanguage());
	}

	@Test
	public void appletAndSessionCodes() {
		try {
			// With true, the default also becomes traditional Chinese, so removing the thread's
			// code still yields "tradchn". The finally block restores the static default for the
			// tests that follow.
			MultiLangUtil.saveLanguage(MultiLangUtil.LANGCODE_ZH_TW, true);
			MultiLangUtil.removeLangCode();
			assertEquals("tradchn", MultiLangUtil.getLanguage());
		} finally {
			MultiLangUtil.LocalLan = MultiLangUtil.LANGCODE_ZH;
		}
		assertEquals("english", MultiLangUtil.getLanguageCode(request(Collections.singletonMap(MultiLangUtil.LANG_CODE, "english"))));
		// A session without the attribute gives the default; no session at all gives null.
		assertEquals("simpchn", MultiLangUtil.getLanguageCode(request(Collections.emptyMap())));
		assertNull(MultiLangUtil.getLanguageCode(request(null)));
	}
}

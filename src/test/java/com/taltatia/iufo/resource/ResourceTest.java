/*
 * Checks LocalizationResource lookups through a test subclass and ParentUnitString's code per
 * language. It also covers ResourceUtil icons, formatting, and file lookup under the nc.home
 * "resources" folder or on the classpath.
 */
package com.taltatia.iufo.resource;

import static org.junit.Assert.*;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.MissingResourceException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ResourceTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Texts lets the test build a LocalizationResource from a language name and bundle base name,
	 * with null as the third constructor argument.
	 */
	static class Texts extends LocalizationResource {
		Texts(String lang, String bundle) {
			super(lang, bundle, null);
		}
	}

	static final String BUNDLE = "com.taltatia.iufo.resource.Texts";

	@Test
	public void localizedTexts() {
		assertEquals("Hello Ann", new Texts("english", BUNDLE).getResource("hello", new Object[] { "Ann" }));
		// Without arguments the pattern is returned unformatted, with {0} still in it. Traditional
		// Chinese resolves to the same text and formats it.
		assertEquals("\u4f60\u597d {0}", new Texts("simpchn", BUNDLE).getResource("hello"));
		assertEquals("\u4f60\u597d Ann", new Texts("tradchn", BUNDLE).getResource("hello", new Object[] { "Ann" }));
		try {
			// An unknown key throws MissingResourceException.
			new Texts("english", BUNDLE).getResource("none");
			fail();
		} catch (MissingResourceException expected) {
		}
		// A bundle that does not exist leaves messages null instead of failing at construction.
		assertNull(new Texts("english", BUNDLE + "None").messages);
	}

	@Test
	public void parentUnitStrings() {
		assertEquals("ParentUnitCode", ParentUnitString.getString("english"));
		assertEquals("01413001-0117", ParentUnitString.getString("simpchn"));
		assertEquals("01413001-0118", ParentUnitString.getString("tradchn"));
		// An unknown language has no string and gives null.
		assertNull(ParentUnitString.getString("other"));
	}

	@Test
	public void iconsAndFormats() {
		assertEquals("/images/reportcore/blank.gif", ResourceUtil.getIcon("blank"));
		assertNull(ResourceUtil.getIcon("none"));
		assertEquals(1, ResourceUtil.createIcon("blank").getIconWidth());
		// createIcon returns an icon even for an unknown name; that icon reports width -1.
		assertEquals(-1, ResourceUtil.createIcon("none").getIconWidth());
		// Numbers are formatted with grouping, so 1234.5 becomes "1,234.5".
		assertEquals("1,234.5 of 2", ResourceUtil.getFormattedString("{0} of {1}", 1234.5, 2));
	}

	@Test
	public void resourcesFromHomeOrClasspath() throws Exception {
		File res = tmp.newFolder("resources");
		Files.write(new File(res, "a.txt").toPath(), "home".getBytes());
		// Points nc.home at the temporary root, so "a.txt" is read from its resources folder.
		System.setProperty("nc.home", tmp.getRoot().getPath());
		try (InputStream in = ResourceUtil.createResourceAsStream("a.txt");
				InputStream cp = ResourceUtil.createResourceAsStream("di/loaderconfig.xml")) {
			assertEquals("home", new String(in.readAllBytes()));
			assertNotNull(cp);
			assertNull(ResourceUtil.createResourceAsStream("none.txt"));
			System.setProperty("nc.runMode", "server");
			// In server mode the classpath fallback is not used, so the same name now gives null.
			assertNull(ResourceUtil.createResourceAsStream("di/loaderconfig.xml"));
		} finally {
			// Both properties are cleared so later tests see neither of them.
			System.clearProperty("nc.runMode");
			System.clearProperty("nc.home");
		}
		assertNotNull(ResourceUtil.getResource("images/reportcore/blank.gif"));
		// A leading slash is accepted as well.
		assertNotNull(ResourceUtil.getResource("/images/reportcore/blank.gif"));
		// An absolute file path returns that file's URL.
		assertEquals(res.toURI().toURL(), ResourceUtil.getResource(res.getPath()));
		assertNull(ResourceUtil.getResource("none/x.gif"));
		assertNull(ResourceUtil.getResource(null));
	}
}

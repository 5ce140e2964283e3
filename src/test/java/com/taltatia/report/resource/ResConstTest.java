/*
 * Checks ResConst lookups: image icons by path with a default icon for null, the available fonts,
 * the help broker's home id, and file URLs through a class loader.
 */
package com.taltatia.report.resource;

import static org.junit.Assert.*;

import org.junit.Test;

public class ResConstTest {
	@Test
	public void imageIcons() {
		assertEquals(1, ResConst.getImageIcon("reportcore/blank.gif").getIconWidth());
		assertEquals(1, ResConst.getDefaultImageIcon().getIconWidth());
		// A null path returns the default icon, which is also 1 pixel wide.
		assertEquals(1, ResConst.getImageIcon(null).getIconWidth());
		// An unknown path gives null, unlike ResourceUtil.createIcon.
		assertNull(ResConst.getImageIcon("none.gif"));
	}

	@Test
	public void fontsHelpAndFiles() {
		assertTrue(ResConst.getAllFont().length > 0);
		assertEquals("top", ResConst.getHelpBroker().getHelpSet().getHomeID().id);
		ClassLoader loader = ResConst.class.getClassLoader();
		assertNotNull(ResConst.getFileURL(loader, "di/loaderconfig.xml"));
		assertNull(ResConst.getFileURL(loader, "none.xml"));
	}
}

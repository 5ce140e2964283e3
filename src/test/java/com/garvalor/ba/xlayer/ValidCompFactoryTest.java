/*
 * Paints JXLayer wrappers from ValidCompFactory into an offscreen image and checks the colour they
 * show for valid and invalid text.
 */
package com.garvalor.ba.xlayer;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import org.jdesktop.jxlayer.JXLayer;
import org.junit.Test;

public class ValidCompFactoryTest {
	/**
	 * Sizes and lays out the layer by hand because it is never shown on screen, then returns the
	 * colour, alpha included, at one pixel.
	 */
	private static Color paint(JXLayer<JTextComponent> layer, int x, int y) {
		layer.setSize(100, 24);
		layer.doLayout();
		BufferedImage img = new BufferedImage(100, 24, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		layer.paint(g);
		g.dispose();
		return new Color(img.getRGB(x, y), true);
	}

	@Test
	public void translucentTint() {
		JTextField field = new JTextField("Abc");
		JXLayer<JTextComponent> layer = ValidCompFactory.createTranslucentComp(field, "[a-z]+");
		// Abc counts as valid against [a-z]+ while abc1 does not, so the check spans the whole
		// text and ignores letter case. Valid text gives a green tint and invalid text a red one.
		Color ok = paint(layer, 90, 12);
		assertTrue(ok.toString(), ok.getGreen() > ok.getRed() + 30 && ok.getGreen() > ok.getBlue() + 30);
		field.setText("abc1");
		Color bad = paint(layer, 90, 12);
		assertTrue(bad.toString(), bad.getRed() > bad.getGreen() + 30 && bad.getRed() > bad.getBlue() + 30);
	}

	@Test
	public void redIconWhenInvalid() {
		JTextField field = new JTextField("abc1");
		JXLayer<JTextComponent> layer = ValidCompFactory.createIconLayer(field, "[a-z]+");
		// The marker sits at the top right: it is pure red at x=95 but not at x=90.
		assertEquals(Color.RED, paint(layer, 95, 1));
		assertNotEquals(Color.RED, paint(layer, 90, 1));
		field.setText("ABC");
		assertNotEquals(Color.RED, paint(layer, 95, 1));
	}
}

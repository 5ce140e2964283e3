/*
 * Tests BilinearProgressiveImageResizer on synthetic images by sampling pixel colours after
 * shrinking, by checking that it blends a one-pixel checkerboard, and by checking its argument
 * rules. Also tests that SerializableImageData survives Java serialization and rejects a missing
 * image or format.
 */
package com.garvalor.ba.image.thumbnail;

import static org.junit.Assert.*;

import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.*;
import java.util.Collections;

import org.junit.Test;

public class ImageTest {
	/**
	 * With checker set, builds a one-pixel black-and-white checkerboard; otherwise a left half of
	 * pure red and a right half of pure blue.
	 */
	private static BufferedImage image(int w, int h, boolean checker) {
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < w; x++)
			for (int y = 0; y < h; y++)
				img.setRGB(x, y, checker ? ((x + y) % 2 == 0 ? 0xFFFFFF : 0) : (x < w / 2 ? 0xFF0000 : 0x0000FF));
		return img;
	}

	/**
	 * Masks off the alpha byte so results compare with plain 0xRRGGBB constants.
	 */
	private static int rgb(BufferedImage img, int x, int y) {
		return img.getRGB(x, y) & 0xFFFFFF;
	}

	@Test
	public void resizeShrinksProgressively() throws Exception {
		BufferedImage dest = new BufferedImage(50, 30, BufferedImage.TYPE_INT_RGB);
		// 400x240 into 50x30 is an eighth in each direction. x=10 and x=40 lie far from the colour
		// seam at x=25, so blending cannot reach them.
		new BilinearProgressiveImageResizer().resize(image(400, 240, false), dest);
		assertEquals(0xFF0000, rgb(dest, 10, 15));
		assertEquals(0x0000FF, rgb(dest, 40, 15));
		BufferedImage square = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
		// 1000x40 into 100x100 changes the aspect ratio. Blue near the bottom-right means the
		// source fills the whole target rather than being letterboxed.
		new BilinearProgressiveImageResizer().resize(image(1000, 40, false), square);
		assertEquals(0x0000FF, rgb(square, 90, 99));
	}

	@Test
	public void blendsAboveAndBelowHalf() throws Exception {
		BufferedImage direct = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
		BufferedImage stepped = new BufferedImage(39, 39, BufferedImage.TYPE_INT_RGB);
		BilinearProgressiveImageResizer resizer = new BilinearProgressiveImageResizer();
		// 80 to 40 is exactly half and 80 to 39 is just below half. Both must average the
		// checkerboard, so the blue channel lands strictly between 0x20 and 0xE0 rather than at 0
		// or 0xFF.
		resizer.resize(image(80, 80, true), direct);
		resizer.resize(image(80, 80, true), stepped);
		for (int x = 0; x < 39; x++) {
			for (BufferedImage img : new BufferedImage[] { direct, stepped }) {
				int s = rgb(img, x, 20) & 0xFF;
				assertTrue("blended " + s, s > 0x20 && s < 0xE0);
			}
		}
	}

	@Test
	public void rejectsNullsAndOtherInterpolation() throws Exception {
		BufferedImage img = image(4, 4, false);
		try {
			new BilinearProgressiveImageResizer().resize(null, img);
			fail();
		} catch (NullPointerException expected) {
		}
		try {
			new BilinearProgressiveImageResizer().resize(img, null);
			fail();
		} catch (NullPointerException expected) {
		}
		try {
			new BilinearProgressiveImageResizer(Collections.singletonMap(RenderingHints.KEY_INTERPOLATION,
					RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR));
			fail();
		} catch (IllegalArgumentException expected) {
		}
		// The bilinear hint is accepted, and resizing an image onto itself at the same size must
		// not throw.
		new BilinearProgressiveImageResizer(Collections.singletonMap(RenderingHints.KEY_INTERPOLATION,
				RenderingHints.VALUE_INTERPOLATION_BILINEAR)).resize(img, img);
	}

	@Test
	public void imageDataSurvivesSerialization() throws Exception {
		BufferedImage img = image(6, 3, false);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(new SerializableImageData("pic", "png", img));
		}
		SerializableImageData data = (SerializableImageData) new ObjectInputStream(
				new ByteArrayInputStream(bytes.toByteArray())).readObject();
		// PNG is lossless, so every rebuilt pixel must equal the original.
		BufferedImage back = data.deserializeImage();
		assertEquals(6, back.getWidth());
		for (int x = 0; x < 6; x++)
			for (int y = 0; y < 3; y++)
				assertEquals(rgb(img, x, y), rgb(back, x, y));
	}

	@Test
	public void imageDataWithoutImageOrWriter() {
		try {
			new SerializableImageData("pic", "png", null);
			fail();
		} catch (IllegalArgumentException expected) {
		}
		for (String format : new String[] { "no-such-format", "jpg" }) {
			try {
				// Both an unknown format and JPEG for an image with alpha are expected to find no
				// writer and fail at construction.
				new SerializableImageData("pic", format, new BufferedImage(2, 2, BufferedImage.TYPE_INT_ARGB));
				fail("no writer for " + format + ", yet constructed");
			} catch (IllegalArgumentException expected) {
			}
		}
	}
}

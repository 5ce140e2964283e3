/*
 * Scales a source image onto a destination image in one draw, using Java2D rendering hints fixed
 * when the instance is built. A subclass picks the interpolation value through the constructor and
 * may add other hints. resize applies that frozen map to the destination's graphics and stretches
 * the source to the destination's full width and height.
 */
package com.garvalor.ba.image.thumbnail;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 图像的抽象处理 <br>
 */
public abstract class AbstractImageResizer implements ImageResizer {

  /**
   * 设置默认的属性
   */
  static final Map<RenderingHints.Key, Object> DEFAULT_HINTS =
      new HashMap<RenderingHints.Key, Object>();

  static {
    // These defaults hold no KEY_INTERPOLATION entry, so passing them to the constructor never
    // trips its conflict check.
    DEFAULT_HINTS.put(RenderingHints.KEY_ALPHA_INTERPOLATION,
        ALPHA_INTERPOLATION_DEFAULT);
    DEFAULT_HINTS.put(RenderingHints.KEY_DITHERING,
        DITHER_DEFAULT);
    DEFAULT_HINTS.put(RenderingHints.KEY_ANTIALIASING,
        ANTIALIAS_ON);
    DEFAULT_HINTS.put(RenderingHints.KEY_RENDERING,
        RENDER_DEFAULT);
  }

  /**
   * 设置指定的属性
   */
  protected final Map<RenderingHints.Key, Object> UNMODIFIED_RENDERING_HINTS;

  /**
   * The interpolation value goes in first, and caller hints may repeat KEY_INTERPOLATION only with
   * an equal value, so putAll can never replace it; the entries are copied, so later changes to
   * the passed map do not reach this instance.
   */
  protected AbstractImageResizer(Object interpolationValue, Map<RenderingHints.Key, Object> hints) {
    Map<RenderingHints.Key, Object> renderingHints;

    renderingHints = new HashMap<RenderingHints.Key, Object>();
    renderingHints.put(KEY_INTERPOLATION,
        interpolationValue);
    if (hints.containsKey(KEY_INTERPOLATION) &&
        !interpolationValue.equals(hints.get(KEY_INTERPOLATION)))
      throw new IllegalArgumentException("Can't update RenderingHints.KEY_INTERPOLATION value!");
    renderingHints.putAll(hints);

    this.UNMODIFIED_RENDERING_HINTS =
        Collections.unmodifiableMap(renderingHints);
  }

  /*
   * (non-Javadoc)
   * @see com.garvalor.ba.image.thumbnail.ImageResizer#resize(java.awt.image.BufferedImage, java.awt.image.BufferedImage)
   */
  @Override
  public void resize(BufferedImage srcImage, BufferedImage destImage) throws Exception {
    check(srcImage, destImage);
    Graphics2D g = destImage.createGraphics();
    // setRenderingHints replaces every hint on this context with the frozen map rather than
    // merging into it.
    g.setRenderingHints(UNMODIFIED_RENDERING_HINTS);
    int width = destImage.getWidth(),
        height = destImage.getHeight();
    g.drawImage(srcImage, 0, 0, width, height, null);
    // 完成绘制后释放Graphics2D占用的资源
    g.dispose();
  }

  protected void check(BufferedImage srcImage, BufferedImage destImage) {
    if (srcImage == null || destImage == null)
      throw new NullPointerException("The source/dest image is null.");
  }

}

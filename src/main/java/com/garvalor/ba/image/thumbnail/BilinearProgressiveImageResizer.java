/*
 * Shrinks images in halving steps with bilinear interpolation instead of one large jump. When
 * neither side must drop below half, resize draws straight into the destination. Otherwise it
 * scales the source into a temporary image at the target size times a power of two, halves that in
 * place, and scales the last region onto the destination.
 */
package com.garvalor.ba.image.thumbnail;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.Map;

/**
 * 使用双线性插值的图像处理
 */
public class BilinearProgressiveImageResizer extends AbstractImageResizer {

  public BilinearProgressiveImageResizer() {
    this(DEFAULT_HINTS);
  }

  public BilinearProgressiveImageResizer(Map<RenderingHints.Key, Object> hints) {
    super(RenderingHints.VALUE_INTERPOLATION_BILINEAR, hints);
  }

  /*
   * (non-Javadoc)
   * @see com.garvalor.ba.image.thumbnail.ImageResizer#resize(java.awt.image.BufferedImage, java.awt.image.BufferedImage)
   */
  @Override
  public void resize(BufferedImage srcImage, BufferedImage destImage) throws Exception {
    // 验证image
    super.check(srcImage, destImage);

      int srcWidth = srcImage.getWidth();
      int srcHeight = srcImage.getHeight();
      int targetWidth = destImage.getWidth();
      // If neither side shrinks below half, one direct draw is enough.
      int targetHeight = destImage.getHeight();

      // 因为使用了分步处理，如果图片不需要至少缩小到原来的一半就直接缩小
      if (targetWidth * 2 >= srcWidth && targetHeight * 2 >= srcHeight) {
        Graphics2D g = destImage.createGraphics();
        g.setRenderingHints(UNMODIFIED_RENDERING_HINTS);
        g.drawImage(srcImage, 0, 0, targetWidth, targetHeight, null);
        g.dispose();
        return;
      }

      // 创建一个停留在分步处理图片阶段的临时图片
      BufferedImage tempImage = new BufferedImage(Math.max(srcWidth, targetWidth),
          Math.max(srcHeight, targetHeight), destImage.getType());
      // The temporary image is at least the source's and the target's size on each side, so every
      // intermediate step fits inside it. Its pixel type is taken from the destination.
      Graphics2D g = tempImage.createGraphics();
      // 更新设置
      g.setRenderingHints(UNMODIFIED_RENDERING_HINTS);
      // 设置alpha合成规则
      g.setComposite(AlphaComposite.Src);

      // Doubles the target size while both sides stay below the source; for a 1000x800 source and
      // a 100x80 target this reaches 1600x1280 and stops, so halving starts from 800x640.
      int startWidth = targetWidth;
      int startHeight = targetHeight;
      while (startWidth < srcWidth && startHeight < srcHeight) {
        startWidth *= 2;
        startHeight *= 2;
      }
      // 中间图片的宽度和高度,是目标大小乘以2的幂
      srcWidth = startWidth / 2;
      srcHeight = startHeight / 2;
      // This is the only draw that reads the source; with AlphaComposite.Src set on g, each later
      // step overwrites pixels, alpha included, instead of blending over what the previous step
      // left.
      g.drawImage(srcImage, 0, 0, srcWidth, srcHeight, null);
      // Each pass reads a region twice the new size from tempImage itself; in the example it goes
      // 400x320, 200x160, 100x80 and stops because 100 is below 200.
      while (srcWidth >= targetWidth * 2 && srcHeight >= targetHeight * 2) {
        srcWidth = srcWidth / 2;
        srcHeight = srcHeight / 2;
        // Clamping stops a step from undershooting the target when a halved side lands below it.
        if (srcWidth < targetWidth) {
          srcWidth = targetWidth;
        }
        if (srcHeight < targetHeight) {
          srcHeight = targetHeight;
        }
        g.drawImage(tempImage, 0, 0, srcWidth, srcHeight,
            0, 0, srcWidth * 2, srcHeight * 2, null);
      }
      g.dispose();

      // 绘制最终的图片
      Graphics2D destg = destImage.createGraphics();
      // Scales the region left by the last step, 100x80 in the example, onto the full destination.
      destg.drawImage(tempImage, 0, 0, targetWidth, targetHeight,
          0, 0, srcWidth, srcHeight, null);

      destg.dispose();
  }
}

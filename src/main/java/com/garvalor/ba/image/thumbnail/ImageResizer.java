/*
 * Declares the resize contract and gives short aliases for Java2D rendering-hint keys and values,
 * which implementers inherit and use unqualified when filling hint maps.
 */
package com.garvalor.ba.image.thumbnail;

import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

/**
 * 处理图像缩放
 */
public interface ImageResizer {
    /**
     * This interpolation key is the one hint AbstractImageResizer fixes per subclass and refuses
     * to let caller hints change.
     */
    RenderingHints.Key KEY_INTERPOLATION = RenderingHints.KEY_INTERPOLATION;

    /**
     * Each group mirrors one RenderingHints key; AbstractImageResizer's defaults use the DEFAULT
     * values plus ANTIALIAS_ON.
     */
    Object ALPHA_INTERPOLATION_SPEED = RenderingHints.VALUE_ALPHA_INTERPOLATION_SPEED;
    Object ALPHA_INTERPOLATION_QUALITY = RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY;
    Object ALPHA_INTERPOLATION_DEFAULT = RenderingHints.VALUE_ALPHA_INTERPOLATION_DEFAULT;

    Object DITHER_ENABLE = RenderingHints.VALUE_DITHER_ENABLE;
    Object DITHER_DISABLE = RenderingHints.VALUE_DITHER_DISABLE;
    Object DITHER_DEFAULT = RenderingHints.VALUE_DITHER_DEFAULT;

    Object ANTIALIAS_ON = RenderingHints.VALUE_ANTIALIAS_ON;
    Object ANTIALIAS_OFF = RenderingHints.VALUE_ANTIALIAS_OFF;
    Object ANTIALIAS_DEFAULT = RenderingHints.VALUE_ANTIALIAS_DEFAULT;

    Object RENDER_SPEED = RenderingHints.VALUE_RENDER_SPEED;
    Object RENDER_QUALITY = RenderingHints.VALUE_RENDER_QUALITY;
    Object RENDER_DEFAULT = RenderingHints.VALUE_RENDER_DEFAULT;



    /**
     * 将源图片缩放到指定图片目标
     *
     * @param srcImage 源图片
     * @param destImage 目的图片
     */
    void resize(BufferedImage srcImage, BufferedImage destImage)
            throws Exception;

}

/*
 * Holds an image as encoded bytes so it can pass through Java serialization, which BufferedImage
 * itself does not support. The constructor encodes the image with ImageIO in the given format and
 * rejects it if that yields no bytes. deserializeImage decodes those bytes on demand, while name
 * and format are only carried along.
 */
package com.garvalor.ba.image.thumbnail;

import com.garvalor.iufo.pub.tools.AppDebug;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;

import javax.imageio.ImageIO;

/**图片数据的序列化辅助类*/
public class SerializableImageData implements Serializable {

    /**序列化id*/
    private static final long serialVersionUID = -2675768353806206386L;
    private String name;
    /**
     * An ImageIO format name used only for encoding; decoding lets ImageIO detect the format from
     * the bytes.
     */
    private String format;
    /**
     * These are the image bytes encoded in format.
     */
    private byte[] data;

    /**
     * 构造指定格式化图片
     *
     * @param name 名称
     * @param format 格式
     * @param image 图片
     */
    public SerializableImageData(String name, String format, BufferedImage image) {
        this.name = name;
        this.format = format;
        if (image == null || image.getData() == null)
            throw new IllegalArgumentException("Image data is null");
        // serializeImage reads the format field, so it must run after the assignment above.
        serializeImage(image);
        // Encoding threw, or ImageIO.write returned false because no writer takes this image in format.
        if (data == null || data.length == 0)
            throw new IllegalArgumentException("Image not encoded as " + format);
    }

    private void serializeImage(BufferedImage image) {
        ByteArrayOutputStream bos = null;
        try {
            bos = new ByteArrayOutputStream();
            ImageIO.write(image, format, bos);
            data = bos.toByteArray();
        }
        catch (final Exception e) {
            AppDebug.error(e);
            // The constructor turns this null into its IllegalArgumentException.
            data = null;
        }
        finally {
            try {
                if (bos != null) {
                    bos.close();
                }
            } catch (IOException e) {
                AppDebug.error(e);
            }
        }
    }

    public BufferedImage deserializeImage() {
        BufferedImage image = null;
        ByteArrayInputStream bis = new ByteArrayInputStream(data);
        try
        {
            // ImageIO.read returns null when no reader recognizes the bytes, and exceptions here
            // are only logged, so callers must check for a null result.
            image = ImageIO.read(bis);
        }
        catch (final Exception e)
        {
            AppDebug.error(e);
        }
        finally
        {
            try {
                if(bis != null)
                    bis.close();
            }
            catch (final IOException e) {
                AppDebug.error(e);
            }
        }

        return image;
    }

    public String getName() {
        return name;
    }

    public String getFormat() {
        return format;
    }

}

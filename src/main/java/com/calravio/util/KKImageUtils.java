package com.calravio.util;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.image.BufferedImage;

/**
 * Various utilities for use on images.
 */
public class KKImageUtils
{
    /**
     * Convenience method that returns a scaled instance of the provided BufferedImage
     * using bilinear interpolation. Scaling is done in multiple steps when the image is
     * being shrunk in both dimensions, otherwise in a single step.
     * 
     * @param img
     *            the original image to be scaled
     * @param targetWidth
     *            the desired width of the scaled instance, in pixels
     * @param targetHeight
     *            the desired height of the scaled instance, in pixels
     * @return a scaled version of the original BufferedImage
     */
    public static BufferedImage getScaledInstance(BufferedImage img, int targetWidth,
            int targetHeight)
    {
        // One could use RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR to get
        // faster scaling,
        // but with some loss in quality

        Object interpolation = RenderingHints.VALUE_INTERPOLATION_BILINEAR;
        // Progressive scaling is chosen only when neither target exceeds the source size,
        // including the equal case; any enlargement in either dimension goes to one direct draw.
        boolean higherQuality = !(img.getWidth() < targetWidth || img.getHeight() < targetHeight);
        return getScaledInstance(img, targetWidth, targetHeight, interpolation,
                higherQuality);
    }

    /**
     * Returns a scaled instance of the provided <code>BufferedImage</code>.
     * <p>
     * 
     * This method uses the "ping-pong" (or iterative) approach to image resizing.
     * 
     * @param img
     *            the original image to be scaled
     * @param targetWidth
     *            the desired width of the scaled instance, in pixels
     * @param targetHeight
     *            the desired height of the scaled instance, in pixels
     * @param interpolation
     *            one of RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR,
     *            VALUE_INTERPOLATION_BILINEAR, or VALUE_INTERPOLATION_BICUBIC
     * @param progressiveBilinear
     *            if true, the image is re-scaled over several iterations, halving its
     *            size each time until the target size is reached. If false, it is
     *            scaled directly to the target size in a single step.
     * @return a scaled version of the original <code>BufferedImage</code>
     */
    public static BufferedImage getScaledInstance(BufferedImage img, int targetWidth,
            int targetHeight, Object interpolation, boolean progressiveBilinear)
    {
        // Opaque sources become TYPE_INT_RGB and all others TYPE_INT_ARGB, so transparency is kept
        // while every result has one of these two types, whatever the source type.
        int type = (img.getTransparency() == Transparency.OPAQUE) ? BufferedImage.TYPE_INT_RGB
                : BufferedImage.TYPE_INT_ARGB;
        BufferedImage ret = img;
        int w, h;

        if (progressiveBilinear)
        {
            // Use multi-step technique: start with original size, then
            // scale down in multiple passes with drawImage()
            // until the target size is reached
            w = img.getWidth();
            h = img.getHeight();
        } else
        {
            // Use one-step technique: scale directly from original
            // size to target size with a single drawImage() call
            w = targetWidth;
            h = targetHeight;
        }

        // The do-while always draws at least once, so a new image is returned even when the source
        // already has the target size.
        do
        {
            // Each pass halves the width but never goes below the target, e.g. 1000 to a target of
            // 200 gives 500, 250, then 200.
            if (progressiveBilinear && w > targetWidth)
            {
                w /= 2;
                if (w < targetWidth)
                {
                    w = targetWidth;
                }
            }

            if (progressiveBilinear && h > targetHeight)
            {
                h /= 2;
                if (h < targetHeight)
                {
                    h = targetHeight;
                }
            }

            // The loop ends only when both sizes equal the targets; with progressive scaling that
            // happens only if neither target is larger than the source.
            BufferedImage tmp = new BufferedImage(w, h, type);
            Graphics2D g2 = tmp.createGraphics();
            g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, interpolation);
            // Each pass draws from the previous pass's result, not from the original image.
            g2.drawImage(ret, 0, 0, w, h, null);
            g2.dispose();

            ret = tmp;
        } while (w != targetWidth || h != targetHeight);

        return ret;
    }

    /**
     * Private constructor which prevents construction outside of this class.
     */
    private KKImageUtils()
    {
    }
}

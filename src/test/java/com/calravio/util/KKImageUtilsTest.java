/*
 * Checks KKImageUtils.getScaledInstance. Shrinking gives the exact size and averages detail in
 * steps. Enlarging gives the exact size and keeps the source image type, including when one side
 * shrinks while the other grows.
 */
package com.calravio.util;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;

import org.junit.Test;

public class KKImageUtilsTest {

    @Test
    public void shrinksInStepsToExactSize() {
        // 4-pixel black and white stripes: halving step by step averages them to grey, while one
        // bilinear step from 256 to 2 pixels samples only black.
        BufferedImage stripes = new BufferedImage(256, 4, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 256; x++) {
            for (int y = 0; y < 4; y++) {
                stripes.setRGB(x, y, ((x + 2) % 8) < 4 ? 0x000000 : 0xffffff);
            }
        }
        BufferedImage small = KKImageUtils.getScaledInstance(stripes, 2, 1);
        assertEquals(2, small.getWidth());
        assertEquals(1, small.getHeight());
        // The low byte is the blue channel; a value within 2 of 0x80 means mid-grey rather than
        // the black that a single sample would give.
        assertEquals(0x80, small.getRGB(0, 0) & 0xff, 2);
    }

    /**
     * The timeout fails the test if scaling runs past ten seconds.
     */
    @Test(timeout = 10000)
    public void growsInOneStepToExactSize() {
        BufferedImage img = new BufferedImage(10, 10, BufferedImage.TYPE_INT_ARGB);
        BufferedImage big = KKImageUtils.getScaledInstance(img, 25, 40);
        assertEquals(25, big.getWidth());
        assertEquals(40, big.getHeight());
        assertEquals(BufferedImage.TYPE_INT_ARGB, big.getType());
        BufferedImage mixed = KKImageUtils.getScaledInstance(new BufferedImage(100, 10, BufferedImage.TYPE_INT_RGB),
                30, 20);
        assertEquals(30, mixed.getWidth());
        assertEquals(20, mixed.getHeight());
        assertEquals(BufferedImage.TYPE_INT_RGB, mixed.getType());
    }
}

/*
 * Checks that ZipUtils.compress and decompress round-trip text, and that cut-short data fails.
 */
package com.calravio.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.zip.DataFormatException;

import org.junit.Test;

public class ZipUtilsTest {

    @Test
    public void roundTripKeepsNonAsciiText() throws Exception {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 300; i++) {
            // Three hundred copies of multi-byte text make a long input, so any lossy character
            // encoding breaks the comparison.
            text.append("Crème brûlée ™ Ωμέγα 日本 ").append(i);
        }
        byte[] zipped = ZipUtils.compress(text.toString());
        assertEquals(text.toString(), ZipUtils.decompress(zipped));
        assertEquals("", ZipUtils.decompress(ZipUtils.compress("")));
    }

    /**
     * The timeout turns a decompress that never ends on truncated input into a failure.
     */
    @Test(timeout = 10000)
    public void truncatedDataIsAnError() throws Exception {
        byte[] zipped = ZipUtils.compress("Crème brûlée");
        assertThrows(DataFormatException.class, () -> ZipUtils.decompress(Arrays.copyOf(zipped, zipped.length - 4)));
    }
}

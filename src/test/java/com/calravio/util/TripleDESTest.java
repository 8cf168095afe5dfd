/*
 * Checks that TripleDES round-trips a string under a generated key and that encrypt and decrypt
 * both refuse a null key or a null text.
 */
package com.calravio.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class TripleDESTest {

    @Test
    public void encryptDecryptRoundTrip() throws Exception {
        String key = TripleDES.generateEncodedKey();
        // The test expects a generated key of exactly 32 characters.
        assertEquals(32, key.length());
        String secret = TripleDES.encrypt(key, "db-password");
        assertNotEquals("db-password", secret);
        assertEquals("db-password", TripleDES.decrypt(key, secret));
    }

    @Test
    public void nullInputRefused() throws Exception {
        String key = TripleDES.generateEncodedKey();
        // Each pair goes to both encrypt and decrypt, once with a null text and once with a null
        // key, and each call must throw with the same message prefix.
        for (String[] args : new String[][] { { key, null }, { null, "x" } }) {
            try {
                TripleDES.encrypt(args[0], args[1]);
                fail("null refused");
            } catch (Exception e) {
                assertTrue(e.getMessage().startsWith("All input fields must contain data"));
            }
            try {
                TripleDES.decrypt(args[0], args[1]);
                fail("null refused");
            } catch (Exception e) {
                assertTrue(e.getMessage().startsWith("All input fields must contain data"));
            }
        }
    }
}

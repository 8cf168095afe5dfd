/*
 * Checks that SecurityBase stores passwords as 64 hex digits, a colon and a 16-hex salt, and that
 * checkPassword also accepts the shorter legacyEncrypt form.
 */
package com.calravio.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.Test;

public class SecurityBaseTest {

    @Test
    public void encryptAndCheckPassword() throws Exception {
        String stored = SecurityBase.encrypt("letmein");
        assertTrue(stored.matches("[0-9a-f]{64}:[0-9a-f]{16}"));
        // Equal passwords give different strings, so each call picks a new salt.
        assertNotEquals(stored, SecurityBase.encrypt("letmein"));
        assertTrue(SecurityBase.checkPassword(stored, "letmein"));
        assertFalse(SecurityBase.checkPassword(stored, "letmeout"));
        // Offset 65 skips the 64 hash digits and the colon.
        String salt = stored.substring(65);
        // The stored hash is not one SHA-256 of salt plus password, yet checkPassword accepts a
        // value built that way too.
        assertNotEquals(DigestUtils.sha256Hex(salt + "letmein"), stored.substring(0, 64));
        assertTrue(SecurityBase.checkPassword(DigestUtils.sha256Hex(salt + "letmein") + ":" + salt, "letmein"));
    }

    @Test
    public void legacyMd5PasswordsStillAccepted() throws Exception {
        String legacy = SecurityBase.legacyEncrypt("letmein");
        assertTrue(legacy.matches("[0-9a-f]{32}:[0-9a-f]{2}"));
        assertTrue(SecurityBase.legacyCheckPassword(legacy, "letmein"));
        assertTrue(SecurityBase.checkPassword(legacy, "letmein"));
        assertFalse(SecurityBase.checkPassword(legacy, "letmeout"));
    }
}

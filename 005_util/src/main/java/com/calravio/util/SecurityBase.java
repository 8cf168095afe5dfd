package com.calravio.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * Used for hashing and checking passwords.
 */
public class SecurityBase
{
    /**
     * Generate a one way hash of the password and a salt. The salt is hex formatted and
     * appended to the hash after a colon.
     * 
     * @param password
     * @return Returns an encrypted password
     * @throws NoSuchAlgorithmException
     */
    public static String encrypt(String password) throws NoSuchAlgorithmException
    {
        final SecureRandom random = new SecureRandom();
        byte[] bsalt = new byte[1];
        random.nextBytes(bsalt);
        String sSalt = new String(byteToHex(bsalt[0]));
        String passwordSalt = sSalt + password;
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(passwordSalt.getBytes());
        byte[] raw = md.digest();
        StringBuffer sBuf = new StringBuffer();
        for (int i = 0; i < raw.length; ++i)
        {
            sBuf.append(byteToHex(raw[i]));
        }
        sBuf.append(":");
        sBuf.append(sSalt);
        return sBuf.toString();
    }

    /**
     * Check password
     * 
     * @param encryptedPassword
     * @param password
     * @return true if checked or false if not
     * @throws NoSuchAlgorithmException
     */
    public static boolean checkPassword(String encryptedPassword, String password)
            throws NoSuchAlgorithmException
    {
        String encryptedPass = encryptedPassword.substring(0, 32);
        String salt = encryptedPassword.substring(33);
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update((salt + password).getBytes());
        byte[] raw = md.digest();
        StringBuffer checkBuf = new StringBuffer();
        for (int i = 0; i < raw.length; ++i)
        {
            checkBuf.append(byteToHex(raw[i]));
        }
        if (encryptedPass.equals(checkBuf.toString()))
        {
            return true;
        }
        return false;
    }

    /**
     * Converts a byte to 2 hex characters
     * 
     * @param b
     *            byte to be converted
     * @return a string of 2 hex characters for the byte
     */
    private static String byteToHex(byte b)
    {
        StringBuffer buf = new StringBuffer();
        buf.append(toHexChar((b >>> 4) & 0x0f));
        buf.append(toHexChar(b & 0x0f));
        return buf.toString();
    }

    /**
     * Convenience method to convert an int to a hex char
     * 
     * @param i
     *            int to be converted to hex
     * @return the hex char
     */
    private static char toHexChar(int i)
    {
        if ((0 <= i) && (i <= 9))
        {
            return (char) ('0' + i);
        } else
        {
            return (char) ('a' + (i - 10));
        }
    }
}

package com.calravio.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.Random;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Base class holding static methods for encrypting and checking passwords.
 */
public class SecurityBase
{
    /** Iterations of PBKDF2 (HMAC-SHA256) that stretch each password digest */
    private static final int PBKDF2_ITERATIONS = 600000;

    /**
     * The new way of encrypting a password.
     * 
     * @param password
     * @return Returns an encrypted representation of the passed in password
     * @throws NoSuchAlgorithmException
     */
    public static String encrypt(String password) throws NoSuchAlgorithmException
    {
        // The stored form is "<digest>:<salt>", for example 64 hex chars (256 bits) followed by
        // ":" and 16 hex chars (8 bytes). checkPassword splits it at the first ":".
        StringBuffer dbPassword = new StringBuffer();

        // Get a new 8 byte salt
        String salt = getNewSalt();
        // Create the PBKDF2 (HMAC-SHA256) hex digest of the salt and the password
        String digestHex = getDigestHex(salt, password);

        dbPassword.append(digestHex).append(":").append(salt);

        return dbPassword.toString();
    }

    /**
     * The previous way of encrypting a password.
     * 
     * @param password
     * @return Returns an encrypted representation of the passed in password
     * @throws NoSuchAlgorithmException
     */
    public static String legacyEncrypt(String password) throws NoSuchAlgorithmException
    {
        // The legacy form is a 32 hex char MD5 digest, then ":" and two hex chars. Those two chars
        // are one random byte that was prepended to the password before hashing, for example
        // "...:3f".
        Random rand = new Random();
        byte[] randomByteArray = new byte[1];
        rand.nextBytes(randomByteArray);

        String randomByte = byteToHex(randomByteArray[0]);
        String newPw = randomByte + password;

        MessageDigest md = MessageDigest.getInstance("MD5");
        // getBytes() uses the platform charset, as legacyCheckPassword does. Both must use the
        // same charset for old values to match.
        md.update(newPw.getBytes());
        byte[] result = md.digest();

        StringBuffer buf = new StringBuffer();

        for (int i = 0; i < result.length; i++)
        {
            buf.append(byteToHex(result[i]));
        }

        buf.append(":");
        buf.append(randomByte);

        return buf.toString();
    }

    /**
     * Checks the incoming password against a database stored password. Handles both old and new style passwords.
     * 
     * @param dbPassword
     *            The encrypted password from the database
     * @param password
     *            The password entered by the user
     * @return Returns true if the password matches (and false if not)
     * @throws NoSuchAlgorithmException
     */
    public static boolean checkPassword(String dbPassword, String password)
                    throws NoSuchAlgorithmException
    {
        // Formats are tried newest first. Every check pays the PBKDF2 cost of PBKDF2_ITERATIONS,
        // even when the stored value is in an older format.
        String storedDigestHex = SecurityBase.getDigestHexFromDbPassword(dbPassword);
        String storedSalt = SecurityBase.getSaltFromDbPassword(dbPassword);

        String digestHexFromIncomingPassword = SecurityBase.getDigestHex(storedSalt, password);
        boolean doIncomingAndStoredPasswordsMatch =
                        SecurityBase.slowEquals(storedDigestHex, digestHexFromIncomingPassword);

        if (!doIncomingAndStoredPasswordsMatch)
        {
            // Passwords stored with the earlier single SHA-256 digest of the salt and the password
            doIncomingAndStoredPasswordsMatch = SecurityBase.slowEquals(storedDigestHex,
                            DigestUtils.sha256Hex(storedSalt + password));
        }
        if (!doIncomingAndStoredPasswordsMatch)
        {
            // legacyCheckPassword is reached whenever neither digest matches, so it also sees
            // values in the newer formats.
            doIncomingAndStoredPasswordsMatch =
                            SecurityBase.legacyCheckPassword(dbPassword, password);
        }
        return doIncomingAndStoredPasswordsMatch;
    }

    /**
     * Checks the incoming password against a database stored password which is encrypted using the legacy method.
     * 
     * @param dbPassword
     *            The encrypted password from the database
     * @param password
     *            The password entered by the user
     * @return Returns true if the password matches or false otherwise
     * @throws NoSuchAlgorithmException
     */
    public static boolean legacyCheckPassword(String dbPassword, String password)
                    throws NoSuchAlgorithmException
    {
        // Expects 32 hex chars, a separator at index 32, then the prefix. A value shorter than 33
        // chars throws StringIndexOutOfBoundsException.
        String hashedPassword = dbPassword.substring(0, 32);
        String randomByte = dbPassword.substring(33);

        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update((randomByte + password).getBytes());
        byte[] result = md.digest();

        StringBuffer buf = new StringBuffer();

        for (int i = 0; i < result.length; i++)
        {
            buf.append(byteToHex(result[i]));
        }

        String computedHash = buf.toString();

        if (hashedPassword.equals(computedHash))
        {
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * The following method converts a byte to a character pair that represents its hexadecimal form. The high nyble of
     * the byte is converted first.
     */
    private static String byteToHex(byte data)
    {
        StringBuffer buf = new StringBuffer();
        // The byte is widened to an int with sign extension before the shift, so the mask is
        // needed. For example, (byte) 0xA7 gives 0x0A and 0x07, which is "a7".
        buf.append(toHexChar((data >>> 4) & 0x0F));
        buf.append(toHexChar(data & 0x0F));
        return buf.toString();
    }

    /**
     * The following method converts an integer into its hexadecimal representation.
     */
    private static char toHexChar(int i)
    {
        // Only defined for 0 to 15. Both callers mask the value to that range.
        if (0 <= i && i <= 9)
        {
            return (char) ('0' + i);
        } else
        {
            return (char) ('a' + (i - 10));
        }
    }

    /**
     * This method returns a hex representation of a string salt and password as a hex encoded 256 bit PBKDF2
     * (HMAC-SHA256) digest of the password, stretched over PBKDF2_ITERATIONS iterations with the salt.
     * 
     * @param salt
     * @param password
     * @return hex representation of the digest
     * @throws NoSuchAlgorithmException
     */
    private static String getDigestHex(String salt, String password) throws NoSuchAlgorithmException
    {
        // The PBKDF2 salt is the UTF-8 bytes of the hex text, not the decoded 8 bytes. Changing
        // this, the iteration count or the 256 bit length stops every stored digest from matching.
        PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt.getBytes(StandardCharsets.UTF_8),
                        PBKDF2_ITERATIONS, 256);
        try
        {
            return Hex.encodeHexString(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec)
                            .getEncoded());
        } catch (InvalidKeySpecException e)
        {
            // InvalidKeySpecException is rethrown unchecked, so callers only declare
            // NoSuchAlgorithmException.
            throw new IllegalStateException(e);
        }
    }

    /**
     * This method creates a random 8 byte long salt and converts it into a hex string represention
     * 
     * @return a new salt
     */
    private static String getNewSalt()
    {
        // Get a new 8 byte salt
        Random rand = new SecureRandom();
        byte[] randomByteArray = new byte[8];
        rand.nextBytes(randomByteArray);
        return Hex.encodeHexString(randomByteArray);
    }

    /**
     * Get a salt from a db encrypted password
     * 
     * @param dbPassword
     * @return Returns the salt
     */
    private static String getSaltFromDbPassword(String dbPassword)
    {
        return StringUtils.substringAfter(dbPassword, ":");
    }

    /**
     * Get a digest from a db encrypted password
     * 
     * @param dbPassword
     * @return Returns the digest
     */
    private static String getDigestHexFromDbPassword(String dbPassword)
    {
        return StringUtils.substringBefore(dbPassword, ":");
    }

    /**
     * Method used to compare two strings in a way that avoids timing attacks
     * 
     * @param a
     *            string
     * @param b
     *            string
     * @return true if both strings are identical
     */
    private static boolean slowEquals(String a, String b)
    {
        return slowEquals(a.getBytes(StandardCharsets.UTF_8), b.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Method used to compare two byte arrays in a way that avoids timing attacks
     * 
     * @param a
     *            byte array
     * @param b
     *            byte array
     * @return true if both byte arrays are identical
     */
    private static boolean slowEquals(byte[] a, byte[] b)
    {
        // A length difference is folded into diff, so strings of different length never match,
        // while the loop still runs over the shorter length.
        int diff = a.length ^ b.length;
        for (int i = 0; i < a.length && i < b.length; i++)
            diff |= a[i] ^ b[i];
        return diff == 0;
    }
}

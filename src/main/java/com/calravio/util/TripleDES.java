package com.calravio.util;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

import org.apache.axis.encoding.Base64;

/**
 * Encryption using the Triple DES algorithm
 */
public class TripleDES {

    /**
     * Generate a new symmetric Triple DES key which will be in a Base64 form.
     * 
     * @return Returns a Base64 encoded key
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     */
    public static String generateEncodedKey() throws NoSuchAlgorithmException,
            InvalidKeySpecException {
        KeyGenerator keygen = KeyGenerator.getInstance("DESede");
        SecretKey sk = keygen.generateKey();
        SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("DESede");
        // The raw DESede key is 24 bytes, so its Base64 form is 32 characters.
        DESedeKeySpec keyspec = (DESedeKeySpec) keyfactory.getKeySpec(sk, DESedeKeySpec.class);
        byte[] rawkey = keyspec.getKey();
        return Base64.encode(rawkey);
    }

    /**
     * @param encodedKey
     * @param input
     * @return Returns the encoded encrypted data
     * @throws Exception
     */
    public static String encrypt(String encodedKey, String input) throws Exception {
        if (encodedKey != null && input != null) {
            // With only "DESede", mode and padding are the provider's defaults. Encrypt and
            // decrypt use the same string so they agree. Under SunJCE a 5-byte input pads to one
            // 8-byte block, which is 12 Base64 characters.
            Cipher cipher = Cipher.getInstance("DESede"); // throws NoSuchPaddingException,
            // NoSuchAlgorithmException

            byte[] rawkey = Base64.decode(encodedKey);
            // DESedeKeySpec needs at least 24 key bytes and uses the first 24. A shorter key makes
            // it throw.
            DESedeKeySpec keyspec = new DESedeKeySpec(rawkey);
            SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("DESede");
            SecretKey sk = keyfactory.generateSecret(keyspec);

            cipher.init(Cipher.ENCRYPT_MODE, sk); // throws InvalidKeyException

            // getBytes here and new String in decrypt both use the platform default charset.
            // Non-ASCII text therefore round-trips only when both sides run with the same default.
            byte[] encryptedData = cipher.doFinal(input.getBytes()); // throws
            // IllegalBlockSizeException, BadPaddingException

            String encodedEncryptedData = Base64.encode(encryptedData);

            Arrays.fill(encryptedData, (byte) 0); // Clear the data from memory

            return encodedEncryptedData;
        }
        throw new Exception("All input fields must contain data. They cannot be set to null");
    }

    /**
     * @param encodedKey
     * @param encodedInput
     * @return Returns the unencrypted data
     * @throws Exception
     */
    public static String decrypt(String encodedKey, String encodedInput) throws Exception {

        if (encodedKey != null && encodedInput != null) {
            Cipher cipher = Cipher.getInstance("DESede");

            byte[] rawkey = Base64.decode(encodedKey);
            DESedeKeySpec keyspec = new DESedeKeySpec(rawkey);
            SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("DESede");
            SecretKey sk = keyfactory.generateSecret(keyspec);

            cipher.init(Cipher.DECRYPT_MODE, sk); // throws InvalidKeyException

            byte[] rawInput = Base64.decode(encodedInput);
            byte[] decryptedBytes = cipher.doFinal(rawInput);
            return new String(decryptedBytes);
        }
        throw new Exception("All input fields must contain data. They cannot be set to null");
    }
}

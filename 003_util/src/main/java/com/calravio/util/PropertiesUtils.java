package com.calravio.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;

import org.apache.commons.configuration.Configuration;

/**
 * Utilities for the manipulation of java Properties and Configuration objects
 */
public class PropertiesUtils {

    private PropertiesUtils() {
    }

    /**
     * If the configuration has keys containing sub-keys with the value '.key', a
     * decryption routine is performed. In this case, a field with a 'key' subfield
     * will be found as follows: field.key contains a Base64 encoded Triple DES key.
     * The field will also contain an encrypted string. We use the key to decrypt
     * and set the field with the unencrypted data. The field.key field then gets
     * deleted.
     * 
     * @param conf
     * @return Returns the configuration with decrypted field values
     * @throws Exception
     */
    public static Configuration decryptConfiguration(Configuration conf) throws Exception {

        if (conf == null) {
            return conf;
        }

        if (conf.isEmpty()) {
            return conf;
        }

        // Decrypted values and the ".key" entries are only collected while the keys are iterated
        // and are written afterwards, so the configuration is not changed while its key iterator
        // is open. If any decryption fails, the exception leaves conf untouched.
        HashMap<String, String> newKeys = new HashMap<String, String>();
        Set<String> encKeys = new HashSet<String>();
        String key, encKey;

        try {
            Iterator<?> iter = conf.getKeys();
            while (iter.hasNext()) {
                key = (String) iter.next();
                // A key "x" is decrypted only when a sibling "x.key" exists. That entry holds the
                // Base64 key, and "x" holds the Base64 ciphertext.
                encKey = conf.getString(key + ".key");
                if (encKey != null) {
                    String decryptedValue = TripleDES.decrypt(encKey, conf.getString(key));
                    newKeys.put(key, decryptedValue);
                    encKeys.add(key + ".key");
                }
            }
        } catch (Exception e) {
            throw new Exception("Problems decrypting Configuration", e);
        }

        if (!newKeys.isEmpty()) {
            // put the list decrypted values into the original keys
            Iterator<String> iter = newKeys.keySet().iterator();

            while (iter.hasNext()) {
                key = iter.next();
                String decryptedValue = newKeys.get(key);
                conf.setProperty(key, decryptedValue);
            }
        }

        if (!encKeys.isEmpty()) {
            // remove encryption keys
            Iterator<String> iter = encKeys.iterator();

            while (iter.hasNext()) {
                encKey = iter.next();
                conf.clearProperty(encKey);
            }
        }

        return conf;
    }

    /**
     * Formats the output from a standard Java properties.toString()
     * 
     * @param propsString
     * @return Returns the properties formated in a more readable form
     */
    public static String propertiesToString(String propsString) {
        // Anything shorter than three characters, such as "{}", is returned unchanged.
        if (propsString == null || propsString.length() < 3) {
            return propsString;
        }

        // This strips the closing brace and then the first character. For "{a=1, b=2}" the result
        // is "\n\ta=1\n\tb=2". Each of ',' and ' ' is a separate delimiter.
        String newProps = Utils.removeCharAtEndIfPresent(propsString, '}');
        newProps = newProps.substring(1);

        String outputStr = "";

        StringTokenizer st = new StringTokenizer(newProps, ", ");
        while (st.hasMoreTokens()) {
            outputStr += "\n\t" + st.nextToken();
        }

        return outputStr;
    }

}

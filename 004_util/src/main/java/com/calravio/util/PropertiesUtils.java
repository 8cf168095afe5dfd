package com.calravio.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;

import org.apache.commons.configuration.Configuration;

/**
 *
 *         Various utilities for manipulating properties objects
 *
 */
public class PropertiesUtils
{
    /**
     * Constructor
     */
    private PropertiesUtils()
    {
    }

    /**
     * Takes a Configuration object and looks for values with entries like:
     * db.password=xyz and db.password.key=8Qwe81023
     * 
     * If a {@code .key} entry is found, it is deemed to be a TripleDES key and
     * an attempt is made to replace the encrypted db entry with the
     * unencrypted text
     * 
     * @param conf
     *            The configuration to examine
     * @return the configuration with decrypted values
     * @throws Exception
     */
    @SuppressWarnings("unchecked")
    public static Configuration decryptConfiguration(Configuration conf) throws Exception
    {
        // A null or empty configuration is handed back untouched, so callers get null back for
        // null.
        if (conf == null || conf.isEmpty())
            return conf;

        // Decrypted values are collected first and written back only after iteration, because
        // changing the configuration while iterating its keys would disturb the iterator.
        HashMap<String, String> properties = new HashMap<String, String>();
        Set<String> keyProperties = new HashSet<String>();

        try
        {
            // First grab all the properties and store decrypted values in a
            // hashmap. Store the .key properties in a separate table
            for (Iterator<String> it = conf.getKeys(); it.hasNext();)
            {
                // A ".key" entry is itself a key here; it only matches if "x.key.key" exists, so
                // key entries are not decrypted on their own.
                String key = it.next();

                // Look for a matching ".key" entry for this property
                String keystr = conf.getString(key + ".key");

                // Only properties with a companion ".key" entry are decrypted; all others are left
                // as read.
                if (keystr != null)
                {
                    // Decrypt this property
                    String decryptedValue = TripleDES.decrypt(keystr, conf.getString(key));

                    // Put value in hash map
                    properties.put(key, decryptedValue);

                    // Add this property to the keyProperties set
                    keyProperties.add(key + ".key");
                }
            }
        } catch (Exception e)
        {
            // Any failure aborts the whole pass before anything is written back, so the
            // configuration is never half decrypted.
            throw new Exception("Problems decrypting Configuration", e);
        }

        // Store the decrypted values at the correct location in the
        // configuration.
        if (!properties.isEmpty())
        {
            for (Iterator<String> it = properties.keySet().iterator(); it.hasNext();)
            {
                String key = it.next();

                // Replaces the encrypted text with the clear text under the same key.
                conf.setProperty(key, properties.get(key));
            }
        }

        // If any keys exist, remove them from the configuration
        if (!keyProperties.isEmpty())
        {
            for (Iterator<String> it = keyProperties.iterator(); it.hasNext();)
            {
                String key = it.next();

                // The key entries are removed last, after every value that needed them has been
                // decrypted.
                conf.clearProperty(key);
            }
        }

        return conf;
    }

    /**
     * @param sProperties
     *            a string representation of a Properties object which may have
     *            comma separated values
     * @return a String which splits the properties over different lines
     */
    public static String propertiesToString(String sProperties)
    {
        // Fewer than three characters cannot hold a pair of braces plus content, so such input is
        // returned as is.
        if (sProperties == null || sProperties.length() < 3)
        {
            return sProperties;
        }
        // Strip off ending right bracket
        sProperties = Utils.removeCharAtEndIfPresent(sProperties, '}');

        // Strip off leading left bracket
        sProperties = sProperties.substring(1);

        // The result starts with a newline, so each token, including the first, sits on its own
        // tab-indented line.
        String sout = "";

        // Both comma and space are delimiters, so a value containing a space is split across lines
        // too; for "{a=1, b=2}" the output is "\n\ta=1\n\tb=2".
        StringTokenizer st = new StringTokenizer(sProperties, ", ");
        while (st.hasMoreTokens())
        {
            String token = st.nextToken();

            sout += "\n\t" + token;
        }

        return sout;
    }
}

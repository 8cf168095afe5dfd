package com.calravio.util;

import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.apache.commons.configuration2.Configuration;
import org.apache.commons.configuration2.PropertiesConfiguration;
import org.apache.commons.configuration2.builder.FileBasedConfigurationBuilder;
import org.apache.commons.configuration2.builder.fluent.Parameters;
import org.apache.commons.configuration2.convert.DefaultListDelimiterHandler;
import org.apache.commons.configuration2.ex.ConfigurationException;

/**
 * Properties helper methods
 */
public class PropertiesUtils
{
    private PropertiesUtils()
    {
    }

    /**
     * Decrypt all of the configuration values in the configuration object that have associated .key entries in the
     * configuration file. This method retrieves all encrypted values and uses associated key values to decrypt them and
     * reinserts them into the Configuration object.
     * 
     * @param conf
     * @return Returns the {@link Configuration} object with the encrypted values decrypted. If the parameter is empty or
     *         null it returns it as is.
     * @throws Exception
     */
    public static Configuration decryptConfiguration(Configuration conf) throws Exception
    {
        if (conf == null || conf.isEmpty())
        {
            return conf;
        }

        HashMap<String, String> newKeys = new HashMap<String, String>();
        Set<String> encKeys = new HashSet<String>();

        try
        {
            Iterator<?> iter = conf.getKeys();
            while (iter.hasNext())
            {
                String key = (String) iter.next();
                String encKey = conf.getString(key + ".key");

                if (encKey != null)
                {
                    String decryptedValue = TripleDES.decrypt(encKey, conf.getString(key));
                    newKeys.put(key, decryptedValue);
                    encKeys.add(key + ".key");
                }
            }
        } catch (Exception e)
        {
            throw new Exception("Problems decrypting Configuration", e);
        }

        if (!newKeys.isEmpty())
        {
            Iterator<String> iter = newKeys.keySet().iterator();
            while (iter.hasNext())
            {
                String key = iter.next();
                String decryptedValue = newKeys.get(key);
                conf.setProperty(key, decryptedValue);
            }
        }

        if (!encKeys.isEmpty())
        {
            Iterator<String> iter = encKeys.iterator();
            while (iter.hasNext())
            {
                String encKey = iter.next();
                conf.clearProperty(encKey);
            }
        }

        return conf;
    }

    /**
     * @param conf
     * @return a formatted string representing the Configuration
     */
    public static String configurationToString(Configuration conf)
    {
        if (conf == null)
        {
            return "\n\t\t null";
        }
        String str = "";
        int maxLen = -1;
        String value;
        for (Iterator<String> iterator = conf.getKeys(); iterator.hasNext();)
        {
            String key = iterator.next();
            if (key.length() > maxLen)
            {
                maxLen = key.length();
            }
        }
        for (Iterator<String> iterator = conf.getKeys(); iterator.hasNext();)
        {
            String key = iterator.next();
            if (key.toLowerCase().contains("password"))
            {
                value = "********";
            } else
            {
                value = conf.getString(key);
            }
            str += "\n\t\t " + Utils.padRight(key, maxLen) + " = " + value;
        }
        return str;
    }

    /**
     * Convert a properties string into another format by removing the surrounding { and } and converting the commas into
     * new lines
     * 
     * @param propsString
     * @return String representation of a Properties object
     */
    public static String propertiesToString(String propsString)
    {
        if (propsString == null || propsString.length() < 3)
        {
            return propsString;
        }

        String newProps = Utils.removeCharAtEndIfPresent(propsString, '}');
        newProps = newProps.substring(1);

        String outputStr = "";
        for (String token : newProps.split(", "))
        {
            outputStr += "\n\t" + token;
        }

        return outputStr;
    }

    /**
     * Get a configuration instance based on a fileName. The file name is typically relative to the classpath
     * 
     * @param fileName
     * @return Returns a PropertiesConfiguration
     * @throws ConfigurationException
     */
    public static PropertiesConfiguration getConfiguration(String fileName) throws ConfigurationException
    {

        FileBasedConfigurationBuilder<PropertiesConfiguration> builder =
                        new FileBasedConfigurationBuilder<PropertiesConfiguration>(
                                        PropertiesConfiguration.class)
                                        .configure(new Parameters().properties()
                                                        .setFileName(fileName)
                                                        .setListDelimiterHandler(
                                                                        new DefaultListDelimiterHandler(
                                                                                        ',')));

        return builder.getConfiguration();
    }

    /**
     * Get a configuration instance based on a File
     * 
     * @param file
     * @return Returns a PropertiesConfiguration
     * @throws ConfigurationException
     */
    public static PropertiesConfiguration getConfiguration(File file) throws ConfigurationException
    {

        FileBasedConfigurationBuilder<PropertiesConfiguration> builder =
                        new FileBasedConfigurationBuilder<PropertiesConfiguration>(
                                        PropertiesConfiguration.class)
                                        .configure(new Parameters().properties()
                                                        .setFile(file)
                                                        .setListDelimiterHandler(
                                                                        new DefaultListDelimiterHandler(
                                                                                        ',')));

        return builder.getConfiguration();
    }

    /**
     * Get a configuration instance based on a URL
     * 
     * @param fileURL
     * @return Returns a PropertiesConfiguration
     * @throws ConfigurationException
     */
    public static PropertiesConfiguration getConfiguration(URL fileURL) throws ConfigurationException
    {

        FileBasedConfigurationBuilder<PropertiesConfiguration> builder =
                        new FileBasedConfigurationBuilder<PropertiesConfiguration>(
                                        PropertiesConfiguration.class)
                                        .configure(new Parameters().properties()
                                                        .setURL(fileURL)
                                                        .setListDelimiterHandler(
                                                                        new DefaultListDelimiterHandler(
                                                                                        ',')));

        return builder.getConfiguration();
    }

}

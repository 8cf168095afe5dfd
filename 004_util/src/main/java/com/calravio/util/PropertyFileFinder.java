package com.calravio.util;

import com.calravio.app.KKException;

import java.io.File;
import java.net.URL;
import java.util.Iterator;
import java.util.Properties;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;

/**
 * 
 * Used to find property files on the classpath
 * 
 */
public class PropertyFileFinder
{
    /**
     * Constructor
     */
    private PropertyFileFinder()
    {
    }

    /**
     * @param resourceName
     *            eg calravio/conf/kkcApp.properties
     * @return the file name of the resource found on the classpath
     * @throws KKException
     */
    public static String findProperties(String resourceName) throws KKException
    {
        // Each failure is printed to standard output as well as thrown, so it shows even if the
        // caller swallows the exception.
        if (resourceName == null)
        {
            String err = "No configuration file specified";
            System.out.println("PropertyFileFinder.findProperties() " + err);
            throw new KKException(err);
        }

        PropertyFileFinder pff = new PropertyFileFinder();

        // The class loader of this class decides which classpath is searched.
        URL url = pff.getClass().getClassLoader().getResource(resourceName);

        if (url == null)
        {
            String err = "Could not find " + resourceName + " on the classpath";
            System.out.println("PropertyFileFinder.findProperties() " + err);
            throw new KKException(err);
        }

        // For a resource inside a JAR this is not a path that can be opened as a file;
        // findPropertiesURL covers that case.
        String retName = url.getFile();

        if (retName == null)
        {
            String err = "Could not derive " + resourceName + " from " + url.toString();
            System.out.println("PropertyFileFinder.findProperties() " + err);
            throw new KKException(err);
        }

        return retName;
    }

    /**
     * Finds the URL of a resource on the classpath. Unlike a file name, the
     * URL can also refer to a resource held inside a JAR.
     * 
     * @param resourceName
     * @return the URL of the resource found on the classpath
     * @throws KKException
     */
    public static URL findPropertiesURL(String resourceName) throws KKException
    {
        if (resourceName == null)
        {
            String err = "No configuration file specified";
            System.out.println("PropertyFileFinder.findPropertiesURL() " + err);
            throw new KKException(err);
        }

        PropertyFileFinder pff = new PropertyFileFinder();

        // Same lookup as findProperties, but the URL is returned unchanged so resources inside
        // JARs remain usable.
        URL url = pff.getClass().getClassLoader().getResource(resourceName);

        if (url == null)
        {
            String err = "Could not find " + resourceName + " on the classpath";
            System.out.println("PropertyFileFinder.findPropertiesURL() " + err);
            throw new KKException(err);
        }
        return url;
    }

    /**
     * @param filename
     * @return a properties object
     * @throws KKException
     */
    @SuppressWarnings("deprecation")
    public static Configuration readProperties(String filename) throws KKException
    {
        if (filename == null)
        {
            String err = "Cannot read properties - Properties filename is null";
            System.out.println(err);
            throw new KKException(err);
        }

        // Checked up front so a missing file gives a clear message instead of a configuration
        // parse error.
        if (!(new File(filename)).exists())
        {
            throw new KKException("The CalraVio configuration file: " + filename + " could not be found");
        }

        try
        {
            Configuration conf = new PropertiesConfiguration(filename);
            return conf;
        } catch (ConfigurationException e)
        {
            // Only the message of the cause is kept; its stack trace is not chained.
            throw new KKException("The configuration file: " + filename + " does not seem to be valid: " + e.getMessage());
        }
    }

    /**
     * Takes a configuration object and populates a regular properties object
     * with its content.
     * 
     * @param conf
     * @param props
     * @throws KKException
     */
    @SuppressWarnings("unchecked")
    public static void addConfToProperties(Configuration conf, Properties props) throws KKException
    {
        if (conf == null)
        {
            throw new KKException("Configuration object is null");
        }
        if (props == null)
        {
            throw new KKException("Properties object is null");
        }

        // Add all the configuration properties to the props object
        for (Iterator<String> it = conf.getKeys(); it.hasNext();)
        {
            String key = it.next();

            // The cast assumes every value is a single String; a key listed several times yields a
            // list and the cast fails with ClassCastException.
            props.put(key, (String) conf.getProperty(key));
        }
    }
}

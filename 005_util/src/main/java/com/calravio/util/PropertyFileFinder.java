package com.calravio.util;

import com.calravio.app.KKException;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.Properties;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;

/**
 * This class provides utilities used to locate the CalraVio properties files and read
 * them into a Configuration object
 */
public class PropertyFileFinder
{
    /**
     * This is a convenience method which searches for the Properties file in the
     * classpath.
     * 
     * @param filename
     *            the name of the properties file
     * @return Returns the full filename of the properties file
     * @throws KKException
     */
    public static String findProperties(String filename) throws KKException
    {
        String errMsg = null;

        // Take a look at the file specified to see if it exists
        if (filename == null)
        {
            errMsg = "No configuration file specified";
            System.out.println("PropertyFileFinder.findProperties() " + errMsg);
            throw new KKException(errMsg);
        }

        // Get a URL to the properties file
        URL fileURL = PropertyFileFinder.class.getClassLoader().getResource(filename);
        if (fileURL == null)
        {
            errMsg = "Could not find " + filename + " on the classpath";
            System.out.println("PropertyFileFinder.findProperties() " + errMsg);
            throw new KKException(errMsg);
        }

        String fullFilename = fileURL.getFile();
        if (fullFilename == null)
        {
            errMsg = "Could not derive " + filename + " from " + fileURL.toString();
            System.out.println("PropertyFileFinder.findProperties() " + errMsg);
            throw new KKException(errMsg);
        }

        return fullFilename;
    }

    /**
     * This is a convenience method which searches for the Properties file in the
     * specified path or in the classpath.
     * 
     * @param filename
     *            the name of the properties file (could include a path )
     * @return Returns the URL of the properties file
     * @throws KKException
     */
    public static URL findPropertiesURL(String filename) throws KKException
    {
        String errMsg = null;

        // Take a look at the file specified to see if it exists
        if (filename == null)
        {
            errMsg = "No configuration file specified";
            System.out.println("PropertyFileFinder.findPropertiesURL() " + errMsg);
            throw new KKException(errMsg);
        }

        File f = new File(filename);
        if (f.exists())
        {
            try
            {
                return f.toURI().toURL();
            } catch (MalformedURLException e)
            {
                errMsg = "Could not convert " + filename + " to a URL";
                System.out.println("PropertyFileFinder.findPropertiesURL() " + errMsg);
                throw new KKException(errMsg);
            }
        }

        // Get a URL to the properties file
        URL fileURL = PropertyFileFinder.class.getClassLoader().getResource(filename);
        if (fileURL == null)
        {
            errMsg = "Could not find " + filename;
            System.out.println("PropertyFileFinder.findPropertiesURL() " + errMsg);
            throw new KKException(errMsg);
        }

        return fileURL;
    }

    /**
     * This method takes the properties filename specified, checks that the file exists
     * and returns a Configuration object constructed from the file.
     * 
     * @param filename
     *            Relative or fully qualified filename of the properties file
     * @return Returns a Configuration object
     * @throws KKException
     */
    public static Configuration readProperties(String filename) throws KKException
    {
        Configuration configuration = null;
        String errMsg = null;

        if (filename == null)
        {
            errMsg = "Cannot read properties - Properties filename is null";
            System.out.println(errMsg);
            throw new KKException(errMsg);
        }

        // See whether an existing file is specified
        File kkproperties = new File(filename);
        if (!kkproperties.exists())
        {
            throw new KKException("The CalraVio configuration file: " + filename
                    + " could not be found");
        }

        // Load a CalraVio Configuration object
        try
        {
            configuration = new PropertiesConfiguration(filename);
        } catch (ConfigurationException e)
        {
            throw new KKException("The configuration file: " + filename
                    + " does not seem to be valid: " + e.getMessage());
        }

        return configuration;
    }

    /**
     * Adds the entries in the configuration file to the properties object.
     * 
     * @param config
     * @param props
     * @throws KKException
     */
    public static void addConfToProperties(Configuration config, Properties props)
            throws KKException
    {

        if (config == null)
        {
            throw new KKException("Configuration object is null");
        }

        if (props == null)
        {
            throw new KKException("Properties object is null");
        }

        Iterator<?> iter = config.getKeys();
        while (iter.hasNext())
        {
            String key = (String) iter.next();
            props.put(key, (String) config.getProperty(key));
        }
    }

    /**
     * Private constructor prevents construction outside of this class.
     */
    private PropertyFileFinder()
    {

    }
}

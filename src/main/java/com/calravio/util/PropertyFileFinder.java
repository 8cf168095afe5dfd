package com.calravio.util;

import com.calravio.app.KKException;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Iterator;
import java.util.Properties;

import org.apache.commons.configuration2.Configuration;
import org.apache.commons.configuration2.PropertiesConfiguration;
import org.apache.commons.configuration2.builder.FileBasedConfigurationBuilder;
import org.apache.commons.configuration2.builder.fluent.Parameters;
import org.apache.commons.configuration2.ex.ConfigurationException;

/**
 * This class is used to find and read properties files
 */
public class PropertyFileFinder
{
    private PropertyFileFinder()
    {
    }

    /**
     * Find properties file on the classpath
     * 
     * @param propertiesPath
     *            the relative or absolute path to the properties file
     * 
     * @return full path name of the properties file as a String
     * @throws KKException
     */
    public static String findProperties(String propertiesPath) throws KKException
    {
        if (propertiesPath == null)
        {
            String msg = "No configuration file specified";
            System.out.println("PropertyFileFinder.findProperties() " + msg);
            throw new KKException(msg);
        }

        URL fileUrl = PropertyFileFinder.class.getClassLoader().getResource(propertiesPath);

        if (fileUrl == null)
        {
            String msg = "Could not find " + propertiesPath + " on the classpath";
            System.out.println("PropertyFileFinder.findProperties() " + msg);
            throw new KKException(msg);
        }

        // A file's URL is percent-encoded, and an entry inside an archive has no file name at all
        String fileName = null;
        try
        {
            fileName = new File(fileUrl.toURI()).getPath();
        } catch (URISyntaxException | IllegalArgumentException e)
        {
        }

        if (fileName == null)
        {
            String msg = "Could not derive " + propertiesPath + " from " + fileUrl.toString();
            System.out.println("PropertyFileFinder.findProperties() " + msg);
            throw new KKException(msg);
        }

        return fileName;
    }

    /**
     * Find URI to properties file either from the current directory or on the classpath
     * 
     * @param propertiesPath
     * @return URL of properties file
     * @throws KKException
     */
    public static URL findPropertiesURL(String propertiesPath) throws KKException
    {
        if (propertiesPath == null)
        {
            String msg = "No configuration file specified";
            System.out.println("PropertyFileFinder.findPropertiesURL() " + msg);
            throw new KKException(msg);
        }

        File propsFile = new File(propertiesPath);

        if (propsFile.exists())
        {
            try
            {
                return propsFile.toURI().toURL();
            } catch (MalformedURLException e)
            {
                String msg = "Could not convert " + propertiesPath + " to a URL";
                System.out.println("PropertyFileFinder.findPropertiesURL() " + msg);
                throw new KKException(msg);
            }
        }

        URL fileUrl = PropertyFileFinder.class.getClassLoader().getResource(propertiesPath);

        if (fileUrl == null)
        {
            String msg = "Could not find " + propertiesPath;
            System.out.println("PropertyFileFinder.findPropertiesURL() " + msg);
            throw new KKException(msg);
        }

        return fileUrl;
    }

    /**
     * This method reads a properties located on an absolute or relative path that is passed into the method.
     * 
     * @param propertiesPath
     *            The fully qualified or relative path to a properties file.
     * @return returns a Configuration object.
     * @throws KKException
     */
    public static Configuration readProperties(String propertiesPath) throws KKException
    {
        if (propertiesPath == null)
        {
            String msg = "Cannot read properties - Properties filename is null";
            System.out.println(msg);
            throw new KKException(msg);
        }

        Configuration propsFileConf = null;
        File propsFile = new File(propertiesPath);

        if (!propsFile.exists())
        {
            throw new KKException("The CalraVio configuration file: " + propertiesPath
                            + " could not be found");
        }

        try
        {
            FileBasedConfigurationBuilder<PropertiesConfiguration> builder =
                            new FileBasedConfigurationBuilder<PropertiesConfiguration>(
                                            PropertiesConfiguration.class)
                                            .configure(new Parameters().properties().setFileName(
                                                            propertiesPath));
            propsFileConf = builder.getConfiguration();
        } catch (ConfigurationException e)
        {
            throw new KKException("The configuration file: " + propertiesPath
                            + " does not seem to be valid: " + e.getMessage());
        }
        return propsFileConf;
    }

    /**
     * Add configuration details to a Properties object
     * 
     * @param conf
     * @param props
     * @throws KKException
     */
    @SuppressWarnings("unchecked")
    public static void addConfToProperties(Configuration conf, Properties props)
                    throws KKException
    {
        if (conf == null)
        {
            throw new KKException("Configuration object is null");
        }

        if (props == null)
        {
            throw new KKException("Properties object is null");
        }

        Iterator<String> iterator = conf.getKeys();
        while (iterator.hasNext())
        {
            String key = iterator.next();
            String value = (String) conf.getProperty(key);
            props.put(key, value);
        }
    }

}

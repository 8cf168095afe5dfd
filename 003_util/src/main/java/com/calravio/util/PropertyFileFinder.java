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
 * This class has methods for retrieving Property files and then parsing them
 */
public class PropertyFileFinder {

    private PropertyFileFinder() {
    }

    /**
     * @param propertiesPath
     *            (relative to the classpath)
     * @return Returns the name of the properties file
     * @throws KKException
     */
    public static String findProperties(String propertiesPath) throws KKException {
        if (propertiesPath == null) {
            String msg = "No configuration file specified";
            System.out.println("PropertyFileFinder.findProperties() " + msg);
            throw new KKException(msg);
        }

        // The path is resolved through this class's own class loader, so it is relative to the
        // classpath root.
        URL fileUrl = PropertyFileFinder.class.getClassLoader().getResource(propertiesPath);
        if (fileUrl == null) {
            String msg = "Could not find " + propertiesPath + " on the classpath";
            System.out.println("PropertyFileFinder.findProperties() " + msg);
            throw new KKException(msg);
        }

        // Only the path part of the URL is returned, and the protocol is dropped.
        String fileName = fileUrl.getFile();
        if (fileName == null) {
            String msg = "Could not derive " + propertiesPath + " from " + fileUrl.toString();
            System.out.println("PropertyFileFinder.findProperties() " + msg);
            throw new KKException(msg);
        }

        return fileName;
    }

    /**
     * @param propertiesPath
     *            If the configuration file is an absolute path, no need to look in the classpath
     * @return Returns the URL of the properties file
     * @throws KKException
     */
    public static URL findPropertiesURL(String propertiesPath) throws KKException {
        if (propertiesPath == null) {
            String msg = "No configuration file specified";
            System.out.println("PropertyFileFinder.findPropertiesURL() " + msg);
            throw new KKException(msg);
        }

        // If the properties file is an absolute path, we handle it here
        File propsFile = new File(propertiesPath);
        // The file system is checked first. A relative path that exists under the working
        // directory therefore wins over a classpath resource of the same name.
        if (propsFile.exists()) {
            try {
                return propsFile.toURI().toURL();
            } catch (MalformedURLException e) {
                String msg = "Could not convert " + propertiesPath + " to a URL";
                System.out.println("PropertyFileFinder.findPropertiesURL() " + msg);
                throw new KKException(msg);
            }
        }

        // The property file is relative to the classpath
        URL fileUrl = PropertyFileFinder.class.getClassLoader().getResource(propertiesPath);
        // This is reached only when no file exists at the given path.
        if (fileUrl == null) {
            String msg = "Could not find " + propertiesPath;
            System.out.println("PropertyFileFinder.findPropertiesURL() " + msg);
            throw new KKException(msg);
        }

        return fileUrl;
    }

    /**
     * Reads a .properties file and returns a Configuration object. Designed to be run at startup
     * time
     * 
     * @param propertiesPath
     * @return Returns a java Configuration object based on the properties file
     * @throws KKException
     */
    public static Configuration readProperties(String propertiesPath) throws KKException {
        if (propertiesPath == null) {
            String msg = "Cannot read properties - Properties filename is null";
            System.out.println(msg);
            throw new KKException(msg);
        }

        // Unlike findPropertiesURL, this method reads only from the file system and has no
        // classpath fallback.
        File propsFile = new File(propertiesPath);
        if (!propsFile.exists()) {
            throw new KKException("The CalraVio configuration file: " + propertiesPath + " could not be found");
        }

        Configuration propsFileConf;
        try {
            // On a parse error, only the message of the ConfigurationException is kept in the
            // KKException.
            propsFileConf = new PropertiesConfiguration(propertiesPath);
        } catch (ConfigurationException e) {
            throw new KKException("The configuration file: " + propertiesPath + " does not seem to be valid: "
                    + e.getMessage());
        }

        return propsFileConf;
    }

    /**
     * Adds a Configuration object to a Properties object
     * 
     * @param conf
     * @param props
     * @throws KKException
     */
    public static void addConfToProperties(Configuration conf, Properties props) throws KKException {

        if (conf == null) {
            throw new KKException("Configuration object is null");
        }
        if (props == null) {
            throw new KKException("Properties object is null");
        }

        // Entries are copied with put. A key already in props is overwritten by the
        // configuration's value, and keys present only in props stay.
        Iterator<String> iterator = conf.getKeys();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            String value = (String) conf.getProperty(key); // TODO is there something wrong with this
                                                            // cast?
            props.put(key, value);
        }
    }
}

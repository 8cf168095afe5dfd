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
 * Reads properties files into a Configuration object
 */
public class PropertyFileFinder {
    /**
     * Constructor is private so that the class can't be instantiated
     */
    private PropertyFileFinder() {
    }

    /**
     * Gets the name of the properties file that can be found on the classpath
     * 
     * @param filename
     *            eg KKEngConf.xml
     * @return Returns the file part of the URL of the properties file
     * @throws KKException
     */
    public static String findProperties(String filename) throws KKException {
        if (filename == null) {
            String errMsg = "No configuration file specified";
            System.out.println("PropertyFileFinder.findProperties() " + errMsg);
            throw new KKException(errMsg);
        }

        // Looks up the name through the class loader that loaded this class, so the filename is a
        // resource path relative to the classpath root.
        URL url = PropertyFileFinder.class.getClassLoader().getResource(filename);

        if (url == null) {
            String errMsg = "Could not find " + filename + " on the classpath";
            System.out.println("PropertyFileFinder.findProperties() " + errMsg);
            throw new KKException(errMsg);
        }

        // Gives the path part of the URL as it stands, with any URL escapes left in.
        String absPath = url.getFile();

        if (absPath == null) {
            String errMsg = "Could not derive " + filename + " from " + url.toString();
            System.out.println("PropertyFileFinder.findProperties() " + errMsg);
            throw new KKException(errMsg);
        }

        return absPath;
    }

	/**
	 * 
	 * Read commons configuration from a Properties File and return it
	 * 
	 * @param filename
	 *            of the properties file
	 * @return the Configuration read from the file
	 * @throws KKException
	 * 
	 */
	public static Configuration readProperties(String filename) throws KKException
	{
		if (filename == null) {
			String errMsg = "Cannot read properties - Properties filename is null";
			System.out.println(errMsg);
			throw new KKException(errMsg);
		}

		File f = new File(filename);
		// A missing file is reported apart from a file that exists but cannot be parsed.
		if (!f.exists()){
			throw new KKException("The CalraVio configuration file: " + filename + " could not be found");
		} else {
		    Configuration config;
		    try {
                config = new PropertiesConfiguration(filename);
            } catch (ConfigurationException e) {
    			// Only the message of the ConfigurationException is carried over, not the
    			// exception itself.
    			throw new KKException("The configuration file: " + filename + " does not seem to be valid: " + e.getMessage());
            }
            return config;
		}
	}
    
    /**
     * Write the properties from a Configuration object generated from a properties
     * file into a Properties object.
     * 
     * @param commonsConf
     * @param prop
     * @throws KKException
     */
    public static void addConfToProperties(Configuration commonsConf, Properties prop) throws KKException {
        // Null arguments raise KKException instead of failing later with a NullPointerException.
        if (commonsConf == null) {
            throw new KKException("Configuration object is null");
        }
        if (prop == null) {
            throw new KKException("Properties object is null");
        }

        Iterator keys = commonsConf.getKeys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            // Each value must be a single String; the cast fails on a key whose value is held as
            // any other type.
            prop.put(key, (String) commonsConf.getProperty(key));
        }
    }
}

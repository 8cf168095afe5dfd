package com.calravio.util;

import java.net.URLClassLoader;
import java.util.Arrays;

/**
 * 
 * Utilities for processing java classes
 * 
 */
public class ClassUtils {

	private ClassUtils() {
	}

	/**
	 * Determines whether a class is present or not
	 * 
	 * @param className the fully qualified class
	 * @return return true if this class can be loaded
	 */
	public static boolean isClassPresent(String className) {
		if (className == null) {
			return false;
		}

		try {
			// Class.forName also runs the static initializer; catching Throwable makes initializer
			// and linkage errors report false as well.
			Class.forName(className);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * Dumps a classloader listing the URLs of its components where available. It
	 * goes all the way up the hierarchy of classloaders, displaying theirs too.
	 * 
	 * @param loader the classloader to dump
	 * @return a String containing the dump
	 */
	public static String dumpClasspath(ClassLoader loader) {
		// loader must not be null. Recursion ends at a loader with no parent, and loaders follow
		// each other with no separator.
		String result = "Classloader " + loader + ":";

		if (loader instanceof URLClassLoader) {
			URLClassLoader urlLoader = ((URLClassLoader) loader);
			result += "\t" + Arrays.toString(urlLoader.getURLs());
		} else {
			result += "\t(cannot display components as not a URLClassLoader)";
		}

		if (loader.getParent() != null) {
			result += dumpClasspath(loader.getParent());
		}

		return result;
	}

}

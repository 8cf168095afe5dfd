/*
 * Checks that isClassPresent is true for a loadable name and false for an unknown one or null, and
 * that dumpClasspath names every loader from the given one up the parent chain.
 */
package com.calravio.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ClassUtilsTest {

    @Test
    public void isClassPresent() {
        assertTrue(ClassUtils.isClassPresent("com.calravio.util.Utils"));
        assertFalse(ClassUtils.isClassPresent("com.calravio.util.NoSuchClass"));
        assertFalse(ClassUtils.isClassPresent(null));
    }

    @Test
    public void dumpClasspathWalksUpToTheTopLoader() {
        ClassLoader loader = ClassUtilsTest.class.getClassLoader();
        String dump = ClassUtils.dumpClasspath(loader);
        int loaders = 0;
        for (ClassLoader l = loader; l != null; l = l.getParent()) {
            assertTrue(dump.contains("Classloader " + l + ":"));
            loaders++;
        }
        // Counting more than one loader proves the dump walked past the first.
        assertTrue(loaders > 1);
    }
}

/*
 * Checks PropertyFileFinder. readProperties loads a file into a Configuration, which
 * addConfToProperties copies into Properties. findPropertiesURL prefers a file in the working
 * directory over one on the classpath, and findProperties gives a file path for a classpath
 * resource. Each bad input is refused with a KKException whose message names the problem.
 */
package com.calravio.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Properties;

import org.apache.commons.configuration2.Configuration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.rules.TemporaryFolder;

import com.calravio.app.KKException;

public class PropertyFileFinderTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void readsFileIntoProperties() throws Exception {
        File file = tmp.newFile("store.properties");
        Files.writeString(file.toPath(), "store.id=store1\nstore.name=Demo Shop\n");
        Configuration conf = PropertyFileFinder.readProperties(file.getPath());
        Properties props = new Properties();
        PropertyFileFinder.addConfToProperties(conf, props);
        assertEquals(2, props.size());
        assertEquals("Demo Shop", props.getProperty("store.name"));
    }

    @Test
    public void findsFileOnDiskBeforeClasspath() throws Exception {
        // A relative name resolves against the working directory, where this test briefly places
        // its own shop.properties.
        File onDisk = new File("shop.properties");
        assertTrue(PropertyFileFinder.findPropertiesURL("shop.properties").getPath().endsWith(
                "test-classes/shop.properties"));
        // Before this file exists the classpath copy is found; once it is written, the disk copy
        // wins.
        Files.writeString(onDisk.toPath(), "shop.name=disk\n");
        try {
            assertEquals(onDisk.getAbsoluteFile().toURI().toURL(), PropertyFileFinder.findPropertiesURL(
                    "shop.properties"));
        } finally {
            // Deleting in finally keeps the disk copy from changing what later tests find.
            onDisk.delete();
        }
        assertTrue(PropertyFileFinder.findProperties("shop.properties").endsWith("test-classes/shop.properties"));
        // A folder name with a space still yields a path to an existing file.
        assertTrue(new File(PropertyFileFinder.findProperties("my shop/shop.properties")).exists());
    }

    private static void assertRefused(String expected, ThrowingRunnable call) {
        KKException e = assertThrows(KKException.class, call);
        assertTrue(e.getMessage(), e.getMessage().contains(expected));
    }

    @Test
    public void refusesNullAndMissingFiles() {
        assertRefused("Properties filename is null", () -> PropertyFileFinder.readProperties(null));
        assertRefused("could not be found", () -> PropertyFileFinder.readProperties("no/such.properties"));
        assertRefused("No configuration file specified", () -> PropertyFileFinder.findPropertiesURL(null));
        assertRefused("Could not find no-such.properties", () -> PropertyFileFinder.findPropertiesURL("no-such.properties"));
        assertRefused("No configuration file specified", () -> PropertyFileFinder.findProperties(null));
        assertRefused("on the classpath", () -> PropertyFileFinder.findProperties("no-such.properties"));
        // This class is found on the classpath, but no file path is derived for it.
        assertRefused("Could not derive", () -> PropertyFileFinder.findProperties("org/junit/Test.class"));
        assertRefused("Configuration object is null", () -> PropertyFileFinder.addConfToProperties(null,
                new Properties()));
        assertRefused("Properties object is null", () -> PropertyFileFinder.addConfToProperties(
                PropertiesUtils.getConfiguration("shop.properties"), null));
    }
}

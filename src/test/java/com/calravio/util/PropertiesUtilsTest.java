/*
 * Checks PropertiesUtils. decryptConfiguration decrypts each value that has a matching .key entry,
 * removes that key and leaves other values alone, and any failing decryption surfaces as one
 * message. configurationToString lists names padded to equal width and masks password values.
 * propertiesToString splits a map's text form into lines, and getConfiguration reads the same file
 * by name, by File or by URL.
 */
package com.calravio.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import org.apache.commons.configuration2.Configuration;
import org.apache.commons.configuration2.PropertiesConfiguration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PropertiesUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes a file with a user, an encrypted password and its key, then reads it back through
     * PropertyFileFinder.
     */
    private Configuration confWithEncryptedPassword(String key, String encrypted) throws Exception {
        File file = tmp.newFile("db.properties");
        Files.writeString(file.toPath(), "db.user=sa\ndb.password=" + encrypted + "\ndb.password.key=" + key + "\n");
        return PropertyFileFinder.readProperties(file.getPath());
    }

    @Test
    public void decryptsValuesThatHaveKeys() throws Exception {
        String key = TripleDES.generateEncodedKey();
        Configuration conf = PropertiesUtils.decryptConfiguration(
                confWithEncryptedPassword(key, TripleDES.encrypt(key, "s3cret")));
        assertEquals("s3cret", conf.getString("db.password"));
        assertEquals("sa", conf.getString("db.user"));
        assertNull(conf.getString("db.password.key"));
        // Names are padded to the longest one, db.password at 11 characters, so db.user gets four
        // spaces; the password shows as eight stars.
        assertEquals("\n\t\t db.user     = sa\n\t\t db.password = ********", PropertiesUtils.configurationToString(conf));
        conf.addProperty("Admin.Password", "open");
        // Masking also covers a capitalised Password name added afterwards.
        assertTrue(PropertiesUtils.configurationToString(conf).endsWith("Admin.Password = ********"));
    }

    @Test
    public void badKeyFailsAsProblemsDecrypting() throws Exception {
        try {
            // AAAA cannot be decrypted with the key short, so the failure reaches the caller as
            // Problems decrypting Configuration.
            PropertiesUtils.decryptConfiguration(confWithEncryptedPassword("short", "AAAA"));
            fail("a bad key cannot decrypt");
        } catch (Exception e) {
            assertEquals("Problems decrypting Configuration", e.getMessage());
        }
        assertNull(PropertiesUtils.decryptConfiguration(null));
        // A null configuration comes back as null, and an empty one stays empty.
        assertFalse(PropertiesUtils.decryptConfiguration(new PropertiesConfiguration()).getKeys().hasNext());
        assertEquals("\n\t\t null", PropertiesUtils.configurationToString(null));
    }

    @Test
    public void propertiesToString() {
        assertEquals("\n\ta=1\n\tb=2", PropertiesUtils.propertiesToString("{a=1, b=2}"));
        assertEquals("{}", PropertiesUtils.propertiesToString("{}"));
    }

    @Test
    public void getConfigurationFromNameFileAndUrlSplitsCommaLists() throws Exception {
        File file = new File(PropertiesUtilsTest.class.getResource("/shop.properties").toURI());
        for (PropertiesConfiguration conf : new PropertiesConfiguration[] {
                PropertiesUtils.getConfiguration("shop.properties"), PropertiesUtils.getConfiguration(file),
                PropertiesUtils.getConfiguration(file.toURI().toURL()) }) {
            assertEquals("Calravio Demo", conf.getString("shop.name"));
            // The comma-separated colours value is split into three list entries.
            assertEquals(3, conf.getList("colours").size());
        }
    }
}

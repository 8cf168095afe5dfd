/*
 * Runs three library features in turn and prints each result. Utils.formatAddress fills a template
 * from the fixed Address, and SecurityBase encrypts a password and checks a right and a wrong
 * guess against the stored form. A properties file holding a TripleDES-encrypted password next to
 * its key is then read through PropertyFileFinder and decrypted. The configuration is printed both
 * before and after decryptConfiguration, because that call changes conf in place.
 */
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.commons.configuration2.Configuration;

import com.calravio.util.PropertiesUtils;
import com.calravio.util.PropertyFileFinder;
import com.calravio.util.SecurityBase;
import com.calravio.util.TripleDES;
import com.calravio.util.UtilAddr;
import com.calravio.util.Utils;

/**
 * A caller of the library: formats an address, checks a password and reads an encrypted
 * configuration value.
 */
public class Example {

    /** The caller's own address type, as Utils.formatAddress receives it. */
    static class Address implements UtilAddr {
        public String getCompany() { return "Acme Ltd"; }
        public String getFirstName() { return "Jo"; }
        public String getLastName() { return "Bloggs"; }
        public String getStreetAddress() { return "1 High Street"; }
        /**
         * Several getters return null, among them getState even though the template uses $state,
         * so the printed address shows how formatAddress deals with absent parts.
         */
        public String getStreetAddress1() { return null; }
        public String getSuburb() { return "Soho"; }
        public String getCity() { return "London"; }
        public String getPostcode() { return "W1 1AA"; }
        public String getState() { return null; }
        public String getCountryName() { return "United Kingdom"; }
        public String getTelephoneNumber() { return null; }
        public String getTelephoneNumber1() { return null; }
        public String getEmailAddr() { return null; }
        public String getCustom1() { return null; }
        public String getCustom2() { return null; }
        public String getCustom3() { return null; }
        public String getCustom4() { return null; }
        public String getCustom5() { return null; }
    }

    public static void main(String[] args) throws Exception {
        String template = "$company$cr$firstname $lastname$cr$streets$cr$state$cr$citycomma$postcode$cr$country";
        System.out.println("formatAddress: " + Utils.formatAddress(template, new Address(), false));

        // checkPassword takes the stored form from encrypt as its first argument and the plain
        // candidate as its second.
        String stored = SecurityBase.encrypt("letmein");
        System.out.println("encrypt: " + stored);
        System.out.println("checkPassword(letmein): " + SecurityBase.checkPassword(stored, "letmein"));
        System.out.println("checkPassword(guess): " + SecurityBase.checkPassword(stored, "guess"));

        String key = TripleDES.generateEncodedKey();
        Path file = Files.createTempDirectory("calravio").resolve("db.properties");
        // The key sits under the password's name plus .key; db.user has no such entry and comes
        // through decryption unchanged.
        Files.writeString(file, "db.user=sa\ndb.password=" + TripleDES.encrypt(key, "s3cret") + "\ndb.password.key="
                + key + "\n");
        Configuration conf = PropertyFileFinder.readProperties(file.toString());
        System.out.println("read: " + PropertiesUtils.configurationToString(conf));
        PropertiesUtils.decryptConfiguration(conf);
        // configurationToString masks password values, so the plain secret appears only in the
        // last line.
        System.out.println("decrypted: " + PropertiesUtils.configurationToString(conf));
        System.out.println("db.password: " + conf.getString("db.password"));
    }
}

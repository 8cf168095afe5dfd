/*
 * Runs SolrUtils against a real Solr started in-process from the /solr test resources, plus two
 * cases that need no server. One server serves every test in the class, so the products core is
 * shared; only the removal test adds documents, and it checks the exact id set after each step.
 */
package com.calravio.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.solr.embedded.JettyConfig;
import org.apache.solr.embedded.JettySolrRunner;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class SolrUtilsTest {

    private static JettySolrRunner solr;
    private static String core;

    @BeforeClass
    public static void startSolr() throws Exception {
        File home = new File(SolrUtilsTest.class.getResource("/solr").toURI());
        // Port 0 lets Jetty take any free port; the URL actually used comes from getBaseUrl
        // afterwards.
        solr = new JettySolrRunner(home.getPath(), JettyConfig.builder().setPort(0).build());
        solr.start();
        core = solr.getBaseUrl() + "/products";
    }

    @AfterClass
    public static void stopSolr() throws Exception {
        solr.stop();
    }

    /**
     * Collects every unique_id by selecting all documents as XML, at most 100, and matching the id
     * elements with a regex; the TreeSet sorts them so each check compares one fixed string.
     */
    private static Set<String> idsInCore() throws Exception {
        Set<String> ids = new TreeSet<String>();
        try (InputStream in = new URL(core + "/select?q=*:*&rows=100&wt=xml").openStream()) {
            Matcher m = Pattern.compile("<str name=\"unique_id\">([^<]*)</str>")
                    .matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            while (m.find()) {
                ids.add(m.group(1));
            }
        }
        return ids;
    }

    @Test
    public void removesProductsAndCommitsOnRealSolr() throws Exception {
        URL url = new URL(core + "/update?wt=xml");
        StringBuilder add = new StringBuilder("<add>");
        for (String id : new String[] { "42_store1", "42_store2", "7_en", "7_de" }) {
            add.append("<doc><field name=\"unique_id\">").append(id).append("</field></doc>");
        }
        SolrUtils.postData(new StringReader(add.append("</add>").toString()), new StringWriter(), url);
        SolrUtils.commit(url);
        assertEquals("[42_store1, 42_store2, 7_de, 7_en]", idsInCore().toString());

        // No commit follows the removal, so this check needs the call itself to leave the deletion
        // committed; 42_store2 stays.
        SolrUtils.removeProductFromSearchEngine(42, "store1", url, false);
        assertEquals("[42_store2, 7_de, 7_en]", idsInCore().toString());

        // The three-argument overload removes only 7_en, leaving the de document of product 7.
        SolrUtils.removeProductFromSearchEngine(7, "en", url);
        assertEquals("[42_store2, 7_de]", idsInCore().toString());
    }

    @Test
    public void processReplyReadsStatusOfRealCommits() throws Exception {
        URL url = new URL(core + "/update?wt=xml");
        for (String commit : new String[] { "<commit expungeDeletes=\"true\"/>", "<commit/>" }) {
            StringWriter reply = new StringWriter();
            SolrUtils.postData(new StringReader(commit), reply, url);
            // Both commit forms must parse to status 0, with a time equal to the QTime in the raw
            // XML.
            SolrReply solrReply = SolrUtils.processReply(reply);
            assertEquals(0, solrReply.getStatus());
            assertTrue(reply.toString().contains("name=\"QTime\">" + solrReply.getTimeTaken() + "<"));
        }
        // These calls only need to finish without an exception.
        SolrUtils.commit(url, true);
        SolrUtils.commit(url);
    }

    @Test
    public void processReplyReadsStatusAndQTime() {
        StringWriter reply = new StringWriter();
        reply.write("<response><lst name=\"responseHeader\"><int name=\"status\">400</int>"
                + "<int name=\"QTime\">9</int></lst></response>");
        // A status of 400 comes back as data rather than being thrown.
        SolrReply solrReply = SolrUtils.processReply(reply);
        assertEquals(400, solrReply.getStatus());
        assertEquals(9, solrReply.getTimeTaken());
    }

    @Test
    public void solrNotRunningGivesConnectionError() throws Exception {
        int port;
        // Binding port 0 and closing the socket at once leaves a port number with no listener.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        try {
            SolrUtils.commit(new URL("http://127.0.0.1:" + port + "/solr/products/update?wt=xml"));
            fail("no Solr listens there");
        } catch (Exception e) {
            // A failed connection must surface as an exception whose message starts with this
            // prefix.
            assertTrue(e.getMessage(), e.getMessage().startsWith("Connection error to Solr"));
        }
    }
}

package com.calravio.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Utilities for communicating with Solr
 */
public class SolrUtils {

    /** the Apache Commons Log for this class */
    protected static Log log = LogFactory.getLog(SolrUtils.class);

    private static final String POST_ENCODING = "UTF-8";

    /**
     * Removes a product from the search engine
     * 
     * @param productId
     * @param storeId
     *            if null, all similar products with the specified productId in any store will be
     *            removed
     * @param solrUrl
     * @param deleteOnCommit
     * @throws Exception
     */
    public static void removeProductFromSearchEngine(int productId, String storeId, URL solrUrl, boolean deleteOnCommit)
            throws Exception {

        // Convert the request to great big String
        StringWriter sw = new StringWriter();

        // The delete query matches on unique_id. For productId 42 and storeId "store1" the query
        // is unique_id:42_store1; with a null storeId it is unique_id:42.
        StringBuffer dataSB = new StringBuffer();
        dataSB.append("<delete><query>unique_id:");
        if (storeId == null) {
            dataSB.append(productId);
        } else {
            dataSB.append(productId).append("_").append(storeId);
        }
        dataSB.append("</query></delete>");

        postData(new StringReader(dataSB.toString()), sw, solrUrl);

        // The parsed reply is only logged here, and its status does not decide whether the commit
        // below is sent.
        processReply(sw);

        // The commit is sent as a separate request, after the reply to the delete has been read.
        commit(solrUrl, deleteOnCommit);
    }

    /**
     * @param productId
     * @param languageCode
     *            may be null for default language or a two character language
     *            code (eg en)
     * @param solrUrl
     * @throws Exception
     */
    public static void removeProductFromSearchEngine(int productId, String languageCode, URL solrUrl) throws Exception {
        StringWriter s = new StringWriter();

        StringBuffer buffer = new StringBuffer();

        // Solr ids here are the product id, optionally followed by "_" and the language code, e.g.
        // product 12 in "en" gives unique_id:12_en.
        buffer.append("<delete><query>unique_id:");
        if (languageCode == null) {
            buffer.append(productId);
        } else {
            buffer.append(productId);
            buffer.append("_");
            buffer.append(languageCode);
        }
        buffer.append("</query></delete>");

        SolrUtils.postData(new StringReader(buffer.toString()), s, solrUrl);
        SolrUtils.processReply(s);

        // The delete only takes effect in Solr after a commit, so one is sent straight away.
        SolrUtils.commit(solrUrl);
    }

    /**
     * Issue a commit request to Solr
     * 
     * @param solrUrl
     * @param deleteOnCommit
     * @throws Exception
     */
    public static void commit(URL solrUrl, boolean deleteOnCommit) throws Exception {
        StringWriter sw = new StringWriter();
        String data = null;

        if (deleteOnCommit) {
            // expungeDeletes asks Solr to also purge deleted documents from segments during the
            // commit.
            data = "<commit expungeDeletes=\"true\"/>";
        } else {
            data = "<commit/>";
        }

        postData(new StringReader(data), sw, solrUrl);

        processReply(sw);
    }

    /**
     * Issues an update of the search engine
     * 
     * @param solrUrl
     * @throws Exception
     */
    public static void commit(URL solrUrl) throws Exception {
        StringWriter s = new StringWriter();

        SolrUtils.postData(new StringReader("<commit/>"), s, solrUrl);
        SolrUtils.processReply(s);
    }

    /**
     * Process a Solr reply
     * 
     * @param reply
     * @return Returns a SolrReply object
     */
    public static SolrReply processReply(StringWriter reply) {

        if (log.isDebugEnabled()) {
            log.debug("Reply from Solr XML =\n" + reply);
        }

        SolrReply solRep = new SolrReply();

        /*
         * A 0 means some things worked. a non zero means total failure.
         * <?xml version="1.0" encoding="UTF-8"?><response><lst name="responseHeader"><int
         * name="status">0</int><int name="QTime">9</int></lst></response>
         */
        String repStr = reply.getBuffer().toString();
        // The status is read by string splitting, not XML parsing. The marker must occur exactly
        // once (length 2), and a "</int>" must follow the number. For the sample reply above,
        // status is 0 and QTime is 9. When a marker is missing or the text is not an integer, that
        // field is not set on solRep.
        String[] statusArray = repStr.split("name=\"status\">");
        if (statusArray != null && statusArray.length == 2) {
            statusArray = statusArray[1].split("</int>");
            if (statusArray != null && statusArray.length > 1) {
                try {
                    solRep.setStatus(Integer.parseInt(statusArray[0]));
                } catch (NumberFormatException e) {
                    log.warn("Unknown response from Solr : " + repStr);
                }
            }
        }

        statusArray = repStr.split("name=\"QTime\">");
        if (statusArray != null && statusArray.length == 2) {
            statusArray = statusArray[1].split("</int>");
            if (statusArray != null && statusArray.length > 1) {
                try {
                    solRep.setTimeTaken(Integer.parseInt(statusArray[0]));
                } catch (NumberFormatException e) {
                    log.warn("Unknown response from Solr : " + repStr);
                }
            }
        }

        if (log.isDebugEnabled()) {
            log.debug("Reply from Solr: Status = " + solRep.getStatus() + " ; TimeTaken = "
                    + solRep.getTimeTaken());
        }

        return solRep;
    }

    /**
     * Post the input Reader to Solr
     * 
     * @param data
     *            Data to post to Solr
     * @param output
     *            Writer that receives the reply
     * @param solrUrl
     * @throws Exception
     */
    public static void postData(Reader data, Writer output, URL solrUrl) throws Exception {

        // Create a connection to the server
        HttpURLConnection urlc = null;
        // The inner handlers rethrow as plain Exception, not IOException, so they pass through the
        // outer catch unchanged. Only IOExceptions raised outside them, such as from
        // openConnection, getOutputStream or getInputStream, become the connection error message.
        try {

            urlc = (HttpURLConnection) solrUrl.openConnection();
            urlc.setRequestMethod("POST");
            urlc.setDoOutput(true);
            urlc.setDoInput(true);
            urlc.setUseCaches(false);
            urlc.setAllowUserInteraction(false);
            urlc.setRequestProperty("Content-type", "text/xml; charset=" + POST_ENCODING);

            // Open for writing and send the request
            OutputStream out = urlc.getOutputStream();

            // If debug is enabled, print the data to the log
            if (log.isDebugEnabled()) {
                StringBuffer sb = new StringBuffer();
                sb.append("Data being posted to Solr at " + urlc.getURL() + " :\n");

                if (data == null) {
                    sb.append("Null");
                } else {
                    // The whole Reader is consumed for logging and then rewound with reset, so
                    // that pipe sends it from the start. This needs a Reader whose reset returns
                    // to the beginning, as the StringReader passed by the callers in this class
                    // does.
                    char[] buf = new char[1024];
                    int read = 0;

                    while ((read = data.read(buf)) >= 0) {
                        sb.append(buf, 0, read);
                    }
                    data.reset();
                }

                log.debug(sb.toString());
            }

            try {
                Writer writer = new OutputStreamWriter(out, POST_ENCODING);

                pipe(data, writer);
                // Closing the writer finishes the request body before the response is read.
                writer.close();
            } catch (IOException e) {
                throw new Exception("IOException while posting data to Solr", e);
            } finally {
                if (out != null) {
                    out.close();
                }
            }
            // Finally, return the response from the server

            InputStream in = urlc.getInputStream();

            try {
                Reader reader = new InputStreamReader(in);

                pipe(reader, output);

                reader.close();
            } catch (IOException e) {
                throw new Exception("IOException while reading response from Solr", e);
            } finally {
                if (in != null) {
                    in.close();
                }
            }
        } catch (IOException e) {
            throw new Exception(
                    "Connection error to Solr. Please check that Solr is running at " + solrUrl
                            + ". If running, check the Solr log for more details.", e);

        } finally {
            // disconnect runs on every path, including after the wrapped exceptions.
            if (urlc != null) {
                urlc.disconnect();
            }
        }

        if (log.isDebugEnabled()) {
            log.debug("Reply from Solr :\n" + output.toString());
        }
    }

    /** copy from in to out while there's more input. Flushes but does not close the Writer. */
    private static void pipe(Reader reader, Writer writer) throws IOException {
        char[] buf = new char[1024];
        int read = 0;
        // read returns -1 only at the end of input, and each pass copies at most 1024 chars.
        while ((read = reader.read(buf)) >= 0) {
            writer.write(buf, 0, read);
        }
        writer.flush();
    }
}

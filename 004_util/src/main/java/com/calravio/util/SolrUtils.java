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
 * Utilities for use with Solr
 * 
 */
public class SolrUtils
{
    /**
     * Shared by all static methods of this class.
     */
    protected static Log log = LogFactory.getLog(SolrUtils.class);

    private final static String POST_ENCODING = "UTF-8";

    /**
     * @param productId
     * @param languageCode
     *            may be null for default language or a two character language
     *            code (eg en)
     * @param solrUrl
     * @throws Exception
     */
    public static void removeProductFromSearchEngine(int productId, String languageCode, URL solrUrl) throws Exception
    {
        StringWriter s = new StringWriter();

        StringBuffer buffer = new StringBuffer();

        // Solr ids here are the product id, optionally followed by "_" and the language code, e.g.
        // product 12 in "en" gives unique_id:12_en.
        buffer.append("<delete><query>unique_id:");
        if (languageCode == null)
        {
            buffer.append(productId);
        } else
        {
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
     * Issues an update of the search engine
     * 
     * @param solrUrl
     * @throws Exception
     */
    public static void commit(URL solrUrl) throws Exception
    {
        StringWriter s = new StringWriter();

        SolrUtils.postData(new StringReader("<commit/>"), s, solrUrl);
        SolrUtils.processReply(s);
    }

    /**
     * Parses and processes the reply from Solr
     * 
     * @param writer
     * @return a Solr reply object
     */
    public static SolrReply processReply(StringWriter writer)
    {
        if (log.isDebugEnabled())
        {
            log.debug("Reply from Solr XML = " + writer);
        }

        SolrReply reply = new SolrReply();

        String rep = writer.getBuffer().toString();

        // The status is found by plain text splitting, not XML parsing; exactly one "status"
        // element is expected, otherwise the status stays unset.
        String[] str_s = rep.split("name=\"status\">");

        if (str_s != null && str_s.length == 2)
        {
            String[] str_s1 = str_s[1].split("</int>");

            if (str_s1 != null && str_s1.length > 1)
            {
                try
                {
                    // The text before the first closing int tag is the numeric status, e.g. "0"
                    // for success.
                    reply.setStatus(Integer.parseInt(str_s1[0]));
                } catch (NumberFormatException e)
                {
                    log.warn("Unknown response from Solr : " + rep);
                }
            }
        }

        // Same text-splitting approach for the query time.
        str_s = rep.split("name=\"QTime\">");

        if (str_s != null && str_s.length == 2)
        {
            String[] str_s1 = str_s[1].split("</int>");

            if (str_s1 != null && str_s1.length > 1)
            {
                try
                {
                    reply.setTimeTaken(Integer.parseInt(str_s1[0]));
                } catch (NumberFormatException e)
                {
                    log.warn("Unknown response from Solr : " + rep);
                }
            }
        }

        if (log.isDebugEnabled())
        {
            log.debug("Reply from Solr: Status = " + reply.getStatus() + " ; TimeTaken = " + reply.getTimeTaken());
        }

        return reply;
    }

    /**
     * Posts data to the URL connection and writes the response to the writer.
     * 
     * @param data
     * @param output
     * @param url
     * @throws Exception
     */
    public static void postData(Reader data, Writer output, URL url) throws Exception
    {
        HttpURLConnection urlc = null;
        try
        {
            urlc = (HttpURLConnection) url.openConnection();

            urlc.setRequestMethod("POST");
            urlc.setDoOutput(true);
            urlc.setDoInput(true);
            urlc.setUseCaches(false);
            urlc.setAllowUserInteraction(false);
            urlc.setRequestProperty("Content-type", "text/xml; charset=" + POST_ENCODING);

            // Opening the output stream sends the request headers, so every setting above must
            // come before this line.
            OutputStream out = urlc.getOutputStream();
            if (log.isDebugEnabled())
            {
                log.debug("Data being posted to Solr at url : " + urlc.getURL());
                if (data == null)
                {
                    log.debug("Data is null");
                } else
                {
                    log.debug("Data is :");
                    StringBuffer buffer = new StringBuffer();
                    int nRead;
                    char[] cbuf = new char[1024];
                    // Reading the data for logging uses it up; reset() rewinds it before it is
                    // sent, so only readers that support reset, such as StringReader, work with
                    // debug logging on.
                    while ((nRead = data.read(cbuf)) >= 0)
                    {
                        buffer.append(cbuf, 0, nRead);
                    }
                    data.reset();

                    log.debug(buffer.toString());
                }
            }
            try
            {
                Writer writer = new OutputStreamWriter(out, POST_ENCODING);
                // Text is sent as UTF-8 to match the charset in the Content-type header.
                pipe(data, writer);
                writer.close();
            } catch (IOException e)
            {
                throw new Exception("IOException while posting data to Solr", e);
            } finally
            {
                if (out != null)
                    out.close();
            }

            // The response is decoded with the platform default charset, not POST_ENCODING.
            InputStream in = urlc.getInputStream();
            try
            {
                Reader reader = new InputStreamReader(in);
                pipe(reader, output);
                reader.close();
            } catch (IOException e)
            {
                throw new Exception("IOException while reading response from Solr", e);
            } finally
            {
                if (in != null)
                    in.close();
            }
        } catch (IOException e)
        {
            // Any IOException not already wrapped above is reported as a connection problem.
            throw new Exception("Connection error to Solr. Please check that Solr is running at " + url
                    + ". If running, check the Solr log for more details.", e);
        } finally
        {
            if (urlc != null)
            {
                // Always runs, so the connection is released on success and on failure.
                urlc.disconnect();
            }
        }

        if (log.isDebugEnabled())
        {
            log.debug("Reply from Solr :");
            log.debug(output.toString());
        }
    }

    /**
     * Pipe all output from the reader to the writer
     * 
     * @param reader
     * @param writer
     * @throws IOException
     */
    private static void pipe(Reader reader, Writer writer) throws IOException
    {
        int nRead;
        char[] cbuf = new char[1024];
        // Copies in 1024-character chunks until read returns -1.
        while ((nRead = reader.read(cbuf)) >= 0)
        {
            writer.write(cbuf, 0, nRead);
        }
        // Flushed here so buffered characters reach the target before the caller closes it.
        writer.flush();
    }
}

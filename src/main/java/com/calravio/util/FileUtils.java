package com.calravio.util;

import com.calravio.app.KKException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.io.StringWriter;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * File utility methods.
 */
public class FileUtils
{
    /**
     * Read once when the class loads, so later changes to the system property are not seen.
     */
    public static final String FILE_SEPARATOR = System.getProperty("file.separator");

    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    /**
     * This is a convenience method which reads in a file from the classpath.
     * 
     * @param fileName
     *            the name of the file
     * @return Returns the contents of the file as a string
     * @throws KKException
     */
    public static String readFileContentsFromClasspath(String fileName) throws KKException
    {
        String errMsg = null;

        // Take a look at the file specified to see if it exists
        if (fileName == null)
        {
            errMsg = "No file specified";
            System.out
                    .println("FileUtils.readFileContentsFromClasspath() " + errMsg);
            throw new KKException(errMsg);
        }

        // Get a URL to the file
        URL fileURL = FileUtils.class.getClassLoader().getResource(fileName);
        // The loader of FileUtils itself is searched, so the file must be visible to it. A missing
        // file is logged and thrown, never returned as null.
        if (fileURL == null)
        {
            errMsg = "Could not find " + fileName + " on the classpath";
            System.out
                    .println("FileUtils.readFileContentsFromClasspath() " + errMsg);
            throw new KKException(errMsg);
        }

        InputStream is = null;
        Reader reader = null;
        StringWriter sw = null;
        try
        {
            // Read in the file contents as a String
            is = fileURL.openStream();
            // No charset is given, so the platform default is used, unlike
            // readFileContentsFromFile.
            reader = new InputStreamReader(is);
            sw = new StringWriter();
            char[] buffer = new char[1024];
            int length;
            boolean reading = true;
            while (reading)
            {
                length = reader.read(buffer);
                // Reader.read blocks until a char arrives or the stream ends, so with a 1024-char
                // buffer only -1 ends the loop in practice.
                if (length == -1 || length == 0)
                {
                    reading = false;
                } else
                {
                    sw.write(buffer, 0, length);
                }
            }

            return sw.toString();

        } catch (Exception e)
        {
            errMsg = "Exception reading " + fileName + " on the classpath: "
                    + e.getMessage();
            System.out
                    .println("FileUtils.readFileContentsFromClasspath() " + errMsg);
            throw new KKException(errMsg);
        } finally
        {
            // Close failures are dropped so they cannot replace the returned text or the
            // KKException already thrown.
            try
            {
                if (reader != null)
                    reader.close();
                if (is != null)
                    is.close();
            } catch (Exception x)
            {
            }
        }
    }

    /**
     * Derive the full filename of a file on the classpath.
     * 
     * @param fileName
     *            the name of the file
     * @return Returns the full filename
     */
    public static String getFullFileNameOnClasspath(String fileName)
    {
        String errMsg = null;

        // Take a look at the file specified to see if it exists
        if (fileName == null)
        {
            errMsg = "No file specified";
            System.out.println("FileUtils.getFullFileNameOnClasspath() " + errMsg);
            return null;
        }

        // Get a URL to the file
        URL fileURL = FileUtils.class.getClassLoader().getResource(fileName);
        if (fileURL == null)
        {
            errMsg = "Could not find " + fileName + " on the classpath";
            System.out.println("FileUtils.getFullFileNameOnClasspath() " + errMsg);
            return null;
        } else
        {
            // A file's URL is percent-encoded, and an entry inside an archive has no file name at all
            try
            {
                // For "a b.txt" the URL holds "a%20b.txt"; toURI and File turn it back into the
                // space.
                return new File(fileURL.toURI()).getPath();
            } catch (URISyntaxException | IllegalArgumentException e)
            {
                System.out.println("FileUtils.getFullFileNameOnClasspath() Could not derive " + fileName
                        + " from " + fileURL);
                return null;
            }
        }

    }

    /**
     * Remove a file if it's there
     * 
     * @param file
     * @throws Exception
     */
    public static void removeFileIfPresent(File file) throws Exception
    {
        // The result of delete is not checked, so a file that cannot be removed stays and nothing
        // is thrown.
        if (file != null && file.exists())
        {
            file.delete();
        }
    }

    /**
     * Remove a directory where you just have a directory which could be absolute or relative
     * 
     * @param directory
     * @throws Exception
     */
    public static void removeDirectory(String directory) throws Exception
    {
        // Null is rejected here; deleteDirectory itself would throw NullPointerException on it.
        if (directory == null)
        {
            throw new Exception("No directory specified");
        }
        deleteDirectory(new File(directory));
    }

    /**
     * Remove a directory from the file system
     * 
     * @param path
     */
    public static void deleteDirectory(File path)
    {
        if (path.exists())
        {
            File[] files = path.listFiles();
            // listFiles gives null for a plain file or on an I/O error; the check lets such a path
            // fall through to the delete below.
            for (int i = 0; files != null && i < files.length; i++)
            {
                if (files[i].isDirectory())
                {
                    deleteDirectory(files[i]);
                } else
                {
                    files[i].delete();
                }
            }
        }
        // Runs after the loop because a directory can only be removed once it is empty; a failure
        // is silent.
        path.delete();
    }

    /**
     * Take two File objects and copy the input file to the outFile
     * 
     * @param inFile
     *            the file to copy from
     * @param outFile
     *            the file to copy to
     * @throws IOException
     */
    public static void copyFile(File inFile, File outFile) throws IOException
    {
        // FileOutputStream creates or truncates outFile before any byte is copied; both streams
        // close even if copying fails.
        try (InputStream in = new FileInputStream(inFile);
                OutputStream out = new FileOutputStream(outFile))
        {
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0)
            {
                out.write(buf, 0, len);
            }
        }
    }

    /**
     * Replace all occurrences found of pat with rep in text and write output to pathOut
     * 
     * @param pat
     *            The pattern to search for
     * @param rep
     *            The string to replace it with
     * @param pathIn
     *            The pathname of the file to read from
     * @param pathOut
     *            The pathname of the file to write to
     * @throws IOException
     */
    public static void replaceAll(String pat, String rep, String pathIn, String pathOut)
            throws IOException
    {

        replaceAll(pat, rep, new File(pathIn), new File(pathOut));

    }

    /**
     * Replace all occurrences found of pat with rep in text and write output to fileOut
     * 
     * @param pat
     *            The pattern to search for
     * @param rep
     *            The string to replace it with
     * @param fileIn
     *            The file to read from
     * @param fileOut
     *            The file to write to
     * @throws IOException
     */
    public static void replaceAll(String pat, String rep, File fileIn, File fileOut)
            throws IOException
    {

        // pat is a regular expression, so "." matches any char; Pattern.quote gives a literal
        // match.
        Pattern pattern = Pattern.compile(pat);

        String text;
        try (FileInputStream inStream = new FileInputStream(fileIn))
        {
            FileChannel ch = inStream.getChannel();
            // A size of 2 GiB or more does not fit this cast; map accepts at most
            // Integer.MAX_VALUE bytes.
            int byteCount = (int) ch.size();
            MappedByteBuffer buffer = ch.map(FileChannel.MapMode.READ_ONLY, 0, byteCount);

            // A new decoder reports bad input, so bytes that are not valid UTF-8 throw
            // CharacterCodingException, an IOException.
            text = Charset.forName("UTF-8").newDecoder().decode(buffer).toString();
        }

        // In rep, "$1" inserts group 1 of pat, so a literal "$" or backslash needs a backslash in
        // front.
        Matcher matcher = pattern.matcher(text);

        /*
         * Invoke the replaceAll() method to replace every occurrence
         */
        String result = matcher.replaceAll(rep);

        // PrintStream encodes with the platform default, not the UTF-8 used to read, and keeps
        // write errors in an error flag instead of throwing.
        try (FileOutputStream fos = new FileOutputStream(fileOut); PrintStream ps = new PrintStream(fos))
        {
            ps.print(result);
        }
    }

    /**
     * This is a convenience method which reads in a file using the default encoding.
     * 
     * @param filename
     *            the name of the file
     * @return Returns the contents of the file as a string
     * @throws KKException
     */
    public static String readFileContentsFromFilename(String filename) throws KKException
    {
        // file.encoding holds the name of the JVM's default encoding.
        return readFileContentsFromFilename(filename, System
                .getProperty("file.encoding"));
    }

    /**
     * This is a convenience method which reads in a file with the specified encoding.
     * 
     * @param filename
     *            the name of the file
     * @param encoding
     *            the encoding to use when reading the file
     * @return Returns the contents of the file as a string
     * @throws KKException
     */
    public static String readFileContentsFromFilename(String filename, String encoding)
            throws KKException
    {
        String errMsg = null;

        // Take a look at the file specified to see if it exists
        if (filename == null)
        {
            errMsg = "No file specified";
            System.out.println("FileUtils.readFileContentsFromFilename() " + errMsg);
            throw new KKException(errMsg);
        }

        return readFileContentsFromFile(new File(filename), encoding);
    }

    /**
     * This is a convenience method which reads in a file using the default encoding.
     * 
     * @param file
     *            File object associated with the file
     * @return Returns the contents of the file as a string
     * @throws KKException
     */
    public static String readFileContentsFromFile(File file) throws KKException
    {
        return readFileContentsFromFile(file, System.getProperty("file.encoding"));
    }

    /**
     * This is a convenience method which reads in a file with the specified encoding.
     * 
     * @param file
     *            File object associated with the file
     * @param encoding
     *            the encoding to use when reading the file
     * @return Returns the contents of the file as a string
     * @throws KKException
     */
    public static String readFileContentsFromFile(File file, String encoding)
            throws KKException
    {
        String errMsg = null;

        String fileCanonicalName = null;

        try
        {
            // The canonical path is only for messages, but an IOException here fails the read
            // before the existence check.
            fileCanonicalName = file.getCanonicalPath();
        } catch (IOException e1)
        {
            throw new KKException("Problem reading file", e1);
        }

        // Take a look at the file specified to see if it exists
        if (!file.exists())
        {
            errMsg = "File specified does not exist (" + fileCanonicalName + ")";
            System.out.println("FileUtils.readFileContentsFromFilename() " + errMsg);
            throw new KKException(errMsg);
        }

        InputStream is = null;
        Reader reader = null;
        StringWriter sw = null;
        try
        {
            // Read in the file contents as a String
            is = new FileInputStream(file);
            // An unknown encoding name throws here and is turned into a KKException by the catch
            // below.
            reader = new InputStreamReader(is, encoding);
            sw = new StringWriter();
            char[] buffer = new char[1024];
            int length;
            boolean reading = true;
            while (reading)
            {
                length = reader.read(buffer);
                if (length == -1 || length == 0)
                {
                    reading = false;
                } else
                {
                    sw.write(buffer, 0, length);
                }
            }

            return sw.toString();

        } catch (Exception e)
        {
            errMsg = "Exception reading " + fileCanonicalName + " : " + e.getMessage();
            System.out.println("FileUtils.readFileContentsFromFilename() " + errMsg);
            throw new KKException(errMsg);
        } finally
        {
            try
            {
                if (reader != null)
                    reader.close();
                if (is != null)
                    is.close();
            } catch (Exception x)
            {
            }
        }
    }

    /**
     * Writes a string to a file using the default encoding
     * 
     * @param filename
     *            the file in which to write the string
     * @param data
     *            the string to write
     * @throws IOException
     */
    public static void writeStringToFile(String filename, String data)
            throws IOException
    {
        writeStringToFile(filename, data, System.getProperty("file.encoding"));
    }

    /**
     * Writes a string to a file using the specified encoding
     * 
     * @param filename
     *            the file in which to write the string
     * @param data
     *            the string to write
     * @param encoding
     *            the encoding to use when writing the file
     * @throws IOException
     */
    public static void writeStringToFile(String filename, String data, String encoding)
            throws IOException
    {
        // An existing file is truncated and a missing one created; the parent directory must
        // exist.
        try (FileOutputStream fos = new FileOutputStream(filename);
                OutputStreamWriter out = new OutputStreamWriter(fos, encoding))
        {
            out.write(data);
        }
    }

    /**
     * Read in the contents of a binary file and return a byte array
     * 
     * @param filename
     *            the name of the file to read
     * @return Returns a byte array
     * @throws IOException
     */
    public static byte[] getBytesFromFile(String filename) throws IOException
    {
        File file = new File(filename);
        InputStream is = new FileInputStream(file);

        // Get the size of the file
        long length = file.length();

        // Create the byte array to hold the data
        byte[] bytes = new byte[(int) length];

        // Read in the bytes
        int offset = 0;
        int numRead = 0;
        // Stops when the array is full or the stream ends. A file that shrank after length()
        // leaves offset short and fails below; one that grew is cut at the old length.
        while (offset < bytes.length
                && (numRead = is.read(bytes, offset, bytes.length - offset)) >= 0)
        {
            offset += numRead;
        }

        // Close the input stream
        is.close();

        // Ensure all the bytes have been read in
        if (offset < bytes.length)
        {
            throw new IOException("Could not read " + file.getName() + " completely");
        }

        return bytes;
    }

    /**
     * Get a read/write file channel to a file specified
     * 
     * @param filePath
     *            The full filename of the file. Note: If this file does not exist, it
     *            will be created.
     * @return FileChannel object
     * @throws KKException
     * @throws FileNotFoundException
     */
    public static FileChannel nioGetChannel(String filePath) throws KKException,
            FileNotFoundException
    {
        if (filePath == null || filePath.length() == 0)
        {
            throw new KKException("The filePath parameter cannot be left empty");
        }

        File file = new File(filePath);
        // Mode "rw" creates the file if missing. Closing the returned channel also closes raf, so
        // the caller owns that close.
        RandomAccessFile raf = new RandomAccessFile(file, "rw");
        return raf.getChannel();
    }

    /**
     * Write a line of text to end of the FileChannel specified. A carriage return line
     * feed is added as well.
     * 
     * @param fc
     *            The FileChannel.
     * @param text
     *            The text to write.
     * @throws IOException
     */
    public static void nioWriteLineToEndOfChannel(FileChannel fc, String text)
            throws IOException
    {
        if (text == null || fc == null)
            return;
        // Ends with CR LF on every platform rather than LINE_SEPARATOR, and encodes with the
        // platform default charset.
        byte[] bytes = (text + "\r\n").getBytes();
        ByteBuffer buf = ByteBuffer.allocate(bytes.length);
        buf.put(bytes);
        // flip sets the limit to the bytes put and the position to 0, so the whole line is
        // written. A positional write leaves fc's own position unchanged.
        buf.flip();

        // write at the absolute position of the current end of the channel
        fc.write(buf, fc.size());
    }

    /**
     * Compare function which displays two files as 8 bit bytes (this function can be very
     * slow)
     * 
     * @param f1
     * @param f2
     * @return Returns a diff string highlighting what is different.
     */
    public static String compareFilesByteByByte(File f1, File f2)
    {
        String diff = "";
        try
        {
            // Get byte array of file 1
            byte[] outBuf = getBytesFromFile(f1.getCanonicalPath());

            // Get byte array of file 2
            byte[] copyBuf = getBytesFromFile(f2.getCanonicalPath());

            // Built only after both reads succeed, so a read failure returns just a newline and
            // the message.
            diff = "\nComparing " + f1.getCanonicalPath() + " and\n" + "          "
                    + f2.getCanonicalPath() + "\n";
            diff = diff + compareBytes(outBuf, copyBuf);

        } catch (IOException e)
        {
            e.printStackTrace();
            diff = diff + "\n" + e.getMessage();
        }
        return diff;
    }

    /**
     * Compare function which displays two strings as 8 bit bytes (this function can be
     * very slow)
     * 
     * @param str1
     * @param str2
     * @return Returns a diff string highlighting what is different.
     */
    public static String compareStrings(String str1, String str2)
    {
        // Both strings are encoded with the platform default charset; a null string throws
        // NullPointerException.
        return compareBytes(str1.getBytes(), str2.getBytes());
    }

    /**
     * Compare function which displays two byte arrays as 8 bit bytes.
     * 
     * @param outBuf
     * @param copyBuf
     * @return Returns a diff string highlighting what is different.
     */
    public static String compareBytes(byte[] outBuf, byte[] copyBuf)
    {
        byte c1, c2;
        String result = "\n"; // This is the accumulated output
        String leftStr; // This is the byte and character of the left buffer
        String rightStr; // This is the character and byte of the right buffer
        String diffMark = ""; // Has a mark to show there is a diff

        int len1 = outBuf.length;
        int len2 = copyBuf.length;

        String delimiters = "  "; // Delimiter between two characters

        // The longer array sets the row count. A missing byte counts as 0, so a real 0 byte past
        // the end of the shorter array is not marked.
        for (int i = 0; i < Math.max(len1, len2); i++)
        {

            // Get the byte and character for the left string
            if (len1 > i)
            {
                c1 = outBuf[i];
                leftStr = Utils.padLeft(c1, 4) + delimiters + safePrintChar((char) c1);
            } else
            {
                c1 = 0;
                leftStr = "      ";
            }

            // Get the byte and character for the right string
            if (len2 > i)
            {
                c2 = copyBuf[i];
                rightStr = safePrintChar((char) c2) + " " + Utils.padLeft(c2, 4);
            } else
            {
                c2 = 0;
                rightStr = " ";
            }

            // Check whether the two chars are equal or not
            if (c1 == c2)
            {
                // They are equal
                diffMark = "";
            } else
            {
                // They are different so add a demarcating mark
                diffMark = " *";
            }

            // Each row copies all the output so far, so time grows with the square of the length.
            result = result + leftStr + " " + rightStr + diffMark + "\n";
        }

        return result;
    }

    /**
     * @param c
     * @return Returns the character, or a space if it is a control character
     */
    private static char safePrintChar(char c)
    {
        // Only the ASCII controls 0 to 31 and 127 are blanked; every other char is printed as is.
        if (c <= 31 || c == 127)
        {
            return ' ';
        }
        return c;
    }

    /**
     * Return true if specified zip archive contains the entryName
     * 
     * @param zip
     *            The path to the zip file
     * @param entryName
     *            The name of the entry without path
     * @return Returns true if the entryName is in the archive or false if not
     */
    public static boolean doesZipContain(String zip, String entryName)
    {
        boolean ret = false;
        ZipFile zf = null;
        try
        {
            // Any failure, a missing zip included, prints a stack trace and gives false.
            zf = new ZipFile(zip);

            // getEntry matches the whole stored name, so "a.txt" does not find "dir/a.txt".
            ZipEntry zipEntry = zf.getEntry(entryName);
            if (zipEntry != null)
            {
                ret = true;
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        } finally
        {
            if (zf != null)
            {
                try
                {
                    zf.close();
                } catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        return ret;
    }

    /**
     * Private constructor prevents construction outside of this class.
     */
    private FileUtils()
    {
    }

}

package com.calravio.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * Utilities for compressing and decompressing strings
 */
public class ZipUtils {

    /**
     * Constructor - Private to prevent instantiation.
     */
    private ZipUtils() {
    }

    /**
     * Compress a string and return it as a byte array
     * 
     * @param strToCompress
     * @return Returns a byte array
     * @throws IOException
     */
    public static byte[] compress(String strToCompress) throws IOException {
        // UTF-8 here must match the charset decompress uses.
        byte[] bytesToCompress = strToCompress.getBytes("UTF-8");
        ByteArrayOutputStream bos = new ByteArrayOutputStream(bytesToCompress.length);
        // The default Deflater writes zlib-wrapped output, the format the default Inflater in
        // decompress expects.
        Deflater deflater = new Deflater();
        deflater.setInput(bytesToCompress);
        // finish() marks the input complete; without it finished() never becomes true and the loop
        // below would not end.
        deflater.finish();
        byte[] buffer = new byte[1024];
        while (!deflater.finished()) {
            int count = deflater.deflate(buffer);
            bos.write(buffer, 0, count);
        }
        // end() frees the deflater's native memory.
        deflater.end();
        bos.close();
        return bos.toByteArray();
    }

    /**
     * Decompress byte array of compressed data into a string
     * 
     * @param compressedBytes
     * @return Returns a new string
     * @throws DataFormatException
     * @throws IOException
     */
    public static String decompress(byte[] compressedBytes) throws DataFormatException, IOException {
        Inflater decompresser = new Inflater();
        decompresser.setInput(compressedBytes, 0, compressedBytes.length);
        ByteArrayOutputStream bos = new ByteArrayOutputStream(compressedBytes.length);
        byte[] buffer = new byte[1024];
        try {
            while (!decompresser.finished()) {
                int count = decompresser.inflate(buffer);
                // Truncated data, or data that needs a preset dictionary, can never finish.
                if (count == 0 && !decompresser.finished()
                        && (decompresser.needsInput() || decompresser.needsDictionary())) {
                    throw new DataFormatException("Compressed data is incomplete");
                }
                bos.write(buffer, 0, count);
            }
        } finally {
            // end() frees the inflater's native memory; the object cannot be used afterwards.
            decompresser.end();
        }
        bos.close();
        return new String(bos.toByteArray(), "UTF-8");
    }
}

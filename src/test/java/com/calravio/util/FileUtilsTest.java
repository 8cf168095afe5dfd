/*
 * Exercises FileUtils on a fresh temporary folder for each test. It covers writing and reading
 * text with and without a named encoding, finding files on the classpath, and the KKException
 * messages for missing input. It also covers copying, regex replacement, appending lines through a
 * FileChannel, the side-by-side comparison reports, zip lookups, and deletion of files and folder
 * trees.
 */
package com.calravio.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.calravio.app.KKException;

public class FileUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writesAndReadsWithAnEncoding() throws Exception {
        String name = new File(tmp.getRoot(), "greeting.txt").getPath();
        FileUtils.writeStringToFile(name, "Grüße", "ISO-8859-1");
        // In ISO-8859-1 each of the five characters takes one byte, while UTF-8 would need seven,
        // so the length proves the encoding was applied.
        assertEquals(5, FileUtils.getBytesFromFile(name).length);
        assertEquals("Grüße", FileUtils.readFileContentsFromFilename(name, "ISO-8859-1"));
        assertEquals("Grüße", FileUtils.readFileContentsFromFile(new File(name), "ISO-8859-1"));
        // Writing again replaces the content rather than appending to it, as the read of plain
        // shows.
        FileUtils.writeStringToFile(name, "plain");
        assertEquals("plain", FileUtils.readFileContentsFromFilename(name));
        assertEquals("plain", FileUtils.readFileContentsFromFile(new File(name)));
    }

    @Test
    public void readsFromClasspath() throws Exception {
        assertTrue(FileUtils.readFileContentsFromClasspath("shop.properties").startsWith("shop.name=Calravio Demo\n"));
        assertTrue(FileUtils.getFullFileNameOnClasspath("shop.properties").endsWith("/shop.properties"));
        assertEquals(null, FileUtils.getFullFileNameOnClasspath("no-such.txt"));
        // The returned name works as a File path even though the folder name holds a space.
        assertTrue(new File(FileUtils.getFullFileNameOnClasspath("my shop/shop.properties")).exists());
    }

    @Test
    public void missingFilesGiveKKException() {
        assertTrue(assertThrows(KKException.class, () -> FileUtils.readFileContentsFromClasspath("no-such.txt"))
                .getMessage().startsWith("Could not find no-such.txt on the classpath"));
        assertTrue(assertThrows(KKException.class, () -> FileUtils.readFileContentsFromFile(
                new File(tmp.getRoot(), "no-such.txt"))).getMessage().startsWith("File specified does not exist"));
        // A null file name is refused with its own message.
        assertTrue(assertThrows(KKException.class, () -> FileUtils.readFileContentsFromFilename(null, "UTF-8"))
                .getMessage().startsWith("No file specified"));
    }

    @Test
    public void copiesAndReplacesWithGroupReference() throws Exception {
        File in = tmp.newFile("in.txt");
        FileUtils.writeStringToFile(in.getPath(), "mail jo@example and al@test", "UTF-8");
        File copy = new File(tmp.getRoot(), "copy.txt");
        FileUtils.copyFile(in, copy);
        assertArrayEquals(FileUtils.getBytesFromFile(in.getPath()), FileUtils.getBytesFromFile(copy.getPath()));
        File out = new File(tmp.getRoot(), "out.txt");
        // Group references in the replacement carry text across, so each word@word becomes word at
        // word.
        FileUtils.replaceAll("(\\w+)@(\\w+)", "$1 at $2", copy.getPath(), out.getPath());
        assertEquals("mail jo at example and al at test", FileUtils.readFileContentsFromFile(out, "UTF-8"));
    }

    @Test
    public void appendsLinesToChannel() throws Exception {
        String path = new File(tmp.getRoot(), "log.txt").getPath();
        try (FileChannel fc = FileUtils.nioGetChannel(path)) {
            FileUtils.nioWriteLineToEndOfChannel(fc, "first");
            FileUtils.nioWriteLineToEndOfChannel(fc, "second");
            // A null line writes nothing, and every other line is appended with a CR LF ending.
            FileUtils.nioWriteLineToEndOfChannel(fc, null);
        }
        assertEquals("first\r\nsecond\r\n", FileUtils.readFileContentsFromFilename(path, "UTF-8"));
        try {
            // An empty path is refused with a KKException.
            FileUtils.nioGetChannel("");
            fail("empty path refused");
        } catch (KKException e) {
            assertTrue(e.getMessage().startsWith("The filePath parameter cannot be left empty"));
        }
    }

    @Test
    public void comparisonsMarkDifferences() throws Exception {
        // Each report row gives the left code and character, then the right character and code,
        // and a star where they differ. c is 99 and d is 100, so only the last row is marked.
        assertEquals("\n  97  a a   97\n  98  b b   98\n  99  c d  100 *\n", FileUtils.compareStrings("abc", "abd"));
        // When one side is shorter, its columns are left blank and the extra byte b, 98, is
        // marked.
        assertEquals("\n  97  a a   97\n       b   98 *\n", FileUtils.compareBytes("a".getBytes(), "ab".getBytes()));
        File f1 = tmp.newFile("f1");
        File f2 = tmp.newFile("f2");
        FileUtils.writeStringToFile(f1.getPath(), "x", "UTF-8");
        FileUtils.writeStringToFile(f2.getPath(), "y", "UTF-8");
        // The file report ends with the same kind of rows, and only its tail is checked, with x as
        // 120 and y as 121.
        assertTrue(FileUtils.compareFilesByteByByte(f1, f2).endsWith("\n 120  x y  121 *\n"));
    }

    @Test
    public void looksUpZipEntries() throws Exception {
        File zip = tmp.newFile("images.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("a.txt"));
            out.write('a');
            out.closeEntry();
        }
        assertTrue(FileUtils.doesZipContain(zip.getPath(), "a.txt"));
        assertFalse(FileUtils.doesZipContain(zip.getPath(), "b.txt"));
        // An empty file that is not a zip gives false rather than an exception.
        assertFalse(FileUtils.doesZipContain(tmp.newFile("not-a.zip").getPath(), "a.txt"));
    }

    @Test
    public void removesFilesAndFolders() throws Exception {
        File file = tmp.newFile("gone.txt");
        FileUtils.removeFileIfPresent(file);
        assertFalse(file.exists());
        // A null file is ignored.
        FileUtils.removeFileIfPresent(null);
        File dir = tmp.newFolder("top", "mid", "leaf");
        new File(dir, "x.txt").createNewFile();
        // removeDirectory deletes the whole nested tree, including a file in the deepest folder.
        FileUtils.removeDirectory(new File(tmp.getRoot(), "top").getPath());
        assertFalse(new File(tmp.getRoot(), "top").exists());
        try {
            FileUtils.removeDirectory(null);
            fail("null refused");
        } catch (Exception e) {
            // Only the message is checked, so the exception type thrown for null is left open.
            assertEquals("No directory specified", e.getMessage());
        }
    }
}

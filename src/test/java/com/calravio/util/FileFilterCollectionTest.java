/*
 * Checks the FileFilterCollection factories against a folder holding three files and two folders;
 * two of the files have a log suffix in different case, and the third is a text file. A true
 * boolean argument ignores case: .log with true finds both log files, while with false it finds
 * only the lower-case one. Plain name filters look at files and folders alike, while the File and
 * Folder forms keep to one kind. The Or, And and Not forms combine other filters.
 */
package com.calravio.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileFilterCollectionTest {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    @BeforeClass
    public static void makeTree() throws Exception {
        tmp.newFile("Report.LOG");
        tmp.newFile("app.log");
        tmp.newFile("notes.txt");
        tmp.newFolder("logs");
        tmp.newFolder("archive");
    }

    /**
     * Names are sorted in natural String order, where upper case comes first, so Report.LOG
     * precedes app.log.
     */
    private static String list(FileFilter filter) {
        String[] names = Arrays.stream(tmp.getRoot().listFiles(filter)).map(File::getName).sorted()
                .toArray(String[]::new);
        return String.join(",", names);
    }

    @Test
    public void filesNamedBySuffixAreListed() {
        assertEquals("Report.LOG,app.log", list(FileFilterCollection.newFileNameEndsWithFilter(".log", true)));
    }

    @Test
    public void nameMatchTypesWithAndWithoutCase() {
        assertEquals("app.log", list(FileFilterCollection.newNameMatchFilter(".log", false,
                FileFilterCollection.MATCH_SUFFIX)));
        assertEquals("Report.LOG", list(FileFilterCollection.newNameMatchFilter("Rep", false,
                FileFilterCollection.MATCH_PREFIX)));
        assertEquals("", list(FileFilterCollection.newNameMatchFilter("rep", false,
                FileFilterCollection.MATCH_PREFIX)));
        assertEquals("notes.txt", list(FileFilterCollection.newNameMatchFilter("NOTES.TXT", true,
                FileFilterCollection.MATCH_WHOLE)));
        assertEquals("Report.LOG,app.log,logs", list(FileFilterCollection.newNameMatchFilter("log", true,
                FileFilterCollection.MATCH_CONTAINS)));
        assertEquals("Report.LOG,app.log", list(FileFilterCollection.newNameRegularExprMatchFilter(".*\\.log", true)));
        // A regular expression must match the whole name, so log alone finds nothing even though
        // three names contain it.
        assertEquals("", list(FileFilterCollection.newNameRegularExprMatchFilter("log", true)));
        // An unknown match type, here 99, accepts nothing.
        assertEquals("", list(FileFilterCollection.newNameMatchFilter("log", true, 99)));
    }

    @Test
    public void filesOnlyAndFoldersOnlyForms() {
        assertEquals("Report.LOG,app.log,notes.txt", list(FileFilterCollection.newFilesOnlyFilter()));
        assertEquals("archive,logs", list(FileFilterCollection.newFoldersOnlyFilter()));
        assertEquals("app.log", list(FileFilterCollection.newFileNameStartsWithFilter("app", true)));
        assertEquals("logs", list(FileFilterCollection.newFolderNameStartsWithFilter("lo", true)));
        assertEquals("archive", list(FileFilterCollection.newFolderNameEndsWithFilter("IVE", true)));
        assertEquals("logs", list(FileFilterCollection.newFolderNameMatchFilter("log", true,
                FileFilterCollection.MATCH_CONTAINS)));
    }

    @Test
    public void notContainsKeepsFoldersOut() {
        // Ignoring case, LOG excludes both log files, and the folders are left out even where
        // their name lacks it, so only notes.txt remains.
        assertEquals("notes.txt", list(FileFilterCollection.newFileNameNotContainsFilter("LOG", true)));
    }

    @Test
    public void combinedAndFixedFilters() {
        FileFilter txt = FileFilterCollection.newNameMatchFilter(".txt", true, FileFilterCollection.MATCH_SUFFIX);
        FileFilter folders = FileFilterCollection.newFoldersOnlyFilter();
        assertEquals("archive,logs,notes.txt", list(FileFilterCollection.newOrFilter(txt, folders)));
        // No entry is both a .txt file and a folder, so the And form is empty, while Not keeps
        // everything except notes.txt.
        assertEquals("", list(FileFilterCollection.newAndFilter(txt, folders)));
        assertEquals("Report.LOG,app.log,archive,logs", list(FileFilterCollection.newNotFilter(txt)));
        assertEquals("Report.LOG,app.log,archive,logs,notes.txt", list(FileFilterCollection.newAcceptAllFilter()));
        assertEquals("", list(FileFilterCollection.newAcceptNoneFilter()));
    }
}

package com.calravio.util;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/**
 * 
 * A Utility Factory for Generating File filters
 * 
 */
public class FileFilterCollection {

	// Singleton instances of filters
	private static FileFilter FILES_ONLY_FILTER = null;

	private static FileFilter FOLDERS_ONLY_FILTER = null;

	private static FileFilter ACCEPT_ALL_FILTER = null;

	private static FileFilter ACCEPT_NONE_FILTER = null;

	static {
		// These four filters hold no state, so the matching new...Filter methods return these
		// shared instances rather than fresh objects.
		FILES_ONLY_FILTER = new FilesOnlyFileFilter();
		FOLDERS_ONLY_FILTER = new FoldersOnlyFileFilter();
		ACCEPT_ALL_FILTER = new AcceptAllFileFilter();
		ACCEPT_NONE_FILTER = new AcceptNoneFileFilter();
	}

	// Constants to define name matching pattern
	public static final int MATCH_SUFFIX = 1;

	/**
	 * Values for matchType; NameMatchFileFilter rejects every file for any other value.
	 */
	public static final int MATCH_PREFIX = 2;

	public static final int MATCH_WHOLE = 3;

	public static final int MATCH_CONTAINS = 4;

	public static final int MATCH_REG_EXPR = 5;

	private FileFilterCollection() {
	}

	/**
	 * @return a file filter that accepts everything
	 */
	public static FileFilter newAcceptAllFilter() {
		return ACCEPT_ALL_FILTER;
	}

	/**
	 * @return a file filter that accepts nothing
	 */
	public static FileFilter newAcceptNoneFilter() {
		return ACCEPT_NONE_FILTER;
	}

	/**
	 * @return a file filter that accepts only plain files
	 */
	public static FileFilter newFilesOnlyFilter() {
		return FILES_ONLY_FILTER;
	}

	/**
	 * @return a file filter that accepts only folders
	 */
	public static FileFilter newFoldersOnlyFilter() {
		return FOLDERS_ONLY_FILTER;
	}

	/**
	 * @param filter1 a file filter
	 * @param filter2 another file filter
	 * @return a new file filter built out of the given parameters with and
	 *         combination
	 */
	public static FileFilter newAndFilter(FileFilter filter1, FileFilter filter2) {
		return new AndFileFilter(filter1, filter2);
	}

	/**
	 * @param filter1 a file filter
	 * @param filter2 another file filter
	 * @return a new file filter built out of the given parameters with or
	 *         combination
	 */
	public static FileFilter newOrFilter(FileFilter filter1, FileFilter filter2) {
		return new OrFileFilter(filter1, filter2);
	}

	/**
	 * @param inner the filter to be notted
	 * @return a new file filter built out of the given parameters as a not filter.
	 */
	public static FileFilter newNotFilter(FileFilter inner) {
		return new NotFileFilter(inner);
	}

	/**
	 * @param matchString the string we want to match
	 * @param ignoreCase  whether to ignore case when matching
	 * @param matchType   method to string matching: MATCH_SUFFIX, MATCH_PREFIX,
	 *                    MATCH_WHOLE, MATCH_CONTAINS
	 * @return a file filter that matches the name with the parameters
	 */
	public static FileFilter newNameMatchFilter(String matchString, boolean ignoreCase, int matchType) {
		// The name test applies to files and folders alike; the File and Folder variants below add
		// the kind check.
		return new NameMatchFileFilter(matchString, ignoreCase, matchType);
	}

	/**
	 * @param matchString the regular expression string we want to match
	 * @param ignoreCase  whether to ignore case when matching
	 * @return a file filter that matches the name with the parameters
	 */
	public static FileFilter newNameRegularExprMatchFilter(String matchString, boolean ignoreCase) {
		return new NameMatchFileFilter(matchString, ignoreCase, MATCH_REG_EXPR);
	}

	/**
	 * @param matchString the string we want to match
	 * @param ignoreCase  whether to ignore case when matching
	 * @param matchType   method to string matching: MATCH_SUFFIX, MATCH_PREFIX,
	 *                    MATCH_WHOLE, MATCH_CONTAINS
	 * @return file filter that matches plain files and the name with string ..
	 */
	public static FileFilter newFileNameMatchFilter(String matchString, boolean ignoreCase, int matchType) {
		// AndFileFilter stops at the files-only check, so the name is tested only for plain files.
		return newAndFilter(newFilesOnlyFilter(), newNameMatchFilter(matchString, ignoreCase, matchType));
	}

	/**
	 * @param matchString the string we want to match
	 * @param ignoreCase  whether to ignore case when matching
	 * @return File filter that matches plain files that start with specified string
	 */
	public static FileFilter newFileNameStartsWithFilter(String matchString, boolean ignoreCase) {
		return newFileNameMatchFilter(matchString, ignoreCase, MATCH_PREFIX);
	}

	/**
	 * @param matchString the string we want to match
	 * @param ignoreCase  whether to ignore case when matching
	 * @return File filter that matches plain files that end with specified string
	 */
	public static FileFilter newFileNameEndsWithFilter(String matchString, boolean ignoreCase) {
		return newFileNameMatchFilter(matchString, ignoreCase, MATCH_SUFFIX);
	}

	/**
	 * @param matchString the string we want to match
	 * @param ignoreCase  whether to ignore case when matching
	 * @return file filter that matches plain file that do NOT contain specified
	 *         string
	 */
	public static FileFilter newFileNameNotContainsFilter(String matchString, boolean ignoreCase) {
		// The inner filter already requires a plain file, so its negation alone would accept
		// folders too. The outer files-only check keeps the result to plain files whose name lacks
		// the string.
		return newAndFilter(newFilesOnlyFilter(),
				newNotFilter(newFileNameMatchFilter(matchString, ignoreCase, MATCH_CONTAINS)));
	}

	/**
	 * @param matchString the string we want to match
	 * @param ignoreCase  whether to ignore case when matching
	 * @param matchType   method to string matching: MATCH_SUFFIX, MATCH_PREFIX,
	 *                    MATCH_WHOLE, MATCH_CONTAINS
	 * @return File filter that matches folder that end/start with specified string
	 */
	public static FileFilter newFolderNameMatchFilter(String matchString, boolean ignoreCase, int matchType) {
		return newAndFilter(newFoldersOnlyFilter(), newNameMatchFilter(matchString, ignoreCase, matchType));
	}

	/**
	 * @param matchString the string we want to match
	 * @param ignoreCase  whether to ignore case when matching
	 * @return File filter that matches folder that start with specified string
	 */
	public static FileFilter newFolderNameStartsWithFilter(String matchString, boolean ignoreCase) {
		return newFolderNameMatchFilter(matchString, ignoreCase, MATCH_PREFIX);
	}

	/**
	 * @param matchString the string we want to match
	 * @param ignoreCase  whether to ignore case when matching
	 * @return File filter that matches folder that end with specified string
	 */
	public static FileFilter newFolderNameEndsWithFilter(String matchString, boolean ignoreCase) {
		return newFolderNameMatchFilter(matchString, ignoreCase, MATCH_SUFFIX);
	}

	/**
	 * Filter that accepts all files
	 */
	public final static class AcceptAllFileFilter implements FileFilter {
		public boolean accept(File f) {
			return true;
		}
	}

	/**
	 * Filter that refuses all files
	 */
	public final static class AcceptNoneFileFilter implements FileFilter {
		public boolean accept(File f) {
			return false;
		}
	}


	/**
	 * Filter that accepts only plain files
	 */
	public final static class FilesOnlyFileFilter implements FileFilter {
		public boolean accept(File f) {
			// isFile is false for a path that does not exist, as is isDirectory below.
			return f.isFile();
		}
	}

	/**
	 * Filter that accepts only plain directories
	 */
	public final static class FoldersOnlyFileFilter implements FileFilter {
		public boolean accept(File f) {
			return f.isDirectory();
		}
	}

	/**
	 * And filter. Consists of two filters, both of which have to return TRUE for
	 * process to continue
	 */
	private final static class AndFileFilter implements FileFilter {

		private FileFilter left = null;

		private FileFilter right = null;

		/**
		 * Null filters are stored as given and only fail with NullPointerException when accept is
		 * called.
		 */
		public AndFileFilter(FileFilter left, FileFilter right) {
			this.left = left;
			this.right = right;
		}

		public boolean accept(File f) {
			// right is consulted only when left accepts.
			return (left.accept(f) && right.accept(f));
		}
	}

	/**
	 * Or filter. Consists of two filters, of which at least one has to return TRUE
	 * for process to continue
	 */
	private final static class OrFileFilter implements FileFilter {

		private FileFilter left = null;

		private FileFilter right = null;

		public OrFileFilter(FileFilter left, FileFilter right) {
			this.left = left;
			this.right = right;
		}

		public boolean accept(File f) {
			// right is consulted only when left rejects.
			return (left.accept(f) || right.accept(f));
		}
	}

	/**
	 * Not filter. The file is accepted when the inner filter rejects it.
	 */
	private final static class NotFileFilter implements FileFilter {

		private FileFilter inner = null;

		public NotFileFilter(FileFilter inner) {
			this.inner = inner;
		}

		public boolean accept(File f) {
			return !inner.accept(f);
		}
	}

	/**
	 * Filter that applies various criteria to file name to accept/discard
	 */
	private final static class NameMatchFileFilter implements FileFilter {

		private String matchString = null;

		private boolean ignoreCase = true;

		private int matchType = MATCH_SUFFIX;

		/**
		 * Set only for MATCH_REG_EXPR; null for the other match types.
		 */
		Pattern pattern = null;

		public NameMatchFileFilter(String matchString, boolean ignoreCase, int matchType) {
			this.ignoreCase = ignoreCase;
			this.matchType = matchType;
			// The match string is lowered once here and the file name on each call, both in the
			// default locale. A null matchString throws here.
			this.matchString = ignoreCase ? matchString.toLowerCase() : matchString;

			// Compiling here makes an invalid expression throw PatternSyntaxException when the
			// filter is built, not on each accept.
			if (matchType == MATCH_REG_EXPR) {
				// file names are lower-cased when ignoring case, so the pattern must be too
				pattern = Pattern.compile(matchString, ignoreCase ? Pattern.CASE_INSENSITIVE : 0);
			}
		}

		public boolean accept(File f) {
			String fileName = f.getName();

			if (ignoreCase)
				fileName = fileName.toLowerCase();

			// An empty matchString makes suffix, prefix and contains accept every name.
			switch (matchType) {
			case MATCH_SUFFIX:
				return fileName.endsWith(matchString);
			case MATCH_PREFIX:
				return fileName.startsWith(matchString);
			case MATCH_WHOLE:
				return fileName.equals(matchString);
			case MATCH_CONTAINS:
				return (fileName.indexOf(matchString) != -1);
			case MATCH_REG_EXPR:
				// matches() needs the whole name to match: "log" rejects "app.log" while ".*\.log"
				// accepts it.
				return pattern.matcher(fileName).matches();

			}

			// Reached only for an unknown matchType, which rejects every file.
			return false;
		}
	}
}

/*
 * Filters files for a Swing file chooser by comparing the lowercased text after the last dot with
 * a fixed extension, optionally passing directories.
 */
package y.io;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * A simple FileFilter that checks only the filename's extension.
 */
public class ExtensionFileFilter extends FileFilter
{
	private String extension;
	private String description;
	private boolean acceptDirectories;

	public boolean accept(File file)
	{
		// An empty extension accepts every file; directories pass only when the flag is set.
		if ((acceptDirectories && file.isDirectory()) ||
			  extension.length() == 0)
		{
			return true;
		}

		String fileName = file.getName();
		int pos = fileName.lastIndexOf('.');

		// pos > 0 rejects names like ".jpg", and the length check rejects a trailing dot; only the
		// file's suffix is lowercased, so "Photo.JPG" matches "jpg" but never "JPG".
		if (pos > 0 && pos < fileName.length() - 1 && fileName.substring(pos + 1).toLowerCase().equals(extension))
		{
			return true;
		}

		return false;
	}

	public String getDescription()
	{
		return description;
	}

	public boolean equals(Object obj)
	{
		if (!(obj instanceof ExtensionFileFilter) || (obj == null))
		{
			return false;
		}

		// Equality compares only the extension and ignores description and the directory flag.
		return extension.equals(((ExtensionFileFilter)obj).extension);
	}

	public String toString()
	{
		return "YFileFilter: " + extension;
	}

	public ExtensionFileFilter(String ext, String descr)
	{
		this(ext, descr, true);
	}

	public ExtensionFileFilter(String ext, String descr, boolean acceptDirs)
	{
		extension = ext;
		description = descr;
		acceptDirectories = acceptDirs;
	}
}

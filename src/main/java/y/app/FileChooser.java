package y.app;

import java.awt.Component;
import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import y.io.DefaultFileFormat;
import y.io.ExtensionFileFilter;
import y.io.FileFormat;
import y.io.GmlFormat;

/**
 *  Generic class for handling file dialogs for File IO tasks. Some simple
 *  debugging output is made.
 */
public class FileChooser
{
	/**
	 *  A default directory where dialogs should begin
	 */
	private static File defaultDirectory = new File ("/java/jdoe/GMLfiles/");
	/**
	 *  The component for handling file dialogs
	 */
	JFileChooser chooser;
	
	/**
	 *  The current selected filter selected in the file chooser
	 */
	private FileFilter currentFilter = null;
	
	Owner owner;
	
	/**
	 * Maps each ExtensionFileFilter to its FileFormat, so the filter picked in the dialog leads
	 * back to a format.
	 */
	Hashtable filters;

	public void setOwner(Owner owner) {
		this.owner = owner;
	}
	
	/**
	 * Adds one given FileFormat to the list of available
	 * file formats of this FileChooser.
	 * @param ff the FileFormat to be added.
	 */
	public void addFormat(FileFormat ff) {
		addFormat(ff, false);
	}
	
	/**
	 * Adds one given FileFormat to the list of available file formats of this FileChooser.
	 * @param ff the FileFormat to be added.
	 * @param setAsActive set ff as active if true.
	 */
	public void addFormat(FileFormat ff, boolean setAsActive) {
		String currentExtension = ff.getExtension();
		// add file filter
		ExtensionFileFilter filter = new ExtensionFileFilter(ff.getExtension(),
			ff.getDescription() + " (*." +
			((currentExtension.length()>0)?currentExtension:"*") + ")");

		// The first format added, or one flagged setAsActive, becomes the selected filter.
		if ((filters.size() == 0) || (setAsActive))
			chooser.setFileFilter(filter);
		else
			chooser.addChoosableFileFilter(filter);
		filters.put(filter, ff);
	}
	
	/**
	 * Tries to determines the File Format of filepath,
	 * and tries to load the file using the actual
	 * FileFormat instance.
	 */
	public static void loadFile(Owner owner) {
		FileFormat ff;
		String fileName = owner.getFilePath();
		ff = findFormat(owner.getFormats(), fileName);
		if (ff == null) ff = findFormat(owner.getOtherFormats(), fileName);
		// file extension has not been found, so do nothing ...
		if (ff == null) { return; }
		owner.prepare();
		ff.load(owner, owner.getFilePath());
	}
	
	/* returns the fileFormat instance of the specified fileName */
	static FileFormat findFormat(Vector foundFormats, String fileName) {
		// Matching is by suffix only, and the first match wins. An empty extension matches every
		// name.
		for (int j = 0; j<foundFormats.size();j++) {
			if (fileName.endsWith(((FileFormat)foundFormats.get(j)).getExtension()))
				return (FileFormat)foundFormats.get(j);
		}
		return null;
	}
	
	/**
	 *  Displays an open dialog with the parent component set to the default
	 *  parent component.
	 *
	 *@return    the path of the file which has been selected by the user, or null
	 */
	public String openFile()
	{
		return showOpenDialog(owner.getView().getComponent());
	}

	/**
	 * Tries to loads the file according to the File Format
	 * specified from file filter instance of the JFileChooser.
	 */
	public String showOpenDialog(Component parent)
	{
		// With nothing registered, DefaultFileFormat is added so the dialog offers at least one
		// filter.
		if (filters.size() == 0) {
			addFormat(new DefaultFileFormat());
		}
		// The filter used last time is selected again.
		if (currentFilter != null)
		   chooser.setFileFilter(currentFilter);
		int result = chooser.showOpenDialog(parent);
		if (result != JFileChooser.APPROVE_OPTION)
		{
			System.err.println("load cancelled!");
			return null;
		}
		if (chooser.getSelectedFile() == null)
		{
			System.err.println("no file chosen!");
			return null;
		}
		String filepath = chooser.getSelectedFile().getPath();
		System.out.println("loading file: " + filepath);
		// defaultDirectory is static, so choosers created later start in this directory.
		defaultDirectory = chooser.getCurrentDirectory();
		this.currentFilter = chooser.getFileFilter();
		// The format comes from the selected filter, not from the file's extension. A filter not
		// in the map gives null.
		FileFormat ff = findFormatByFilter(this.currentFilter);
		if (ff != null)
		{
			owner.prepare();
			ff.load(owner, filepath);
			return filepath;
		} else {
			System.err.println(filepath + " has not a valid file extension");
			return null;
		}
	}
	
	/** Loads the owner's file in the GML or default format if its name has the matching extension */
	public static void autoLoad(Owner owner) {
		// Both checks run independently, so a name ending in both extensions is loaded twice, GML
		// first.
		String fileName = new File(owner.getFilePath()).getName();
		GmlFormat gf = new GmlFormat();
		DefaultFileFormat df = new DefaultFileFormat();
		if (fileName.endsWith(gf.getExtension())) gf.load(owner, owner.getFilePath());
		if (fileName.endsWith(df.getExtension())) df.load(owner, owner.getFilePath());
	}

	/**
	 * Tries to save the file according to the File Format
	 * specified by the actual file filter instance
	 * of the JFileChooser.
	 */
	public String saveFile()
	{
		if (filters.size() == 0) {
			addFormat(new DefaultFileFormat());
		}
		if (currentFilter != null)
		   chooser.setFileFilter(currentFilter);
		int result = chooser.showSaveDialog(owner.getView().getComponent());
		if (result != JFileChooser.APPROVE_OPTION)
		{
			System.err.println("save cancelled!");
			return null;
		}
		if (chooser.getSelectedFile() == null)
		{
			System.err.println("no file chosen!");
			return null;
		}
		defaultDirectory = chooser.getCurrentDirectory();
		String filepath = chooser.getSelectedFile().getPath();
		this.currentFilter = chooser.getFileFilter();
		FileFormat ff = findFormatByFilter(this.currentFilter);
		if (ff != null)
		{
			// The extension is added only when missing, so "diagram" becomes "diagram.gml". An
			// empty extension never adds anything.
			if (!filepath.endsWith(ff.getExtension()))
				filepath = filepath + "." + ff.getExtension();
			System.err.println("saving file: " + filepath);
			ff.save(owner, filepath);
			return filepath;
		} else {
			System.err.println(filepath + " has not a valid file extension");
			return null;
		}
	}

	
	
	/** Returns the FileFormat which according to the given FileFilter
	 *  Returns null if not succeded.
	 */
	private FileFormat findFormatByFilter(FileFilter ff) {
		Enumeration keys = filters.keys();
		FileFilter act_ff;
		while (keys.hasMoreElements()) {
			act_ff = (FileFilter)keys.nextElement();
			if (act_ff.equals(ff))
				return (FileFormat)filters.get(act_ff);
		}
		return null;
	}
   
	public FileChooser(Owner owner)
	{
		setOwner(owner);
		chooser = new JFileChooser();
		// The chooser starts in defaultDirectory only if it exists; otherwise JFileChooser keeps
		// its own starting directory.
		if ((defaultDirectory != null) && (defaultDirectory.exists()))
			chooser.setCurrentDirectory(defaultDirectory);
		filters = new Hashtable(11);
	}
}

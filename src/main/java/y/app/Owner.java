package y.app;

import java.util.Vector;

import diagram.view.ViewHost;

/**
 *  What file dialogs and file formats work for: a file path, the formats it
 *  offers, and the view its graph is shown in.
 */
public interface Owner
{
	/**
	 * Returns the path of the owner's file.
	 */
	public String getFilePath();

	/**
	 * Returns the FileFormats the owner reads and writes.
	 */
	public Vector getFormats();

	/**
	 * Returns further FileFormats, such as export formats.
	 */
	public Vector getOtherFormats();

	/**
	 * Makes the owner ready for a file to be loaded.
	 */
	public void prepare();

	/**
	 * Returns the view that shows the owner's graph.
	 */
	public ViewHost getView();
}

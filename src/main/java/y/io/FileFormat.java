package y.io;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import y.app.Owner;
import y.util.Log;
import diagram.view.GraphEditor;

/**
 * Base class of the formats a graph editor reads and writes. I/O errors of load
 * and save go to the log, not to the caller.
 */
public abstract class FileFormat
{
	/**
	*	Get the name of the format.
	*/
	public abstract String getFormatName();

	/**
	*	Get the preferred extension of the format.
	*/
	public abstract String getExtension();

	/**
	* Returns true unless the format is for output only.
	*/
	public boolean canRead()
	{
		return true;
	}

	/**
	* The text file dialogs show for this format.
	*/
	public String getDescription()
	{
		return getFormatName();
	}

	/**
	*	Reads a graph from the stream into the editor.
	*/
	public abstract void read(GraphEditor editor, InputStream input) throws IOException;

	/**
	*	Writes the editor's graph to the stream.
	*/
	public abstract void write(GraphEditor editor, OutputStream output) throws IOException;

	/**
	*	Reads the file into the owner's editor, then refreshes the editor's views.
	*/
	public void load(Owner owner, String path)
	{
		GraphEditor editor = owner.getView().getContext();
		try
		{
			InputStream input = new FileInputStream(path);
			try
			{
				read(editor, input);
			}
			finally
			{
				input.close();
			}
		}
		catch (IOException io)
		{
			Log.error(io);
		}
		editor.refreshViews();
	}

	/**
	*	Writes the owner's graph to the file.
	*/
	public void save(Owner owner, String path)
	{
		try
		{
			OutputStream output = new FileOutputStream(path);
			try
			{
				write(owner.getView().getContext(), output);
			}
			finally
			{
				output.close();
			}
		}
		catch (IOException io)
		{
			Log.error(io);
		}
	}
}

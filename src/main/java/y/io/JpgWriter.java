package y.io;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGEncodeParam;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import y.util.Log;
import diagram.view.GraphEditor;
import diagram.view.ViewHost;

public class JpgWriter extends FileFormat
{
	/**
	*	Get the name of the format.
	*/
	public String getFormatName()
	{
		return "JPG Format";
	}

	/**
	*	Get the preferred extension of the format.
	*/
	public String getExtension()
	{
		return "jpg";
	}

	/**
	* Returns false since this FileFormat is for output only.
	*/
  public boolean canRead()
  {
    return false;
  }

	/**
	*	Reading JPG files is not supported.
	*/
	public void read(GraphEditor editor, InputStream input) {}

	/**
	*	Writes the image of the editor's view as a JPG file.
	*/
	public void write(GraphEditor editor, OutputStream output)
	{
		try
		{
			Log.log(this, "JPG write...");

			ViewHost host = editor.getViewHost();
			Component component = host.getComponent();
			Image image = host.getImage();
			// Sized to the view component, not to the host image: larger parts of the image are
			// clipped and uncovered areas stay black. A zero width or height throws
			// IllegalArgumentException.
			BufferedImage bimage = new BufferedImage(component.getWidth(),component.getHeight(),
				BufferedImage.TYPE_INT_RGB);
			Graphics2D g = bimage.createGraphics();

			g.drawImage(image,0,0, null);
			writeImage(bimage,output);

			// Closing here ends the caller's stream. On IOException the stream is left open and
			// finishWrite is not called.
			output.close();
			editor.finishWrite();

			Log.log(this, "<<< DONE JPG write...");
		}
		catch (IOException io)
		{
			io.printStackTrace(System.err);
		}
	}

	private void writeImage(BufferedImage image, OutputStream output) throws IOException
	{
		JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(output);
		JPEGEncodeParam param = encoder.getDefaultJPEGEncodeParam(image);
		// Quality 1.0 is the maximum; the second argument forces baseline-compatible tables.
		param.setQuality(1.0f,true);
		encoder.encode(image,param);
	}
}

/*
 * Stand-in for the JPEG codec that older JDKs shipped and that no registry serves: it hands the
 * encoding on to javax.imageio's JPEG writer, at the quality that was set.
 */
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

public class JPEGImageEncoder
{
	private OutputStream output;

	JPEGImageEncoder(OutputStream output)
	{
		this.output = output;
	}

	public JPEGEncodeParam getDefaultJPEGEncodeParam(BufferedImage image)
	{
		return new JPEGEncodeParam();
	}

	public void encode(BufferedImage image, JPEGEncodeParam param) throws IOException
	{
		ImageWriter writer = (ImageWriter)ImageIO.getImageWritersByFormatName("jpeg").next();
		ImageWriteParam writeParam = writer.getDefaultWriteParam();
		writeParam.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
		writeParam.setCompressionQuality(param.quality);
		ImageOutputStream stream = ImageIO.createImageOutputStream(output);
		writer.setOutput(stream);
		writer.write(null, new IIOImage(image, null, null), writeParam);
		stream.flush();
		writer.dispose();
	}
}

/*
 * Stand-in for the JPEG codec that older JDKs shipped and that no registry serves. It holds only
 * what y.io.JpgWriter calls; the encoding itself is done by javax.imageio's JPEG writer.
 */
package com.sun.image.codec.jpeg;

import java.io.OutputStream;

public class JPEGCodec
{
	public static JPEGImageEncoder createJPEGEncoder(OutputStream output)
	{
		return new JPEGImageEncoder(output);
	}
}

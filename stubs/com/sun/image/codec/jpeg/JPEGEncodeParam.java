/*
 * Stand-in for the JPEG codec that older JDKs shipped and that no registry serves: the encoding
 * parameters, of which y.io.JpgWriter sets only the quality.
 */
package com.sun.image.codec.jpeg;

public class JPEGEncodeParam
{
	float quality = 0.75f;

	/**
	 * Quality from 0 to 1. javax.imageio writes baseline JPEG anyway, so forceBaseline changes
	 * nothing.
	 */
	public void setQuality(float quality, boolean forceBaseline)
	{
		this.quality = quality;
	}
}

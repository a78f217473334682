/*
 * A picture with its width and height in pixels; loaded images and glyphs cut from font pages both
 * pass through m_Image_new.
 */
package com.peldeto;

import java.awt.image.BufferedImage;

class c_Image
{
	static int m_DefaultFlags=0;
	BufferedImage m_image=null;
	int m_width=0;
	int m_height=0;
	/**
	 * Keeps the picture as ARGB, the form bb_graphics tints.
	 */
	public final c_Image m_Image_new(BufferedImage image){
		m_width=image.getWidth();
		m_height=image.getHeight();
		m_image=new BufferedImage(m_width,m_height,BufferedImage.TYPE_INT_ARGB);
		// Drawing into a new image makes a copy, so a glyph cut with getSubimage no longer shares
		// the page's pixels.
		m_image.createGraphics().drawImage(image,0,0,null);
		return this;
	}
}

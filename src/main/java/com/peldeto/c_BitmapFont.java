/*
 * Loads a bitmap font from the classpath and draws strings with it. The constructor reads the
 * description, loads the two pages and cuts each glyph's cell out of both into arrays indexed by
 * character code. Drawing sums the advances to place the text, then lays down the border layer and
 * the face layer glyph by glyph. The page and border lines must come before any glyph line,
 * because glyphs are cut from the pages already loaded.
 */
package com.peldeto;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/**
 * A font file is plain text: a "page" line and a "border" line name the face and border page
 * images beside it, then each glyph has a line "code x y width height advance", its cell on both
 * pages. A glyph of width 0 only advances.
 */
class c_BitmapFont
{
	/**
	 * Indexed by character code, so only codes 0–127 fit; an entry is null where a glyph has no
	 * picture.
	 */
	c_Image[] m_faceGlyphs=new c_Image[128];
	c_Image[] m_borderGlyphs=new c_Image[128];
	/**
	 * 0 for codes the file never lists, so such characters add no width.
	 */
	int[] m_advances=new int[128];
	boolean m_drawBorder=false;
	/**
	 * The pages are small, so they load at once whether or not dynamicLoad is asked for.
	 */
	public final c_BitmapFont m_BitmapFont_new(String path,boolean dynamicLoad){
		// Keeps the trailing slash: "Media/Graphics/font2.txt" gives "Media/Graphics/", and a path
		// with no slash leaves the pages at the classpath root.
		String t_folder=path.substring(0,path.lastIndexOf('/')+1);
		c_Image t_face=null;
		c_Image t_border=null;
		String t_text;
		try(InputStream t_in=c_BitmapFont.class.getResourceAsStream("/"+path)){
			t_text=new String(t_in.readAllBytes(),StandardCharsets.UTF_8);
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
		// Trimming the whole text drops a final newline, and trimming each line drops a carriage
		// return, so either line ending parses. Fields must be separated by exactly one space.
		for(String t_line : bb_std_lang.split(t_text.trim(),"\n")){
			String[] t_f=t_line.trim().split(" ");
			if(t_f[0].equals("page")){
				t_face=bb_graphics.g_LoadImage(t_folder+t_f[1],1,c_Image.m_DefaultFlags);
			}else if(t_f[0].equals("border")){
				t_border=bb_graphics.g_LoadImage(t_folder+t_f[1],1,c_Image.m_DefaultFlags);
			}else{
				int t_code=Integer.parseInt(t_f[0]);
				int t_x=Integer.parseInt(t_f[1]);
				int t_y=Integer.parseInt(t_f[2]);
				int t_w=Integer.parseInt(t_f[3]);
				int t_h=Integer.parseInt(t_f[4]);
				m_advances[t_code]=Integer.parseInt(t_f[5]);
				if(t_w>0){
					// Both pages are cut at the same cell, so the border lines up under the face.
					m_faceGlyphs[t_code]=new c_Image().m_Image_new(t_face.m_image.getSubimage(t_x,t_y,t_w,t_h));
					m_borderGlyphs[t_code]=new c_Image().m_Image_new(t_border.m_image.getSubimage(t_x,t_y,t_w,t_h));
				}
			}
		}
		return this;
	}
	public final c_BitmapFont m_BitmapFont_new(String path){
		return m_BitmapFont_new(path,false);
	}
	/**
	 * Switches the border layer, drawn beneath the face, on or off.
	 */
	public final void p_DrawBorder(boolean value){
		m_drawBorder=value;
	}
	public final void p_DrawText(String text,float x,float y){
		p_DrawText(text,x,y,1);
	}
	/**
	 * Align 1 starts the text at x, 2 centres it on x and 3 ends it at x.
	 */
	public final void p_DrawText(String text,float x,float y,int align){
		float t_width=0.0f;
		for(int t_i=0;t_i<text.length();t_i=t_i+1){
			t_width+=m_advances[text.charAt(t_i)];
		}
		// Align 1 shifts the start left by 0, align 2 by half the width and align 3 by the whole
		// width.
		float t_left=x-t_width*(align-1)/2.0f;
		if(m_drawBorder){
			p_DrawLayer(m_borderGlyphs,text,t_left,y);
		}
		p_DrawLayer(m_faceGlyphs,text,t_left,y);
	}
	public final void p_DrawLayer(c_Image[] glyphs,String text,float x,float y){
		for(int t_i=0;t_i<text.length();t_i=t_i+1){
			char t_c=text.charAt(t_i);
			if(glyphs[t_c]!=null){
				bb_graphics.g_DrawImage(glyphs[t_c],x,y,0);
			}
			// The pen advances even for a glyph without a picture, which is how a space leaves a
			// gap.
			x+=m_advances[t_c];
		}
	}
}

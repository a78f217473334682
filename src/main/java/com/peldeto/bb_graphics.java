/*
 * Draws with Java2D onto BBDevice.surface. g_BeginRender opens a fresh Graphics2D for each render
 * and must come before any drawing call. g_canvas holds the transform and clip. g_color holds the
 * tint, and each drawing call applies it itself because g_Cls leaves its own colour on the canvas.
 */
package com.peldeto;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.RescaleOp;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import javax.imageio.ImageIO;

class bb_graphics
{
	/**
	 * Draws onto the device's surface during a render.
	 */
	static Graphics2D g_canvas=null;
	static Color g_color=Color.WHITE;
	public static void g_BeginRender(){
		// A new Graphics2D each render, so the transform and clip of the previous render do not
		// carry over.
		g_canvas=BBDevice.surface.createGraphics();
		g_color=Color.WHITE;
	}
	/**
	 * A PNG from the classpath, or null when it is missing.
	 */
	public static c_Image g_LoadImage(String path,int frameCount,int flags){
		// The leading slash looks the path up from the classpath root rather than from this
		// package.
		URL t_url=bb_graphics.class.getResource("/"+path);
		if(t_url==null){
			return null;
		}
		try{
			return new c_Image().m_Image_new(ImageIO.read(t_url));
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
	public static int g_DeviceWidth(){
		return BBDevice.surface.getWidth();
	}
	public static int g_DeviceHeight(){
		return BBDevice.surface.getHeight();
	}
	/**
	 * Clips what is drawn after it to a rectangle in device pixels, whatever the transform.
	 */
	public static void g_SetScissor(float x,float y,float width,float height){
		AffineTransform t_transform=g_canvas.getTransform();
		// The clip is set under the identity transform, so its rectangle is in device pixels.
		// Java2D keeps the clip in device space, so later scales and translates do not move it.
		g_canvas.setTransform(new AffineTransform());
		g_canvas.setClip(new Rectangle2D.Float(x,y,width,height));
		g_canvas.setTransform(t_transform);
	}
	/**
	 * Fills the scissor area with the colour.
	 */
	public static void g_Cls(float red,float green,float blue){
		AffineTransform t_transform=g_canvas.getTransform();
		g_canvas.setTransform(new AffineTransform());
		// Components run 0–255. Fractions are cut off, and a value outside that range makes Color
		// throw IllegalArgumentException.
		g_canvas.setColor(new Color((int)red,(int)green,(int)blue));
		// Filled under identity over the whole device; the clip then limits the fill to the
		// scissor.
		g_canvas.fillRect(0,0,g_DeviceWidth(),g_DeviceHeight());
		g_canvas.setTransform(t_transform);
	}
	/**
	 * Tints what is drawn after it: shapes, images and text.
	 */
	public static void g_SetColor(float red,float green,float blue){
		g_color=new Color((int)red,(int)green,(int)blue);
	}
	public static void g_Scale(float x,float y){
		g_canvas.scale(x,y);
	}
	public static void g_Translate(float x,float y){
		g_canvas.translate(x,y);
	}
	public static void g_DrawRect(float x,float y,float width,float height){
		g_canvas.setColor(g_color);
		g_canvas.fill(new Rectangle2D.Float(x,y,width,height));
	}
	public static void g_DrawCircle(float x,float y,float radius){
		g_canvas.setColor(g_color);
		// Ellipse2D takes a bounding box, so radius 10 at (50,50) fills the box from 40 to 60 on
		// each axis.
		g_canvas.fill(new Ellipse2D.Float(x-radius,y-radius,radius*2.0f,radius*2.0f));
	}
	public static void g_DrawImage(c_Image image,float x,float y,int frame){
		BufferedImage t_picture=image.m_image;
		if(!g_color.equals(Color.WHITE)){
			// Each colour channel is scaled by tint/255 and alpha by 1: a red tint (255,0,0) keeps
			// red and zeroes green and blue. A new copy is filtered at every draw, and the loaded
			// picture is left as it is.
			float[] t_scales={g_color.getRed()/255.0f,g_color.getGreen()/255.0f,g_color.getBlue()/255.0f,1.0f};
			t_picture=new RescaleOp(t_scales,new float[4],null).filter(t_picture,null);
		}
		g_canvas.drawImage(t_picture,AffineTransform.getTranslateInstance(x,y),null);
	}
}

package com.peldeto;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import javax.swing.Timer;

/**
 * Stand-in for the engine's device layer, the host part under the game: a plain AWT window whose
 * drawing surface follows its size, the mouse as touch 0, the clock, and the timer that runs the
 * loop at the app's update rate. Headless (java.awt.headless=true) it opens no window, and tests
 * step the loop themselves on a surface of the size they give to Resize.
 */
class BBDevice
{
	static BufferedImage surface=new BufferedImage(480,800,BufferedImage.TYPE_INT_RGB);
	static long startNanos=System.nanoTime();

	static int Millisecs(){
		return (int)((System.nanoTime()-startNanos)/1000000L);
	}

	static void Resize(int width,int height){
		surface=new BufferedImage(width,height,BufferedImage.TYPE_INT_RGB);
	}

	/**
	 * Creates the running app, then, with a display, opens the window and starts the loop: each
	 * tick runs the updates due by the clock, then one render.
	 */
	static void Run(){
		Resize(480,800);
		bb_app.g_app.p_OnCreate();
		if(GraphicsEnvironment.isHeadless()){
			return;
		}
		final Canvas canvas=new Canvas(){
			public void paint(Graphics g){
				g.drawImage(surface,0,0,null);
			}
			public void update(Graphics g){
				paint(g);
			}
		};
		canvas.setPreferredSize(new Dimension(480,800));
		MouseAdapter mouse=new MouseAdapter(){
			public void mousePressed(MouseEvent e){
				bb_input.g_TouchEvent(0,e.getX(),e.getY(),1);
			}
			public void mouseDragged(MouseEvent e){
				bb_input.g_TouchEvent(0,e.getX(),e.getY(),1);
			}
			public void mouseReleased(MouseEvent e){
				bb_input.g_TouchEvent(0,e.getX(),e.getY(),0);
			}
		};
		canvas.addMouseListener(mouse);
		canvas.addMouseMotionListener(mouse);
		Frame frame=new Frame();
		frame.add(canvas);
		frame.addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent e){
				System.exit(0);
			}
		});
		frame.pack();
		frame.setVisible(true);
		final int rate=bb_app.g_updateRate;
		final int begin=Millisecs();
		final long[] updates={0};
		new Timer(1000/rate,e->{
			if(canvas.getWidth()>0 && canvas.getHeight()>0 && (canvas.getWidth()!=surface.getWidth() || canvas.getHeight()!=surface.getHeight())){
				Resize(canvas.getWidth(),canvas.getHeight());
			}
			long due=(long)(Millisecs()-begin)*rate/1000;
			while(updates[0]<due){
				bb_app.g_Update();
				updates[0]++;
			}
			bb_app.g_Render();
			canvas.repaint();
		}).start();
	}
}

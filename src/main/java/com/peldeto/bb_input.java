/*
 * Keeps the state of touches 0 to 4. g_TouchEvent records each report, and g_PollTouches, run once
 * per update, turns the presses counted since the last poll into hits. An index outside 0–4 throws
 * ArrayIndexOutOfBoundsException.
 */
package com.peldeto;

class bb_input
{
	static int[] g_down=new int[5];
	static int[] g_presses=new int[5];
	static int[] g_hits=new int[5];
	static float[] g_x=new float[5];
	static float[] g_y=new float[5];
	/**
	 * The device reports each touch here, in device pixels: where it is and whether it is held. A
	 * touch that goes down counts one press.
	 */
	public static void g_TouchEvent(int index,float x,float y,int down){
		g_x[index]=x;
		g_y[index]=y;
		// Only a change from up to down counts, so repeated reports while held add nothing. Down,
		// up, down between two polls gives 2 hits.
		if(down!=0 && g_down[index]==0){
			g_presses[index]+=1;
		}
		g_down[index]=down;
	}
	/**
	 * Run at the start of each update: the presses since the previous update become its hits.
	 */
	public static void g_PollTouches(){
		for(int t_i=0;t_i<5;t_i=t_i+1){
			g_hits[t_i]=g_presses[t_i];
			g_presses[t_i]=0;
		}
	}
	public static int g_TouchDown(int index){
		return g_down[index];
	}
	public static int g_TouchHit(int index){
		return g_hits[index];
	}
	public static float g_TouchX(int index){
		return g_x[index];
	}
	public static float g_TouchY(int index){
		return g_y[index];
	}
}

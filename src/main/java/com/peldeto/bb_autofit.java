/*
 * Static shortcuts to the one current virtual display. Each forwards to
 * c_VirtualDisplay.m_Display, so g_SetVirtualDisplay has to run before any of the others.
 */
package com.peldeto;

class bb_autofit
{
	/**
	 * The new display makes itself c_VirtualDisplay.m_Display.
	 */
	public static c_VirtualDisplay g_SetVirtualDisplay(int width,int height,float zoom){
		return new c_VirtualDisplay().m_VirtualDisplay_new(width,height,zoom);
	}
	public static float g_VTouchX(int index,boolean safe){
		return c_VirtualDisplay.m_Display.p_VTouchX(index,safe);
	}
	public static float g_VTouchY(int index,boolean safe){
		return c_VirtualDisplay.m_Display.p_VTouchY(index,safe);
	}
	public static int g_UpdateVirtualDisplay(boolean zoomBorders,boolean keepBorders){
		return c_VirtualDisplay.m_Display.p_UpdateVirtualDisplay(zoomBorders,keepBorders);
	}
	public static float g_VDeviceWidth(){
		return c_VirtualDisplay.m_Display.m_vwidth;
	}
	public static float g_VDeviceHeight(){
		return c_VirtualDisplay.m_Display.m_vheight;
	}
}

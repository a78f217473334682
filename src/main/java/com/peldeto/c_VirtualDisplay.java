/*
 * Maps a fixed virtual resolution onto the device screen, scaled to fit with bars on the spare
 * axis and then multiplied by a zoom. The constructor stores the size and registers itself in the
 * static m_Display; p_UpdateVirtualDisplay recomputes scale, scissor and offsets only when device
 * size or zoom changed, then clears and sets the transform. The touch methods reverse that mapping
 * and rely on m_multi, which stays zero until the first update.
 */
package com.peldeto;

class c_VirtualDisplay
{
	static c_VirtualDisplay m_Display;
	float m_vwidth=.0f;
	float m_vheight=.0f;
	float m_vzoom=.0f;
	float m_lastvzoom=.0f;
	float m_vratio=.0f;
	float m_multi=.0f;
	int m_lastdevicewidth=0;
	int m_lastdeviceheight=0;
	int m_device_changed=0;
	float m_fdw=.0f;
	float m_fdh=.0f;
	float m_dratio=.0f;
	float m_heightborder=.0f;
	float m_widthborder=.0f;
	int m_zoom_changed=0;
	float m_realx=.0f;
	float m_realy=.0f;
	float m_offx=.0f;
	float m_offy=.0f;
	float m_sx=.0f;
	float m_sw=.0f;
	float m_sy=.0f;
	float m_sh=.0f;
	float m_scaledw=.0f;
	float m_scaledh=.0f;
	float m_vxoff=.0f;
	float m_vyoff=.0f;
	public final c_VirtualDisplay m_VirtualDisplay_new(int width,int height,float zoom){
		m_vwidth=width;
		m_vheight=height;
		m_vzoom=zoom;
		// Starts one off from the zoom so the first update sees a zoom change.
		m_lastvzoom=m_vzoom+1.0f;
		m_vratio=m_vheight/m_vwidth;
		c_VirtualDisplay.m_Display=this;
		return this;
	}
	public final c_VirtualDisplay m_VirtualDisplay_new(){
		return this;
	}
	public final float p_VTouchX(int touch,boolean safe){
		// Measures the touch from the device centre, undoes the scale, then re-centres on half of
		// bb_autofit.g_VDeviceWidth(); e.g. device 1280 wide, m_multi 2, zoom 1, touch at 840 is
		// 100 virtual units right of centre.
		float n=bb_input.g_TouchX(touch)-bb_graphics.g_DeviceWidth()*0.5f;
		float vTX=n/m_multi/m_vzoom+bb_autofit.g_VDeviceWidth()*0.5f;
		if(safe){
			// Clamp to the virtual width
			float xSafe=m_vwidth-1.0f;
			if(vTX>0.0f){
				if(!(vTX<xSafe)){
					vTX=xSafe;
				}
			}else{
				vTX=0.0f;
			}
		}
		return vTX;
	}
	public final float p_VTouchY(int touch,boolean safe){
		float n=bb_input.g_TouchY(touch)-bb_graphics.g_DeviceHeight()*0.5f;
		float vTY=n/m_multi/m_vzoom+bb_autofit.g_VDeviceHeight()*0.5f;
		if(safe){
			// Clamp to the virtual height
			float ySafe=m_vheight-1.0f;
			if(vTY>0.0f){
				if(!(vTY<ySafe)){
					vTY=ySafe;
				}
			}else{
				vTY=0.0f;
			}
		}
		return vTY;
	}
	public final int p_UpdateVirtualDisplay(boolean zoomBorders,boolean keepBorders){
		if(bb_graphics.g_DeviceWidth()!=m_lastdevicewidth || bb_graphics.g_DeviceHeight()!=m_lastdeviceheight){
			m_lastdevicewidth=bb_graphics.g_DeviceWidth();
			m_lastdeviceheight=bb_graphics.g_DeviceHeight();
			m_device_changed=1;
		}
		if(m_device_changed!=0){
			m_fdw=bb_graphics.g_DeviceWidth();
			m_fdh=bb_graphics.g_DeviceHeight();
			m_dratio=m_fdh/m_fdw;
			// A device taller than the virtual ratio fits the width and pads top and bottom,
			// otherwise the height fits and the sides are padded; e.g. virtual 320x480 on
			// 640x1136: 1.775 > 1.5, so m_multi is 2 and each height border is (1136-960)/2 = 88.
			if(m_dratio>m_vratio){
				m_multi=m_fdw/m_vwidth;
				m_heightborder=(m_fdh-m_vheight*m_multi)*0.5f;
				m_widthborder=0.0f;
			}else{
				m_multi=m_fdh/m_vheight;
				m_widthborder=(m_fdw-m_vwidth*m_multi)*0.5f;
				m_heightborder=0.0f;
			}
		}
		if(m_vzoom!=m_lastvzoom){
			m_lastvzoom=m_vzoom;
			m_zoom_changed=1;
		}
		if(m_zoom_changed!=0 || m_device_changed!=0){
			// With zoomBorders the scissor follows the zoomed picture's centred box; keepBorders
			// takes the larger inset so it never reaches into the fit bars.
			if(zoomBorders){
				m_realx=m_vwidth*m_vzoom*m_multi;
				m_realy=m_vheight*m_vzoom*m_multi;
				m_offx=(m_fdw-m_realx)*0.5f;
				m_offy=(m_fdh-m_realy)*0.5f;
				if(keepBorders){
					if(m_offx<m_widthborder){
						m_sx=m_widthborder;
						m_sw=m_fdw-m_widthborder*2.0f;
					}else{
						m_sx=m_offx;
						m_sw=m_fdw-m_offx*2.0f;
					}
					if(m_offy<m_heightborder){
						m_sy=m_heightborder;
						m_sh=m_fdh-m_heightborder*2.0f;
					}else{
						m_sy=m_offy;
						m_sh=m_fdh-m_offy*2.0f;
					}
				}else{
					m_sx=m_offx;
					m_sw=m_fdw-m_offx*2.0f;
					m_sy=m_offy;
					m_sh=m_fdh-m_offy*2.0f;
				}
				m_sx=bb_math.g_Max(0.0f,m_sx);
				m_sy=bb_math.g_Max(0.0f,m_sy);
				m_sw=bb_math.g_Min(m_sw,m_fdw);
				m_sh=bb_math.g_Min(m_sh,m_fdh);
			}else{
				m_sx=bb_math.g_Max(0.0f,m_widthborder);
				m_sy=bb_math.g_Max(0.0f,m_heightborder);
				m_sw=bb_math.g_Min(m_fdw-m_widthborder*2.0f,m_fdw);
				m_sh=bb_math.g_Min(m_fdh-m_heightborder*2.0f,m_fdh);
			}
			m_scaledw=m_vwidth*m_multi*m_vzoom;
			m_scaledh=m_vheight*m_multi*m_vzoom;
			m_vxoff=(m_fdw-m_scaledw)*0.5f;
			m_vyoff=(m_fdh-m_scaledh)*0.5f;
			// Divided by the full scale so the translate, applied after g_Scale, moves by the
			// device-pixel offset.
			m_vxoff=m_vxoff/m_multi/m_vzoom;
			m_vyoff=m_vyoff/m_multi/m_vzoom;
			m_device_changed=0;
			m_zoom_changed=0;
		}
		// Widen the scissor to the whole device first so the clear also blacks the bars, then
		// narrow it to the picture.
		bb_graphics.g_SetScissor(0.0f,0.0f,bb_graphics.g_DeviceWidth(),bb_graphics.g_DeviceHeight());
		bb_graphics.g_Cls(0.0f,0.0f,0.0f);
		bb_graphics.g_SetScissor(m_sx,m_sy,m_sw,m_sh);
		bb_graphics.g_Scale(m_multi*m_vzoom,m_multi*m_vzoom);
		// Skipped at zero zoom, where the offsets came from a division by zero.
		if(m_vzoom!=0.0f){
			bb_graphics.g_Translate(m_vxoff,m_vyoff);
		}
		return 0;
	}
}

/*
 * Describes one piece of trash whose type number picks its size and speed and sets its point
 * value.
 */
package com.peldeto;

class c_Trash
{
	int m_type=0;
	float m_x=.0f;
	float m_y=.0f;
	float m_width=.0f;
	float m_height=.0f;
	float m_speed=.0f;
	int m_points=0;
	c_Image m_img=null;
	public final c_Trash m_Trash_new(int myType,float xLoc,float yLoc){
		m_type=myType;
		m_x=xLoc;
		m_y=yLoc;
		// Types 1 to 10 each have a fixed box size; any other type keeps width, height and speed
		// at zero.
		if(m_type==1){
			m_width=32.0f;
			m_height=48.0f;
			m_speed=3.0f;
		}else{
			if(m_type==2){
				m_width=32.0f;
				m_height=32.0f;
				m_speed=4.0f;
			}else{
				if(m_type==3){
					m_width=32.0f;
					m_height=32.0f;
					m_speed=5.0f;
				}else{
					if(m_type==4){
						m_width=48.0f;
						m_height=32.0f;
						m_speed=5.5f;
					}else{
						if(m_type==5){
							m_width=32.0f;
							m_height=64.0f;
							m_speed=6.0f;
						}else{
							if(m_type==6){
								m_width=32.0f;
								m_height=80.0f;
								// Types 6 and 7 take their speed from bb_random.g_Rnd called with
								// 3.5 and 6.5, so it is not fixed per type.
								m_speed=bb_random.g_Rnd(3.5f,6.5f);
							}else{
								if(m_type==7){
									m_width=48.0f;
									m_height=64.0f;
									m_speed=bb_random.g_Rnd(3.5f,6.5f);
								}else{
									if(m_type==8){
										m_width=48.0f;
										m_height=32.0f;
										m_speed=2.5f;
									}else{
										if(m_type==9){
											m_width=48.0f;
											m_height=32.0f;
											m_speed=5.0f;
										}else{
											if(m_type==10){
												m_width=64.0f;
												m_height=64.0f;
												m_speed=3.5f;
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Points scale with type even outside 1 to 10: type 4 gives 20, type 10 gives 50.
		m_points=m_type*5;
		return this;
	}
	public final c_Trash m_Trash_new(){
		return this;
	}
}

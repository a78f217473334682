/*
 * Base class for the game: bb_app calls p_OnUpdate and p_OnRender on it, and the defaults here do
 * nothing and return 0.
 */
package com.peldeto;

class c_App
{
	/**
	 * Makes this object the running app, the one the loop drives.
	 */
	public final c_App m_App_new(){
		bb_app.g_app=this;
		return this;
	}
	public int p_OnCreate(){
		return 0;
	}
	public int p_OnUpdate(){
		return 0;
	}
	public int p_OnRender(){
		return 0;
	}
}

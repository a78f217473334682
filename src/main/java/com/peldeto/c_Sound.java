/*
 * Wraps a sample, which stays null when built without one.
 */
package com.peldeto;

class c_Sound
{
	gxtkSample m_sample=null;
	public final c_Sound m_Sound_new(gxtkSample sample){
		this.m_sample=sample;
		return this;
	}
	public final c_Sound m_Sound_new(){
		return this;
	}
}

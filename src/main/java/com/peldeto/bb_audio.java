/*
 * Wraps the device's loaded samples in c_Sound objects and plays them on a numbered channel with
 * the given flags.
 */
package com.peldeto;

class bb_audio
{
	/**
	 * A sound over the device's sample of the file, or null when the file is missing.
	 */
	public static c_Sound g_LoadSound(String path){
		gxtkSample t_sample=gxtkSample.Load(path);
		if(t_sample==null){
			return null;
		}
		return new c_Sound().m_Sound_new(t_sample);
	}
	public static void g_PlaySound(c_Sound sound,int channel,int flags){
		sound.m_sample.Play(channel,flags);
	}
}

package com.peldeto;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * Stand-in for the sound device's sample. There is no sound device here: a sample holds the bytes
 * of its file, and playing records which sample was started on which channel.
 */
class gxtkSample
{
	static gxtkSample[] channels=new gxtkSample[32];
	String path;
	byte[] data;

	/**
	 * The sample of a sound file on the classpath, or null when it is missing.
	 */
	static gxtkSample Load(String path){
		try(InputStream in=gxtkSample.class.getResourceAsStream("/"+path)){
			if(in==null){
				return null;
			}
			gxtkSample sample=new gxtkSample();
			sample.path=path;
			sample.data=in.readAllBytes();
			return sample;
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}

	void Play(int channel,int flags){
		channels[channel]=this;
	}
}

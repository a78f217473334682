/*
 * Glue between the device loop and the game. It keeps the running app, the update rate, the clock
 * and date, and the save file. Its g_Update and g_Render are the two steps the loop calls; each
 * does its own setup and then hands over to the app's hook. The save state is a single string,
 * written and read whole as UTF-8.
 */
package com.peldeto;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;

class bb_app
{
	/**
	 * The running app, the one the loop drives.
	 */
	static c_App g_app=null;
	/**
	 * Updates a second; the device's timer runs the loop at this rate.
	 */
	static int g_updateRate=60;
	public static void g_SetUpdateRate(int hertz){
		g_updateRate=hertz;
	}
	public static int g_Millisecs(){
		return BBDevice.Millisecs();
	}
	/**
	 * Year, month, day, hour, minute, second and millisecond.
	 */
	public static int[] g_GetDate(){
		LocalDateTime t_now=LocalDateTime.now();
		// getNano()/1000000 turns nanoseconds into 0–999 milliseconds, and getMonthValue gives the
		// month as 1–12.
		return new int[]{t_now.getYear(),t_now.getMonthValue(),t_now.getDayOfMonth(),t_now.getHour(),t_now.getMinute(),t_now.getSecond(),t_now.getNano()/1000000};
	}
	/**
	 * The save file: the system property peldeto.save, else .peldeto/save.txt in the home folder.
	 */
	static Path g_StatePath(){
		// The property is read on every call, so setting it before a load or save redirects that
		// file.
		return Paths.get(System.getProperty("peldeto.save",System.getProperty("user.home")+"/.peldeto/save.txt"));
	}
	/**
	 * The saved state, or "" when nothing was saved.
	 */
	public static String g_LoadState(){
		Path t_path=g_StatePath();
		try{
			if(!Files.exists(t_path)){
				return "";
			}
			return new String(Files.readAllBytes(t_path),StandardCharsets.UTF_8);
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
	public static void g_SaveState(String state){
		try{
			// Made absolute so that getParent is never null, even for a bare name such as
			// save.txt.
			Path t_path=g_StatePath().toAbsolutePath();
			Files.createDirectories(t_path.getParent());
			// With default options the file is created or truncated, so the whole old state is
			// replaced.
			Files.write(t_path,state.getBytes(StandardCharsets.UTF_8));
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
	/**
	 * One update of the loop: the touches pressed since the previous update become its hits.
	 */
	public static void g_Update(){
		// Polling comes first so that OnUpdate sees this update's hits.
		bb_input.g_PollTouches();
		g_app.p_OnUpdate();
	}
	/**
	 * One render onto the device's surface, from the identity transform, white, and the whole
	 * surface as scissor.
	 */
	public static void g_Render(){
		bb_graphics.g_BeginRender();
		g_app.p_OnRender();
	}
}

/*
 * The game must exist before Run, because the loop drives bb_app.g_app, which is null until the
 * game sets it.
 */
package com.peldeto;

/**
 * The start: creates the game, which makes itself the running app, and sets the loop going.
 */
public class bb_main
{
	public static void main(String[] args){
		new c_Game().m_Game_new();
		BBDevice.Run();
	}
}

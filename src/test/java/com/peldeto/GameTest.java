package com.peldeto;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the game through bb_main, headless, and drives the loop by steps, touching at virtual
 * positions.
 */
class GameTest
{
	static final String DEFAULTS="1,1,1,2,0,0,3,0,0,4,0,0,5,0,0,6,0,0,7,1,1,8,0,0,9,0,0,0,0,0,0,0,0,0,0,0,0,0,0";

	@TempDir
	Path dir;

	c_Game start(String state) throws IOException{
		Path save=dir.resolve("save.txt");
		System.setProperty("peldeto.save",save.toString());
		if(state!=null){
			Files.writeString(save,state);
		}
		BBAmazonAds.instance.requests.clear();
		bb_main.main(new String[0]);
		bb_app.g_Render();
		return (c_Game)bb_app.g_app;
	}

	@Test
	void firstStartWritesDefaultSaveAndShowsMainMenu() throws IOException{
		c_Game game=start(null);
		assertEquals(DEFAULTS,bb_app.g_LoadState());
		assertTrue(game.m_inMenu && game.m_inMain);
		assertEquals(1,game.p_itemIsEquipped(1));
		assertEquals(1,game.p_itemIsEquipped(7));
	}
}

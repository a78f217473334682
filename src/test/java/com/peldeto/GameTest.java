/*
 * start() points the save file at a temporary folder, optionally writes a state, and launches the
 * game. touch() and tap() feed touch 0 through bb_input and run bb_app.g_Update. The tests then
 * check the game's fields, the save file, surface pixels, sounds and ad requests. Many tests set
 * game fields directly to reach a case at once, such as m_progress 0 to end a round. Static state
 * such as the input arrays, the seed and the surface size outlives each test.
 */
package com.peldeto;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the game through bb_main, headless, and drives the loop by steps, touching at virtual
 * positions taken from c_Game.
 */
class GameTest
{
	/**
	 * Nine triples of item number, unlocked and equipped, with items 1 and 7 unlocked and
	 * equipped, followed by twelve stats at zero.
	 */
	static final String DEFAULTS="1,1,1,2,0,0,3,0,0,4,0,0,5,0,0,6,0,0,7,1,1,8,0,0,9,0,0,0,0,0,0,0,0,0,0,0,0,0,0";
	/**
	 * A last-spawn time far in the future, so no spawn comes due while a test runs.
	 */
	static final int NEVER=Integer.MAX_VALUE/2;

	@TempDir
	Path dir;
	c_Game game;

	c_Game start(String state) throws IOException{
		Path save=dir.resolve("save.txt");
		// Set before launch, because bb_app reads the property on every load and save.
		System.setProperty("peldeto.save",save.toString());
		if(state!=null){
			Files.writeString(save,state);
		}
		// Empties the ad log so that the test sees only the requests from this start on.
		BBAmazonAds.instance.requests.clear();
		// Moves presses left over from an earlier start into hits now, so the next update's poll
		// does not count them.
		bb_input.g_PollTouches();
		bb_main.main(new String[0]);
		bb_app.g_Render();
		game=(c_Game)bb_app.g_app;
		return game;
	}

	/** Reports touch 0 at a virtual position, mapped to device pixels through the letterbox. */
	void touch(float x,float y,int down){
		c_VirtualDisplay d=c_VirtualDisplay.m_Display;
		// Scales the offset from the virtual centre (240,400) by m_multi and adds the device
		// centre. With m_multi 1.25 on a 960x1000 surface, virtual (240,320) becomes device
		// (480,400).
		bb_input.g_TouchEvent(0,(x-240)*d.m_multi+bb_graphics.g_DeviceWidth()/2f,(y-400)*d.m_multi+bb_graphics.g_DeviceHeight()/2f,down);
	}

	void tap(float x,float y){
		// The press becomes a hit in that one update's poll. The release comes afterwards, so the
		// position holds for that update.
		touch(x,y,1);
		bb_app.g_Update();
		touch(x,y,0);
	}

	void update(int times){
		for(int i=0;i<times;i++){
			bb_app.g_Update();
		}
	}

	/** Starts a round from the main menu, with no spawn due. */
	void play(){
		tap(240,240);
		game.m_lastTrash=NEVER;
	}

	c_Trash drop(int type,float x,float y){
		c_Trash trash=new c_Trash().m_Trash_new(type,x,y);
		trash.m_img=game.p_chooseImage(type);
		game.m_trashList.p_AddLast(trash);
		return trash;
	}

	/** Drops an item onto the can and runs the update that catches it. */
	void catchItem(int type){
		// Placed exactly at the can, so the next update counts it as caught.
		drop(type,game.m_playerX,game.m_playerY);
		update(1);
	}

	int trashCount(){
		int count=0;
		for(c_Enumerator2 e=game.m_trashList.p_ObjectEnumerator();e.p_HasNext();e.p_NextObject()){
			count++;
		}
		return count;
	}

	c_Sound lastSound(){
		// (current+4)%5 is the channel before m_currentChannel among five, with 0 wrapping to 4.
		// The method returns the sound whose sample sits there, or null.
		gxtkSample sample=gxtkSample.channels[(game.m_currentChannel+4)%5];
		for(c_Sound sound : new c_Sound[]{game.m_snd_pop,game.m_snd_spin,game.m_snd_whoop}){
			if(sound.m_sample==sample){
				return sound;
			}
		}
		return null;
	}

	int pixel(int x,int y){
		return BBDevice.surface.getRGB(x,y)&0xffffff;
	}

	/** Ends the round in play: the continue screen, then NO, shows the play-again screen. */
	void toPlayAgain(){
		// Zero health brings up the continue screen at the next update, and NO at (330,500) then
		// ends the round.
		game.m_progress=0;
		update(1);
		tap(330,500);
	}

	// 1. Start

	@Test
	void firstStartWritesDefaultSaveAndShowsMainMenu() throws IOException{
		start(null);
		assertEquals(DEFAULTS,bb_app.g_LoadState());
		assertTrue(game.m_inMenu && game.m_inMain);
		assertEquals(1,game.p_itemIsEquipped(1));
		assertEquals(1,game.p_itemIsEquipped(7));
	}

	@Test
	void startLoadsSavedStateAndReplacesForeignOne() throws IOException{
		// Field 27 is the first score, 31 the fifth, 37 the coins and 38 the bags. The triples
		// equip items 2 and 8 and leave item 1 unequipped.
		String saved="1,1,0,2,1,1,3,0,0,4,0,0,5,0,0,6,0,0,7,1,0,8,1,1,9,0,0,900,800,700,600,500,61000,40,3000,7500,12,250,3";
		start(saved);
		assertEquals(saved,bb_app.g_LoadState());
		assertEquals(1,game.p_itemIsEquipped(2));
		assertEquals(0,game.p_itemIsEquipped(1));
		assertEquals(1,game.p_itemIsEquipped(8));
		assertEquals(900,game.m_score1);
		assertEquals(500,game.m_score5);
		assertEquals(250,game.m_currentCoins);
		assertEquals(3,game.m_currentTrashBags);
		// A state whose first field is not 1 is dropped: DEFAULTS is written in its place and the
		// scores read as 0.
		start("2"+saved.substring(1));
		assertEquals(DEFAULTS,bb_app.g_LoadState());
		assertEquals(0,game.m_score1);
	}

	// 2. Main menu

	@Test
	void mainMenuBandsOpenTheirScreens() throws IOException{
		start(null);
		// Four bands down the centre at y 240, 320, 400 and 480 open play, stats, store and how to
		// play; x 50 lies outside all of them.
		tap(240,240);
		assertFalse(game.m_inMenu);
		start(null);
		tap(240,320);
		assertTrue(game.m_inStats && !game.m_inMain);
		start(null);
		tap(240,400);
		assertTrue(game.m_inStore && !game.m_inMain);
		start(null);
		tap(240,480);
		assertTrue(game.m_inHowToPlay && !game.m_inMain);
		start(null);
		tap(50,320);
		assertTrue(game.m_inMain);
	}

	// 3. How to Play

	@Test
	void howToPlayWalksThreePagesBackToMenu() throws IOException{
		start(null);
		tap(240,480);
		// Each tap at y 400 turns the page. Past page 3 it goes back to the main menu and resets
		// the page to 1.
		tap(240,400);
		assertEquals(2,game.m_howToPlayPage);
		tap(240,400);
		assertEquals(3,game.m_howToPlayPage);
		tap(240,400);
		assertEquals(1,game.m_howToPlayPage);
		assertTrue(game.m_inMain && !game.m_inHowToPlay);
	}

	// 4. Stats

	@Test
	void statsShowSavedFiguresAndReturn() throws IOException{
		// 12345 is field 27, the first score, and 54321 is field 32, the longest play.
		start("1,1,1,2,0,0,3,0,0,4,0,0,5,0,0,6,0,0,7,1,1,8,0,0,9,0,0,12345,0,0,0,0,0,54321,0,0,0,0,0");
		tap(240,320);
		bb_app.g_Render();
		// Five-digit figures centred on 240 reach x 187; "0" would not.
		assertEquals(0xffffff,pixel(187,220));
		assertEquals(0xffffff,pixel(187,420));
		// y 170 lies above the first figure, so its pixel keeps the screen's colour.
		assertEquals(0x112a61,pixel(187,170));
		tap(240,400);
		assertTrue(game.m_inMain && !game.m_inStats);
	}

	// 5. Store

	@Test
	void storePageArrowsWrap() throws IOException{
		start(null);
		tap(240,400);
		// The left arrow at (60,750) wraps page 1 to 4, and the right arrow at (400,750) wraps 4
		// to 1.
		tap(60,750);
		assertEquals(4,game.m_page);
		tap(400,750);
		assertEquals(1,game.m_page);
		tap(400,750);
		assertEquals(2,game.m_page);
	}

	@Test
	void storeTapOnUnlockedItemEquipsItInItsGroup() throws IOException{
		start(null);
		// Item 2 is unlocked directly, so the tap equips it instead of offering to buy. Item 1
		// shares its group and is unequipped; item 7 is in another group and stays equipped.
		game.p_setUnlocked(2);
		tap(240,400);
		tap(380,360);
		assertEquals(1,game.p_itemIsEquipped(2));
		assertEquals(0,game.p_itemIsEquipped(1));
		assertEquals(1,game.p_itemIsEquipped(7));
	}

	@Test
	void storeBuysWithYesClosesWithNoAndNeedsCoins() throws IOException{
		start(null);
		game.m_currentCoins=9999;
		tap(240,400);
		// 9999 coins is one short of item 3's price of 10000, so no confirm appears.
		tap(380,580);
		assertFalse(game.m_storeConfirmMessage);
		game.m_currentCoins=10000;
		tap(380,580);
		assertTrue(game.m_storeConfirmMessage);
		// NO at (330,500) closes without spending. YES at (145,500) spends the coins, unlocks and
		// equips item 3, unequips item 1 and saves.
		tap(330,500);
		assertFalse(game.m_storeConfirmMessage);
		assertEquals(10000,game.m_currentCoins);
		tap(380,580);
		assertEquals(10000,game.m_storeConfirmPrice);
		tap(145,500);
		assertFalse(game.m_storeConfirmMessage);
		assertEquals(0,game.m_currentCoins);
		assertEquals(10000,game.m_lifetimeCoinsSpent);
		assertEquals(1,game.p_itemIsUnlocked(3));
		assertEquals(1,game.p_itemIsEquipped(3));
		assertEquals(0,game.p_itemIsEquipped(1));
		assertTrue(bb_app.g_LoadState().startsWith("1,1,0,2,0,0,3,1,1,"));
	}

	@Test
	void storePageFourBuysABag() throws IOException{
		start(null);
		game.m_currentCoins=5000;
		tap(240,400);
		tap(60,750);
		// On page 4, the slot at (380,100) is a bag for 5000; buying it adds a bag rather than
		// unlocking item 10.
		tap(380,100);
		assertEquals(5000,game.m_storeConfirmPrice);
		tap(145,500);
		assertEquals(1,game.m_currentTrashBags);
		assertEquals(0,game.m_currentCoins);
		assertEquals(0,game.p_itemIsUnlocked(10));
		// Fields 35–38: 5000 spent, the round count 0, coins 0 and bags 1.
		assertTrue(bb_app.g_LoadState().endsWith(",5000,0,0,1"));
	}

	@Test
	void storeBackSavesAndReturnsToMenu() throws IOException{
		start(null);
		tap(240,400);
		game.m_currentCoins=77;
		// Back at (240,740) saves, so the coins set just before it show up in field 37.
		tap(240,740);
		assertTrue(game.m_inMain && !game.m_inStore);
		assertTrue(bb_app.g_LoadState().endsWith(",77,0"));
	}

	// 6. Play

	@Test
	void touchesMoveTheCanWithinTheScreen() throws IOException{
		start(null);
		play();
		// A touch held right of the can moves it right, to 215 after one update; 40 more updates
		// stop it at the right limit, 416. A touch on the left brings it down to 0.
		touch(300,700,1);
		update(1);
		assertEquals(215.0f,game.m_playerX);
		update(40);
		assertEquals(416.0f,game.m_playerX);
		touch(100,700,1);
		update(70);
		touch(100,700,0);
		assertEquals(0.0f,game.m_playerX);
		update(1);
		assertEquals(0.0f,game.m_playerX);
	}

	@Test
	void trashSpawnsWhenDueAndFalls() throws IOException{
		start(null);
		play();
		update(1);
		assertEquals(0,trashCount());
		// 1500 ms since the last spawn is enough for the next one to come due.
		game.m_lastTrash=bb_app.g_Millisecs()-1500;
		update(1);
		assertEquals(1,trashCount());
		c_Trash trash=game.m_trashList.m__head.m__succ.m__data;
		float y=trash.m_y;
		update(1);
		assertEquals(y+trash.m_speed,trash.m_y);
	}

	@Test
	void catchScoresAndMissCostsHealth() throws IOException{
		start(null);
		play();
		game.m_progress=5;
		catchItem(2);
		assertEquals(10,game.m_score);
		assertEquals(2,game.m_coins);
		assertEquals(6,game.m_progress);
		assertEquals(1,game.m_trashCollected);
		assertSame(game.m_snd_pop,lastSound());
		assertEquals(0,trashCount());
		// An item at y 799 passes the bottom at the next update, costing 2 health and leaving the
		// list.
		drop(1,0,799);
		update(1);
		assertEquals(4,game.m_progress);
		assertEquals(0,trashCount());
	}

	@Test
	void dangerHurtsFillsAnXAndSwapsTheCan() throws IOException{
		start(null);
		play();
		catchItem(6);
		assertEquals(7,game.m_progress);
		assertEquals(1,game.m_dangersHit);
		assertSame(game.m_img_x_filled,game.m_xArray[0]);
		assertSame(game.m_img_x_unfilled,game.m_xArray[1]);
		assertSame(game.m_img_trashcan1_hurt,game.m_img_player);
		assertSame(game.m_snd_spin,lastSound());
		update(1);
		assertSame(game.m_img_trashcan1_hurt,game.m_img_player);
		// The hurt can stays until 750 ms have passed since m_playerHitStart; 751 ms back is just
		// past that.
		game.m_playerHitStart=bb_app.g_Millisecs()-751;
		update(1);
		assertSame(game.m_img_trashcan1,game.m_img_player);
	}

	@Test
	void slowAndFastChangeTheFallAndRunOut() throws IOException{
		start(null);
		play();
		// Traced below at modifier 1, the item falls 1.5 per update under slow, 7.5 under fast and
		// 4 with neither.
		game.m_speedModifier=1.0f;
		catchItem(8);
		assertTrue(game.m_slowActive);
		assertSame(game.m_snd_whoop,lastSound());
		c_Trash trash=drop(1,0,0);
		update(1);
		assertEquals(1.5f,trash.m_y);
		// The update that catches the fast item still moves the earlier item at the slow rate,
		// from 1.5 to 3.0.
		catchItem(9);
		assertTrue(game.m_fastActive && !game.m_slowActive);
		assertEquals(3.0f,trash.m_y);
		update(1);
		assertEquals(3.0f+3.0f+1.0f+3.5f,trash.m_y);
		game.m_fastStart=bb_app.g_Millisecs()-5001;
		// 5001 ms back ends fast in this update, which still moves the item at the fast rate, from
		// 10.5 to 18.
		update(1);
		assertFalse(game.m_fastActive);
		update(1);
		assertEquals(18.0f+3.0f+1.0f,trash.m_y);
		catchItem(8);
		game.m_slowStart=bb_app.g_Millisecs()-10001;
		update(1);
		assertFalse(game.m_slowActive);
	}

	@Test
	void caughtBagAddsABag() throws IOException{
		start(null);
		play();
		catchItem(10);
		assertEquals(1,game.m_currentTrashBags);
		assertEquals(0,game.m_score);
	}

	@Test
	void levelAndMultiplierRiseAtThresholds() throws IOException{
		start(null);
		play();
		// Each catch adds points, so a score set just below a threshold is pushed across it: 10
		// gives level 2, 396 reaches 400 for level 6, and 595 crosses into level 7.
		game.m_score=10;
		catchItem(1);
		assertEquals(2,game.m_level);
		assertEquals(2,game.m_nextTrashType);
		assertEquals(1,game.m_multiplier);
		int timer=game.m_trashTimer;
		game.m_level=5;
		game.m_score=396;
		catchItem(1);
		assertEquals(6,game.m_level);
		assertEquals(400,game.m_previousLevelScore);
		assertEquals(2,game.m_multiplier);
		game.m_score=595;
		catchItem(1);
		assertEquals(7,game.m_level);
		assertEquals(0.5f,game.m_speedModifier);
		// Level 7 also halves the speed modifier and shortens the spawn interval by 45.
		assertEquals(timer-45,game.m_trashTimer);
	}

	@Test
	void levelFiveTableCoversEveryBand() throws IOException{
		start(null);
		game.m_level=5;
		int specials=0;
		for(int seed=1;seed<=3000;seed++){
			// The seed is set twice: once to read the first draw here, and again so that
			// p_CreateTrash makes that same draw.
			bb_random.g_Seed=seed;
			float draw=bb_random.g_Rnd(0.0f,100.0f);
			bb_random.g_Seed=seed;
			game.m_nextTrashType=1;
			// Counters are zeroed so that every seed starts from the same state; bags are left out
			// of the check.
			game.m_dangerCount=0;
			game.m_specialCount=0;
			game.p_CreateTrash();
			int type=game.m_nextTrashType;
			if(type==10){
				continue;
			}
			// The level 5 bands: below 10 gives type 1, 10–20 type 2, 20–35 type 3, 35–57 type 4,
			// 57–60 slow or fast (8 or 9), 60–80 type 5, and 80 and up a danger (6 or 7). A draw
			// of 58.2 must give 8 or 9.
			if(draw>=57 && draw<60){
				assertTrue(type==8 || type==9,"draw "+draw+" gave "+type);
				specials++;
			}else if(draw>=80){
				assertTrue(type==6 || type==7,"draw "+draw+" gave "+type);
			}else{
				assertEquals(draw<10 ? 1 : draw<20 ? 2 : draw<35 ? 3 : draw<57 ? 4 : 5,type,"draw "+draw);
			}
		}
		// The 57–60 band is narrow, so this checks that some of the 3000 seeds landed in it.
		assertTrue(specials>0);
	}

	// 7. Continue

	@Test
	void continueShowsAtNoHealthOrThreeDangers() throws IOException{
		start(null);
		play();
		game.m_progress=0;
		update(1);
		assertTrue(game.m_continueScreen);
		start(null);
		play();
		game.m_dangersHit=3;
		update(1);
		assertTrue(game.m_continueScreen);
	}

	@Test
	void continueYesPaysBagsOrStays() throws IOException{
		start(null);
		play();
		game.m_currentTrashBags=2;
		game.m_progress=0;
		update(1);
		// YES at (145,500) spends 1 bag, refills health to 10 and raises m_retry to 2. The next
		// YES, with one bag left, does not go through.
		tap(145,500);
		assertFalse(game.m_continueScreen);
		assertEquals(10,game.m_progress);
		assertEquals(1,game.m_currentTrashBags);
		assertEquals(2,game.m_retry);
		game.m_progress=0;
		update(1);
		tap(145,500);
		assertTrue(game.m_continueScreen);
		assertEquals(1,game.m_currentTrashBags);
	}

	@Test
	void continueNoRecordsTheRound() throws IOException{
		// Scores 500 to 100 in fields 27–31, longest play 1000 in field 32, then 3, 20, 0, 4, 30,
		// 0 in fields 33–38.
		start("1,1,1,2,0,0,3,0,0,4,0,0,5,0,0,6,0,0,7,1,1,8,0,0,9,0,0,500,400,300,200,100,1000,3,20,0,4,30,0");
		play();
		game.m_score=350;
		game.m_coins=70;
		game.m_trashCollected=7;
		game.m_roundStart=bb_app.g_Millisecs()-5000;
		game.m_progress=0;
		update(1);
		tap(330,500);
		assertTrue(game.m_playagain);
		String[] saved=bb_std_lang.split(bb_app.g_LoadState(),",");
		// 350 goes in after 400 and pushes 100 off the list.
		assertEquals(List.of("500","400","350","300","200"),List.of(saved).subList(27,32));
		assertTrue(Integer.parseInt(saved[32])>=5000);
		// The 7 items collected take field 33 from 3 to 10. The 70 coins take field 34 from 20 to
		// 90 and field 37 from 30 to 100. Field 36 counts the round, 4 to 5.
		assertEquals(List.of("10","90","0","5","100","0"),List.of(saved).subList(33,39));
	}

	// 8. Play-again

	@Test
	void playAgainStartsARoundWithTheEquippedItems() throws IOException{
		start(null);
		// Item 2 gives the second can and item 8 the second background when a round starts.
		game.p_setEquipped(2);
		game.p_setEquipped(8);
		play();
		game.m_trashTimer=400;
		catchItem(8);
		toPlayAgain();
		// A last spawn far in the past makes a spawn due in the update that starts the round; PLAY
		// AGAIN is at (140,550).
		game.m_lastTrash=-100000;
		tap(140,550);
		assertFalse(game.m_playagain || game.m_continueScreen || game.m_inMenu);
		assertEquals(10,game.m_progress);
		assertSame(game.m_img_trashcan2,game.m_img_player);
		assertSame(game.m_img_background2,game.m_img_background);
		c_Trash first=game.m_trashList.m__head.m__succ.m__data;
		assertEquals(1,first.m_type);
		float y=first.m_y;
		update(1);
		assertTrue(first.m_y>y);
		// The interval saved at the last round's slow pickup is not restored into this one.
		catchItem(1);
		assertEquals(1500,game.m_trashTimer);
	}

	@Test
	void playAgainMenuAndStoreButtons() throws IOException{
		start(null);
		play();
		toPlayAgain();
		// Taps above the buttons, where the continue screen's YES and NO were, do nothing.
		game.m_currentTrashBags=1;
		// Kept to show that the taps at y 480 write nothing.
		String saved=bb_app.g_LoadState();
		tap(330,480);
		tap(145,480);
		assertEquals(saved,bb_app.g_LoadState());
		assertTrue(game.m_playagain && game.m_continueScreen);
		assertEquals(1,game.m_currentTrashBags);
		// From play-again, the store at (240,650) opens, and its back button at (240,740) returns
		// to play-again, not the menu.
		tap(240,650);
		assertTrue(game.m_inStore && game.m_inMenu);
		tap(240,740);
		assertTrue(game.m_playagain && !game.m_inMenu && !game.m_inStore);
		// MENU at (330,550) leaves the finished round for the main menu.
		tap(330,550);
		assertTrue(game.m_inMenu && game.m_inMain && !game.m_playagain);
		// The finished round stays finished: the store reached from the menu goes back to the menu.
		tap(240,400);
		tap(240,740);
		assertTrue(game.m_inMain && !game.m_continueScreen);
	}

	// 9. Render

	@Test
	void everyScreenRendersOnALetterboxedSurface() throws IOException{
		start(null);
		// 480x800 scaled 1.25 times to fit the height makes a 600-pixel-wide area centred between
		// black bars; x 100 falls in a bar and x 480 in the middle.
		BBDevice.Resize(960,1000);
		bb_app.g_Render();
		assertEquals(0,pixel(100,500));
		assertNotEquals(0,pixel(480,500));
		// Each screen is switched on through its flags and rendered, with the store pages drawn
		// while the confirm box is up.
		game.m_inMain=false;
		game.m_inStats=true;
		bb_app.g_Render();
		game.m_inStats=false;
		game.m_inStore=true;
		game.m_storeConfirmMessage=true;
		for(game.m_page=1;game.m_page<=4;game.m_page++){
			bb_app.g_Render();
		}
		game.m_inStore=false;
		game.m_inHowToPlay=true;
		for(game.m_howToPlayPage=1;game.m_howToPlayPage<=3;game.m_howToPlayPage++){
			bb_app.g_Render();
		}
		game.m_inHowToPlay=false;
		game.m_inMain=true;
		// play() maps its tap through the letterbox, so it still hits the play band on the resized
		// surface.
		play();
		drop(3,100,100);
		game.m_fastActive=true;
		game.m_fastStart=bb_app.g_Millisecs();
		update(1);
		bb_app.g_Render();
		game.m_continueScreen=true;
		bb_app.g_Render();
		game.m_playagain=true;
		bb_app.g_Render();
		assertEquals(0,pixel(100,500));
	}

	@Test
	void bagCostDrawsRedWhenTooFew() throws IOException{
		start(null);
		play();
		game.m_progress=0;
		update(1);
		bb_app.g_Render();
		// With 0 bags, the continue screen's bag cost is drawn red; with 1 bag it is drawn white.
		assertEquals(0xff0000,pixel(172,360));
		game.m_currentTrashBags=1;
		bb_app.g_Render();
		assertEquals(0xffffff,pixel(172,360));
	}

	@Test
	void touchMapsBackThroughTheLetterbox() throws IOException{
		start(null);
		BBDevice.Resize(960,1000);
		bb_app.g_Render();
		// Device (100,400) maps to virtual x -64, outside every band, so the menu stays. Device
		// (480,400) maps to (240,320), the stats band.
		bb_input.g_TouchEvent(0,100,400,1);
		update(1);
		bb_input.g_TouchEvent(0,100,400,0);
		assertTrue(game.m_inMain);
		bb_input.g_TouchEvent(0,480,400,1);
		update(1);
		bb_input.g_TouchEvent(0,480,400,0);
		assertEquals(320.0f,bb_autofit.g_VTouchY(0,true));
		assertTrue(game.m_inStats);
	}

	// 10. Ads

	@Test
	void adsShowAtStartAndAroundTheStoreAndReload() throws IOException{
		start(null);
		List<String> asked=BBAmazonAds.instance.requests;
		// Opening the store and going back each ask for LoadAd and then ShowAdView: 2,2 for the
		// store and 2,5 for the menu.
		assertEquals(List.of("ShowAdView 2,5"),asked);
		tap(240,400);
		tap(240,740);
		assertEquals(List.of("ShowAdView 2,5","LoadAd","ShowAdView 2,2","LoadAd","ShowAdView 2,5"),asked);
		// Updates make no request until more than 30000 ms have passed since m_adStart; then one
		// LoadAd follows.
		update(1);
		assertEquals(5,asked.size());
		game.m_adStart=bb_app.g_Millisecs()-30001;
		update(1);
		assertEquals(6,asked.size());
		assertEquals("LoadAd",asked.get(5));
	}
}

/*
 * Runs a falling-object catching game on a 480 by 800 virtual screen. p_OnCreate reads or creates
 * a comma-separated save, loads every asset and sets the starting state. p_OnUpdate and p_OnRender
 * then branch on the same boolean flags (m_inMenu, then the menu sub-flags or the round and
 * continue flags), so changing a flag changes both the logic and the drawing. During a round,
 * p_CreateTrash spawns the item picked on the previous call and picks the next one, p_UpdateTrash
 * moves items and resolves catches, and p_PrepareRender turns health, hits and score into HUD
 * values. Store purchases and declined continues write through p_SaveData, using the exact field
 * layout that p_LoadSavedData reads by position.
 */
package com.peldeto;

class c_Game extends c_App {
	public final c_Game m_Game_new() {
		super.m_App_new();
		return this;
	}

	/**
	 * Holds the saved items 1 to 9 plus item 10, the trash bag, which p_OnCreate appends after
	 * loading. Every lookup walks the whole list and acts on the first or every entry whose
	 * m_itemNumber matches.
	 */
	c_List m_storeItemList = null;
	/**
	 * The five best scores, kept in descending order by the insertion chain in p_OnUpdate that
	 * runs when the player declines a continue.
	 */
	int m_score1 = 0;
	int m_score2 = 0;
	int m_score3 = 0;
	int m_score4 = 0;
	int m_score5 = 0;
	/**
	 * Round length in milliseconds. It and the lifetime counters below are persisted by p_SaveData
	 * in this same order.
	 */
	int m_longestPlay = 0;
	int m_lifetimeTrash = 0;
	int m_lifetimeCoinsCollected = 0;
	int m_lifetimeCoinsSpent = 0;
	int m_lifetimeRound = 0;
	/**
	 * Persistent wallet spent in the store. It is separate from m_coins, which counts the current
	 * round and is added here only when the player declines a continue.
	 */
	int m_currentCoins = 0;
	/**
	 * Persistent bag count. Continues spend it, store purchases of item 10 add to it, and catching
	 * a type 10 item adds to it.
	 */
	int m_currentTrashBags = 0;

	c_Image m_img_trashcan1 = null;
	c_Image m_img_trashcan1_hurt = null;
	c_Image m_img_trashcan2 = null;
	c_Image m_img_trashcan2_hurt = null;
	c_Image m_img_trashcan3 = null;
	c_Image m_img_trashcan3_hurt = null;
	c_Image m_img_trashcan4 = null;
	c_Image m_img_trashcan4_hurt = null;
	c_Image m_img_trashcan5 = null;
	c_Image m_img_trashcan5_hurt = null;
	c_Image m_img_trashcan6 = null;
	c_Image m_img_trashcan6_hurt = null;
	c_Image m_img_paperball = null;
	c_Image m_img_newspaper = null;
	c_Image m_img_donut = null;
	c_Image m_img_cheeseburger = null;
	c_Image m_img_drink = null;
	c_Image m_img_trashbag = null;
	c_Image m_img_paperball_neon = null;
	c_Image m_img_newspaper_neon = null;
	c_Image m_img_donut_neon = null;
	c_Image m_img_cheeseburger_neon = null;
	c_Image m_img_drink_neon = null;
	c_Image m_img_trashbag_neon = null;
	c_Image m_img_tnt = null;
	c_Image m_img_bomb = null;
	c_Image m_img_tnt_neon = null;
	c_Image m_img_bomb_neon = null;
	c_Image m_img_fast = null;
	c_Image m_img_slow = null;
	c_Image m_img_fast_neon = null;
	c_Image m_img_slow_neon = null;
	c_Image m_img_background1 = null;
	c_Image m_img_background2 = null;
	c_Image m_img_background3 = null;
	c_Image m_img_menu = null;
	c_Image m_img_howtoplay1 = null;
	c_Image m_img_howtoplay2 = null;
	c_Image m_img_howtoplay3 = null;
	c_Image m_img_continue = null;
	c_Image m_img_continue2 = null;
	c_Image m_img_playagain = null;
	c_Image m_img_healthbar = null;
	c_Image m_img_x_unfilled = null;
	c_Image m_img_x_filled = null;
	c_Image m_img_score = null;
	c_Image m_img_coins = null;
	
	c_Image m_img_store_page1 = null;
	c_Image m_img_store_page2 = null;
	c_Image m_img_store_page3 = null;
	c_Image m_img_store_page4 = null;

	c_Sound m_snd_pop = null;
	c_Sound m_snd_spin = null;
	c_Sound m_snd_whoop = null;
	/**
	 * Next audio channel for p_PlaySnd, which cycles it through 0 to 4.
	 */
	int m_currentChannel = 0;

	c_BitmapFont m_gameFont = null;
	c_BitmapFont m_gameUIFont = null;
	c_BitmapFont m_storeFont = null;

	/**
	 * Always refers to one of the loaded can images. Hurt swaps and restores compare it by
	 * reference (==), so it must never be set to a new image object.
	 */
	c_Image m_img_player = null;
	/**
	 * Left edge of the 64 px can in virtual pixels, kept in 0..416 by the move methods. The Y
	 * value is set to 618 wherever the player is reset.
	 */
	float m_playerX = 0.0f;
	float m_playerY = 0.0f;
	boolean m_playerHit = false;
	int m_playerHitStart = 0;
	/**
	 * Milliseconds between spawns. p_OnUpdate spawns once g_Millisecs reaches m_lastTrash plus
	 * this value.
	 */
	int m_trashTimer = 0;
	int m_lastTrash = 0;
	/**
	 * The next item is decided one spawn ahead: p_CreateTrash spawns these stored values and then
	 * chooses new ones.
	 */
	int m_nextTrashType = 0;
	float m_nextTrashX = 0.0f;
	float m_nextTrashY = 0.0f;
	c_List2 m_trashList = null;
	/**
	 * Health from 0 to 10. Catches add 1, missed regular items cost 2, dangers cost 3, and 0 ends
	 * the round.
	 */
	int m_progress = 0;
	c_Image m_img_background = null;
	int m_timeStarted = 0;
	/**
	 * Extra fall distance per update added to every item's own speed. Level-ups from level 6
	 * onward raise it.
	 */
	float m_speedModifier = 0.0f;
	int m_level = 0;
	int m_score = 0;
	int m_coins = 0;
	int m_multiplier = 0;
	/**
	 * Score at which the current level from 6 onward began. The next level needs this plus a step
	 * that depends on the level band.
	 */
	int m_previousLevelScore = 0;
	/**
	 * Three danger hits end the round. m_dangerCount counts non-danger spawns in a row and drives
	 * the forced danger in p_CreateTrash.
	 */
	int m_dangersHit = 0;
	int m_dangerCount = 0;
	
	int m_oldItemCount = 0;
	int m_oldItemType = 0;
	/**
	 * Millisecond stamps for when slow and fast began. m_specialLength is 5000, fast lasts that
	 * long and slow lasts twice as long.
	 */
	int m_slowStart = 0;
	int m_fastStart = 0;
	boolean m_slowActive = false;
	boolean m_fastActive = false;
	int m_specialLength = 0;
	
	/**
	 * m_continueScreen marks a round that has ended and is waiting for a choice. m_playagain marks
	 * that the player declined. m_retry is the bag cost of the next continue.
	 */
	boolean m_continueScreen = false;
	int m_retry = 0;
	boolean m_playagain = false;
	/**
	 * Menu sub-flags are tested in the order main, game, stats, store, options, how-to-play, so
	 * the first true one decides both update and render.
	 */
	boolean m_inMenu = false;
	boolean m_inMain = false;
	boolean m_inGame = false;
	boolean m_inStats = false;
	boolean m_inStore = false;
	boolean m_inOptions = false;
	boolean m_inHowToPlay = false;
	int m_howToPlayPage = 0;
	
	BBAmazonAds m_ad = null;
	/**
	 * The ad is reloaded each time m_adTimer milliseconds pass since m_adStart.
	 */
	int m_adTimer = 0;
	int m_adStart = 0;
	/**
	 * RGB triple for the health bar fill, set by p_PrepareRender.
	 */
	int[] m_healthBarColor = new int[3];
	int m_progressY = 0;
	int m_progressLength = 0;
	/**
	 * The three danger-hit markers drawn on the right edge; each is filled once that many dangers
	 * have been hit.
	 */
	c_Image[] m_xArray = new c_Image[3];
	
	/**
	 * Horizontal anchor for the score, coin and multiplier HUD; it moves left as the score gains
	 * digits.
	 */
	int m_drawX = 0;
	int m_drawX2 = 0;
	
	/**
	 * Store page 1 to 4. The confirm fields hold the item and price waiting for a YES or NO.
	 */
	int m_page = 0;
	boolean m_storeConfirmMessage = false;
	int m_storeConfirmPrice = 0;
	int m_storeConfirmItem = 0;
	/**
	 * g_Millisecs stamp of the round start. The round length stored in m_longestPlay is measured
	 * from it.
	 */
	int m_roundStart = 0;
	/**
	 * Interval saved at the first slow pickup and restored on the first catch after slow ends.
	 * m_wasSlow marks that a saved value is pending.
	 */
	int m_oldTrashTimer = 0;
	boolean m_wasSlow = false;
	/**
	 * Catches in this round, added to m_lifetimeTrash at round end. m_specialCount counts spawns
	 * since the last power-up.
	 */
	int m_trashCollected = 0;
	int m_specialCount = 0;
	
	/**
	 * Writes a fresh save in the 39-field layout: nine triples of item number, unlock status and
	 * equipped status, then twelve zero counters. Items 1 and 7 start unlocked and equipped, so a
	 * new player has one can and one background active.
	 */
	public final void p_firstTimePlayer()
	{
		String t_s = ""; //THIS IS A new String USED TO FORM THE SAVE STATE
		
		
		// Each triple is read back from the constructed item's fields. Only the first triple has
		// no leading comma, so the string never starts or ends with a separator.
		c_storeItem t_i = new c_storeItem().m_storeItem_new(1, 1, 1);
		t_s += String.valueOf(t_i.m_itemNumber) + "," + String.valueOf(t_i.m_unlockStatus) + "," + String.valueOf(t_i.m_equippedStatus);
		
		t_i = new c_storeItem().m_storeItem_new(2, 0, 0);
		t_s += "," + String.valueOf(t_i.m_itemNumber) + "," + String.valueOf(t_i.m_unlockStatus) + "," + String.valueOf(t_i.m_equippedStatus);
		
		t_i = new c_storeItem().m_storeItem_new(3, 0, 0);
		t_s += "," + String.valueOf(t_i.m_itemNumber) + "," + String.valueOf(t_i.m_unlockStatus) + "," + String.valueOf(t_i.m_equippedStatus);
		
		t_i = new c_storeItem().m_storeItem_new(4, 0, 0);
		t_s += "," + String.valueOf(t_i.m_itemNumber) + "," + String.valueOf(t_i.m_unlockStatus) + "," + String.valueOf(t_i.m_equippedStatus);
		
		t_i = new c_storeItem().m_storeItem_new(5, 0, 0);
		t_s += "," + String.valueOf(t_i.m_itemNumber) + "," + String.valueOf(t_i.m_unlockStatus) + "," + String.valueOf(t_i.m_equippedStatus);
		
		t_i = new c_storeItem().m_storeItem_new(6, 0, 0);
		t_s += "," + String.valueOf(t_i.m_itemNumber) + "," + String.valueOf(t_i.m_unlockStatus) + "," + String.valueOf(t_i.m_equippedStatus);
		
		t_i = new c_storeItem().m_storeItem_new(7, 1, 1);
		t_s += "," + String.valueOf(t_i.m_itemNumber) + "," + String.valueOf(t_i.m_unlockStatus) + "," + String.valueOf(t_i.m_equippedStatus);

		t_i = new c_storeItem().m_storeItem_new(8, 0, 0);
		t_s += "," + String.valueOf(t_i.m_itemNumber) + "," + String.valueOf(t_i.m_unlockStatus) + "," + String.valueOf(t_i.m_equippedStatus);
		
		t_i = new c_storeItem().m_storeItem_new(9, 0, 0);
		t_s += "," + String.valueOf(t_i.m_itemNumber) + "," + String.valueOf(t_i.m_unlockStatus) + "," + String.valueOf(t_i.m_equippedStatus);
		
		// These twelve counters must stay in this order because p_LoadSavedData reads them at
		// fixed indices 27 to 38.
		t_s += "," + String.valueOf(0); //top score 1
		t_s += "," + String.valueOf(0); //top score 2
		t_s += "," + String.valueOf(0); //top score 3
		t_s += "," + String.valueOf(0); //top score 4
		t_s += "," + String.valueOf(0); //top score 5
		t_s += "," + String.valueOf(0); //longest play in milliseconds
		t_s += "," + String.valueOf(0); //lifetime trash
		t_s += "," + String.valueOf(0); //lifetime coins collected
		t_s += "," + String.valueOf(0); //lifetime coins spent
		t_s += "," + String.valueOf(0); //lifetime rounds
		t_s += "," + String.valueOf(0); //current coins
		t_s += "," + String.valueOf(0); //current trash bags
		// The caller reloads the state after this call rather than using t_s, so later parsing
		// sees what storage actually returned.
		bb_app.g_SaveState(t_s);
	}
	
	//SPLIT STRING INTO STRING ARRAY, iterating through and assign corresponding variables
	public final void p_LoadSavedData(String t_s)
	{
		// trim removes any whitespace around each field before parsing.
		String[] t_data = bb_std_lang.split(t_s,","); //SPLIT THE STRING INTO strings DIVIDED BY COMMAS
		
		c_storeItem t_si = new c_storeItem().m_storeItem_new(Integer.parseInt(t_data[0].trim()),Integer.parseInt(t_data[1].trim()),Integer.parseInt(t_data[2].trim()));
		m_storeItemList.p_AddLast(t_si);
		t_si = new c_storeItem().m_storeItem_new(Integer.parseInt(t_data[3].trim()),Integer.parseInt(t_data[4].trim()),Integer.parseInt(t_data[5].trim()));
		m_storeItemList.p_AddLast(t_si);
		t_si = new c_storeItem().m_storeItem_new(Integer.parseInt(t_data[6].trim()),Integer.parseInt(t_data[7].trim()),Integer.parseInt(t_data[8].trim()));
		m_storeItemList.p_AddLast(t_si);
		t_si = new c_storeItem().m_storeItem_new(Integer.parseInt(t_data[9].trim()),Integer.parseInt(t_data[10].trim()),Integer.parseInt(t_data[11].trim()));
		m_storeItemList.p_AddLast(t_si);
		t_si = new c_storeItem().m_storeItem_new(Integer.parseInt(t_data[12].trim()),Integer.parseInt(t_data[13].trim()),Integer.parseInt(t_data[14].trim()));
		m_storeItemList.p_AddLast(t_si);
		t_si = new c_storeItem().m_storeItem_new(Integer.parseInt(t_data[15].trim()),Integer.parseInt(t_data[16].trim()),Integer.parseInt(t_data[17].trim()));
		m_storeItemList.p_AddLast(t_si);
		t_si = new c_storeItem().m_storeItem_new(Integer.parseInt(t_data[18].trim()),Integer.parseInt(t_data[19].trim()),Integer.parseInt(t_data[20].trim()));
		m_storeItemList.p_AddLast(t_si);
		t_si = new c_storeItem().m_storeItem_new(Integer.parseInt(t_data[21].trim()),Integer.parseInt(t_data[22].trim()),Integer.parseInt(t_data[23].trim()));
		m_storeItemList.p_AddLast(t_si);
		t_si = new c_storeItem().m_storeItem_new(Integer.parseInt(t_data[24].trim()),Integer.parseInt(t_data[25].trim()),Integer.parseInt(t_data[26].trim()));
		m_storeItemList.p_AddLast(t_si);
		// Counter order mirrors p_SaveData and p_firstTimePlayer: scores one to five, longest
		// play, lifetime trash, coins collected, coins spent, rounds, current coins, bags.
		m_score1 = Integer.parseInt(t_data[27].trim());
		m_score2 = Integer.parseInt(t_data[28].trim());
		m_score3 = Integer.parseInt(t_data[29].trim());
		m_score4 = Integer.parseInt(t_data[30].trim());
		m_score5 = Integer.parseInt(t_data[31].trim());
		m_longestPlay = Integer.parseInt(t_data[32].trim());
		m_lifetimeTrash = Integer.parseInt(t_data[33].trim());
		m_lifetimeCoinsCollected = Integer.parseInt(t_data[34].trim());
		m_lifetimeCoinsSpent = Integer.parseInt(t_data[35].trim());
		m_lifetimeRound = Integer.parseInt(t_data[36].trim());
		m_currentCoins = Integer.parseInt(t_data[37].trim());
		m_currentTrashBags = Integer.parseInt(t_data[38].trim());
	}
	
	@Override
	public final int p_OnCreate(){
		bb_app.g_SetUpdateRate(60);
		bb_autofit.g_SetVirtualDisplay(480,800,1.0f);
		///SET UP RANDOM SEED
		int t_rndSeed=0;
		int[] t_da=bb_app.g_GetDate();
		for(int t_i=0;t_i<=6;t_i=t_i+1){
			t_rndSeed+=t_da[t_i];
		}
		bb_random.g_Seed=bb_app.g_Millisecs()+t_rndSeed;
		///END RANDOM SEED
		m_storeItemList = new c_List().m_List_new();
		String t_state = bb_app.g_LoadState();
		String[] t_dat = bb_std_lang.split(t_state,",");
		
		// Any save written here starts with item 1's number, "1". An empty state or any other
		// first field is replaced by the default save. The empty check runs first, so t_dat[0] is
		// only compared when the state is non-empty.
		if(t_state.compareTo("") == 0 || t_dat[0].compareTo("1") != 0) //no save file detected, create one for user
		{		
			p_firstTimePlayer();
			// Reloads the state so the data parsed below is what storage now holds.
			t_state = bb_app.g_LoadState();
		}
		p_LoadSavedData(t_state);
		
		//load graphics
		m_img_trashcan1=bb_graphics.g_LoadImage("Media/Graphics/trashcan1.png",1,c_Image.m_DefaultFlags);
		m_img_trashcan1_hurt=bb_graphics.g_LoadImage("Media/Graphics/trashcan1_hurt.png",1,c_Image.m_DefaultFlags);
		m_img_trashcan2=bb_graphics.g_LoadImage("Media/Graphics/trashcan2.png",1,c_Image.m_DefaultFlags);
		m_img_trashcan2_hurt=bb_graphics.g_LoadImage("Media/Graphics/trashcan2_hurt.png",1,c_Image.m_DefaultFlags);
		m_img_trashcan3=bb_graphics.g_LoadImage("Media/Graphics/trashcan3.png",1,c_Image.m_DefaultFlags);
		m_img_trashcan3_hurt=bb_graphics.g_LoadImage("Media/Graphics/trashcan3_hurt.png",1,c_Image.m_DefaultFlags);
		m_img_trashcan4=bb_graphics.g_LoadImage("Media/Graphics/trashcan4.png",1,c_Image.m_DefaultFlags);
		m_img_trashcan4_hurt=bb_graphics.g_LoadImage("Media/Graphics/trashcan4_hurt.png",1,c_Image.m_DefaultFlags);
		m_img_trashcan5=bb_graphics.g_LoadImage("Media/Graphics/trashcan5.png",1,c_Image.m_DefaultFlags);
		m_img_trashcan5_hurt=bb_graphics.g_LoadImage("Media/Graphics/trashcan5_hurt.png",1,c_Image.m_DefaultFlags);
		m_img_trashcan6=bb_graphics.g_LoadImage("Media/Graphics/trashcan6.png",1,c_Image.m_DefaultFlags);
		m_img_trashcan6_hurt=bb_graphics.g_LoadImage("Media/Graphics/trashcan6_hurt.png",1,c_Image.m_DefaultFlags);
		// The paperball, newspaper, donut, cheeseburger and drink images, their neon variants,
		// tnt, bomb, slow, fast and trashbag are the item images that p_chooseImage picks by type
		// number.
		m_img_paperball=bb_graphics.g_LoadImage("Media/Graphics/paperball.png",1,c_Image.m_DefaultFlags);
		m_img_newspaper=bb_graphics.g_LoadImage("Media/Graphics/newspaper.png",1,c_Image.m_DefaultFlags);
		m_img_donut=bb_graphics.g_LoadImage("Media/Graphics/donut.png",1,c_Image.m_DefaultFlags);
		m_img_cheeseburger=bb_graphics.g_LoadImage("Media/Graphics/cheeseburger.png",1,c_Image.m_DefaultFlags);
		m_img_drink=bb_graphics.g_LoadImage("Media/Graphics/drink.png",1,c_Image.m_DefaultFlags);
		m_img_trashbag=bb_graphics.g_LoadImage("Media/Graphics/trashbag.png",1,c_Image.m_DefaultFlags);
		m_img_paperball_neon=bb_graphics.g_LoadImage("Media/Graphics/paperball_neon.png",1,c_Image.m_DefaultFlags);
		m_img_newspaper_neon=bb_graphics.g_LoadImage("Media/Graphics/newspaper_neon.png",1,c_Image.m_DefaultFlags);
		m_img_donut_neon=bb_graphics.g_LoadImage("Media/Graphics/donut_neon.png",1,c_Image.m_DefaultFlags);
		m_img_cheeseburger_neon=bb_graphics.g_LoadImage("Media/Graphics/cheeseburger_neon.png",1,c_Image.m_DefaultFlags);
		m_img_drink_neon=bb_graphics.g_LoadImage("Media/Graphics/drink_neon.png",1,c_Image.m_DefaultFlags);
		m_img_trashbag_neon=bb_graphics.g_LoadImage("Media/Graphics/trashbag_neon.png",1,c_Image.m_DefaultFlags);
		m_img_tnt=bb_graphics.g_LoadImage("Media/Graphics/tnt.png",1,c_Image.m_DefaultFlags);
		m_img_bomb=bb_graphics.g_LoadImage("Media/Graphics/bomb.png",1,c_Image.m_DefaultFlags);
		m_img_tnt_neon=bb_graphics.g_LoadImage("Media/Graphics/tnt_neon.png",1,c_Image.m_DefaultFlags);
		m_img_bomb_neon=bb_graphics.g_LoadImage("Media/Graphics/bomb_neon.png",1,c_Image.m_DefaultFlags);
		m_img_fast=bb_graphics.g_LoadImage("Media/Graphics/fast.png",1,c_Image.m_DefaultFlags);
		m_img_slow=bb_graphics.g_LoadImage("Media/Graphics/slow.png",1,c_Image.m_DefaultFlags);
		m_img_fast_neon=bb_graphics.g_LoadImage("Media/Graphics/fast_neon.png",1,c_Image.m_DefaultFlags);
		m_img_slow_neon=bb_graphics.g_LoadImage("Media/Graphics/slow_neon.png",1,c_Image.m_DefaultFlags);
		m_img_background1=bb_graphics.g_LoadImage("Media/Graphics/background1.png",1,c_Image.m_DefaultFlags);
		m_img_background2=bb_graphics.g_LoadImage("Media/Graphics/background2.png",1,c_Image.m_DefaultFlags);
		m_img_background3=bb_graphics.g_LoadImage("Media/Graphics/background3.png",1,c_Image.m_DefaultFlags);
		m_img_menu=bb_graphics.g_LoadImage("Media/Graphics/mainscreen1.png",1,c_Image.m_DefaultFlags);
		m_img_howtoplay1=bb_graphics.g_LoadImage("Media/Graphics/howtoplay1.png",1,c_Image.m_DefaultFlags);
		m_img_howtoplay2=bb_graphics.g_LoadImage("Media/Graphics/howtoplay2.png",1,c_Image.m_DefaultFlags);
		m_img_howtoplay3=bb_graphics.g_LoadImage("Media/Graphics/howtoplay3.png",1,c_Image.m_DefaultFlags);
		m_img_continue=bb_graphics.g_LoadImage("Media/Graphics/continue.png",1,c_Image.m_DefaultFlags);
		m_img_continue2=bb_graphics.g_LoadImage("Media/Graphics/continue2.png",1,c_Image.m_DefaultFlags);
		m_img_playagain=bb_graphics.g_LoadImage("Media/Graphics/playagain.png",1,c_Image.m_DefaultFlags);
		m_img_healthbar=bb_graphics.g_LoadImage("Media/Graphics/healthbar.png",1,c_Image.m_DefaultFlags);
		m_img_x_unfilled=bb_graphics.g_LoadImage("Media/Graphics/X_unfilled.png",1,c_Image.m_DefaultFlags);
		m_img_x_filled=bb_graphics.g_LoadImage("Media/Graphics/X_filled.png",1,c_Image.m_DefaultFlags);
		m_img_score=bb_graphics.g_LoadImage("Media/Graphics/Score.png",1,c_Image.m_DefaultFlags);
		m_img_coins=bb_graphics.g_LoadImage("Media/Graphics/Coins.png",1,c_Image.m_DefaultFlags);
		m_img_store_page1=bb_graphics.g_LoadImage("Media/Graphics/store_page1.png",1,c_Image.m_DefaultFlags);
		m_img_store_page2=bb_graphics.g_LoadImage("Media/Graphics/store_page2.png",1,c_Image.m_DefaultFlags);
		m_img_store_page3=bb_graphics.g_LoadImage("Media/Graphics/store_page3.png",1,c_Image.m_DefaultFlags);
		m_img_store_page4=bb_graphics.g_LoadImage("Media/Graphics/store_page4.png",1,c_Image.m_DefaultFlags);
		//load sounds
		m_snd_pop=bb_audio.g_LoadSound("Media/Sounds/pop.ogg");
		m_snd_spin=bb_audio.g_LoadSound("Media/Sounds/spin.ogg");
		m_snd_whoop=bb_audio.g_LoadSound("Media/Sounds/whoop.ogg");
		//set common variables
		m_currentChannel = 0;
		//create fonts
		m_gameFont = new c_BitmapFont().m_BitmapFont_new("Media/Graphics/font3.txt");
		m_gameFont.p_DrawBorder(true);
		m_gameUIFont = new c_BitmapFont().m_BitmapFont_new("Media/Graphics/font2.txt", true);
		m_gameUIFont.p_DrawBorder(true);
		m_storeFont = new c_BitmapFont().m_BitmapFont_new("Media/Graphics/font4.txt");
		m_storeFont.p_DrawBorder(true);
		//player
		m_img_player = m_img_trashcan6;
		m_playerX = 208.0f;
		m_playerY = 618.0f;
		m_playerHit = false;
		m_playerHitStart = 0;
		// This first interval is overwritten, because every level-1 spawn sets m_trashTimer to
		// 1500.
		m_trashTimer = 1000;
		m_lastTrash = bb_app.g_Millisecs();
		m_nextTrashType = 1;
		// The first item starts anywhere from x 0 to 448 and 64 to 100 px above the top edge, so
		// it falls into view.
		m_nextTrashX = bb_random.g_Rnd(0.0f, 448.0f);
		m_nextTrashY = bb_random.g_Rnd(-100.0f, -64.0f);
		m_trashList = new c_List2().m_List_new();
		m_progress = 10;
		m_img_background = m_img_background1;
		m_timeStarted = bb_app.g_Millisecs();
		m_speedModifier = 0.0f;
		m_level = 1;
		m_score = 0;
		m_coins = 0;
		m_multiplier = 1;
		m_previousLevelScore = 0;
		m_dangersHit = 0;
		m_dangerCount = 0;
		
		m_oldItemCount = 0;
		m_oldItemType = m_nextTrashType;
		m_slowStart = 0;
		m_fastStart = 0;
		m_slowActive = false;
		m_fastActive = false;
		m_specialLength = 5000;
		
		m_continueScreen = false;
		m_retry = 1;
		m_playagain = false;
		m_inMenu = true;
		m_inMain = true;
		m_inGame = false;
		m_inStats = false;
		m_inStore = false;
		m_inOptions = false;
		m_inHowToPlay = false;
		m_howToPlayPage = 1;
		
		m_ad = BBAmazonAds.GetAmazonAds();
		m_ad.ShowAdView(2, 5);
		// The ad is reloaded every 30000 ms by the timer check at the end of p_OnUpdate.
		m_adTimer = 30000;
		m_adStart = bb_app.g_Millisecs();
		m_healthBarColor[0] = 0;
		m_healthBarColor[1] = 0;
		m_healthBarColor[2] = 0;
		m_progressY = 0;
		m_progressLength = 0;
		m_xArray[0] = m_img_x_unfilled;
		m_xArray[1] = m_img_x_unfilled;
		m_xArray[2] = m_img_x_unfilled;
		m_drawX = 0;
		m_drawX2 = 0;
		m_page = 1;
		m_storeConfirmMessage = false;
		m_storeConfirmPrice = 0;
		m_storeConfirmItem = 1;
		m_roundStart = 0;
		
		// The bag item is appended after loading so p_storeConfirm can find it on store page 4.
		// p_SaveData skips numbers of 10 and above, which keeps the saved layout at 39 fields.
		m_storeItemList.p_AddLast(new c_storeItem().m_storeItem_new(10, 0, 0));
		m_oldTrashTimer = m_trashTimer;
		m_wasSlow = false;
		return 0;
	}
	
	
	//RESET GAME
	public final void p_NewGame(){
		// Resets per-round values only. Level, interval, speed modifier and power-up state are
		// reset by p_GameOver, which the Play Again button calls first; for a round started from
		// the main menu they come from p_OnCreate or the last p_GameOver.
		m_progress = 10;
		m_dangersHit = 0;
		m_score = 0;
		m_coins = 0;
		m_multiplier = 1;
		m_continueScreen=false;
		m_retry=1;
		m_playagain = false;
		m_trashCollected = 0;
		
		m_roundStart = bb_app.g_Millisecs();
		// Clearing the list drops items left from the previous round or continue.
		m_trashList.p_Clear();
		//Reset Player
		m_playerHit = false;
		
		m_img_player = m_img_trashcan1;
		m_playerX = 208.0f;
		m_playerY = 618.0f;
		m_inMenu = false;
		
		// Picks the can and background from equipped items. If the save marks several items in one
		// group as equipped, the last one in list order wins.
		c_Enumerator t_storeItems = m_storeItemList.p_ObjectEnumerator();
		while(t_storeItems.p_HasNext()) {
			c_storeItem t_i = t_storeItems.p_NextObject();
			if(t_i.m_equippedStatus == 1)
			{
				if(t_i.m_itemNumber == 1)
				{
					m_img_player = m_img_trashcan1;
				}
				else if(t_i.m_itemNumber == 2)
				{
					m_img_player = m_img_trashcan2;
				}
				else if(t_i.m_itemNumber == 3)
				{
					m_img_player = m_img_trashcan3;
				}
				else if(t_i.m_itemNumber == 4)
				{
					// Item numbers and image numbers differ here: item 4 uses trashcan6, item 5
					// trashcan4 and item 6 trashcan5.
					m_img_player = m_img_trashcan6;
				}
				else if(t_i.m_itemNumber == 5)
				{
					m_img_player = m_img_trashcan4;
				}
				else if(t_i.m_itemNumber == 6)
				{
					m_img_player = m_img_trashcan5;
				}
				else if(t_i.m_itemNumber == 7)
				{
					m_img_background = m_img_background1;
				}
				else if(t_i.m_itemNumber == 8)
				{
					m_img_background = m_img_background2;
				}
				else if(t_i.m_itemNumber == 9)
				{
					m_img_background = m_img_background3;
				}
			}	
				
		}
	}
	
	//Lets user choose between start game, stats, store and how to play
	public final void p_CheckMainMenuInput(){
		// Checks touch indices 0 to 4 for new taps in the button column x 95..390. The Y bands are
		// start 200–280, stats 282–360, store 365–444 and how-to-play 447–525; taps in the small
		// gaps between bands do nothing.
		for(int t_t=0;t_t<=4;t_t=t_t+1){
			if(bb_input.g_TouchHit(t_t)!=0 && bb_autofit.g_VTouchX(t_t, true) >= 95.0f && bb_autofit.g_VTouchX(t_t, true) <= 390.0f){
				if(bb_autofit.g_VTouchY(t_t,true)>=200.0f && bb_autofit.g_VTouchY(t_t,true)<=280.0f){
					//START
					p_NewGame();
				} else if(bb_autofit.g_VTouchY(t_t,true)>=282.0f && bb_autofit.g_VTouchY(t_t,true)<=360.0f){
					//STATS
					m_inMain=false;
					m_inStats=true;
				} else if(bb_autofit.g_VTouchY(t_t,true)>=365.0f && bb_autofit.g_VTouchY(t_t,true)<=444.0f){
					//STORE
					m_inMain=false;
					m_inStore=true;
					// Opening the store reloads the ad and shows it with different arguments than
					// the main menu uses.
					m_ad.LoadAd();
					m_ad.ShowAdView(2, 2);
				} else 	if(bb_autofit.g_VTouchY(t_t,true)>=447.0f && bb_autofit.g_VTouchY(t_t,true)<=525.0f){
					//HOW TO PLAY
					m_inMain = false;
					m_inHowToPlay = true;
				}
			}
		}
	}
	//Returns the unlock status of the given item number
	public final int p_itemIsUnlocked(int t_item){
		c_Enumerator t_storeItems = m_storeItemList.p_ObjectEnumerator();
		while(t_storeItems.p_HasNext()) {
			c_storeItem t_i = t_storeItems.p_NextObject();
			if(t_i.m_itemNumber == t_item)
			{
				return t_i.m_unlockStatus;
			}	
				
		}
		return 0;
	}
	/**
	 * Same lookup as p_itemIsUnlocked but for the equipped status; it returns 0 for a number that
	 * is not in the list.
	 */
	public final int p_itemIsEquipped(int t_item){
		c_Enumerator t_storeItems = m_storeItemList.p_ObjectEnumerator();
		while(t_storeItems.p_HasNext()) {
			c_storeItem t_i = t_storeItems.p_NextObject();
			if(t_i.m_itemNumber == t_item)
			{
				return t_i.m_equippedStatus;
			}	
				
		}
		return 0;
	
	}
	//Equips the item and unequips the other items of its group (cans 1-6, backgrounds 7-9)
	public final void p_setEquipped(int t_item){
		if(t_item <= 6)
		{
			c_Enumerator t_storeItems = m_storeItemList.p_ObjectEnumerator();
			while(t_storeItems.p_HasNext()) {
				c_storeItem t_i = t_storeItems.p_NextObject();
				if(t_i.m_itemNumber <=6)
				{
					t_i.m_equippedStatus = 0;
					if(t_i.m_itemNumber == t_item){
						t_i.m_equippedStatus = 1;
					}
				}
					
			}
		}
		else if(t_item >= 7 && t_item <=9)
		{
			c_Enumerator t_storeItems = m_storeItemList.p_ObjectEnumerator();
			while(t_storeItems.p_HasNext()) {
				c_storeItem t_i = t_storeItems.p_NextObject();
				if(t_i.m_itemNumber >=7 && t_i.m_itemNumber <=9)
				{
					t_i.m_equippedStatus = 0;
					if(t_i.m_itemNumber == t_item){
						t_i.m_equippedStatus = 1;
					}
				}
					
			}
		}
	}
	
	/**
	 * Copies the price (m_cost) and number of the matching item and opens the YES/NO overlay. If
	 * no item matches, the overlay still opens with the previous price and item.
	 */
	public final void p_storeConfirm(int t_item){
		c_Enumerator t_storeItems = m_storeItemList.p_ObjectEnumerator();
		while(t_storeItems.p_HasNext()) {
			c_storeItem t_i = t_storeItems.p_NextObject();
			if(t_i.m_itemNumber == t_item)
			{
				m_storeConfirmPrice = t_i.m_cost;
				m_storeConfirmItem = t_i.m_itemNumber;
			}
				
		}
		m_storeConfirmMessage = true;
	}
	
	/**
	 * Writes the items numbered below 10 in list order, then the twelve counters, giving the 39
	 * fields p_LoadSavedData expects. The load-time check in p_OnCreate relies on item 1 being
	 * first, which holds because the list keeps the order it was loaded in.
	 */
	public final void p_SaveData(){
		String t_s = ""; //THIS IS A new String USED TO FORM THE SAVE STATE
		boolean t_first = false;
		String t_data = "";
		
		c_Enumerator t_storeItems = m_storeItemList.p_ObjectEnumerator();
		while(t_storeItems.p_HasNext()) {
			c_storeItem t_i = t_storeItems.p_NextObject();
			// Item 10 is excluded, so the bag entry appended in p_OnCreate never shifts the saved
			// counter indices.
			if(t_i.m_itemNumber < 10)
			{
				// Only the first written triple omits the leading comma, matching the format of
				// p_firstTimePlayer.
				if(t_first == false)
				{
					t_data = String.valueOf(t_i.m_itemNumber) + "," + String.valueOf(t_i.m_unlockStatus) + "," + String.valueOf(t_i.m_equippedStatus);
					t_s += t_data;
					t_first=true;
				}
				else
				{
					t_data = "," + String.valueOf(t_i.m_itemNumber) + "," + String.valueOf(t_i.m_unlockStatus) + "," + String.valueOf(t_i.m_equippedStatus);
					t_s += t_data;
				}
			}
		}
		t_s += "," + String.valueOf(m_score1);
		t_s += "," + String.valueOf(m_score2);
		t_s += "," + String.valueOf(m_score3);
		t_s += "," + String.valueOf(m_score4);
		t_s += "," + String.valueOf(m_score5);
		t_s += "," + String.valueOf(m_longestPlay);
		t_s += "," + String.valueOf(m_lifetimeTrash);
		t_s += "," + String.valueOf(m_lifetimeCoinsCollected);
		t_s += "," + String.valueOf(m_lifetimeCoinsSpent);
		t_s += "," + String.valueOf(m_lifetimeRound);
		t_s += "," + String.valueOf(m_currentCoins);
		t_s += "," + String.valueOf(m_currentTrashBags);
		//Try to save
		bb_app.g_SaveState(t_s);
		
	}
	
	/**
	 * Sets the unlock flag on every item with this number; an unknown number changes nothing.
	 */
	public final void p_setUnlocked(int t_item){
		c_Enumerator t_storeItems = m_storeItemList.p_ObjectEnumerator();
		while(t_storeItems.p_HasNext()) {
			c_storeItem t_i = t_storeItems.p_NextObject();
			if(t_i.m_itemNumber == t_item)
			{
				t_i.m_unlockStatus = 1;
			}
				
		}
	}
	
	//Display store items,makes changes to selections
	public final void p_CheckStoreInput(){
		// Handles new taps on touch indices 0 to 4. With no overlay open, pages 1 to 3 have three
		// slots in column x 291..471, at Y 121–190, 326–396 and 548–615, holding items 1–3, 4–6
		// and 7–9. Tapping an unlocked slot equips it; a locked slot opens the confirm overlay
		// only if the wallet meets the threshold, and the price is taken later. Page 4 has one
		// slot, for buying a bag.
		for(int t_t=0;t_t<=4;t_t=t_t+1){
			if(bb_input.g_TouchHit(t_t)!=0){
				//IF NOT CONFIRMING A PURCHASE
				if(!m_storeConfirmMessage)
				{
					if(m_page < 4)
					{
						if(bb_autofit.g_VTouchX(t_t, true) >= 291.0f && bb_autofit.g_VTouchX(t_t, true) <= 471.0f){
							if(bb_autofit.g_VTouchY(t_t,true)>=121.0f && bb_autofit.g_VTouchY(t_t,true)<=190.0f){
								if(m_page == 1)
								{
									if(p_itemIsUnlocked(1) != 0){
										p_setEquipped(1);
									}
									else {
										// Items 1 and 7 are unlocked in the default save, so this
										// branch runs only for a save that has them locked.
										if(m_currentCoins >= 0){
											p_storeConfirm(1);
										}
										
									}
								}
								else if(m_page == 2)
								{
									if(p_itemIsUnlocked(4) != 0){
										p_setEquipped(4);
									} else {
										// These thresholds match the prices drawn in p_OnRender.
										// The amount actually deducted is m_storeConfirmPrice,
										// copied from the item's m_cost.
										if(m_currentCoins >= 18000){
											p_storeConfirm(4);
										}
										
									}
								}
								else if(m_page == 3)
								{
									if(p_itemIsUnlocked(7) != 0){
										p_setEquipped(7);
									} else {
										if(m_currentCoins >= 0){
											p_storeConfirm(7);
										}
										
									}
								}
							} else if(bb_autofit.g_VTouchY(t_t,true) >= 326.0f && bb_autofit.g_VTouchY(t_t,true) <= 396.0f){
								if(m_page == 1)
								{
									if(p_itemIsUnlocked(2) != 0){
										p_setEquipped(2);
									} else {
										if(m_currentCoins >= 7500){
											p_storeConfirm(2);
										}
										
									}
								}
								else if(m_page == 2)
								{
									if(p_itemIsUnlocked(5) != 0){
										p_setEquipped(5);
									} else {
										if(m_currentCoins >= 25000){
											p_storeConfirm(5);
										}
										
									}
								}
								else if(m_page == 3)
								{
									if(p_itemIsUnlocked(8) != 0){
										p_setEquipped(8);
									} else {
										if(m_currentCoins >= 35000){
											p_storeConfirm(8);
										}
										
									}
								}
							} else if(bb_autofit.g_VTouchY(t_t,true) >= 548.0f && bb_autofit.g_VTouchY(t_t,true) <= 615.0f){
								if(m_page == 1)
								{
									if(p_itemIsUnlocked(3) != 0){
										p_setEquipped(3);
									} else {
										if(m_currentCoins >= 10000){
											p_storeConfirm(3);
										}
										
									}
								}
								else if(m_page == 2)
								{
									if(p_itemIsUnlocked(6) != 0){
										p_setEquipped(6);
									} else {
										if(m_currentCoins >= 50000){
											p_storeConfirm(6);
										}
										
									}
								}
								else if(m_page == 3)
								{
									if(p_itemIsUnlocked(9) != 0){
										p_setEquipped(9);
									} else {
										if(m_currentCoins >= 35000){
											p_storeConfirm(9);
										}
										
									}
								}
							}
						}
					} else {
						if(m_page == 4)
						{
							if(bb_autofit.g_VTouchX(t_t, true) >= 295.0f && bb_autofit.g_VTouchX(t_t, true) <= 471.0f){
								if(bb_autofit.g_VTouchY(t_t,true)>=65.0f && bb_autofit.g_VTouchY(t_t,true)<=130.0f){
									if(m_currentCoins >= 5000)
									{
										p_storeConfirm(10);
									}
								}
							}
						}
					}
					
					// The arrow band is Y 705..795: x 5..123 goes back and x 356..471 goes
					// forward. Paging wraps, so going back from page 1 shows page 4 and going
					// forward from page 4 shows page 1.
					if(bb_autofit.g_VTouchY(t_t,true)>=705.0f && bb_autofit.g_VTouchY(t_t,true)<=795.0f){
						if(bb_autofit.g_VTouchX(t_t,true)>=5.0f && bb_autofit.g_VTouchX(t_t,true)<= 123.0f){
							//Player wants to decrease store page
							m_page--;
							if(m_page < 1)
							{
								m_page = 4;
							}
						} else if(bb_autofit.g_VTouchX(t_t,true)>=356.0f && bb_autofit.g_VTouchX(t_t,true)<= 471.0f){
							//player wants to increase page count
							m_page++;
							if(m_page > 4)
							{
								m_page = 1;
							}
						}
					}
					//User wants to leave the store
					if(bb_autofit.g_VTouchY(t_t,true)>=711.0f && bb_autofit.g_VTouchY(t_t,true)<=778.0f){
						// The exit destination depends on where the store was opened. From the
						// play-again screen m_continueScreen is still true, so clearing m_inMenu
						// returns to that screen because m_playagain is also still set. From the
						// main menu it returns to the main menu.
						if(bb_autofit.g_VTouchX(t_t,true)>=151.0f && bb_autofit.g_VTouchX(t_t,true)<= 333.0f){
							if(m_continueScreen == true)
							{
								m_inStore = false;
								m_inMenu = false;
							}
							else {
								m_inStore = false;
								m_inMain = true;
							}
							//Save store data
							p_SaveData();
							//LOAD NEW AD ON LEAVING STORE
							m_ad.LoadAd();
							m_ad.ShowAdView(2, 5);
						}
					}
				}
				else{
					//CONFIRM MESSAGE IS SHOWN
					if(bb_autofit.g_VTouchY(0, true) > 460 && bb_autofit.g_VTouchY(0, true) < 553){
						if(bb_autofit.g_VTouchX(0, true) > 59 && bb_autofit.g_VTouchX(0, true) < 231){
							// For example, a wallet of 8000 buying a 7500-coin item drops to 500
							// and adds 7500 to the lifetime spend.
							m_currentCoins -= m_storeConfirmPrice;
							m_lifetimeCoinsSpent += m_storeConfirmPrice;
							// Item 10 is never unlocked; each purchase adds one bag, so bags can
							// be bought repeatedly.
							if(m_storeConfirmItem != 10)
							{
								p_setUnlocked(m_storeConfirmItem);
								p_setEquipped(m_storeConfirmItem);
							}
							else {
								m_currentTrashBags++;
							}
							// The purchase is saved at once, so it survives even if the player
							// never uses the exit button.
							p_SaveData();							
							m_storeConfirmMessage = false;
						}
					else if(bb_autofit.g_VTouchX(0, true) > 243 && bb_autofit.g_VTouchX(0, true) < 418){
						m_storeConfirmMessage = false;
					}
				}
				}
			}
		}
	}
	
	
	
	//WHEN THE GAME IS OVER, RESET VARIABLES TO START MENU AND SO ON
	public final void p_GameOver(){
		// Returns difficulty and power-up state to level-1 values and switches back to the main
		// menu. Score, coins and health are left for p_NewGame. The Play Again button calls this
		// first and p_NewGame second, so the flags end in round mode.
		m_level = 1;
		m_nextTrashType = 1;
		// 1500 matches the interval every level-1 spawn sets in p_CreateTrash.
		m_trashTimer = 1500;
		m_dangersHit = 0;
		m_dangerCount = 0;
		
		m_oldItemCount = 0;
		m_oldItemType = m_nextTrashType;
		m_speedModifier = 0.0f;
		m_specialCount = 0;
		
		m_slowActive = false;
		m_fastActive = false;
		m_wasSlow = false;
		m_inMenu = true;
		m_inMain = true;
		m_continueScreen = false;
		m_timeStarted = bb_app.g_Millisecs();
	}
	
	/**
	 * Moves 7 px per call and clamps at 416, so the right edge of the 64 px can stops at the
	 * screen width of 480.
	 */
	public final void p_MoveRight(){
		m_playerX += 7.0f;
		if(m_playerX>416.0f){
			m_playerX=416.0f;
		}
	}
	
	/**
	 * Moves 7 px per call and clamps at 0 so the can stays on screen.
	 */
	public final void p_MoveLeft(){
		m_playerX -= 7.0f;
		if(m_playerX<0.0f){
			m_playerX=0.0f;
		}
	}
	
	public final void p_CheckInput(){
		// Each held touch moves the can once per update: x of 220 or more moves right, anything
		// less moves left. Two fingers on one side move 14 px, and one finger on each side cancel
		// unless a clamp applies. At 60 updates a second, one finger moves the can 420 px per
		// second.
		for(int t_t=0;t_t<=4;t_t=t_t+1){
			if(bb_input.g_TouchDown(t_t)!=0){
				if(bb_autofit.g_VTouchX(t_t, true) >= 220.0f){
					p_MoveRight();
				} else if(bb_autofit.g_VTouchX(t_t, true) < 220.0f){
					p_MoveLeft();
				}
			}
		}
	}
	
	public final c_Image p_chooseImage(int t_tType){
		// Maps item types 1 to 10 to images, using the neon set when background3 is active. Any
		// other type falls through to the plain newspaper image at the end.
		if(m_img_background == m_img_background3) //the neon background uses the neon trash images
		{
			if(t_tType == 1)
				return m_img_newspaper_neon;
			else if(t_tType == 2)
				return m_img_paperball_neon;
			else if(t_tType == 3)
				return m_img_donut_neon;
			else if(t_tType == 4)
				return m_img_cheeseburger_neon;
			else if(t_tType == 5)
				return m_img_drink_neon;
			else if(t_tType == 6)
				return m_img_tnt_neon;
			else if(t_tType == 7)
				return m_img_bomb_neon;
			else if(t_tType == 8)
				return m_img_slow_neon;
			else if(t_tType == 9)
				return m_img_fast_neon;
			else if(t_tType == 10)
				return m_img_trashbag_neon;
		}
		else
		{
			if(t_tType == 1)
				return m_img_newspaper;
			else if(t_tType == 2)
				return m_img_paperball;
			else if(t_tType == 3)
				return m_img_donut;
			else if(t_tType == 4)
				return m_img_cheeseburger;
			else if(t_tType == 5)
				return m_img_drink;
			else if(t_tType == 6)
				return m_img_tnt;
			else if(t_tType == 7)
				return m_img_bomb;
			else if(t_tType == 8)
				return m_img_slow;
			else if(t_tType == 9)
				return m_img_fast;
			else if(t_tType == 10)
				return m_img_trashbag;
		}
		
		return m_img_newspaper;
	}
	
	public final int p_SpawnDanger(){
		// Returns 6 or 7 with equal odds, because Rnd(0,10) below 5 is half its range.
		int returnThis = 0;
		float t_rand = 0.0f;
		t_rand = bb_random.g_Rnd(0.0f, 10.0f);
		if(t_rand < 5.0f)
			returnThis = 6;
		else
			returnThis = 7;
		return returnThis;
	}
	
	public final int p_SpawnSpecial()
	{
		int returnThis = 0;
		float t_rand = 0.0f;
		t_rand = bb_random.g_Rnd(0.0f, 10.0f);
		if(t_rand < 5.0f)
			returnThis = 8;
		else
			returnThis = 9;
		return returnThis;
	}
	
	public final void p_CreateTrash(){
		// Spawns the pending item with its stored type and position. It then picks the next type
		// from the level table, applies the forced-danger and forced-special counters, allows a
		// rare bag, and places the next x relative to the item just spawned. Finally it pushes
		// that x out of a 64 px overlap, keeps it on screen and stamps the spawn time.
		c_Trash t_trashItem = new c_Trash().m_Trash_new(m_nextTrashType, m_nextTrashX, m_nextTrashY);
		t_trashItem.m_img = p_chooseImage(t_trashItem.m_type);
		m_trashList.p_AddLast(t_trashItem);
		//find out next trash type
		float t_oldTrashX = m_nextTrashX;
		// The cast truncates the roll to an integer from 0 to 99, which is then compared with the
		// float boundaries below.
		m_nextTrashType = (int)bb_random.g_Rnd(0.0f,100.0f);
		if(m_level==1){
			m_nextTrashType=1;
			m_trashTimer=1500;
		} else if(m_level==2){
			// At level 2, rolls 0–39 give type 1, 40–79 give type 2, and 80–99 give a danger, a
			// 40/40/20 percent split.
			if(m_nextTrashType < 40.0f){
				m_nextTrashType = 1;
			} else if(m_nextTrashType >= 40.0f && m_nextTrashType < 80.0f){
				m_nextTrashType = 2;
			} else {
				m_nextTrashType = p_SpawnDanger();
			}
			m_trashTimer = 1000;
		} else if(m_level==3){
			if(m_nextTrashType < 20.0f){
				m_nextTrashType = 1;
			} else if(m_nextTrashType >= 20.0f && m_nextTrashType < 50.0f){
				m_nextTrashType = 2;
			} else if(m_nextTrashType >= 50.0f && m_nextTrashType < 80.0f){
				m_nextTrashType = 3;
			} else {
				m_nextTrashType = p_SpawnDanger();
			}
			m_trashTimer = 850;
		} else if(m_level==4){
			if(m_nextTrashType < 10.0f){
				m_nextTrashType = 1;
			} else if(m_nextTrashType >= 10.0f && m_nextTrashType < 30.0f){
				m_nextTrashType = 2;
			} else if(m_nextTrashType >= 30.0f && m_nextTrashType < 60.0f){
				m_nextTrashType = 3;
			} else if(m_nextTrashType >= 60.0f && m_nextTrashType < 80.0f){
				m_nextTrashType = 4;
			} else {
				m_nextTrashType = p_SpawnDanger();
			}
			m_trashTimer = 750;
		} else if(m_level>=5){
			// From level 5 the split is 10% type 1, 10% type 2, 15% type 3, 22% type 4, 3%
			// power-up, 20% type 5 and 20% danger. This branch sets no interval, so the last one
			// stays and level-ups in p_UpdateTrash lower it.
			if(m_nextTrashType < 10.0f){
				m_nextTrashType = 1;
			} else if(m_nextTrashType >= 10.0f && m_nextTrashType < 20.0f){
				m_nextTrashType = 2;
			} else if(m_nextTrashType >= 20.0f && m_nextTrashType < 35.0f){
				m_nextTrashType = 3;
			} else if(m_nextTrashType >= 35.0f && m_nextTrashType < 57.0f){
				m_nextTrashType = 4;
			} else if(m_nextTrashType >= 57.0f && m_nextTrashType < 60.0f){
				m_nextTrashType = p_SpawnSpecial();
			} else if(m_nextTrashType >= 60.0f && m_nextTrashType < 80.0f){
				m_nextTrashType = 5;
			} else {
				m_nextTrashType = p_SpawnDanger();
			}
		}
		
		//Up the chances to see non-trash dangers
		if(m_nextTrashType == 6 || m_nextTrashType == 7)
		{
			m_dangerCount = 0;
		}
		else
		{
			m_dangerCount++;
			if(m_dangerCount > 5)
			{
				m_nextTrashType = p_SpawnDanger();
				m_dangerCount = 0;
			}
		}
		
		//Force a power up after a long run without one
		if(m_nextTrashType < 8)
		{
			m_specialCount++;
			if(m_specialCount > 35)
			{
				m_nextTrashType = p_SpawnSpecial();
				m_specialCount = 0;
			}
		}
		else
		{
			m_specialCount = 0;
		}
		
		//Rare chance to spawn a bag
		float t_rand = bb_random.g_Rnd(0.0f, 1000.0f);
		if(t_rand < 5.0f)
		{
			m_nextTrashType = 10;
		}
		
		if(m_nextTrashType != 1)
		{
			//find out next trash x
			float t_distance = 0.0f;
			// The distance is the widest jump from the last item's x. Types 2 and 6 use 192, types
			// 3 and 8 to 10 use 160, type 4 uses 128, and types 5 and 7 use 96. Newspapers skip
			// this and land anywhere from 0 to 480.
			if(m_nextTrashType == 2 || m_nextTrashType == 6)
			{
				t_distance = 192.0f;
			}
			else if(m_nextTrashType == 3 || m_nextTrashType >= 8)
			{
				t_distance = 160.0f;
				
			}
			else if(m_nextTrashType == 4)
			{
				t_distance = 128.0f;
			}
			else if(m_nextTrashType == 5 || m_nextTrashType == 7)
			{
				t_distance = 96.0f;
			}
			
			// For example, a last x of 100 with type 4 (distance 128) rolls from 164 to 228. A
			// last x of 200 with type 2 rolls from 8 to 392. A last x of 300 with type 5 gives 204
			// to 236, always to the left.
			if(m_nextTrashX > t_distance)
			{
				if(m_nextTrashX < 288.0f)
				{
					m_nextTrashX = bb_random.g_Rnd(m_nextTrashX - t_distance, m_nextTrashX + t_distance);
				}
				else
				{
					m_nextTrashX = bb_random.g_Rnd(m_nextTrashX - t_distance, m_nextTrashX - 64.0f);
				}
					
			}
			else
			{
				m_nextTrashX = bb_random.g_Rnd(m_nextTrashX + 64.0f, m_nextTrashX + t_distance);
			}
		}
		else  //IT IS JUST A NEWSPAPER
		{
			m_nextTrashX = bb_random.g_Rnd(0.0f, 480.0f);	
		}
		
		m_nextTrashY = bb_random.g_Rnd(-100.0f, -64.0f);
		// If the new x lies within 64 px of the last one, it is pushed 64 px further to that side.
		// For example, last 200 and new 180 becomes 116.
		if(m_nextTrashX + 64 > t_oldTrashX && m_nextTrashX < t_oldTrashX) //FROM LEFT SIDE
		{
			m_nextTrashX = m_nextTrashX - 64;
		}
		else if(m_nextTrashX > t_oldTrashX && m_nextTrashX < t_oldTrashX + 64) //FROM RIGHT SIDE
		{
			m_nextTrashX = m_nextTrashX + 64;
		}
		
		// A single correction with no recheck: a negative x gains 96 and anything past 432 loses
		// 96, so 450 becomes 354.
		if(m_nextTrashX < 0.0f)
				m_nextTrashX += 96.0f;
		if(m_nextTrashX > 432.0f)
			m_nextTrashX -= 96.0f;
		
		//RESET THE LAST TIME TRASH WAS CREATED
		m_lastTrash = bb_app.g_Millisecs();
	}
	
	//PLAY SOUNDS, CYCLING THROUGH 5 CHANNELS
	public final void p_PlaySnd(c_Sound t_snd){
		// Channels 0 to 4 are reused in turn, so a sixth sound in quick succession plays on the
		// channel used by the first.
		bb_audio.g_PlaySound(t_snd, m_currentChannel, 0);
		m_currentChannel += 1;
		if(m_currentChannel >= 5){
			m_currentChannel=0;
		}
	}
	
	public final void p_UpdateTrash()
	{
		c_Enumerator2 t_trashItems=m_trashList.p_ObjectEnumerator();
		while(t_trashItems.p_HasNext()){
			c_Trash t_t=t_trashItems.p_NextObject();
			
			// During slow an item falls at half its own speed and ignores the modifier. During
			// fast it gets the modifier plus 3.5 extra.
			if(m_slowActive)
				t_t.m_y += (t_t.m_speed / 2.0f);
			else if(m_fastActive)
				t_t.m_y = t_t.m_y + t_t.m_speed + (m_speedModifier + 3.5f);
			else
				t_t.m_y = t_t.m_y + t_t.m_speed + m_speedModifier;
				
			//check if off screen
			if(t_t.m_y>800.0f){
				//missed trash costs health, missed dangers and specials do not
				if(t_t.m_type < 6 && m_progress>0){					
					// Only regular items (types below 6) cost health when missed, 2 points with a
					// floor of 0.
					m_progress-=2;
					if(m_progress<0){
						m_progress=0;
					}
				}
				m_trashList.p_Remove(t_t);
				
			} else if(((t_t.m_x >= m_playerX && t_t.m_x <= m_playerX+64) || (t_t.m_x+t_t.m_width >= m_playerX && t_t.m_x <= m_playerX+64)) && ((t_t.m_y >= m_playerY && t_t.m_y <= m_playerY+32) || (t_t.m_y+t_t.m_height >= m_playerY && t_t.m_y <= m_playerY+32))){

				if(t_t.m_type < 6)
				{
					// For example, a 10-point item at multiplier 3 adds 30 to the score and
					// (10/5)*3 = 6 coins. Integer division gives items under 5 points no coins.
					m_score += t_t.m_points * m_multiplier;
					m_coins += (t_t.m_points / 5) * m_multiplier; // 20% of score = coins
					m_trashCollected += 1;
					// Scores of 15, 75, 150 and 250 raise the level to 2, 3, 4 and 5. Each sets
					// the next spawn to the newly introduced type so the player sees it at once.
					if(m_level == 1)
					{
						if(m_score >= 15)
						{
							m_level++;
							m_nextTrashType = 2;
						}
					}
					else if(m_level == 2)
					{
						if(m_score >= 75)
						{
							m_level++;
							m_nextTrashType = 3;
						}
					}
					else if(m_level == 3)
					{
						if(m_score >= 150)
						{
							m_level++;
							m_nextTrashType = 4;
						}
					}
					else if(m_level == 4)
					{
						if(m_score >= 250)
						{
							m_level++;
							m_nextTrashType = 5;
						}
					}
					else if(m_level == 5)
					{
						// Reaching 400 enters level 6 and sets the baseline that the stepped
						// thresholds below build on.
						if(m_score >= 400)
						{
							m_level++;
							m_previousLevelScore = 400;
						}
					}
					else if(m_level > 5 && m_level <= 10)
					{
						// Levels 6 to 10 each need 200 more points, so level 6 moves to 7 at 600.
						// With no slow pickup, the 750 ms interval left from level 4 drops by
						// 5×45, 3×25, 7×15 and 8×10 to 265 after level 28, then by 5 per level
						// down to the 250 floor. At most one level is gained per catch.
						if(m_score >= m_previousLevelScore + 200)
						{
							m_level++;
							m_previousLevelScore += 200;
							m_speedModifier += .5f;
							m_trashTimer -= 45;
						}
					}
					else if(m_level > 10 && m_level <= 13)
					{
						if(m_score >= m_previousLevelScore + 350)
						{
							m_level++;
							m_previousLevelScore += 350;
							m_speedModifier += .75f;
							m_trashTimer -= 25;
						}
					}
					else if(m_level > 13 && m_level <= 20)
					{
						if(m_score >= m_previousLevelScore + 1000)
						{
							m_level++;
							m_previousLevelScore += 1000;
							m_speedModifier += .25f;
							m_trashTimer -= 15;
						}
					}
					else if(m_level > 20 && m_level <= 28)
					{
						if(m_score >= m_previousLevelScore + 2500)
						{
							m_level++;
							m_previousLevelScore += 2500;
							m_speedModifier += .15f;
							m_trashTimer -= 10;
						}
					}
					else if(m_level > 28)
					{
						if(m_score >= m_previousLevelScore + 3000)
						{
							m_level++;
							m_previousLevelScore += 3000;
							m_speedModifier += .55f;
							m_trashTimer -= 5;
						}
					}
					// While slow is active the interval cannot go below 650. After slow ends, the
					// first catch restores the interval saved at pickup before applying the 250
					// floor.
					if(m_slowActive)
					{
						if(m_trashTimer < 650)
						{
							m_trashTimer = 650;
						}
					}
					else
					{
						if(m_wasSlow)
						{
							m_trashTimer = m_oldTrashTimer;
							m_wasSlow = false;
						}
						if(m_trashTimer < 250)
						{
							m_trashTimer = 250;
						}
					}

					// The multiplier rises at most one step per catch once the score passes each
					// threshold, up to 20 above 200000. The catch that crosses a threshold was
					// already scored at the old multiplier.
					if(m_multiplier == 1)
					{
						if(m_score > 400)
						{
							m_multiplier = 2;
						}
					}
					else if(m_multiplier == 2)
					{
						if(m_score > 2000)
						{
							m_multiplier = 3;
						}
					}
					else if(m_multiplier == 3)
					{
						if(m_score > 5500)
						{
							m_multiplier = 4;
						}
					}
					else if(m_multiplier == 4)
					{
						if(m_score > 8500)
						{
							m_multiplier = 5;
						}
					}
					else if(m_multiplier == 5)
					{
						if(m_score > 11500)
						{
							m_multiplier = 6;
						}
					}
					else if(m_multiplier == 6)
					{
						if(m_score > 14500)
						{
							m_multiplier = 7;
						}
					}
					else if(m_multiplier == 7)
					{
						if(m_score > 18500)
						{
							m_multiplier = 8;
						}
					}
					else if(m_multiplier == 8)
					{
						if(m_score > 23500)
						{
							m_multiplier = 9;
						}
					}
					else if(m_multiplier == 9)
					{
						if(m_score > 30000)
						{
							m_multiplier = 10;
						}
					}
					else if(m_multiplier == 10)
					{
						if(m_score > 40000)
						{
							m_multiplier = 11;
						}
					}
					else if(m_multiplier == 11)
					{
						if(m_score > 50000)
						{
							m_multiplier = 12;
						}
					}
					else if(m_multiplier == 12)
					{
						if(m_score > 60000)
						{
							m_multiplier = 13;
						}
					}
					else if(m_multiplier == 13)
					{
						if(m_score > 70000)
						{
							m_multiplier = 14;
						}
					}
					else if(m_multiplier == 14)
					{
						if(m_score > 80000)
						{
							m_multiplier = 15;
						}
					}
					else if(m_multiplier == 15)
					{
						if(m_score > 90000)
						{
							m_multiplier = 16;
						}
					}
					else if(m_multiplier == 16)
					{
						if(m_score > 100000)
						{
							m_multiplier = 17;
						}
					}
					else if(m_multiplier == 17)
					{
						if(m_score > 120000)
						{
							m_multiplier = 18;
						}
					}
					else if(m_multiplier == 18)
					{
						if(m_score > 150000)
						{
							m_multiplier = 19;
						}	
					}
					else if(m_multiplier == 19)
					{
						if(m_score > 200000)
						{
							m_multiplier = 20;
						}
					}
					
					// Each catch restores 1 health, capped at 10.
					if(m_progress < 10)
					{
						m_progress += 1;
					}
					p_PlaySnd(m_snd_pop);
				}
				else if(t_t.m_type == 6 || t_t.m_type == 7) //hit by a danger
				{
					//remove health
					if(m_progress>0){					
						// A danger removes 3 health with a floor of 0, then starts the 750 ms hurt
						// period that p_OnUpdate ends.
						m_progress-=3;
						if(m_progress<0){
							m_progress=0;
						}
					}
					m_playerHit=true;
					m_playerHitStart=bb_app.g_Millisecs();
					//change player
					if(m_img_player==m_img_trashcan1){
						m_img_player=m_img_trashcan1_hurt;
					}else if(m_img_player==m_img_trashcan2){
						m_img_player=m_img_trashcan2_hurt;
					}else if(m_img_player==m_img_trashcan3){
						m_img_player=m_img_trashcan3_hurt;
					}else if(m_img_player==m_img_trashcan4){
						m_img_player=m_img_trashcan4_hurt;
					}else if(m_img_player==m_img_trashcan5){
						m_img_player=m_img_trashcan5_hurt;
					}else if(m_img_player==m_img_trashcan6){
						m_img_player=m_img_trashcan6_hurt;
					}
					
					// The third danger hit makes p_OnUpdate open the continue screen in the same
					// update.
					m_dangersHit++;
					p_PlaySnd(m_snd_spin);
				}
				else if (t_t.m_type == 8) //hit by a slow
				{					
					// Slow and fast cancel each other. The interval at pickup is stored so it can
					// be restored once slow ends; a pickup before that restore keeps the stored one.
					m_slowActive = true;
					m_slowStart = bb_app.g_Millisecs();
					if(m_fastActive)
						m_fastActive = false;
					if(!m_wasSlow)
						m_oldTrashTimer = m_trashTimer;
					m_wasSlow = true;
					p_PlaySnd(m_snd_whoop);
				}
				else if(t_t.m_type == 9) //hit by a fast
				{
					// Fast cancels slow without restoring the interval. m_wasSlow stays set, so
					// the next catch restores it.
					m_fastActive = true;
					m_fastStart = bb_app.g_Millisecs();
					if(m_slowActive)
						m_slowActive = false;
					p_PlaySnd(m_snd_whoop);
				}
				else if(t_t.m_type == 10) //hit by a bag
				{
					// Caught bags go straight into the persistent count, which is saved the next
					// time the store or the end-of-round choice calls p_SaveData.
					m_currentTrashBags += 1;
					p_PlaySnd(m_snd_whoop);
				}
				// Every catch type removes the item, so each item takes effect once.
				m_trashList.p_Remove(t_t);
				
			} //end collision checks
		}   //end while loop
	} //end update trash method
	
	//Do calcs before rendering
	public final void p_PrepareRender()
	{
		// Health of 9 or 10 is drawn green, 4 to 8 yellow, and 0 to 3 red.
		if(m_progress >= 9)
		{
			m_healthBarColor[0] = 116;
			m_healthBarColor[1] = 232;
			m_healthBarColor[2] = 000;
		}
		else if(m_progress >= 4)
		{
			m_healthBarColor[0] = 211;
			m_healthBarColor[1] = 194;
			m_healthBarColor[2] = 000;
		}
		else
		{
			m_healthBarColor[0] = 255;
			m_healthBarColor[1] = 000;
			m_healthBarColor[2] = 000;
		}
		
		if(m_progress >= 1)
		{
			// At health 10 the fill starts at y 592 − (480 − 60) = 172 and is 452 tall, reaching
			// 624. At health 1 it starts at 604 and is 20 tall. Both end near the circle drawn at
			// 628.
			m_progressY = (592 - ((m_progress * 48) - 60));
			m_progressLength = ((48 * m_progress)) - 28;
		}
		else
		{
			// At zero health the fill is moved off-screen with no length.
			m_progressY = -500;
			m_progressLength = 0;
		}
		
		// Marker i is filled once m_dangersHit exceeds i, so the count reads left to right as 1,
		// 2, 3.
		if(m_dangersHit >= 1)
		{
			m_xArray[0] = m_img_x_filled;
		}
		else
		{
			m_xArray[0] = m_img_x_unfilled;
		}
		
		if(m_dangersHit >= 2)
		{
			m_xArray[1] = m_img_x_filled;
		}
		else
		{
			m_xArray[1] = m_img_x_unfilled;
		}
		
		if(m_dangersHit >= 3)
		{
			m_xArray[2] = m_img_x_filled;
		}
		else
		{
			m_xArray[2] = m_img_x_unfilled;
		}
		// The HUD anchor moves 20 px left per extra score digit. A score of 1234 uses 275, putting
		// the number at x 385.
		if (m_score < 99){
			m_drawX = 315;
		}
		else if (m_score < 999){
			m_drawX = 295;
		}
		else if (m_score < 9999) {
			m_drawX = 275;
		}
		else if (m_score < 99999) {
			m_drawX = 255;
		}
		else {
			m_drawX = 235;
		}
	}
	
	//HANDLES MOST LOGICAL UPDATING, TRASH CHECKING, LOGIC CHECKING, ETC.
	@Override
	public final int p_OnUpdate(){
		
		//MAIN MENU UPDATE LOOP
		if(m_inMenu)
		{
			//CHECK INPUT ON MAIN MENU TO PICK WHAT TO DO
			if(m_inMain)
			{
				p_CheckMainMenuInput();
			}
			else if(m_inGame)
			{
			}
			else if(m_inStats)
			{
				//CHECK INPUT ON STATS PAGE FOR BACK BUTTON
				if(bb_input.g_TouchHit(0)!=0){
					// Any new tap on touch 0 leaves the stats page.
					m_inStats=false;
					m_inMain=true;
				}
			}
			else if(m_inStore)
			{
				p_CheckStoreInput();
			}
			else if(m_inOptions)
			{
			}
			else if(m_inHowToPlay)
			{
				if(bb_input.g_TouchHit(0) != 0)
				{
					// Taps step through pages 1 to 3. The tap after page 3 returns to the main
					// menu and resets the page for the next visit.
					m_howToPlayPage++;
					if(m_howToPlayPage > 3)
					{
						m_howToPlayPage = 1;
						m_inHowToPlay = false;
						m_inMain = true;
					}
				}
			}
		}
		//GAME UPDATE LOOP
		else if(!m_inMenu)
		{
			//CHECKS FOR PLAYAGAIN BUTTONS PUSHED
			if(m_playagain)
			{
				// Play Again is x 58..233 and Menu x 241..417, both at Y 509..606. Store is x
				// 153..329 at Y 621..712.
				if(bb_input.g_TouchHit(0) != 0)
				{
					if(bb_autofit.g_VTouchX(0, true) > 58 && bb_autofit.g_VTouchX(0, true) < 233){
						if(bb_autofit.g_VTouchY(0, true) > 509 && bb_autofit.g_VTouchY(0, true) < 606){
							// p_GameOver sets m_inMenu and p_NewGame clears it again, so the new
							// round starts without passing through the menu.
							p_GameOver();
							p_NewGame();
						}
					}
					if(bb_autofit.g_VTouchX(0, true) > 241 && bb_autofit.g_VTouchX(0, true) < 417){
						if(bb_autofit.g_VTouchY(0, true) > 509 && bb_autofit.g_VTouchY(0, true) < 606){
							p_GameOver();
							//GO BACK TO MAIN MENU BECAUSE MENU WAS PRESSED
							m_playagain = false;
							m_continueScreen = false;
							m_inMenu = true;
							m_inMain = true;
						}
					}
					if(bb_autofit.g_VTouchX(0, true) > 153 && bb_autofit.g_VTouchX(0, true) < 329){
						if(bb_autofit.g_VTouchY(0, true) > 621 && bb_autofit.g_VTouchY(0, true) < 712){
							// m_continueScreen and m_playagain stay set, so leaving the store
							// brings the player back to this screen.
							m_inMenu = true;
							m_inMain = false;
							m_inStore = true;
							m_ad.LoadAd();
							m_ad.ShowAdView(2, 2);
						}
					}
				}
			}
			// After Play Again, p_NewGame has cleared m_continueScreen and m_inMenu, so the new round
			// starts in this same update; after MENU, neither the round nor its continue buttons run.
			if(!m_inMenu && !m_continueScreen){
				// Step order within a round: input, spawn if due, move and resolve items, end the
				// hurt image after 750 ms, expire power-ups, check for the end of the round, then
				// prepare HUD values.
				p_CheckInput();
				
				//UPDATE TRASHLIST AND ADD TO TRASHLIST
				if(bb_app.g_Millisecs()>=m_lastTrash+m_trashTimer){
					// At most one item spawns per update, even if several intervals have passed.
					p_CreateTrash();
				}
				p_UpdateTrash();
				
				//check if player hit
				if(m_playerHit==true && bb_app.g_Millisecs()>m_playerHitStart+750){
					// Restores the normal can image by mapping each hurt image back to its source.
					m_playerHit=false;
					if(m_img_player==m_img_trashcan1_hurt){
						m_img_player=m_img_trashcan1;
					}else if(m_img_player==m_img_trashcan2_hurt){
						m_img_player=m_img_trashcan2;
					}else if(m_img_player==m_img_trashcan3_hurt){
						m_img_player=m_img_trashcan3;
					}else if(m_img_player==m_img_trashcan4_hurt){
						m_img_player=m_img_trashcan4;
					}else if(m_img_player==m_img_trashcan5_hurt){
						m_img_player=m_img_trashcan5;
					}else if(m_img_player==m_img_trashcan6_hurt){
						m_img_player=m_img_trashcan6;
					}
				}
				
				// Slow ends after 10000 ms and fast after 5000 ms.
				if(m_slowActive && bb_app.g_Millisecs() > m_slowStart + (m_specialLength * 2))
				{
					m_slowActive = false;
				}
				
				if(m_fastActive && bb_app.g_Millisecs() > m_fastStart + m_specialLength)
				{
					m_fastActive = false;
				}
				
				//CHECK IF GAME OVER
				if(m_progress <= 0 || m_dangersHit >=3){
					// Health at zero or three danger hits freezes the round. From the next update,
					// input is read by the continue branch.
					m_continueScreen=true;
				}
				
				//Prepare Graphics here instead of updating
				p_PrepareRender();
			} else if(!m_inMenu && !m_playagain){
				// Continue screen: YES x 59..231 and NO x 243..418 at Y 460..553, read from touch
				// 0.
				if(bb_input.g_TouchHit(0)!=0){
					if(bb_autofit.g_VTouchY(0, true) > 460 && bb_autofit.g_VTouchY(0, true) < 553){ //WITHIN Y HEIGHT OF THE 2 RETRY BUTTONS
						if(bb_autofit.g_VTouchX(0, true) > 59 && bb_autofit.g_VTouchX(0, true) < 231){ //'YES' X COORDINATE
							 //CHECK IF PLAYER ACTUALLY HAS ENOUGH BAGS TO PAY FOR THIS
							if(m_currentTrashBags >= m_retry)
							{
								// A continue restores health, clears dangers and items, and
								// recenters the can, but keeps score, level, coins and speed. Its
								// cost rises each time: 1 bag, then 2, then 3, so six bags pay for
								// three continues in one round.
								m_progress=10;
								m_dangersHit = 0;
								m_trashList.p_Clear();
								m_playerHit=false;
								m_playerX = 208.0f;
								m_playerY = 618.0f;
								if(m_img_player==m_img_trashcan1_hurt){
									m_img_player=m_img_trashcan1;
								}else if(m_img_player==m_img_trashcan2_hurt){
									m_img_player=m_img_trashcan2;
								}else if(m_img_player==m_img_trashcan3_hurt){
									m_img_player=m_img_trashcan3;
								}else if(m_img_player==m_img_trashcan4_hurt){
									m_img_player=m_img_trashcan4;
								}else if(m_img_player==m_img_trashcan5_hurt){
									m_img_player=m_img_trashcan5;
								}else if(m_img_player==m_img_trashcan6_hurt){	
									m_img_player=m_img_trashcan6;
								}
								m_playerHit = false;
								// m_retry resets to 1 only in p_NewGame, so the rising cost lasts
								// for the whole round.
								m_currentTrashBags -= m_retry;
								m_retry++;
								//RUNS NORMAL GAME AGAIN
								m_continueScreen=false;	
							}
						}
						else if(bb_autofit.g_VTouchX(0, true) > 243 && bb_autofit.g_VTouchX(0, true) < 418){ //'NO' X COORDINATE
							//SHOW PLAY AGAIN SCREEN!!!
							m_playagain = true;
							
							//SAVE SCORE FROM ROUND TO STATE FILE/TEXT FILE
							int t_playTime = bb_app.g_Millisecs() - m_roundStart;
							if(t_playTime > m_longestPlay)
								m_longestPlay = t_playTime;
							// These lifetime totals grow only here and are persisted by the
							// p_SaveData call below.
							m_lifetimeTrash += m_trashCollected;
							m_lifetimeCoinsCollected += m_coins;
							m_lifetimeRound += 1;
							
							//THIS MASSIVE IF-ELSE STATEMENT FIGURES OUT WHERE YOU PLACE IN THE LIST AND SORT ACCORDINGLY
							if(m_score > m_score1)
							{
								// A new score shifts the lower entries down one slot. For example,
								// 500, 300, 200, 0, 0 with a score of 250 becomes 500, 300, 250,
								// 200, 0. A score equal to an entry goes below it.
								m_score5 = m_score4;
								m_score4 = m_score3;
								m_score3 = m_score2;
								m_score2 = m_score1;
								m_score1 = m_score;
							}
							else if(m_score > m_score2)
							{
								m_score5 = m_score4;
								m_score4 = m_score3;
								m_score3 = m_score2;
								m_score2 = m_score;
							}
							else if(m_score > m_score3)
							{
								m_score5 = m_score4;
								m_score4 = m_score3;
								m_score3 = m_score;
							}
							else if(m_score > m_score4)
							{
								m_score5 = m_score4;
								m_score4 = m_score;
							}
							else if(m_score > m_score5)
							{
								m_score5 = m_score;
							}
							
							// Round coins reach the wallet only here, then everything is saved
							// together.
							m_currentCoins += m_coins;							
							p_SaveData();
						}
					}
				}
			}
		}
		// Reloads the ad every m_adTimer milliseconds in any state and restarts the timer from
		// now.
		if(bb_app.g_Millisecs() > m_adStart + m_adTimer){
			m_ad.LoadAd();
			m_adStart = bb_app.g_Millisecs();
		}
		return 0;
	}
	
	
	
	//HANDLES MOST OF RENDERING
	@Override
	public final int p_OnRender(){
		// Draws one frame: it updates the virtual display, clears to black, and then draws the
		// screen chosen by the same flags p_OnUpdate branches on.
		bb_autofit.g_UpdateVirtualDisplay(true,true);
		bb_graphics.g_Cls(0.0f,0.0f,0.0f);
		//MAIN MENU RENDER LOOP
		if(m_inMenu)
		{
			if(m_inMain)
			{
				bb_graphics.g_DrawImage(m_img_menu,0,0,0);
			}
			else if(m_inGame)
			{
			}
			else if(m_inStats)
			{
				// The stats page has no image; it fills the screen with a solid rectangle and
				// draws white text over it.
				bb_graphics.g_SetColor(17.0f,42.0f,97.0f);
				bb_graphics.g_DrawRect(0, 0, 480, 800);
				bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
				//DRAW A BUNCH OF STATS HERE
				m_gameUIFont.p_DrawText("LIFETIME STATS",240,60,2);
				
				m_gameUIFont.p_DrawText("Top Score: ",240,150,2);
				m_gameUIFont.p_DrawText(String.valueOf(m_score1),240,210,2);
				
				m_gameUIFont.p_DrawText("Longest Round: ",240,260,2);
				// Integer division gives whole seconds, so 65432 ms shows as 65 sec.
				m_gameUIFont.p_DrawText(String.valueOf(m_longestPlay / 1000) + " sec",240,310,2);
				
				m_gameUIFont.p_DrawText("Trash Collected: ",240,360,2);
				m_gameUIFont.p_DrawText(String.valueOf(m_lifetimeTrash),240,410,2);
				
				m_gameUIFont.p_DrawText("Coins Earned: ",240,460,2);
				m_gameUIFont.p_DrawText(String.valueOf(m_lifetimeCoinsCollected),240,510,2);
				
				m_gameUIFont.p_DrawText("Coins Spent: ",240,560,2);
				m_gameUIFont.p_DrawText(String.valueOf(m_lifetimeCoinsSpent),240,610,2);
				
				m_gameUIFont.p_DrawText("Rounds Played: ",240,660,2);
				m_gameUIFont.p_DrawText(String.valueOf(m_lifetimeRound) + " rounds",240,710,2);
				
			}
			else if(m_inStore)
			{
				// Each slot shows EQUIPPED, UNLOCKED, or the price (or LOCKED for the starting
				// items), using the same lookups p_CheckStoreInput uses.
				if(m_page == 1)
				{
					bb_graphics.g_DrawImage(m_img_store_page1,0,0,0);
					if(p_itemIsUnlocked(1) != 0){
						if(p_itemIsEquipped(1) != 0)
						m_storeFont.p_DrawText("EQUIPPED",378,130,2);
						else
						m_storeFont.p_DrawText("UNLOCKED",378,130,2);
					} else {
						m_storeFont.p_DrawText("LOCKED",378,130,2);
					}
					
					if(p_itemIsUnlocked(2) != 0){
						if(p_itemIsEquipped(2) != 0)
						m_storeFont.p_DrawText("EQUIPPED",378,335,2);
						else
						m_storeFont.p_DrawText("UNLOCKED",378,335,2);
					} else {
						m_storeFont.p_DrawText("7,500 Coins",378,335,2);
					}
					
					if(p_itemIsUnlocked(3) != 0){
						if(p_itemIsEquipped(3) != 0)
						m_storeFont.p_DrawText("EQUIPPED",378,555,2);
						else
						m_storeFont.p_DrawText("UNLOCKED",378,555,2);
					} else {
						m_storeFont.p_DrawText("10,000 Coins",378,555,2);
					}
					
					m_storeFont.p_DrawText("BACK",245,720,2);
				}
				else if(m_page == 2)
				{
					bb_graphics.g_DrawImage(m_img_store_page2,0,0,0);
					
					if(p_itemIsUnlocked(4) != 0){
						if(p_itemIsEquipped(4) != 0)
						m_storeFont.p_DrawText("EQUIPPED",378,130,2);
						else
						m_storeFont.p_DrawText("UNLOCKED",378,130,2);
					} else {
						m_storeFont.p_DrawText("18,000 Coins",378,130,2);
					}
					
					if(p_itemIsUnlocked(5) != 0){
						if(p_itemIsEquipped(5) != 0)
						m_storeFont.p_DrawText("EQUIPPED",378,335,2);
						else
						m_storeFont.p_DrawText("UNLOCKED",378,335,2);
					} else {
						m_storeFont.p_DrawText("25,000 Coins",378,335,2);
					}
					
					if(p_itemIsUnlocked(6) != 0){
						if(p_itemIsEquipped(6) != 0)
						m_storeFont.p_DrawText("EQUIPPED",378,555,2);
						else
						m_storeFont.p_DrawText("UNLOCKED",378,555,2);
					} else {
						m_storeFont.p_DrawText("50,000 Coins",378,555,2);
					}
					
					m_storeFont.p_DrawText("BACK",245,720,2);
				}
				else if(m_page == 3)
				{
					bb_graphics.g_DrawImage(m_img_store_page3,0,0,0);
					if(p_itemIsUnlocked(7) != 0){
						if(p_itemIsEquipped(7) != 0)
						m_storeFont.p_DrawText("EQUIPPED",378,130,2);
						else
						m_storeFont.p_DrawText("UNLOCKED",378,130,2);
					} else {
						m_storeFont.p_DrawText("LOCKED",378,130,2);
					}
					
					if(p_itemIsUnlocked(8) != 0){
						if(p_itemIsEquipped(8) != 0)
						m_storeFont.p_DrawText("EQUIPPED",378,335,2);
						else
						m_storeFont.p_DrawText("UNLOCKED",378,335,2);
					} else {
						m_storeFont.p_DrawText("35,000 Coins",378,335,2);
					}
					
					if(p_itemIsUnlocked(9) != 0){
						if(p_itemIsEquipped(9) != 0)
						m_storeFont.p_DrawText("EQUIPPED",378,555,2);
						else
						m_storeFont.p_DrawText("UNLOCKED",378,555,2);
					} else {
						m_storeFont.p_DrawText("35,000 Coins",378,555,2);
					}
					
					m_storeFont.p_DrawText("BACK",245,720,2);
				}
				else if(m_page == 4)
				{
					bb_graphics.g_DrawImage(m_img_store_page4,0,0,0);
					// Page 4 text is fixed. Only the top slot, the bag, responds to taps in
					// p_CheckStoreInput.
					m_storeFont.p_DrawText("5,000 Coins",378,75,2);
					m_storeFont.p_DrawText("LOCKED",378,215,2);
					m_storeFont.p_DrawText("LOCKED",378,345,2);
					m_storeFont.p_DrawText("LOCKED",378,475,2);
					m_storeFont.p_DrawText("LOCKED",378,620,2);
					m_storeFont.p_DrawText("BACK",245,720,2);
				}
				
				if(m_storeConfirmMessage)
				{
					// The overlay is drawn after the page so it covers it. The wallet total below
					// is drawn last, on top.
					bb_graphics.g_DrawImage(m_img_continue2,48,192,0);
				
					m_gameUIFont.p_DrawText(String.valueOf(m_storeConfirmPrice),240,275,2);
					m_gameUIFont.p_DrawText("Coins",240,325,2);
					m_gameUIFont.p_DrawText("Are You Sure?",240,200,2);
					m_gameUIFont.p_DrawText("YES",145,470,2);
					m_gameUIFont.p_DrawText("NO",326,470,2);
				}
				
				m_storeFont.p_DrawText(String.valueOf(m_currentCoins) + " Coins",385,22,2);
			}
			else if(m_inOptions)
			{
			}
			else if(m_inHowToPlay)
			{
				if(m_howToPlayPage == 1)
					bb_graphics.g_DrawImage(m_img_howtoplay1, 0, 0, 0);
				else if(m_howToPlayPage == 2)
					bb_graphics.g_DrawImage(m_img_howtoplay2, 0, 0, 0);
				else if(m_howToPlayPage == 3)
					bb_graphics.g_DrawImage(m_img_howtoplay3, 0, 0, 0);
			}
		}
		//GAME RENDER LOOP
		else if(!m_inMenu)
		{
			// Later draws cover earlier ones: background, health fill, end circles, bar frame,
			// markers, items, HUD, can, then any continue or play-again panel.
			bb_graphics.g_DrawImage(m_img_background,0,0,0);
			
			// The health color tints the fill and both circles. The color is reset to white before
			// the images so they are not tinted.
			bb_graphics.g_SetColor(m_healthBarColor[0], m_healthBarColor[1], m_healthBarColor[2]);
			bb_graphics.g_DrawRect(6.5f, m_progressY, 18.0f, m_progressLength);
			
			if(m_progress >= 1)
			{
				bb_graphics.g_DrawCircle(15.0f, 628.0f, 10.0f);
			}
			
			if(m_progress == 10)
			{
				bb_graphics.g_DrawCircle(15.0f, 172.0f, 10.0f);
			}
			
			bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
			bb_graphics.g_DrawImage(m_img_healthbar, 5.0f, 160.0f ,0);
			bb_graphics.g_DrawImage(m_xArray[0], 440.0f, 344.0f, 0);
			bb_graphics.g_DrawImage(m_xArray[1], 440.0f, 384.0f, 0);
			bb_graphics.g_DrawImage(m_xArray[2], 440.0f, 424.0f, 0);
			
			//Draw trash pieces
			c_Enumerator2 t_trashItems=m_trashList.p_ObjectEnumerator();
			while(t_trashItems.p_HasNext()){
				c_Trash t_t=t_trashItems.p_NextObject();
				bb_graphics.g_DrawImage(t_t.m_img,t_t.m_x,t_t.m_y,0);
			}
			// Score and coin numbers sit about 106 to 110 px right of the anchor, and their labels
			// sit at the anchor plus 4.
			m_gameFont.p_DrawText(String.valueOf(m_score),m_drawX + 110,8.0f);
			bb_graphics.g_DrawImage(m_img_score, m_drawX + 4,10.0f, 0);
			
			m_gameFont.p_DrawText(String.valueOf(m_coins),m_drawX+106,36.0f);
			bb_graphics.g_DrawImage(m_img_coins, m_drawX+4,38.0f, 0);
			m_gameFont.p_DrawText("       x" + String.valueOf(m_multiplier),m_drawX,64.0f);
			
			if(m_fastActive)
			{
				// Shows whole seconds left, so with 1200 ms elapsed on fast it shows (5000 −
				// 1200)/1000 = 3.
				m_gameFont.p_DrawText("        " + String.valueOf((m_specialLength - (bb_app.g_Millisecs() - m_fastStart))/1000),368,300);
			}
			else if(m_slowActive)
			{
				m_gameFont.p_DrawText("        " + String.valueOf(((m_specialLength * 2 )- (bb_app.g_Millisecs() - m_slowStart))/1000),368,300);
			}
			//player
			bb_graphics.g_DrawImage(m_img_player,m_playerX,m_playerY,0);
			if(m_continueScreen){
				if(!m_playagain)
				{
					int t_dX = 0;
					// The bag count moves left 15 px per extra digit; for example, 12 bags draw at
					// x 285.
					if(m_currentTrashBags < 9)
					{
						t_dX = 300;
					}
					else if (m_currentTrashBags < 99) {
						t_dX = 285;
					}
					else if (m_currentTrashBags < 999) {
						t_dX = 270;
					}
					else if (m_currentTrashBags < 9999) {
						t_dX = 255;
					}
					
					int t_dX2 = 0;
					if(m_retry < 9)
					{
						t_dX2 = 170;
					}
					else if (m_retry < 99) {
						t_dX2 = 150;
					}
					else if (m_retry < 999) {
						t_dX2 = 130;
					}
					else if (m_retry < 9999) {
						t_dX2 = 110;
					}
					
					bb_graphics.g_DrawImage(m_img_continue,48,192,0);
					
					m_gameUIFont.p_DrawText(String.valueOf(m_currentTrashBags) + "x",t_dX, 200,2);
					m_gameUIFont.p_DrawText("Continue For",240,275,2);
					m_gameUIFont.p_DrawText("YES",145,470,2);
					m_gameUIFont.p_DrawText("NO",326,470,2);
					
					// The continue cost is drawn red when the player has fewer bags than it needs,
					// which is when YES does nothing.
					if(m_currentTrashBags < m_retry)
					{
						bb_graphics.g_SetColor(255.0f,0.0f,0.0f);
						m_gameUIFont.p_DrawText(String.valueOf(m_retry) + "x",t_dX2,353);
						bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
					}
					else
					{
						m_gameUIFont.p_DrawText(String.valueOf(m_retry) + "x",t_dX2,353);
					}
					bb_graphics.g_DrawImage(m_img_trashbag,235,354,0);
					bb_graphics.g_DrawImage(m_img_trashbag,348,200,0);
				}
				else
				{
					// The play-again panel shows this round's score, the top five list, and the
					// labels for the three buttons p_OnUpdate checks.
					bb_graphics.g_DrawImage(m_img_playagain,48,64,0);
					
					m_gameUIFont.p_DrawText("YOU SCORED",240,75,2);
					m_gameUIFont.p_DrawText(String.valueOf(m_score),240,125,2);
					m_gameUIFont.p_DrawText("1) " + String.valueOf(m_score1),240,205,2);
					m_gameUIFont.p_DrawText("2) " + String.valueOf(m_score2),240,255,2);
					m_gameUIFont.p_DrawText("3) " + String.valueOf(m_score3),240,305,2);
					m_gameUIFont.p_DrawText("4) " + String.valueOf(m_score4),240,355,2);
					m_gameUIFont.p_DrawText("5) " + String.valueOf(m_score5),240,405,2);
					
					m_gameUIFont.p_DrawText("PLAY",147,507,2);
					m_gameUIFont.p_DrawText("AGAIN",147,547,2);
					m_gameUIFont.p_DrawText("MENU",326,520,2);
					m_gameUIFont.p_DrawText("STORE",238,630,2);
				}
			}
		}  //END OF GAME RENDER LOOP
		return 0;
	}
	
}

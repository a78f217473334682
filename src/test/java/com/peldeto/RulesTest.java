/*
 * Each test builds only what it checks and reads the results straight from the objects, the save
 * file or the surface, without running the loop.
 */
package com.peldeto;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The rules the game's jobs rest on: the lists, split, the random sequence, the save layout and
 * the font's alignment.
 */
class RulesTest
{
	static List<Integer> types(c_List2 list){
		List<Integer> types=new ArrayList<>();
		// The for header has no step; p_NextObject in the body moves the walk on.
		for(c_Enumerator2 e=list.p_ObjectEnumerator();e.p_HasNext();){
			types.add(e.p_NextObject().m_type);
		}
		return types;
	}

	@Test
	void removingWhileWalkingVisitsTheRest(){
		c_Trash a=new c_Trash().m_Trash_new(1,0,0);
		c_Trash b=new c_Trash().m_Trash_new(2,0,0);
		c_Trash c=new c_Trash().m_Trash_new(3,0,0);
		// b appears twice. Removing it on its first visit takes out both nodes, so the second copy
		// is never seen.
		c_List2 list=new c_List2().m_List_new(new c_Trash[]{a,b,c,b});
		List<Integer> seen=new ArrayList<>();
		for(c_Enumerator2 e=list.p_ObjectEnumerator();e.p_HasNext();){
			c_Trash t=e.p_NextObject();
			seen.add(t.m_type);
			if(t!=c){
				list.p_Remove(t);
			}
		}
		assertEquals(List.of(1,2,3),seen);
		assertEquals(List.of(3),types(list));
		// A cleared list still takes new items.
		list.p_Clear();
		list.p_AddLast(a);
		assertEquals(List.of(1),types(list));
	}

	@Test
	void splitKeepsEmptyFieldsAndTakesTheSeparatorLiterally(){
		assertArrayEquals(new String[]{"a","","b",""},bb_std_lang.split("a,,b,",","));
		assertArrayEquals(new String[]{""},bb_std_lang.split("",","));
		// "." is matched literally, not as any character.
		assertArrayEquals(new String[]{"1","2"},bb_std_lang.split("1.2","."));
	}

	@Test
	void oneSeedGivesOneSequenceWithinBounds(){
		float[] first=new float[1000];
		bb_random.g_Seed=42;
		for(int i=0;i<first.length;i++){
			// Negative bounds check that low+unit*(high-low) stays in range there too.
			first[i]=bb_random.g_Rnd(-100.0f,-64.0f);
			assertTrue(first[i]>=-100.0f && first[i]<-64.0f);
		}
		bb_random.g_Seed=42;
		for(float value : first){
			assertEquals(value,bb_random.g_Rnd(-100.0f,-64.0f));
		}
		bb_random.g_Seed=43;
		assertNotEquals(first[0],bb_random.g_Rnd(-100.0f,-64.0f));
	}

	@Test
	void saveRoundTripKeepsNineItemsAndTwelveStats(@TempDir Path dir){
		// m_Game_new also makes this game the running app. The store list is swapped for an empty
		// one before loading.
		c_Game game=new c_Game().m_Game_new();
		game.m_storeItemList=new c_List().m_List_new();
		String state="1,1,0,2,1,1,3,0,0,4,1,0,5,0,0,6,0,0,7,1,0,8,0,0,9,1,1,1,2,3,4,5,6,7,8,9,10,11,12";
		game.p_LoadSavedData(state);
		// Item 10 is not written even though it is unlocked and equipped, so the save still
		// matches the state and a reload leaves 10 locked.
		game.m_storeItemList.p_AddLast(new c_storeItem().m_storeItem_new(10,1,1));
		System.setProperty("peldeto.save",dir.resolve("save.txt").toString());
		game.p_SaveData();
		assertEquals(state,bb_app.g_LoadState());
		c_Game copy=new c_Game().m_Game_new();
		copy.m_storeItemList=new c_List().m_List_new();
		copy.p_LoadSavedData(bb_app.g_LoadState());
		assertEquals(1,copy.p_itemIsEquipped(9));
		assertEquals(0,copy.p_itemIsUnlocked(10));
		assertEquals(12,copy.m_currentTrashBags);
		// Fields 27–38 hold 1 to 12, so field 32 gives longest play 6 and field 38 gives bags 12.
		assertEquals(6,copy.m_longestPlay);
	}

	@Test
	void fontAlignsLeftCentreAndRight(){
		BBDevice.Resize(480,100);
		bb_graphics.g_BeginRender();
		c_BitmapFont font=new c_BitmapFont().m_BitmapFont_new("Media/Graphics/font2.txt");
		// font2 advances 22 per glyph and draws 20 of them; a space draws nothing.
		font.p_DrawText("A B",240,0,1);
		font.p_DrawText("A B",240,40,2);
		font.p_DrawText("A B",240,70,3);
		// The width is 66. Align 1 starts A at 240 and B at 240+44; align 2 starts at 240-33=207;
		// align 3 at 240-66=174. Each glyph's 20 columns end 19 further on.
		int[][] edges={{240,259,284,303},{207,226,251,270},{174,193,218,237}};
		for(int row=0;row<3;row++){
			// Rows 10, 50 and 85 cross the three lines, which are drawn at y 0, 40 and 70.
			int y=row==0 ? 10 : row==1 ? 50 : 85;
			int[] edge=edges[row];
			// Black just left of A and just right of each glyph; white on each glyph's first and
			// last columns.
			assertEquals(0,BBDevice.surface.getRGB(edge[0]-1,y)&0xffffff);
			assertEquals(0xffffff,BBDevice.surface.getRGB(edge[0],y)&0xffffff);
			assertEquals(0xffffff,BBDevice.surface.getRGB(edge[1],y)&0xffffff);
			assertEquals(0,BBDevice.surface.getRGB(edge[1]+1,y)&0xffffff);
			assertEquals(0xffffff,BBDevice.surface.getRGB(edge[2],y)&0xffffff);
			assertEquals(0xffffff,BBDevice.surface.getRGB(edge[3],y)&0xffffff);
			assertEquals(0,BBDevice.surface.getRGB(edge[3]+1,y)&0xffffff);
		}
	}
}

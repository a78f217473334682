/*
 * One shared seed feeds every draw, so setting g_Seed replays a sequence.
 */
package com.peldeto;

class bb_random
{
	static int g_Seed=1234;
	/**
	 * A float in [low, high). Each call steps the seed as a linear congruential generator, so one
	 * seed gives one sequence.
	 */
	public static float g_Rnd(float low,float high){
		g_Seed=g_Seed*1664525+1013904223;
		// int arithmetic wraps modulo 2^32. >>>8 keeps the top 24 bits, and dividing by 2^24 gives
		// a value in [0,1).
		float t_unit=(g_Seed>>>8)/16777216.0f;
		return low+t_unit*(high-low);
	}
}

/*
 * Float max and min; when the two values are equal, both return y.
 */
package com.peldeto;

class bb_math
{
	public static float g_Max(float x,float y){
		if(x>y){
			return x;
		}
		return y;
	}
	public static float g_Min(float x,float y){
		if(x<y){
			return x;
		}
		return y;
	}
}

/*
 * Holds the split that c_BitmapFont uses to read font files.
 */
package com.peldeto;

import java.util.regex.Pattern;

class bb_std_lang
{
	/**
	 * Splits on the literal separator and keeps empty fields, so "" gives one empty field.
	 */
	public static String[] split(String str,String sep){
		// Pattern.quote makes "." match a dot, and limit -1 keeps the trailing empty fields that
		// String.split drops by default.
		return str.split(Pattern.quote(sep),-1);
	}
}

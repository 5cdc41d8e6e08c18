/*
 * Holds two public static store page address strings; the second appends the package name.
 */
package com.norbezo.shiva.archery;

public class Data {
	public static String defaultUrl = "https://play.google.com/store/apps/developer?id=Example+Games+Studio";
	public static String RateUrl = "https://play.google.com/store/apps/details?id="+"com.norbezo.shiva.archery";
}

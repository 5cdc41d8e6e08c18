/*
 * Plain holder pairing a bitmap with its position and size.
 */
package com.norbezo.shiva.archery;

import android.graphics.Bitmap;

public class GameObject {
	public Bitmap image;
	public int x, y, width, height;
}

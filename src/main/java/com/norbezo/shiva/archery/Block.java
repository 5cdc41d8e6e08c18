/*
 * Holder for a grid cell; one constructor fills row, column, coordinates, rectangle and active
 * state, the other only ii, jj and index_1.
 */
package com.norbezo.shiva.archery;

import android.graphics.Rect;

public class Block {
	float x_cor,y_cor;
	int row,col,index,ii,jj;
	int index_1;
	boolean isActive;
	Rect rect;
	boolean isMove = false;
	public Block(int rw, int cl, float x, float y, int count, Rect rct,boolean active) {
		row = rw;
		col = cl;
		x_cor=x;
		y_cor=y;
		index= count;
		rect = rct;
		isActive = active;
	}
	
	public Block(int startRow, int startCol, int index) {
		this.ii = startRow;
		this.jj = startCol;
		index_1 = index;
		
	}

}

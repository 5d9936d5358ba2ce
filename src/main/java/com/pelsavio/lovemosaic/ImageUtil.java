/*
 * Snapshots a view by drawing it onto a canvas backed by a new ARGB_8888 bitmap.
 */
package com.pelsavio.lovemosaic;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class ImageUtil 
{
	/**
	 * Draws the view as it is now into a new bitmap of its size; the caller owns and recycles it.
	 */
	public static Bitmap getViewBitmap(View v) 
	{
		// A view not yet laid out has width or height 0, and createBitmap throws on a zero size.
		Bitmap bmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(bmp));
		return bmp;
	}
}

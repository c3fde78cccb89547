package com.fendano.Subfile;

import android.graphics.Bitmap;

/**
 * Bitmaps handed between the sand screens.
 */
public class Glob {
	/** The finished sand drawing, set by the drawing screen just before it opens NewEditActivity. */
	public static Bitmap final_bit;
	/** The last edited picture captured for saving. */
	public static Bitmap finalbitmap;
}

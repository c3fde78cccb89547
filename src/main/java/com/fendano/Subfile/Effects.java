package com.fendano.Subfile;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * Colour effects for an ImageView, each a fixed ColorMatrix, so the same method gives the same
 * look on a preview thumbnail and on the picture being edited. applyEffectNone removes any effect.
 */
public class Effects {

	private static void apply(ImageView imageView, ColorMatrix matrix) {
		imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
	}

	private static ColorMatrix saturation(float sat) {
		ColorMatrix matrix = new ColorMatrix();
		matrix.setSaturation(sat);
		return matrix;
	}

	/** Each channel scaled, then offset by the same amount. */
	private static ColorMatrix scale(float r, float g, float b, float offset) {
		return new ColorMatrix(new float[] {
				r, 0, 0, 0, offset,
				0, g, 0, 0, offset,
				0, 0, b, 0, offset,
				0, 0, 0, 1, 0 });
	}

	/** Grey first, then tinted by the given channel factors. */
	private static ColorMatrix tintedGrey(float r, float g, float b) {
		ColorMatrix matrix = saturation(0f);
		matrix.postConcat(scale(r, g, b, 0));
		return matrix;
	}

	/**
	 * Hue turned by the given degrees around the grey axis (1, 1, 1): the rotation of the colour
	 * cube about its diagonal, so greys stay and red turns towards yellow and green.
	 */
	private static ColorMatrix hue(float degrees) {
		double angle = Math.toRadians(degrees);
		float c = (float) Math.cos(angle);
		float k = (1 - c) / 3;
		float q = (float) (Math.sin(angle) / Math.sqrt(3));
		return new ColorMatrix(new float[] {
				c + k, k - q, k + q, 0, 0,
				k + q, c + k, k - q, 0, 0,
				k - q, k + q, c + k, 0, 0,
				0, 0, 0, 1, 0 });
	}

	/** Contrast around mid grey. */
	private static ColorMatrix contrast(float c) {
		return scale(c, c, c, 128f * (1f - c));
	}

	public static void applyEffectNone(ImageView imageView) {
		imageView.clearColorFilter();
	}

	/** Black and white. */
	public static void applyEffect1(ImageView imageView) {
		apply(imageView, saturation(0f));
	}

	/** Sepia. */
	public static void applyEffect2(ImageView imageView) {
		apply(imageView, tintedGrey(1.0f, 0.85f, 0.65f));
	}

	/** Negative. */
	public static void applyEffect3(ImageView imageView) {
		apply(imageView, new ColorMatrix(new float[] {
				-1, 0, 0, 0, 255,
				0, -1, 0, 0, 255,
				0, 0, -1, 0, 255,
				0, 0, 0, 1, 0 }));
	}

	/** Vivid colours. */
	public static void applyEffect4(ImageView imageView) {
		apply(imageView, saturation(2f));
	}

	/** Faded colours. */
	public static void applyEffect5(ImageView imageView) {
		apply(imageView, saturation(0.4f));
	}

	/** Warm. */
	public static void applyEffect6(ImageView imageView) {
		apply(imageView, scale(1.2f, 1.05f, 0.8f, 0));
	}

	/** Cool. */
	public static void applyEffect7(ImageView imageView) {
		apply(imageView, scale(0.8f, 1.0f, 1.25f, 0));
	}

	/** Brighter. */
	public static void applyEffect8(ImageView imageView) {
		apply(imageView, scale(1f, 1f, 1f, 40));
	}

	/** Darker. */
	public static void applyEffect9(ImageView imageView) {
		apply(imageView, scale(0.7f, 0.7f, 0.7f, 0));
	}

	/** Strong contrast. */
	public static void applyEffect10(ImageView imageView) {
		apply(imageView, contrast(1.5f));
	}

	/** Soft contrast. */
	public static void applyEffect11(ImageView imageView) {
		apply(imageView, contrast(0.6f));
	}

	/** Hue turned 60 degrees. */
	public static void applyEffect12(ImageView imageView) {
		apply(imageView, hue(60));
	}

	/** Hue turned 120 degrees. */
	public static void applyEffect13(ImageView imageView) {
		apply(imageView, hue(120));
	}

	/** Hue turned 180 degrees. */
	public static void applyEffect14(ImageView imageView) {
		apply(imageView, hue(180));
	}

	/** Hue turned 240 degrees. */
	public static void applyEffect15(ImageView imageView) {
		apply(imageView, hue(240));
	}

	/** Hue turned 300 degrees. */
	public static void applyEffect16(ImageView imageView) {
		apply(imageView, hue(300));
	}

	/** Grey tinted red. */
	public static void applyEffect17(ImageView imageView) {
		apply(imageView, tintedGrey(1.2f, 0.6f, 0.6f));
	}

	/** Grey tinted green. */
	public static void applyEffect18(ImageView imageView) {
		apply(imageView, tintedGrey(0.6f, 1.2f, 0.6f));
	}

	/** Grey tinted blue. */
	public static void applyEffect19(ImageView imageView) {
		apply(imageView, tintedGrey(0.6f, 0.7f, 1.3f));
	}

	/** Red and blue swapped. */
	public static void applyEffect20(ImageView imageView) {
		apply(imageView, new ColorMatrix(new float[] {
				0, 0, 1, 0, 0,
				0, 1, 0, 0, 0,
				1, 0, 0, 0, 0,
				0, 0, 0, 1, 0 }));
	}

	/** Old photo: faded sepia with lifted blacks. */
	public static void applyEffect21(ImageView imageView) {
		ColorMatrix matrix = tintedGrey(1.0f, 0.85f, 0.65f);
		matrix.postConcat(scale(0.8f, 0.8f, 0.8f, 30));
		apply(imageView, matrix);
	}

	/** Golden: warm and vivid. */
	public static void applyEffect22(ImageView imageView) {
		ColorMatrix matrix = saturation(1.5f);
		matrix.postConcat(scale(1.15f, 1.0f, 0.7f, 10));
		apply(imageView, matrix);
	}
}

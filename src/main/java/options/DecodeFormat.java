/*
 * Pixel format preference for decoding bitmaps; DEFAULT picks ARGB_8888.
 */
package options;

public enum DecodeFormat {
  PREFER_ARGB_8888,
  PREFER_RGB_565;

  public static final DecodeFormat DEFAULT = PREFER_ARGB_8888;
}

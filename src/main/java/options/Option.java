/*
 * Names a keyed setting that has a default value and a KeyUpdater controlling how its value enters
 * a digest. Options are equal whenever their keys are equal.
 */
package options;

import android.text.TextUtils;

public final class Option {
  /**
   * This updater does nothing, so memory options leave the disk cache key unchanged.
   */
  public static final KeyUpdater DEFAULT_UPDATER = (keyBytes, value, messageDigest) -> { };
  /**
   * Options fills this lazily from key, and it is volatile so other threads see the cached bytes.
   */
  public volatile byte[] keyBytes;
  public final String key;
  public final Object defaultValue;
  public final KeyUpdater updater;

  public Option(String key, Object defaultValue, KeyUpdater updater) {
    // Both null and empty keys are rejected.
    if (TextUtils.isEmpty(key)) {
      throw new IllegalArgumentException("Must not be null or empty");
    }
    this.key = key;
    this.defaultValue = defaultValue;
    this.updater = updater;
  }

  public static Option memory(String key, Object defaultValue) {
    return new Option(key, defaultValue, DEFAULT_UPDATER);
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof Option) {
      return key.equals(((Option) obj).key);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return key.hashCode();
  }

  @Override
  public final String toString() {
    return new StringBuilder("Option{key='").append(key).append("'}").toString();
  }
}

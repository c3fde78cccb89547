/*
 * Holds option values as a Glide Key, so equal settings compare and hash as equal. Each stored
 * option adds its key bytes and value to the disk-cache digest through its own updater.
 */
package options;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {
  public final CachedHashCodeArrayMap values = new CachedHashCodeArrayMap();

  @Override
  public final void updateDiskCacheKey(MessageDigest messageDigest) {
    for (int index = 0; index < values.size(); index++) {
      final Option option = (Option) values.keyAt(index);
      final Object value = values.valueAt(index);
      final KeyUpdater updater = option.updater;
      // Key bytes are encoded once per Option using Key.CHARSET and reused on every later digest.
      if (option.keyBytes == null) {
        option.keyBytes = option.key.getBytes(Key.CHARSET);
      }
      updater.update(option.keyBytes, value, messageDigest);
    }
  }

  public final Object getValue(Option option) {
    // containsKey is checked first, so an option stored with null keeps null instead of falling
    // back to its default.
    return values.containsKey(option) ? values.get(option) : option.defaultValue;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof Options) {
      return values.equals(((Options) obj).values);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return values.hashCode();
  }

  @Override
  public final String toString() {
    return "Options{values=" + values + "}";
  }
}

/*
 * Mixes an option's key bytes and value into a cache-key digest.
 */
package options;

import java.security.MessageDigest;

public interface KeyUpdater {
  void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
}

/*
 * Decoder contract: handles checks a source against Options, and decode builds a Resource at the
 * requested width and height.
 */
package options;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface ResourceDecoder {
  Resource decode(Object source, int width, int height, Options options) throws IOException;

  boolean handles(Object source, Options options) throws IOException;
}

/*
 * A cache Key that also turns a Resource into another one at an output width and height.
 */
package options;

import android.content.Context;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

public interface ResourceTransformer extends Key {
  Resource transform(Context glideContext, Resource resource, int outWidth, int outHeight);
}

package options;

import resources.Resource;

/**
 * Being a Key, a transformer also contributes to cache keys. outWidth and outHeight give the
 * target size.
 */
public interface ResourceTransformer extends Key {
  Resource transform(com.bumptech.glide.f_2 glideContext, Resource resource, int outWidth, int outHeight);
}

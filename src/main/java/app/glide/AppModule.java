package app.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module. It adds no options or components; through
 * com.bumptech.glide.GeneratedAppGlideModuleImpl it makes Glide.with(...) hand out
 * AppRequestManager, AppRequestBuilder and AppRequestOptions.
 */
@GlideModule
public final class AppModule extends AppGlideModule {
}

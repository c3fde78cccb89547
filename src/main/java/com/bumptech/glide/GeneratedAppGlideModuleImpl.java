/*
 * Forwards Glide's module hooks to one app.glide.AppModule that the constructor creates, so
 * options, component registration and the manifest-parsing choice all come from it. No module
 * classes are excluded. Each request for a factory gets a new GeneratedRequestManagerFactory,
 * which is how Glide ends up building AppRequestManager instances.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import app.glide.AppModule;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor generates for the app's module app.glide.AppModule, written
 * by hand. Glide looks this class up by name and takes its RequestManagerFactory.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * The three delegating overrides all reach this one object, so any state it holds is shared
     * between them for this instance's life.
     */
    private final AppModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new AppModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @NonNull
    @Override
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        return new GeneratedRequestManagerFactory();
    }
}

/*
 * Marks the app's Glide configuration. With no overrides, Glide's defaults apply.
 */
package com.solrito.commentsoldkit.dagger;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

import dagger.Module;

@Module
@GlideModule
public class ImageGlideModule extends AppGlideModule {
}

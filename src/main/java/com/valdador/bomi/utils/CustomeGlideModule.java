package com.valdador.bomi.utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Basic  global Glide module implementation
 */
@GlideModule
public class CustomeGlideModule extends AppGlideModule {
}

/*
 * Makes Glide fetch GlideUrl images through an OkHttp client whose connect, read and write
 * timeouts are all 15 seconds. applyOptions leaves Glide's default builder settings unchanged.
 */
package com.bridebex.sts;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MyGlideModule implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    /**
     * Registering for GlideUrl to InputStream replaces Glide's loader for these URL loads with the
     * OkHttp-backed one.
     */
    @Override
    public void registerComponents(Context context, Glide glide) {
        // Override the registered okHttp client
        glide.register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build()));
    }
}

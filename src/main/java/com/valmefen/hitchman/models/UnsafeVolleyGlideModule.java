/*
 * Routes every image load Glide makes from a GlideUrl through a Volley request queue instead of
 * Glide's default network loader. registerComponents builds that queue on a HurlStack that uses
 * the socket factory from Utility.createSslSocketFactory, then puts it in place. applyOptions
 * leaves Glide's default settings unchanged.
 */
package com.valmefen.hitchman.models;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.volley.VolleyUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.module.GlideModule;
import com.valmefen.hitchman.utils.Utility;

import java.io.InputStream;

/**
 * Glide finds this module through the manifest's meta-data (value "GlideModule"), since no
 * annotation processor generates a GeneratedAppGlideModule here.
 */
public class UnsafeVolleyGlideModule  extends AppGlideModule implements GlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // With a null URL rewriter, HurlStack sends each URL unchanged. Volley.newRequestQueue
        // also starts the queue.
        RequestQueue requestQueue = Volley.newRequestQueue(context,new HurlStack(null, Utility.createSslSocketFactory()));
        // replace removes every loader already registered for GlideUrl to InputStream, so only
        // this Volley factory serves those loads.
        registry.replace(GlideUrl.class, InputStream.class,
                new VolleyUrlLoader.Factory(requestQueue));
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

    }
}

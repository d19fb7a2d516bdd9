/*
 * Routes Glide's URL image loads through OkHttp, using the client built by
 * UnsafeHttpClientProvider instead of Glide's default network stack.
 */
package com.belderex.technicalsupervision

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.belderex.technicalsupervision.di.apiclient.UnsafeHttpClientProvider
import java.io.InputStream

@com.bumptech.glide.annotation.GlideModule
class GlideModule : AppGlideModule() {
    /**
     * Returning false stops Glide from also reading modules declared in the manifest, so only
     * annotated modules apply.
     */
    override fun isManifestParsingEnabled() = false

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        super.registerComponents(context, glide, registry)
        // replace drops the existing GlideUrl-to-InputStream loaders, so every URL load uses this
        // OkHttp client.
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(UnsafeHttpClientProvider().value)
        )
    }
}

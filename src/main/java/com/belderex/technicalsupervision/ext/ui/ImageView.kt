package com.belderex.technicalsupervision.ext.ui

import android.widget.ImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.belderex.technicalsupervision.GlideApp
import com.belderex.technicalsupervision.R

/**
 * Loads model with all caching off. A null placeholder or error is passed to Glide as resource id
 * 0, and error defaults to the placeholder.
 */
fun ImageView.load(
    model: Any?,
    requestOptions: RequestOptions? = null,
    placeholder: Int? = R.color.transparent,
    error: Int? = placeholder
) {
    GlideApp
        .with(this)
        .load(model)
        .placeholder(placeholder ?: 0)
        .error(error ?: 0)
        .diskCacheStrategy(DiskCacheStrategy.NONE) // не используем кеширование preview TODO параметризоровать это как нибудь
        .skipMemoryCache(true)
        .signature(ObjectKey(System.currentTimeMillis().toString())) // не используем кеширование preview
        .apply(
            requestOptions ?: RequestOptions()
        )
        .into(this)
}

fun ImageView.loadWithRoundedCorners(
    model: Any?,
    radius: Int = R.dimen.round_corners_radius,
    placeholder: Int = R.color.transparent,
    error: Int = placeholder

) {
    // radius is a dimen resource id. The pixel value is truncated by toInt.
    val valueInPixels = context.resources.getDimension(radius)

    val requestOptions = RequestOptions()
        .transforms(
            CenterCrop(),
            RoundedCorners(valueInPixels.toInt()) /* округлит картинку */
        )
    this.load(model, requestOptions, placeholder, error)
}

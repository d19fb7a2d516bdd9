package com.belderex.technicalsupervision;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options that GlideRequests keeps; the app's module adds no option extensions.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}

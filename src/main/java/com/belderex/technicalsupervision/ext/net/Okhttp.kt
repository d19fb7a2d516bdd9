/*
 * Turns primitives and strings into text/plain Retrofit request parts, wraps an image stream as a
 * multipart part, and derives a file extension from a download response's header.
 */
package com.belderex.technicalsupervision.ext.net

import android.webkit.MimeTypeMap
import java.io.InputStream
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Numbers are sent as their toString text, so 2.0 becomes "2.0".
 */
val String.requestBody: RequestBody
        get() = RequestBody.create(MediaType.parse("text/plain"), this)

val Double.requestBody: RequestBody
        get() = RequestBody.create(MediaType.parse("text/plain"), this.toString())

val Int.requestBody: RequestBody
        get() = RequestBody.create(MediaType.parse("text/plain"), this.toString())

/**
 * Reads the whole stream into memory. It uses "image" for both the form field name and the file
 * name.
 */
val InputStream.multipartBody: MultipartBody.Part
        get() = MultipartBody.Part.createFormData(
                "image",
                "image",
                RequestBody.create(MediaType.parse("multipart/form-data"), readBytes()))

val Response<ResponseBody>.extensionFromDownloadFile: String
        get() {
            // If the header is absent or the type is unknown, the file gets no extension.
            val contentType = headers()["content-data-type"]
            val mime = MimeTypeMap.getSingleton()
            // Parameters after ';' are dropped before lookup, so "image/png; q=1" becomes
            // "image/png", which gives ".png".
            val extension = mime.getExtensionFromMimeType(contentType?.substringBefore(';')?.trim())
            return if (extension != null) ".$extension" else ""
        }

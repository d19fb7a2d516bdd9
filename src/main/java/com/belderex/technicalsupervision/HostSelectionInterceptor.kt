/*
 * An OkHttp interceptor that points each request at a base URL chosen at runtime, keeping its path
 * and query; until a host is set, requests go through unchanged.
 */
package com.belderex.technicalsupervision

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HostSelectionInterceptor : Interceptor {
    /**
     * Volatile so a host set on one thread is seen by interceptors running on OkHttp's threads.
     */
    @Volatile
    private var host: HttpUrl? = null;
    fun setHost(host: String) {
        // HttpUrl.parse returns null for a malformed string, which turns redirection back off.
        this.host = HttpUrl.parse(host)
    }

    // Redirects every request to the scheme, host and port set via setHost, if any.
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val newRequest = host?.run {
            request.newBuilder().url(
                request.url()
                    .newBuilder()
                    .scheme(scheme())
                    .host(url().toURI().host)
                    .port(port())
                    .build()
            ).build()
        } ?: request.newBuilder().build()
        return chain.proceed(newRequest)
    }
}

package com.brileren.hbi.commSdk.api.interceptor

import com.brileren.hbi.utils.AppPreferences
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/** Sends each request to the backend the settings name (AppPreferences.apiHost), when they name one. */
class HostSelectionInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // With no host set, the request goes out unchanged. A value that is not a full http(s) URL
        // makes toHttpUrl throw.
        val host = AppPreferences.apiHost?.toHttpUrl() ?: return chain.proceed(chain.request())
        // Only scheme, host and port are swapped; the path and query stay as built.
        val url = chain.request().url.newBuilder().scheme(host.scheme).host(host.host).port(host.port).build()
        return chain.proceed(chain.request().newBuilder().url(url).build())
    }
}

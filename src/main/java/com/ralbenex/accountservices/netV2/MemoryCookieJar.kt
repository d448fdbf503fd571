package com.ralbenex.accountservices.netV2

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * Cookies live only in memory and are lost when the process ends.
 */
class MemoryCookieJar : CookieJar {
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // Each response replaces the host's whole list instead of merging, and expiry is never
        // checked when cookies are loaded.
        ServerV2API.getCookieStore()[url.host] = cookies
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        return ServerV2API.getCookieStore()[url.host] ?: ArrayList()
    }
}

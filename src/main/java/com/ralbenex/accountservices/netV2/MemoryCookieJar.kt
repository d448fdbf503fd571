package com.ralbenex.accountservices.netV2

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * Cookies live only in memory and are lost when the process ends.
 */
class MemoryCookieJar : CookieJar {
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // A response's cookies replace stored ones of the same name, domain and path and join the
        // rest; expiry is never checked when cookies are loaded.
        val store = ServerV2API.getCookieStore()
        store[url.host] = store[url.host].orEmpty().filterNot { old ->
            cookies.any { it.name == old.name && it.domain == old.domain && it.path == old.path }
        } + cookies
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        return ServerV2API.getCookieStore()[url.host] ?: ArrayList()
    }
}

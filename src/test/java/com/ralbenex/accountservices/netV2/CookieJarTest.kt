/*
 * Checks that each cookie jar merges a reply's cookies into what it holds for the host: the second
 * reply sets only lang, yet session survives and lang takes its new value.
 */
package com.ralbenex.accountservices.netV2

import app.remote.RetrofitClient
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The account and remote-config clients' cookie jars keep a host's session when a later reply sets another cookie. */
@RunWith(RobolectricTestRunner::class)
class CookieJarTest {

    @Test
    fun aLaterCookieJoinsTheSessionAndAReplacedOneIsUpdated() {
        val url = "https://api.example.test/login".toHttpUrl()
        // The same steps run on both jars, so both are held to one behaviour.
        for (jar in listOf<CookieJar>(MemoryCookieJar(), RetrofitClient.InMemoryCookieJar())) {
            jar.saveFromResponse(url, listOf(Cookie.parse(url, "session=s1")!!, Cookie.parse(url, "lang=en")!!))
            jar.saveFromResponse(url, listOf(Cookie.parse(url, "lang=fr")!!))
            // The expected order keeps session first, so a replaced cookie must keep its place
            // rather than move to the end.
            assertEquals(listOf("session=s1", "lang=fr"), jar.loadForRequest(url).map { "${it.name}=${it.value}" })
        }
    }
}

/*
 * Builds one lazily created Retrofit instance on ServerConfig's base URL and hands out one cached
 * AppConfigApi made from it. The backing OkHttp client has 60-second read, write and connect
 * timeouts, no proxy and an in-memory cookie jar. Cookies live in the shared cookieStore map keyed
 * by host, so they last only as long as the process.
 */
package app.remote

import android.util.Log
import com.google.gson.GsonBuilder
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object RetrofitClient {

    private val logInterceptor: Interceptor = HttpLoggingInterceptor {
        Log.e("OkHttp", "log = $it")
    }.apply {
        setLevel(HttpLoggingInterceptor.Level.BODY)
    }

    /**
     * Nothing here runs until retrofit is first read, so the base URL is fetched once, at that
     * moment.
     */
    private val retrofitLazy = lazy {
        val b = OkHttpClient().newBuilder()
        b.readTimeout(60, TimeUnit.SECONDS)
        b.writeTimeout(60, TimeUnit.SECONDS)
        b.connectTimeout(60, TimeUnit.SECONDS)
        b.cookieJar(InMemoryCookieJar())
            .proxy(Proxy.NO_PROXY)

        // Scalars is registered before Gson, so String and primitive bodies are returned raw and
        // other types go to the lenient Gson converter.
        val retrofit = Retrofit.Builder()
            .baseUrl(ServerConfig.getBaseUrl())
            .client(b.build())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .setLenient()
                        .create()
                )
            )
            .build()
        retrofit
    }

    val retrofit: Retrofit by retrofitLazy

    private var apiService: AppConfigApi? = null

    /**
     * Synchronized so concurrent first callers create a single service; later calls return that
     * same instance.
     */
    @JvmStatic
    @Synchronized
    fun getApiService(): AppConfigApi {
        return apiService ?: retrofit.create(
            AppConfigApi::class.java
        ).also {
            apiService = it
        }
    }

    class InMemoryCookieJar : CookieJar {
        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            return cookieStore[url.host] ?: arrayListOf()
        }

        /**
         * Example: with session=a and id=b stored for a host, a response setting session=c leaves
         * id=b followed by session=c.
         */
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            // A response's cookies replace stored ones of the same name, domain and path and join
            // the rest.
            cookieStore[url.host] = cookieStore[url.host].orEmpty().filterNot { old ->
                cookies.any { it.name == old.name && it.domain == old.domain && it.path == old.path }
            } + cookies
        }
    }

    @JvmStatic
    val cookieStore = hashMapOf<String, List<Cookie>>()
}

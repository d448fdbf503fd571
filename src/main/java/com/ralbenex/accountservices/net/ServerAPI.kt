/*
 * Builds one lazily created Retrofit client and one lazily created BuriedPoint tracker for account
 * requests. getApiService makes the AppInfoApi proxy on its first call, and that first read of
 * retrofit runs createRetrofit. Every request then passes through interceptor: POST form fields or
 * query parameters are folded with a timestamp into one JSON object, encrypted into a single
 * encData value, and sent with common headers taken from AccountConfig and AccountSessionManager.
 * Cookies are kept per host in a shared in-memory map, and StringDataModel responses are parsed by
 * StringDataType. Set customInterceptor before retrofit is first used, because it is read only
 * then.
 */
package com.ralbenex.accountservices.net

import android.os.Build
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.moudle.StringDataModel
import com.ralbenex.analytics.buriedpoint.BuriedPoint
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.ralbenex.analytics.buriedpoint.BuriedPointFactory
import config.ApiHost
import converter.JsonConverterFactory
import util.Encryptor
import util.UrlParamParser
import account.datameter.AccountSessionManager
import java.lang.reflect.Type
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

object ServerAPI {

    /**
     * Created at most once, inside the synchronized getApiService.
     */
    private var apiService: AppInfoApi? = null

    private val retrofitLazy = lazy {
        createRetrofit()
    }
    private val buriedPointLazy = lazy {
        createBuriedPoint()
    }
    val retrofit: Retrofit
        get() = retrofitLazy.value

    val buriedPoint: BuriedPoint
        get() = buriedPointLazy.value

    @JvmStatic
    @Synchronized
    fun getApiService(): AppInfoApi {
        if (apiService == null) {
            apiService = retrofit.create(AppInfoApi::class.java)
        }

        return apiService!!
    }


    private fun createBuriedPoint(): BuriedPoint {
        return BuriedPointFactory.create("account_services", null)
    }

    private fun createRetrofit(): Retrofit {
        val builder = OkHttpClient().newBuilder()
        builder.readTimeout(60, TimeUnit.SECONDS)
        builder.writeTimeout(60, TimeUnit.SECONDS)
        builder.connectTimeout(60, TimeUnit.SECONDS)
        builder.cookieJar(CookieStore())
        builder.addInterceptor(interceptor)
        // Requests bypass any system proxy settings.
        builder.proxy(Proxy.NO_PROXY)

        // customInterceptor is added after interceptor, so it sees the request already encrypted
        // and carrying the common headers.
        if (AccountConfig.instance.isDebug) {
            customInterceptor?.let {
                builder.addInterceptor(it)
            }
        }


        // registerTypeAdapter matches only the exact StringDataModel type, so subclasses such as
        // UserInfoModel are parsed by Gson's default reflection.
        val gson = GsonBuilder()
            .setLenient()
            .registerTypeAdapter(StringDataModel::class.java, StringDataType())
            .create()
        val retrofitBuilder = Retrofit.Builder().baseUrl(ApiHost.baseUrl()).client(builder.build())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(JsonConverterFactory.create(gson))
        return retrofitBuilder.build()
    }

    /**
     * OkHttp's addHeader throws on values it rejects, such as non-ASCII text. Each device and
     * channel header therefore has its own try, so one bad value is reported to buriedPoint
     * without dropping the others.
     */
    private fun addCommonHeaders(builder: Request.Builder) {
        try {
            // These four headers share only the outer try, so a failure here skips every header
            // after it.
            builder.addHeader("language", if (AccountConfig.instance.isChinese) "cn" else "en")
                .addHeader("appId", AccountConfig.instance.appId)
                .addHeader("clientId", AccountConfig.instance.clientId)
                .addHeader("osVersion", Build.VERSION.SDK_INT.toString())

            //设备型号
            AccountSessionManager.getDeviceModel()?.let {
                try {
                    builder.addHeader("clientModel", it)
                } catch (e: Exception) {
                    e.printStackTrace()
                    buriedPoint.put(
                        "addHeader-err",
                        "dm:${it}  err:${e.message}"
                    ).clear()
                }
            }

            //不收集 mac 和androidId
            if (!AccountConfig.instance.options.disableDeviceIds) {
                //mac
                AccountSessionManager.getMacAddress()?.let {
                    try {
                        builder.addHeader("mac", it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        buriedPoint.put(
                            "addHeader-err",
                            "m:${it}  err:${e.message}"
                        ).clear()
                    }

                }

                AccountSessionManager.getAndroidId()?.let {
                    try {
                        // The Android ID is sent to buriedPoint before the header is added, on
                        // success as well as on failure.
                        buriedPoint.put(
                            "addHeader",
                            "aid:${it}"
                        ).clear()
                        builder.addHeader("androidID", it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        buriedPoint.put(
                            "addHeader-err",
                            "aid:${it}  err:${e.message}"
                        ).clear()
                    }
                }

                AccountSessionManager.getOaid()?.let {
                    try {
                        builder.addHeader("aaid", it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        buriedPoint.put(
                            "addHeader-err",
                            "aaid:${it}  err:${e.message}"
                        ).clear()
                    }
                }


            }

            try {
                val channel = AccountConfig.instance.options.channel
                // A null channel is sent as "unknown".
                builder.addHeader("channel", channel ?: "unknown")
            } catch (e: Exception) {
                e.printStackTrace()
                buriedPoint.put(
                    "addHeader-err", "channel err:${e.message}"
                ).clear()
            }

        } catch (e: Exception) {
            e.printStackTrace()
            buriedPoint.put(
                "addHeader-err", "err:${e.message}"
            ).clear()
        }

    }

    private val interceptor: Interceptor
        get() = Interceptor { chain ->
            val oldRequest = chain.request()
            var newRequest: Request? = null

            // Only a POST with a non-empty FormBody is rewritten. Any other POST body passes
            // through unchanged.
            if ("POST" == oldRequest.method) {
                val body = oldRequest.body
                if (body is FormBody && body.size > 0) {
                    val bodyJson = JsonObject()
                    for (i in 0 until body.size) {
                        // Names and values are copied in their encoded form. A repeated field name
                        // keeps only its last value, because addProperty overwrites.
                        bodyJson.addProperty(body.encodedName(i), body.encodedValue(i))
                    }
                    // Example: fields user=a and pwd=b give
                    // {"user":"a","pwd":"b","timestamp":<ms>}. A form field named timestamp is
                    // overwritten here.
                    bodyJson.addProperty("timestamp", System.currentTimeMillis())
                    val newFormBody = FormBody.Builder()
                    try {
                        // If encrypt returns null or throws, newFormBody stays empty and the POST
                        // is sent with an empty form.
                        val encData = Encryptor.instance.encrypt(bodyJson.toString())
                        if (encData != null) {
                            newFormBody.add("encData", encData)
                        }

                        // The callback receives the plaintext JSON, and only after encData has
                        // been added.
                        logCallback?.invoke(bodyJson)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    val builder = oldRequest.newBuilder().post(newFormBody.build())
                    addCommonHeaders(builder)
                    newRequest = builder.build()
                } else {
                    val builder = oldRequest.newBuilder()
                    addCommonHeaders(builder)
                    newRequest = builder.method(oldRequest.method, oldRequest.body).build()
                }
            } else {
                // Every method other than POST lands here and is rebuilt with get(), so its method
                // becomes GET.
                var baseUrl = oldRequest.url.toString()
                val urlParams = UrlParamParser.parseParams(baseUrl)
                if (urlParams.isNotEmpty()) {
                    val params = JsonObject()
                    for ((key, value) in urlParams) {
                        // A null parameter value becomes a JSON null.
                        params.addProperty(key, value?.toString())
                    }
                    params.addProperty("timestamp", System.currentTimeMillis())
                    try {
                        val encData = Encryptor.instance.encrypt(params.toString())
                        // Everything after the first "?" is replaced. For example, /p?a=1&b=2
                        // becomes /p?encData=<encrypted {"a":"1","b":"2","timestamp":...}>. If
                        // encrypt throws, baseUrl keeps the original plain query.
                        baseUrl = java.lang.String.format(
                            "%s?encData=%s",
                            baseUrl.split("\\?".toRegex()).toTypedArray()[0],
                            encData
                        )

                        try {
                            // An exception from the callback is printed and has no effect on
                            // baseUrl, which is already rewritten.
                            logCallback?.invoke(params)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                val builder =
                    oldRequest.newBuilder().url(baseUrl).get()
                addCommonHeaders(builder)
                newRequest = builder.build()
            }
            // Every branch above assigns newRequest, so it is non-null here.
            chain.proceed(newRequest!!)
        }

    var customInterceptor: Interceptor? = null
    /**
     * Read on each request, so it can be set or cleared at any time.
     */
    var logCallback: ((JsonObject) -> Unit)? = null


    /**
     * Keyed by host only and shared by every CookieStore. Each response replaces the host's whole
     * cookie list.
     */
    private val cookieStore = HashMap<String, List<Cookie>>()

    class CookieStore : CookieJar {
        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            // A host with no saved cookies gets a new empty list.
            return cookieStore[url.host] ?: ArrayList()
        }

        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            cookieStore[url.host] = cookies
        }
    }

    /**
     * Keeps the data field as raw JSON text, so callers can parse it into their own type later.
     */
    class StringDataType : JsonDeserializer<StringDataModel> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): StringDataModel {

            return if (json.isJsonObject) {
                val jsonObject = json.asJsonObject
                // A missing or JSON-null code or msg throws here instead of producing a model.
                val code = jsonObject["code"].asInt
                val msg = jsonObject["msg"].asString
                // Example: {"code":0,"msg":"ok","data":{"id":5}} gives dataStr {"id":5}. A string
                // value keeps its quotes, and both a missing data field and an explicit JSON null
                // give "null".
                val data = jsonObject.get("data")?.toString() ?: "null"
                val model = StringDataModel(0)
                model.code = code
                model.msg = msg
                model.dataStr = data
                model
            } else {
                // Arrays, primitives and JSON null give a bare model with code, msg and dataStr
                // left at their defaults.
                StringDataModel(0)
            }
        }
    }
}

/*
 * ServerV2API builds Retrofit clients for five account service interfaces. Each client is created
 * the first time its getter runs and reused after that. Every call to createRetrofit builds a
 * fresh OkHttpClient. All clients share one host-keyed cookie map through MemoryCookieJar. On each
 * request, the encryption interceptor packs form fields or query parameters, plus a timestamp,
 * into a JSON object, encrypts it and sends it as enData with the common headers added; an
 * optional debug interceptor runs next, then RefreshTokenInterceptor passes any refreshtoken
 * response header to AccountSessionManager. Response bodies typed as StringDataModel are parsed by
 * StringDataType, which is registered on the shared Gson.
 */
package com.ralbenex.accountservices.netV2

import adapter.CallAdapterProvider
import com.ralbenex.analytics.buriedpoint.BuriedPointFactory
import android.net.Uri
import android.os.Build
import account.api.AccountServiceApi
import account.api.ApiRequest
import account.api.ApiRequestV2
import account.api.AccountApi
import account.api.MemberApi
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.moudle.StringDataModel
import com.ralbenex.analytics.buriedpoint.BuriedPoint
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import config.BaseUrlProvider
import converter.ConverterProvider
import okhttp3.Cookie
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import account.datameter.AccountSessionManager
import util.EncryptHelper
import util.UrlParamParser
import java.lang.reflect.Type
import java.net.Proxy
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 *  网络请求入口类
 *
 */
object ServerV2API {

    /**
     * Cookies are keyed by request host, and each value is the whole list for that host. Every
     * MemoryCookieJar reads and writes this one map, so a cookie set through one service is sent
     * by the others to the same host.
     */
    private val cookieStore = HashMap<String, List<Cookie>>()

    /**
     * Returns the live map rather than a copy, so MemoryCookieJar's assignments change the stored
     * cookies directly.
     */
    fun getCookieStore(): HashMap<String, List<Cookie>> {
        return cookieStore
    }

    private fun createBuriedPoint(): BuriedPoint {
        return BuriedPointFactory.create("account_services", null)
    }

    // 语言提供方
    var languageProvider: () -> String = { getDefaultLanguage() }

    // 懒加载埋点对象
    private val buriedPointLazy: Lazy<BuriedPoint> = lazy { createBuriedPoint() }

    // 日志监听器
    var logListener: ((Any?) -> Unit)? = null


    // 可注入的额外拦截器
    var extraInterceptor: Interceptor? = null

    /**
     * The parser is lenient, and StringDataType handles every StringDataModel. This same instance
     * goes to ConverterProvider in each createRetrofit call.
     */
    private val gson = GsonBuilder()
        .setLenient()
        .registerTypeAdapter(StringDataModel::class.java, StringDataType())
        .create()

    /**
     * Each service field is null until its getter first runs and is never reset here. A service
     * built earlier keeps the base URL, debug flag and extraInterceptor that were in effect when
     * it was built.
     */
    private var apiService: AccountServiceApi? = null

    private var secondaryService: AccountApi? = null

    private var thirdService: ApiRequest? = null

    private var fourthService: ApiRequestV2? = null

    private var fifthService: MemberApi? = null

    /**
     * 懒加载创建 AccountServiceApi。
     */
    @JvmStatic
    @Synchronized
    fun getApiService(): AccountServiceApi {
        // @Synchronized on the object means all five getters share one lock. Two threads calling
        // at once therefore cannot both build a client for the same field.
        if (apiService == null) {
            apiService = createRetrofit().create(AccountServiceApi::class.java)
        }
        return apiService!!
    }

    /**
     * 懒加载创建 MemberApi。
     */
    @JvmStatic
    @Synchronized
    fun getTokenService(): MemberApi {
        if (fifthService == null) {
            fifthService = createRetrofit().create(MemberApi::class.java)
        }
        return fifthService!!
    }




    /**
     * 懒加载创建 ApiRequest。
     */
    @JvmStatic
    @Synchronized
    fun getUserService(): ApiRequest {
        if (thirdService == null) {
            thirdService = createRetrofit().create(ApiRequest::class.java)
        }
        return thirdService!!
    }

    /**
     * 懒加载创建 ApiRequestV2。
     */
    @JvmStatic
    @Synchronized
    fun getAuthService(): ApiRequestV2 {
        if (fourthService == null) {
            fourthService = createRetrofit().create(ApiRequestV2::class.java)
        }
        return fourthService!!
    }

    /**
     * 懒加载创建 AccountApi。
     */
    @JvmStatic
    @Synchronized
    fun getSecondaryService(): AccountApi {
        if (secondaryService == null) {
            secondaryService = createRetrofit().create(AccountApi::class.java)
        }
        return secondaryService!!
    }

    /**
     * 获取系统默认语言。
     */
    private fun getDefaultLanguage(): String {
        // Yields the bare language code, for example "zh" for a zh_CN locale. It is sent as the
        // language header unless languageProvider is replaced.
        return Locale.getDefault().language
    }

    /**
     * 获取埋点对象。
     */
    fun getBuriedPoint(): BuriedPoint {
        // The first call creates the tracker tagged "account_services", and later calls reuse it.
        return buriedPointLazy.value
    }

    /**
     * 请求加密：将参数连同时间戳加密后放入 enData。
     */
    private fun encryptRequest(chain: Interceptor.Chain): Response {
        val oldRequest = chain.request()

        val requestBuilder = when (oldRequest.method) {
            "POST" -> {
                // Only a POST whose body is a non-empty FormBody is encrypted. An empty form or a
                // JSON body passes through unchanged, with only the headers added.
                val newBody = if (oldRequest.body is FormBody && (oldRequest.body as FormBody).size > 0) {
                    val newParam = FormBody.Builder()
                    // Starts as an empty body with no media type and is replaced only when encrypt
                    // returns a non-null value.
                    var toRequestBody: RequestBody = "".toRequestBody(null)
                    val cipher: EncryptHelper = EncryptHelper
                    val formBody = oldRequest.body as FormBody
                    val jsonObject = JsonObject().apply {
                        for (i in 0 until formBody.size) {
                            // Names and values go in as they are stored in the form, in
                            // URL-encoded form, not decoded.
                            addProperty(formBody.encodedName(i), formBody.encodedValue(i))
                        }
                        // This is added after the form fields, so a form field named timestamp is
                        // overwritten by the current time.
                        addProperty("timestamp", System.currentTimeMillis())
                    }
                    try {
                        val encryptedParams = cipher.encrypt(jsonObject.toString())
                        if (encryptedParams != null) {
                            // The body carries no media type of its own; the Content-Type header
                            // from addCommonHeaders declares it as JSON.
                            toRequestBody = "{\"enData\":\"$encryptedParams\"}".toRequestBody(null)
                        }
                        logListener?.invoke("\n")
                        logListener?.invoke(jsonObject)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // post() replaces the form body with the enData body, and then the common
                    // headers are added.
                    oldRequest.newBuilder().post(toRequestBody).apply { addCommonHeaders(this) }
                } else {
                    oldRequest.newBuilder().apply {
                        addCommonHeaders(this)
                        method(oldRequest.method, oldRequest.body)
                    }
                }
                newBody
            }
            else -> {
                // This branch handles every method other than POST.
                var oldUrl = oldRequest.url.toString()
                val cipher: EncryptHelper = EncryptHelper

                // 解析URL参数
                val queryParams: Map<String, Any?> = UrlParamParser.parseParams(oldUrl)
                val jsonObject = JsonObject()
                // A String or JsonArray is kept as it is. Any other value, null included, becomes
                // its toString() text, so null becomes the string "null".
                for ((key, value) in queryParams) {
                    when (value) {
                        is String -> jsonObject.addProperty(key, value)
                        is JsonArray -> jsonObject.add(key, value)
                        else -> jsonObject.addProperty(key, value.toString())
                    }
                }
                jsonObject.addProperty("timestamp", System.currentTimeMillis())
                try {
                    // A URL without parameters is left as it is, so no timestamp is sent with it.
                    if (queryParams.isNotEmpty()) {
                        val encryptedParams = cipher.encrypt(jsonObject.toString())
                        val baseUrl = oldUrl.split("\\?".toRegex()).toTypedArray()[0]
                        oldUrl = String.format("%s?enData=%s", baseUrl, Uri.encode(encryptedParams))
                        logListener?.invoke(jsonObject)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // get() makes every request in this branch a GET and drops any body it had.
                oldRequest.newBuilder().url(oldUrl).get().apply { addCommonHeaders(this) }
            }
        }
        return chain.proceed(requestBuilder.build())
    }


    /**
     * 统一添加请求头。
     */
    private fun addCommonHeaders(builder: Request.Builder) {
        // If anything here throws, the headers already added stay and the rest are skipped. The
        // error is reported as an addHeader-err event.
        try {
            val language: String = languageProvider()
            builder
                .addHeader("language", language)
                .addHeader("Content-Type", "application/json")
                .addHeader("appId", AccountConfig.getInstance().getAppId())
                .addHeader("clientId", AccountConfig.getInstance().getClientId())
                .addHeader("osVersion", Build.VERSION.SDK_INT.toString())
                .addHeader("system", "android")

            // token 存在时添加
            AccountSessionManager.getToken()?.let { accessToken ->
                builder.addHeader("token", accessToken)
            }

            // clientModel
            AccountSessionManager.getDeviceModel()?.let {
                // OkHttp's addHeader rejects values containing characters it does not allow. The
                // inner try means a bad device model or aaid value skips only that header, and the
                // value is reported.
                try {
                    builder.addHeader("clientModel", it)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // ✅ 记录 clientModel 异常埋点
                    getBuriedPoint().put("addHeader-err", "dm:$it  err:${e.message}").clear()
                }
            }

            // aaid
            AccountSessionManager.getOaid()?.let {
                try {
                    builder.addHeader("aaid", it)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // ✅ 记录 aaid 异常埋点
                    getBuriedPoint().put("addHeader-err", "aaid:$it  err:${e.message}").clear()
                }
            }

            // channel（渠道），qq 时为 "qq"
            try {
                // When isQq() is true the header is always "qq". Otherwise it is the configured
                // channel, or "unknown" if that is null.
                val channel = if (AccountConfig.getInstance().getChannelInfo().isQq()) {
                    "qq"
                } else {
                    AccountConfig.getInstance().getChannelInfo().channel ?: "unknown"
                }
                builder.addHeader("channel", channel)
            } catch (e: Exception) {
                e.printStackTrace()
                // ✅ 记录 channel 异常埋点
                getBuriedPoint().put("addHeader-err", "channel err:${e.message}").clear()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // ✅ 记录异常埋点
            getBuriedPoint().put("addHeader-err", "err:${e.message}").clear()
        }
    }

    /**
     * 创建Retrofit实例。
     */
    private fun createRetrofit(): Retrofit {
        // Application interceptors run in the order they are added. The debug interceptor
        // therefore sees the already encrypted request, and RefreshTokenInterceptor is innermost,
        // seeing each response first.
        val okHttpClient = OkHttpClient()
            .newBuilder()
            .apply {
                // 使用秒为单位设置超时
                readTimeout(60, TimeUnit.SECONDS)
                writeTimeout(60, TimeUnit.SECONDS)
                connectTimeout(60, TimeUnit.SECONDS)
                // A new jar is created for each client, but every jar reads and writes the shared
                // cookieStore.
                cookieJar(MemoryCookieJar())
                addInterceptor(getEncryptInterceptor())
                // NO_PROXY makes the client ignore any system proxy setting.
                proxy(Proxy.NO_PROXY)
                if (AccountConfig.getInstance().isDebug()) {
                    // extraInterceptor is read only when the client is built, and only in debug
                    // builds. Setting it later has no effect on services that were already
                    // created.
                    extraInterceptor?.let { addInterceptor(it) }
                }
                addInterceptor(RefreshTokenInterceptor())
            }

        // Retrofit tries call adapter factories in the order they are added, so return types the
        // RxJava3 adapter handles go to it before CallAdapterProvider.
        return Retrofit.Builder()
            .baseUrl(BaseUrlProvider.getBaseUrl())
            .client(okHttpClient.build())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addCallAdapterFactory(CallAdapterProvider.create())
            .addConverterFactory(ConverterProvider.create(gson))
            .build()
    }

    /**
     * 加密拦截器。
     */
    private fun getEncryptInterceptor(): Interceptor = Interceptor { chain -> encryptRequest(chain) }

    /**
     * 解析服务器返回的 StringDataModel。
     */
    class StringDataType : JsonDeserializer<StringDataModel> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): StringDataModel {
            return if (json.isJsonObject) {
                val jsonObject = json.asJsonObject

                // code and msg must both be present. If either is missing the lookup returns null
                // and parsing fails.
                val code: Int = jsonObject["code"].asInt
                val msg: String = jsonObject["msg"].asString
                var dataStr: String? = null
                try {
                    if (jsonObject.has("data")) {
                        // Only an object-valued data field is kept, as its JSON text. For example,
                        // "data":{"a":1} gives "{\"a\":1}". An array, primitive or null value
                        // throws inside this try, so dataStr stays null.
                        dataStr = jsonObject.getAsJsonObject("data").toString()
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

                val model = StringDataModel(0)
                model.code = code
                model.msg = msg
                model.dataStr = dataStr
                model
            } else {
                // A body that is not a JSON object yields a model whose code, msg and dataStr are
                // not set by this method.
                StringDataModel(0)
            }
        }
    }

    class RefreshTokenInterceptor: Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // ✅ 发出请求
            val request = chain.request()
            // The header is read only after the response arrives. OkHttp header lookup ignores
            // case, so "RefreshToken" also matches.
            val response = chain.proceed(request)

            // ✅ 从响应头提取 refreshToken
            response.headers["refreshtoken"]?.let { refreshToken ->
                AccountSessionManager.withToken(refreshToken)
            }

            // ✅ 返回原始响应
            return response
        }
    }
}

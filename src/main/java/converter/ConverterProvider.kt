/*
 * Wraps Gson's Retrofit converters. Request bodies pass straight to Gson. Each decoded reply that
 * is a BaseModel is checked, and a non-zero code is turned into an ApiException carrying that code
 * and msg.
 */
package converter

import apierror.ApiException
import com.google.gson.Gson
import com.ralbenex.accountservices.moudle.BaseModel
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type

/**
 * Gson converter of the account servers: a reply envelope ({code,msg,data}) whose code is not 0
 * becomes an ApiException with the server's code and message.
 */
class ConverterProvider private constructor(gson: Gson) : Converter.Factory() {

    private val gsonFactory = GsonConverterFactory.create(gson)

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // When Gson declines the type, returning null lets Retrofit ask the next factory.
        val delegate = gsonFactory.responseBodyConverter(type, annotations, retrofit) ?: return null
        return Converter<ResponseBody, Any?> { body ->
            val value = delegate.convert(body)
            // Replies whose type is not a BaseModel come through unchecked; code 0 counts as
            // success.
            if (value is BaseModel && value.code != 0) {
                throw ApiException(value.code, value.msg)
            }
            value
        }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? =
        gsonFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)

    /**
     * The constructor is private, so instances come only from create.
     */
    companion object {
        @JvmStatic
        fun create(gson: Gson): ConverterProvider = ConverterProvider(gson)
    }
}

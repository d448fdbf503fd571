package converter

import com.google.gson.Gson

/**
 * The V1 server's converter: the same envelope rules as ConverterProvider.
 */
object JsonConverterFactory {
    /**
     * Each call builds a new ConverterProvider from the Gson that is passed in.
     */
    @JvmStatic
    fun create(gson: Gson): ConverterProvider = ConverterProvider.create(gson)
}

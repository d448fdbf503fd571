package util

import android.net.Uri
import com.google.gson.JsonArray

/**
 * Reads the query parameters of a URL: a name given once maps to its String value, a name
 * given several times to a JsonArray of its values.
 */
object UrlParamParser {

    @JvmStatic
    fun parseParams(url: String): Map<String, Any?> {
        val uri = Uri.parse(url)
        // Keeps the names in the order the query first gives them.
        val params = LinkedHashMap<String, Any?>()
        for (name in uri.queryParameterNames) {
            val values = uri.getQueryParameters(name)
            // For example, ?a=1&a=2&b=3 maps a to the array ["1","2"] and b to "3".
            params[name] = if (values.size > 1) {
                JsonArray().apply { values.forEach { add(it) } }
            } else {
                values.firstOrNull()
            }
        }
        return params
    }
}

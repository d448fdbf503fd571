package remote

import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Fetches the ads channel config: posts the app's name, channel and version to the url and
 * returns the reply body, or null when the server answers with an error status.
 */
object PermissionRequester {

    private val client by lazy { OkHttpClient() }

    fun fetch(url: String, privacyName: String, channel: String?, version: String?): String? {
        val form = FormBody.Builder().add("appName", privacyName)
        // A null channel or version is left out of the form.
        channel?.let { form.add("channel", it) }
        version?.let { form.add("version", it) }
        val request = Request.Builder().url(url).post(form.build()).build()
        // execute blocks the calling thread and throws IOException on a network failure; use
        // closes the response on every path.
        client.newCall(request).execute().use { response ->
            return if (response.isSuccessful) response.body?.string() else null
        }
    }
}

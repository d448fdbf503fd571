package config

/**
 * The account server's base URL, the one setting that ApiHost and the remote-config client
 * (app.remote.ServerConfig) read too. LocalAccountServer.start sets it to its own address on
 * this machine; a host app may set another. Read when a client is first built.
 */
object BaseUrlProvider {

    /**
     * The field is volatile, so a URL set on one thread is seen on others. The system property,
     * when set, replaces the localhost default.
     */
    @Volatile
    private var baseUrl: String = System.getProperty("account.server.url") ?: "http://localhost:8080/"

    @JvmStatic
    fun getBaseUrl(): String = baseUrl

    /** A missing trailing slash is added (Retrofit needs it). */
    @JvmStatic
    fun setBaseUrl(url: String) {
        // A URL that already ends in a slash is kept as it is.
        baseUrl = if (url.endsWith("/")) url else "$url/"
    }
}

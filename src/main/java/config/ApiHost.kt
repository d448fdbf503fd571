package config

/**
 * Base URL of the V1 account server: the same server as BaseUrlProvider.
 */
object ApiHost {
    /**
     * The value is read on every call, so a later setBaseUrl is seen here.
     */
    @JvmStatic
    fun baseUrl(): String = BaseUrlProvider.getBaseUrl()
}

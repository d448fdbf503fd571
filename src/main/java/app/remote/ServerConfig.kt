package app.remote

import config.BaseUrlProvider

/**
 * Base URL of the remote-config server: the same setting as the account server's.
 */
object ServerConfig {
    /**
     * Changing the account server's base URL moves this URL as well.
     */
    @JvmStatic
    fun getBaseUrl(): String = BaseUrlProvider.getBaseUrl()
}

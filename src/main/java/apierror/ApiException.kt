package apierror

/**
 * A request that failed: the server's code and message (code != 0), or -1 and a local message.
 */
class ApiException(val code: Int, val msg: String?, cause: Throwable? = null) : RuntimeException(msg, cause)

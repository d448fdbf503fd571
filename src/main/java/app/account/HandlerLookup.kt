package app.account

import android.util.SparseArray
import apierror.ApiException
import com.ralbenex.accountservices.moudle.ResultModel

/**
 * Finds a registered handler by tag, and turns a failed call into the result shown to the user
 * (the server's code and message when it answered with one).
 */
object HandlerLookup {

    /**
     * Null when no handler is registered under tag.
     */
    fun find(handlers: SparseArray<AccountHandler>, tag: Int): AccountHandler? = handlers.get(tag)

    fun wrap(result: Result<*>): ResultModel {
        val error = result.exceptionOrNull()
        // A success, or a failure of any other type, gives the default result.
        return if (error is ApiException) {
            ResultModel(error.code.toString(), error.msg ?: "", false)
        } else {
            ResultModel.defaultResult()
        }
    }
}

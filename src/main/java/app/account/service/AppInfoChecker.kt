/*
 * Fetches app info for a project through the API service and turns any failure into a
 * CheckAppInfoModel that carries an error code and a localized message. On failure it maps the
 * exception type to a code and message, records the error with the caller's name, may clear
 * session data, and then builds the fallback model.
 */
package app.account.service

import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.R
import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.CheckAppInfoModel
import com.ralbenex.accountservices.net.ServerAPI
import com.google.gson.JsonParseException

import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.ParseException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.isActive
import kotlinx.coroutines.rx3.awaitSingle

import apierror.ApiException

import org.json.JSONException

import account.datameter.AccountSessionManager

import retrofit2.HttpException

/**
 * 检查接口直接返回的为 CheckAppInfoModel
 */
object AppInfoChecker : BaseToastHelper() {
    /**
     * Returns the awaited value on success; on failure it returns a CheckAppInfoModel instead, so
     * callers receive Any and must check the type.
     */
    suspend fun checkAppInfo(projectId: String): Any {
        return ServerAPI.getApiService().checkAppInfo(projectId).run {
            // Stays "Unknown" if reading the caller name from the stack throws.
            var methodName = "Unknown"
            try {
                methodName = getCallerName()
            } catch (e: Exception) {
            }
            runCatching {
                awaitSingle()
            }.getOrElse { localError ->
                localError as Exception
                val context = AccountConfig.instance.context
                // Only ApiException keeps its own code; every other branch gives -1 and a message
                // from string resources.
                val (code, msg) = when (localError) {
                    is ApiException -> localError.code to localError.msg.toString()
                    is ConnectException, is UnknownHostException -> {
                        -1 to context.resources.getString(R.string.account_services_connect_error)
                    }
                    is InterruptedIOException -> {
                        -1 to context.resources.getString(R.string.account_services_connect_timeout)
                    }
                    is JsonParseException, is ParseException, is JSONException -> {
                        localError.printStackTrace()
                        -1 to context.resources.getString(R.string.account_services_parse_error)
                    }
                    is HttpException -> { //http错误，如404、503、502、500等
                        -1 to context.resources.getString(R.string.account_services_bad_network)
                    }
                    else -> {
                        -1 to context.resources.getString(R.string.account_services_unknown_error)
                    }
                }

                ServerAPI.buriedPoint.put(
                    "resulterr",
                    " ${localError}=>${methodName}"
                ).clear()
                // Skips the toast if the coroutine is no longer active. The false flag passed
                // below also means showToastIfEnabled shows nothing.
                if (coroutineContext.isActive) {
                    showToastIfEnabled(
                        false,
                        msg,
                        code,
                        context
                    )
                }
                // Only an ApiException can carry these codes; for example, code 1001 clears the
                // session's meter data before the fallback model is returned.
                if(code == 1001 || code == 1002) {
                    AccountSessionManager.clearMeterData()
                }
                localError.printStackTrace()
                // Creates the model through its no-argument constructor; code and msg are set only
                // when it is a BaseModel.
                CheckAppInfoModel::class.java.newInstance().apply {
                    (this as? BaseModel)?.let {
                        it.code = code
                        it.msg = msg
                    }
                }
            }
        }
    }

}

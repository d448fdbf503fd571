/*
 * Converts an RxJava Observable into a coroutine Result and maps any failure to a code and a
 * localized message. awaitResult records the caller, then awaits the first emission. On an
 * exception it hands off to buildErrorModel, which logs the error under resulterr, may post a
 * toast, and clears session data for code 3. Cancellation is rethrown rather than turned into a
 * failure.
 */
package accountservice

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import apierror.ApiException
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.R
import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.netV2.ServerV2API
import com.google.gson.JsonParseException
import io.reactivex.rxjava3.core.Observable
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.ParseException
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive
import org.json.JSONException
import kotlinx.coroutines.rx3.awaitFirstOrNull
import retrofit2.HttpException
import account.datameter.AccountSessionManager


abstract class ApiCallHelper {

    /**
     * Returns stack frame 5 as class.method, or frame 0 when fewer than five frames exist. Any
     * exception yields "Unknown".
     */
    fun callerLocation(): String =
        try {
            Thread.currentThread().stackTrace.run {
                if (size < 5) {
                    first().className + "." + first().methodName
                } else {
                    get(5).className + "." + get(5).methodName
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            "Unknown"
        }

    /**
     * An ApiException keeps its own code and message. Every other mapped exception type gets code
     * -1 and a string resource.
     */
    suspend fun buildErrorModel(caller: String, enableLog: Boolean, e: Exception): BaseModel {
        val context = AccountConfig.getInstance().context
        val code: Int
        val msg: String
        when (e) {
            is ApiException -> {
                code = e.code
                msg = "${e.msg}"
            }

            is ConnectException,
            is UnknownHostException,
                -> {
                code = -1
                msg = context.resources.getString(R.string.account_services_connect_error)
            }

            is InterruptedIOException -> {
                // 其他如超时等异常
                code = -1
                msg = context.resources.getString(R.string.account_services_connect_timeout)
            }

            is JsonParseException,
            is JSONException,
            is ParseException,
                -> {
                code = -1
                msg = context.resources.getString(R.string.account_services_parse_error)
            }

            is HttpException -> {
                code = -1
                msg = context.resources.getString(R.string.account_services_bad_network)
            }

            else -> {
                code = -1
                // A cancellation that reaches here is rethrown, so it is not reported as an
                // unknown error.
                msg = when (e) {
                    is CancellationException -> throw e
                    else -> context.resources.getString(R.string.account_services_unknown_error)
                }
            }
        }

        // Records the exception text and caller together before any message is shown.
        ServerV2API.getBuriedPoint().put(
            "resulterr", " $e" + "=>" + caller
        ).clear()

        // A caller whose coroutine is no longer active gets no toast.
        if (coroutineContext.isActive) {
            showToastIf(enableLog, msg, code, context)
        }

        // Only an ApiException can carry code 3, because every other branch sets -1.
        if (code == 3) {
            logout()
        }

        return BaseModel(code, msg)
    }

    fun logout() {
        AccountSessionManager.clearMeterData()
    }

    fun showToast(message: String?, code: Int, context: Context) {
        if (message != null) {
            // Requests fail on a worker thread; a toast can only be shown on the main thread.
            Handler(Looper.getMainLooper()).post { Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
        }
    }

    fun showToastIf(enableShowToast: Boolean, message: String?, code: Int, context: Context) {
        if (enableShowToast) {
            showToast(message, code, context)
        }
    }

    /**
     * Extension form of the two-argument awaitResult. JvmName keeps both from compiling to the
     * same JVM signature.
     */
    @JvmName("awaitResultOf")
    suspend fun <T : Any> Observable<T>.awaitResult(enableToast: Boolean): Result<T> =
        awaitResult(this, enableToast)

    /**
     * 通用的支持关联 Coroutines 生命周期的结果处理
     */
    suspend fun <T : Any> awaitResult(
        observable: Observable<T>, enableToast: Boolean
    ): Result<T> {
        // Taken before the await, while the stack still shows the original caller.
        val caller = try {
            callerLocation()
        } catch (e: Exception) {
            "Unknown"
        }

        return try {
            // An empty observable becomes a failure with code -1 and "data is null".
            observable.awaitFirstOrNull()?.let {
                Result.success(it)
            } ?: Result.failure(ApiException(-1, "data is null", NullPointerException()))
        } catch (e: Exception) {
            // Rethrown before error mapping so cancellation propagates normally.
            if (e is CancellationException) throw e
            val model = buildErrorModel(caller, enableToast, e)
            e.printStackTrace()
            // The failure carries the mapped code and message plus the original exception.
            Result.failure(ApiException(model.code, model.msg, e))
        }
    }
}

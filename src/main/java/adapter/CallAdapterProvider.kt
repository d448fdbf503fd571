package adapter

import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.CallAdapter
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

/**
 * Call adapter for the V2 services: Rx types whose calls run on the io scheduler.
 */
object CallAdapterProvider {
    /**
     * Every call is subscribed on Schedulers.io(), so callers need no subscribeOn for the request.
     */
    @JvmStatic
    fun create(): CallAdapter.Factory = RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io())
}

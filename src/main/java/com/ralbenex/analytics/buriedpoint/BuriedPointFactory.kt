package com.ralbenex.analytics.buriedpoint

import android.util.Log
import androidx.lifecycle.LifecycleOwner

/**
 * Hands out BuriedPoints and is their sink: each point writes into the parameter map kept here
 * under its event id; the conversion events (registration, login, order, payment) are recorded
 * the same way, one map per event.
 */
object BuriedPointFactory {
    /** event id -> the parameters put for it */
    val events = LinkedHashMap<String, HashMap<String, String>>()

    /**
     * Points of the same event id share one map, so a later put overwrites an earlier value under
     * the same key.
     */
    @JvmStatic
    fun create(eventId: String, owner: LifecycleOwner?): BuriedPoint =
        BuriedPoint(owner, this, eventId, synchronized(events) { events.getOrPut(eventId) { HashMap() } }, StringBuilder())

    /**
     * get, getInstance and instance all return this same object, for callers written in Java.
     */
    @JvmStatic
    fun get(): BuriedPointFactory = this

    @JvmStatic
    fun getInstance(): BuriedPointFactory = this

    @JvmStatic
    fun instance(): BuriedPointFactory = this

    fun registrationEvent(userNo: String?) = record("registration", "userNo" to userNo)

    fun loginEvent(userNo: String?) = record("login", "userNo" to userNo)

    fun reportStart() = record("pay_start")

    fun reportPayEvent() = record("pay")

    fun reportOrderCreated(accountId: String, orderNo: String, subject: String, price: String) =
        record("order_created", "accountId" to accountId, "orderNo" to orderNo, "subject" to subject, "price" to price)

    fun reportPayment(userId: String, orderNo: String, subject: String, price: String) =
        record("payment", "userId" to userId, "orderNo" to orderNo, "subject" to subject, "price" to price)

    /**
     * Each call overwrites the event's previous time and values, so only its latest occurrence is
     * kept. A null value is stored as the text "null".
     */
    private fun record(eventId: String, vararg values: Pair<String, String?>) {
        val point = create(eventId, null)
        point.put("time", System.currentTimeMillis().toString())
        values.forEach { (key, value) -> point.put(key, value ?: "null") }
        Log.i("BuriedPoint", "$eventId ${events[eventId]}")
    }
}

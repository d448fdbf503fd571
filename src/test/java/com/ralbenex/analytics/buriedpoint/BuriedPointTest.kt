package com.ralbenex.analytics.buriedpoint

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Points made by the factory, as the account code makes them, write into the factory's sink. */
@RunWith(RobolectricTestRunner::class)
class BuriedPointTest {
    @Test
    fun putValuesAndConversionEventsReachTheSink() {
        BuriedPointFactory.create("PhoneNumberAuth", null).put("error", "600001", "timeout").self()
        // put joins its values with "&": "600001" and "timeout" become "600001&timeout".
        assertEquals("600001&timeout", BuriedPointFactory.events["PhoneNumberAuth"]!!["error"])

        BuriedPointFactory.getInstance().reportPayment("u1", "o-42", "VIP month", "9.9")
        // reportPayment writes under the "payment" event, keyed by "orderNo".
        assertEquals("o-42", BuriedPointFactory.events["payment"]!!["orderNo"])
    }
}
